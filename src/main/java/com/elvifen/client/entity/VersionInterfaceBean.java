/*
 * Response of getVersionInfo: the shared CommonBean status plus a list of DataBean entries under
 * data.
 */
package com.elvifen.client.entity;

import java.util.List;

public class VersionInterfaceBean extends CommonBean {


    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One version entry. Every field is a String, including version_code and isChecked, so a
     * caller comparing codes or testing the flag must parse or compare the text itself.
     */
    public static class DataBean {

        private String version_no;
        private String version_code;
        private String isChecked;
        private String version_content;

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public String getVersion_content() {
            return version_content;
        }

        public void setVersion_content(String version_content) {
            this.version_content = version_content;
        }
    }
}
