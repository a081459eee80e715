package com.elvifen.client.utils;

import android.content.Context;

import com.elvifen.client.ui.view.PromptDialog;

public class DialogUtils {

    /**
     * Asks the user to confirm; the callback runs only on confirm.
     */
    public static void showPromptDialog(Context context, String title, String content, PromptDialog.CallBack callBack) {
        new PromptDialog(context, title, content, callBack).show();
    }
}
