/*
 * Response of the set-menu call: the CommonBean status fields plus a list of CommonProductBean
 * under data.
 */
package com.elvifen.client.entity;

import java.util.List;

/**
 * 整单类
 */
public class PackageInterfaceBean extends CommonBean {


    private List<CommonProductBean> data;

    public List<CommonProductBean> getData() {
        return data;
    }

    public void setData(List<CommonProductBean> data) {
        this.data = data;
    }

}
