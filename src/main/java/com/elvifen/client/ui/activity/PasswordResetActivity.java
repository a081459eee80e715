/*
 * A password-reset screen lets the user request a verification code for an email address and then
 * submit the email, code, new password and confirmation. The two requests share the bound views.
 * getCode needs only the email, and on success it locks the email field and the code button, so
 * the address that received the code cannot be changed and no further code can be requested from
 * this activity instance. submit validates all four inputs, asks for confirmation in a prompt
 * dialog and sends them. An accepted response toasts the server message and finishes the activity
 * from the toast's callback.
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

public class PasswordResetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_code)
    EditText mEtCode;
    /**
     * This view is both the click target that requests a code and the label that shows the sent
     * state afterwards.
     */
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_password_new)
    EditText mEtPasswordNew;
    @BindView(R.id.et_password_confirm)
    EditText mEtPasswordConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        // Binding must follow setContentView, because ButterKnife looks up these ids in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("忘記設定");

        InputUtils.addClearFunction(mActivity, mEtEmail);
        InputUtils.addClearFunction(mActivity, mEtCode);
        InputUtils.addClearFunction(mActivity, mEtPasswordNew);
        InputUtils.addClearFunction(mActivity, mEtPasswordConfirm);
    }

    /**
     * Each of the three ids maps to one action, and unmatched ids do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Only the email is checked here. If it is empty, its hint is toasted and no request starts,
     * so the code and password fields can still be blank at this point.
     */
    private void getCode() {
        String email = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.toast(mActivity, mEtEmail.getHint().toString());
            return;
        }
        // The loading dialog is shown before the call and hidden first thing in both callbacks, so
        // it never outlives the request.
        mActivity.showLoadingDialog(true);
        Map<String, String> params = RequestParamsUtils.getCommonParams(
                RequestParamsUtils.KEY_GET_CODE);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCode(Urls.BASE_URL + Urls.URL_GET_CODE,
                        params,
                        email)
                .enqueue(new Callback<CommonBean>() {
                    @Override
                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                        mActivity.showLoadingDialog(false);
                        CommonBean body = response.body();
                        // On acceptance, disabling the email field and the code button together
                        // keeps the submitted email equal to the one the code was sent to. If the
                        // server rejects the request, both stay enabled so the user can retry.
                        if (RequestHandler.handleResponse(mActivity, body)) {
                            mEtEmail.setEnabled(false);
                            mTvCode.setEnabled(false);
                            mTvCode.setText("已發送");
                            // The gray background and white text replace the button's normal look
                            // to match its disabled state.
                            mTvCode.setTextColor(getColor(R.color.common_white));
                            mTvCode.setBackgroundResource(R.drawable.bg_item_gray_5);
                            ToastUtils.toast(mActivity, "驗證碼已發送");
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonBean> call, Throwable t) {
                        mActivity.showLoadingDialog(false);
                        // A failed request leaves the email and button enabled, so another code
                        // request is possible.
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    /**
     * Inputs are checked in the order email, code, new, confirm, and the first empty one toasts
     * its hint and returns. For example, with an email and code filled and the new password empty,
     * the new-password hint is shown and no dialog opens.
     */
    private void submit() {
        String email = mEtEmail.getText().toString();
        String code = mEtCode.getText().toString();
        String passNew = mEtPasswordNew.getText().toString();
        String passConfirm = mEtPasswordConfirm.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.toast(mActivity, mEtEmail.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(mActivity, mEtCode.getHint().toString());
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
        // The reset request is sent only from the confirmation dialog's callback, using the four
        // strings captured above.
        DialogUtils.showPromptDialog(mActivity,
                getString(R.string.toast_submit_title),
                getString(R.string.toast_submit_content),
                new PromptDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        mActivity.showLoadingDialog(true);
                        Map<String, String> params = RequestParamsUtils.getCommonParams(
                                RequestParamsUtils.KEY_PASSWORD_RESET);
                        RetrofitManager.getInstance().createReq(RequestApi.class)
                                .resetPassword(Urls.BASE_URL + Urls.URL_PASSWORD_RESET,
                                        params,
                                        email,
                                        code,
                                        passNew,
                                        passConfirm)
                                .enqueue(new Callback<CommonBean>() {
                                    @Override
                                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                                        mActivity.showLoadingDialog(false);
                                        CommonBean body = response.body();
                                        // When handleResponse rejects the body, the screen stays
                                        // open with every field unchanged, so the user can correct
                                        // the input and submit again.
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
                                        mActivity.showLoadingDialog(false);
                                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                                    }
                                });
                    }
                });
    }
}
