/*
 * Collects name, phone, e-mail, password and confirmation, and posts them as a new account.
 * fields() fixes the order of the five inputs, which onCreate uses to attach the clear function
 * and submit uses to check for empty fields. submit asks for confirmation through a prompt dialog,
 * and only its callback calls register. register shows a loading dialog, sends the request and
 * hides the dialog in both callbacks.
 */
package com.elvifen.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an account. All fields are required; they are sent only after the user accepts a
 * prompt, and the screen closes after the server's message.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_firstname)
    EditText mEtFirstname;
    @BindView(R.id.et_telephone)
    EditText mEtTelephone;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm)
    EditText mEtConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // fields() is read after ButterKnife.bind, so none of the array entries are null here.
        for (EditText field : fields()) {
            InputUtils.addClearFunction(mActivity, field);
        }
    }

    /**
     * A new array is built on each call from the current field references; its order is the order
     * in which empty fields are reported.
     */
    private EditText[] fields() {
        return new EditText[]{mEtFirstname, mEtTelephone, mEtEmail, mEtPassword, mEtConfirm};
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /** The first empty field, in screen order, shows its hint and nothing is sent. */
    private void submit() {
        if (InputUtils.isEmpty(mActivity, fields())) {
            return;
        }
        // register runs only from this callback, so the request waits for the user to confirm.
        DialogUtils.showPromptDialog(mActivity,
                getString(R.string.toast_submit_title),
                getString(R.string.toast_submit_content),
                new PromptDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        register();
                    }
                });
    }

    private void register() {
        // The loading dialog starts here rather than in submit, so it appears only after the user
        // has confirmed.
        mActivity.showLoadingDialog(true);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .register(Urls.BASE_URL + Urls.URL_REGISTER,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_REGISTER),
                        mEtFirstname.getText().toString(),
                        mEtTelephone.getText().toString(),
                        mEtEmail.getText().toString(),
                        mEtPassword.getText().toString(),
                        mEtConfirm.getText().toString())
                .enqueue(new Callback<CommonBean>() {
                    @Override
                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                        // Hidden before the body is checked, so it goes away for accepted and
                        // rejected responses alike.
                        mActivity.showLoadingDialog(false);
                        CommonBean body = response.body();
                        if (RequestHandler.handleResponse(mActivity, body)) {
                            // The screen closes once the server's message has gone.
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
                        // A request error keeps the form filled, so the user can confirm and send
                        // again.
                        mActivity.showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }
}
