/*
 * A password-change screen collects the old, new and confirmation passwords and sends them to the
 * server. onCreate must set the layout before ButterKnife.bind so the annotated fields resolve,
 * and initView relies on those bound views. Submitting first checks each field for emptiness, then
 * asks the user to confirm in a prompt dialog, and only that dialog's callback starts the Retrofit
 * call. On an accepted response the server's message is toasted and the activity finishes from the
 * toast's callback; on a network failure the loading dialog is hidden and a generic error is
 * toasted.
 */
package com.elvifen.client.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.ui.view.PromptDialog;
import com.elvifen.client.ui.view.ToastDialog;
import com.elvifen.client.utils.DialogUtils;
import com.elvifen.client.utils.InputUtils;
import com.elvifen.client.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordModifyActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_password_old)
    EditText mEtPasswordOld;
    @BindView(R.id.et_password_new)
    EditText mEtPasswordNew;
    @BindView(R.id.et_password_confirm)
    EditText mEtPasswordConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because bind looks up every annotated id in the window's
        // views.
        setContentView(R.layout.activity_password_modify);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("密碼設定");

        // Each of the three inputs gets the same clear behavior from InputUtils, keyed to this
        // activity.
        InputUtils.addClearFunction(mActivity, mEtPasswordOld);
        InputUtils.addClearFunction(mActivity, mEtPasswordNew);
        InputUtils.addClearFunction(mActivity, mEtPasswordConfirm);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // Only the back and submit ids are routed here by the @OnClick list, so any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Fields are checked in the order old, new, confirm, and the first empty one stops the method
     * with its own hint as the toast text. For example, if old is filled and new is empty, the
     * new-password hint is shown and no dialog or request happens. Both new and confirm are sent
     * exactly as typed.
     */
    private void submit() {
        String passOld = mEtPasswordOld.getText().toString();
        String passNew = mEtPasswordNew.getText().toString();
        String passConfirm = mEtPasswordConfirm.getText().toString();
        if (TextUtils.isEmpty(passOld)) {
            ToastUtils.toast(mActivity, mEtPasswordOld.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(passNew)) {
            ToastUtils.toast(mActivity, mEtPasswordNew.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(passConfirm)) {
            ToastUtils.toast(mActivity, mEtPasswordConfirm.getHint().toString());
            return;
        }
        // The request is built inside the prompt's callback, so nothing is sent until the user
        // confirms. The three strings read above are captured by the anonymous classes.
        DialogUtils.showPromptDialog(mActivity,
                getString(R.string.toast_submit_title),
                getString(R.string.toast_submit_content),
                new PromptDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        mActivity.showLoadingDialog(true);
                        // Common parameters are selected by KEY_PASSWORD_MODIFY and passed next to
                        // the three password values.
                        Map<String, String> params = RequestParamsUtils.getCommonParams(
                                RequestParamsUtils.KEY_PASSWORD_MODIFY);
                        RetrofitManager.getInstance().createReq(RequestApi.class)
                                .modifyPassword(Urls.BASE_URL + Urls.URL_PASSWORD_MODIFY,
                                        params,
                                        passOld,
                                        passNew,
                                        passConfirm)
                                .enqueue(new Callback<CommonBean>() {
                                    @Override
                                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                                        // The loading dialog is hidden before the body is
                                        // inspected, so it closes whether or not the server
                                        // accepts the change.
                                        mActivity.showLoadingDialog(false);
                                        CommonBean body = response.body();
                                        // Only when RequestHandler.handleResponse returns true is
                                        // the server message shown and the screen closed;
                                        // otherwise the screen stays open with the user's input
                                        // intact.
                                        if (RequestHandler.handleResponse(mActivity, body)) {
                                            ToastUtils.toast(mActivity, body.getMsg(), new ToastDialog.CallBack() {
                                                @Override
                                                public void onCallBack() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CommonBean> call, Throwable t) {
                                        // A transport failure never reaches handleResponse and
                                        // shows the shared request-error string instead.
                                        mActivity.showLoadingDialog(false);
                                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                                    }
                                });
                    }
                });
    }
}
