package com.elvifen.client.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elvifen.client.R;

/**
 * Shows a message, closes itself after a short delay (or on a tap) and then calls back once.
 */
public class ToastDialog extends Dialog {

    private static final long DURATION = 1500;

    public interface CallBack {
        void onCallBack();
    }

    public ToastDialog(Context context, String content, final CallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_toast);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A dialog is dismissed only once, so the callback runs once however it was closed.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callBack.onCallBack();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DURATION);
    }
}
