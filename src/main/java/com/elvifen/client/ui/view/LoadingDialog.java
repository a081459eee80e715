package com.elvifen.client.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.elvifen.client.R;

/**
 * A modal spinner shown while a request runs; it can't be cancelled by the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
    }
}
