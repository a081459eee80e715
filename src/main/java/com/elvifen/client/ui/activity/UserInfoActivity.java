/*
 * Loads the account's first name, telephone and email into three fields when the screen is
 * created, then saves the edited values after the user confirms a prompt. Both requests run
 * asynchronously through RetrofitManager, with the loading dialog shown from send until answer or
 * failure. submit checks the fields and opens the prompt, and only the prompt's confirm calls
 * save. A successful save updates the shared MyApplication.mUserInfo, persists it through
 * UserManager and closes the screen once the server's message has been shown.
 */
package com.elvifen.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.app.MyApplication;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.entity.UserInfoInterfaceBean;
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
 * Shows the account's name, telephone and email, and saves them after a prompt.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and cleared by the binding's unbind.
     */
    @BindView(R.id.et_firstname)
    EditText mEtFirstname;
    @BindView(R.id.et_telephone)
    EditText mEtTelephone;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must come after setContentView because the views are looked up in that layout, and
        // before getUserInfo because its answer writes into these fields.
        ButterKnife.bind(this);
        // The fetch runs on every onCreate, so a recreated screen loads the values again.
        getUserInfo();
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

    private void getUserInfo() {
        // Both callbacks hide the dialog first, so it closes on success, rejection and network
        // failure alike.
        showLoadingDialog(true);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getUserInfo(Urls.BASE_URL + Urls.URL_USER_INFO,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_USER_INFO))
                .enqueue(new Callback<UserInfoInterfaceBean>() {
                    @Override
                    public void onResponse(Call<UserInfoInterfaceBean> call, Response<UserInfoInterfaceBean> response) {
                        showLoadingDialog(false);
                        UserInfoInterfaceBean bean = response.body();
                        // The fields are filled only when RequestHandler.handleResponse accepts
                        // the bean; otherwise they keep whatever they already hold.
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            UserInfoInterfaceBean.DataBean data = bean.getData();
                            // Overwrites anything the user typed before the answer arrived.
                            mEtFirstname.setText(data.getFirstname());
                            mEtTelephone.setText(data.getTelephone());
                            mEtEmail.setText(data.getEmail());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoInterfaceBean> call, Throwable t) {
                        showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    private void submit() {
        // Checks first name, telephone and email in that order and stops at the first empty one;
        // for example, an empty telephone toasts its hint and no prompt opens.
        if (InputUtils.isEmpty(mActivity, mEtFirstname, mEtTelephone, mEtEmail)) {
            return;
        }
        // save runs only from the confirm button; cancel just closes the prompt and sends nothing.
        DialogUtils.showPromptDialog(mActivity, getString(R.string.toast_submit_title),
                getString(R.string.toast_submit_content), new PromptDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        // Passes the first name as a value so that the success branch stores
                        // exactly the name that was sent. The telephone and email are read when
                        // the request is built, at the moment of confirm.
                        save(mEtFirstname.getText().toString());
                    }
                });
    }

    /**
     * The parameter is final so the anonymous callback can read it after the request returns.
     */
    private void save(final String firstname) {
        showLoadingDialog(true);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .editUserInfo(Urls.BASE_URL + Urls.URL_USER_INFO_EDIT,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_USER_INFO_EDIT),
                        firstname, mEtTelephone.getText().toString(), mEtEmail.getText().toString())
                .enqueue(new Callback<CommonBean>() {
                    @Override
                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                        showLoadingDialog(false);
                        CommonBean bean = response.body();
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            // The Me tab shows the saved user's name on return.
                            MyApplication.mUserInfo.setName(firstname);
                            // Only the name changes in the shared user before it is stored; the
                            // telephone and email are sent to the server but not copied into
                            // mUserInfo.
                            UserManager.saveUser(mActivity, MyApplication.mUserInfo);
                            // The callback runs when the ToastDialog is dismissed, after its delay
                            // or a tap, so the screen closes only after the message has been
                            // shown.
                            ToastUtils.toast(mActivity, bean.getMsg(), new ToastDialog.CallBack() {
                                @Override
                                public void onCallBack() {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonBean> call, Throwable t) {
                        showLoadingDialog(false);
                        // On failure the screen stays open with the entered values, so the user
                        // can submit again.
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }
}
