package com.elvifen.client.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.elvifen.client.R;

public class InputUtils {

    /**
     * Shows a clear button at the right end of the field while it has text; a tap on it empties
     * the field.
     */
    public static void addClearFunction(Context context, final EditText editText) {
        final Drawable clear = ContextCompat.getDrawable(context, R.drawable.ic_clear);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable[] drawables = editText.getCompoundDrawables();
                editText.setCompoundDrawables(drawables[0], drawables[1],
                        s.length() > 0 ? clear : null, drawables[3]);
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editText.getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= editText.getWidth() - editText.getPaddingRight() - clear.getBounds().width()) {
                    editText.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Checks the fields in order: the first empty one shows its hint. True when one is empty.
     */
    public static boolean isEmpty(Context context, TextView... fields) {
        for (TextView field : fields) {
            if (TextUtils.isEmpty(field.getText())) {
                ToastUtils.toast(context, field.getHint().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * The server's text as plain text: HTML tags and entities removed, null gives "".
     */
    public static String getContent(String content) {
        if (content == null) {
            return "";
        }
        return HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
