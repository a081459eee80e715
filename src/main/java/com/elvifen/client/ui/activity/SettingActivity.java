/*
 * Shows the app's version on the version row and reacts to four views. Back closes the screen, the
 * password row opens PasswordModifyActivity, the privacy row opens the privacy URL through
 * WebViewHelper, and the version row asks the server for version info. checkVersion brackets the
 * request with the loading dialog and hands an accepted response to VersionUtils.checkVersion.
 */
package com.elvifen.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.entity.VersionInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.utils.ToastUtils;
import com.elvifen.client.utils.VersionUtils;
import com.elvifen.client.utils.WebViewHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings: change password, the privacy page and a version check that the user asks for.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The label is a fixed prefix followed by the version name, set once at creation.
        mTvVersion.setText("檢查更新 v" + VersionUtils.getVersionName(mActivity));
    }

    @OnClick({R.id.iv_back, R.id.tv_password, R.id.tv_privacy, R.id.tv_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_password:
                startActivity(new Intent(mActivity, PasswordModifyActivity.class));
                break;
            case R.id.tv_privacy:
                // An empty title is passed; only the URL is given.
                WebViewHelper.go2WebView(mActivity, "", Urls.URL_PRIVACY);
                break;
            case R.id.tv_version:
                checkVersion();
                break;
        }
    }

    private void checkVersion() {
        // The dialog is shown before the request is queued, and both outcomes hide it first thing.
        showLoadingDialog(true);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getVersionInfo(Urls.BASE_URL + Urls.URL_VERSION_INFO,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_VERSION_INFO))
                .enqueue(new Callback<VersionInterfaceBean>() {
                    @Override
                    public void onResponse(Call<VersionInterfaceBean> call, Response<VersionInterfaceBean> response) {
                        showLoadingDialog(false);
                        VersionInterfaceBean bean = response.body();
                        // A rejected body skips VersionUtils entirely.
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            // true: also say so when there is nothing newer
                            VersionUtils.checkVersion(mActivity, bean, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<VersionInterfaceBean> call, Throwable t) {
                        showLoadingDialog(false);
                        // A failure hides the dialog and shows the generic request-error toast.
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }
}
