/*
 * Signs the user in with the account and password fields and, on success, stores the returned user
 * data through UserManager and finishes. onClick dispatches the back, login, register and
 * forgot-password views; the register and reset rows open their own screens on top of this one.
 * login returns early when a field is empty; otherwise it shows a loading dialog, sends the
 * request and hides the dialog in both callbacks.
 */
package com.elvifen.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.entity.LoginInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.utils.InputUtils;
import com.elvifen.client.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login with e-mail and password. On success the user is saved and the screen closes, so the
 * screen that asked for the login goes on.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The clear function is attached after ButterKnife.bind, so both fields are already
        // assigned.
        InputUtils.addClearFunction(mActivity, mEtAccount);
        InputUtils.addClearFunction(mActivity, mEtPassword);
    }

    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                // This screen is not finished, so it stays underneath and is shown again when the
                // opened screen closes.
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mActivity, PasswordResetActivity.class));
                break;
        }
    }

    /** The first empty field shows its hint and nothing is sent. */
    private void login() {
        if (InputUtils.isEmpty(mActivity, mEtAccount, mEtPassword)) {
            return;
        }
        // The loading dialog goes up only after validation, so an empty field never leaves it
        // showing.
        mActivity.showLoadingDialog(true);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .login(Urls.BASE_URL + Urls.URL_LOGIN,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_LOGIN),
                        mEtAccount.getText().toString(),
                        mEtPassword.getText().toString())
                .enqueue(new Callback<LoginInterfaceBean>() {
                    @Override
                    public void onResponse(Call<LoginInterfaceBean> call, Response<LoginInterfaceBean> response) {
                        mActivity.showLoadingDialog(false);
                        LoginInterfaceBean bean = response.body();
                        // The user is stored only when RequestHandler accepts the body; a rejected
                        // login keeps the screen open with its input.
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            UserManager.saveUser(mActivity, bean.getData());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginInterfaceBean> call, Throwable t) {
                        // A request error hides the dialog and shows a generic toast; the typed
                        // values stay for another try.
                        mActivity.showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }
}
