/*
 * Reduces a response bean to success or failure, and shows a toast in every failure case.
 */
package com.elvifen.client.net;

import android.content.Context;

import com.elvifen.client.R;
import com.elvifen.client.constant.InterfaceStatus;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.utils.ToastUtils;

/**
 * 请求提示信息
 */
public class RequestHandler {

    /**
     * 处理速请求的返回信息
     *
     * @param context the context
     * @param bean    the bean
     * @return true, success; false, fail
     */
    public static boolean handleResponse(Context context, CommonBean bean) {
        boolean flag = false;

        if (bean != null) {
            // The constant-first equals means a null status counts as failure rather than
            // throwing; the server's msg is then shown.
            if (InterfaceStatus.STATUS_SUCCESS.equals(bean.getStatus())) {
                flag = true;
            } else {
                ToastUtils.toast(context, bean.getMsg());
            }
        } else {
            // A null bean gets a generic error toast from resources.
            ToastUtils.toast(context, R.string.toast_request_error);
        }
        return flag;
    }
}
