/*
 * Shows the page named by the intent's Key.KEY_URL with JavaScript enabled. The header uses
 * Key.KEY_TITLE, or each page's own title when that extra is empty. When the user is logged in and
 * the URL has a query, token and customer fragments from MyApplication.mUserInfo are appended
 * before loading. A link to the shop's cart sets MyApplication.mCartFlag and closes the screen,
 * and back walks the page history before it finishes.
 */
package com.elvifen.client.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.app.MyApplication;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.constant.Key;
import com.elvifen.client.entity.UserInfo;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;

/**
 * Shows a web page (Key.KEY_TITLE, Key.KEY_URL). An empty title shows the page's own title.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra(Key.KEY_TITLE);
        String url = getIntent().getStringExtra(Key.KEY_URL);
        mTvTitle.setText(title);
        // JavaScript is enabled for every page this screen loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The intent's title is captured once; when it is null or empty, each page title
                // received replaces the header, so the header follows the user's navigation.
                if (TextUtils.isEmpty(title)) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The shop's cart page is replaced by the main screen's own cart.
                if (url.contains("www.shop.example/index.php?route=checkout/cart")) {
                    // The flag is set before finish so it is already set by the time the previous
                    // screen resumes; returning true keeps the WebView from loading the cart page.
                    MyApplication.mCartFlag = true;
                    finish();
                    return true;
                }
                // False lets the WebView load every other link itself.
                return false;
            }
        });
        // The shop's pages with a query learn the customer from these fragments.
        if (UserManager.isLogin() && url.contains("?")) {
            UserInfo user = MyApplication.mUserInfo;
            // Plain concatenation onto the existing query: url, then the app flag, the platform,
            // the token marker and the token, then the customer marker and the id. Only this first
            // load carries the fragments; pages reached through links later do not.
            url += Urls.URL_APP_FLAG + Urls.URL_PLATFORM + Urls.URL_TOKEN + user.getToken()
                    + Urls.URL_CUSTOMER_ID + user.getCustomer_id();
        }
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history and leaves the screen only when no earlier page
        // remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
