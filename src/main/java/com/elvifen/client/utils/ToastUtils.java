package com.elvifen.client.utils;

import android.content.Context;
import android.widget.Toast;

import com.elvifen.client.ui.view.ToastDialog;

public class ToastUtils {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message in a ToastDialog and calls back once the dialog has gone.
     */
    public static void toast(Context context, String msg, ToastDialog.CallBack callBack) {
        new ToastDialog(context, msg, callBack).show();
    }
}
