package com.elvifen.client.utils;

import android.content.Context;
import android.content.Intent;

import com.elvifen.client.constant.Key;
import com.elvifen.client.ui.activity.WebViewActivity;

/**
 * Opens a page in the app's web page screen.
 */
public class WebViewHelper {

    public static void go2WebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Key.KEY_TITLE, title);
        intent.putExtra(Key.KEY_URL, url);
        context.startActivity(intent);
    }

    /**
     * Used for the shop's own pages; the same screen as go2WebView.
     */
    public static void go2CommonWebView(Context context, String title, String url) {
        go2WebView(context, title, url);
    }
}
