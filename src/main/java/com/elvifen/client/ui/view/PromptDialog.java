/*
 * A modal prompt whose confirm button closes the dialog and then runs the caller's callback, while
 * cancel only closes it. DialogUtils.showPromptDialog builds and shows this prompt.
 */
package com.elvifen.client.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elvifen.client.R;

/**
 * A title, a message and cancel / confirm buttons. Confirm closes the dialog and runs the callback.
 */
public class PromptDialog extends Dialog {

    public interface CallBack {
        void onCallBack();
    }

    /**
     * callBack is invoked without a null check, so confirm needs a non-null one.
     */
    public PromptDialog(Context context, String title, String content, final CallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the callback; back or an outside tap, allowed by Dialog's
                // cancelable default, also closes without it.
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes first, so the prompt is already closing when the callback
                // starts work such as a request or another screen.
                dismiss();
                callBack.onCallBack();
            }
        });
    }
}
