/*
 * Lets the user fill in a name, phone, zone and street address and sends them to the server,
 * adding a new address when the intent carries no bean and editing the given one otherwise.
 * onCreate pre-fills the form from the bean. chooseZone fetches the zone list and lets a dialog
 * set both the shown zone name and mZoneId. submit checks the fields, picks the add or edit call
 * by whether mBean is null, and closes the screen when the server accepts it. mZoneId holds the
 * bean's zone until a new one is chosen.
 */
package com.elvifen.client.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.constant.Key;
import com.elvifen.client.entity.AddressInterfaceBean.AddressBean;
import com.elvifen.client.entity.AreaInterfaceBean;
import com.elvifen.client.entity.CommonBean;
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
 * Form to add an address, or to edit the one passed under Key.KEY_BEAN. It closes on success.
 */
public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.et_firstname)
    EditText mEtFirstname;
    @BindView(R.id.et_telephone)
    EditText mEtTelephone;
    @BindView(R.id.tv_zone)
    TextView mTvZone;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;

    /** The address being edited, null when adding. */
    private AddressBean mBean;
    /**
     * Id of the chosen zone, sent with the address; it is set from the bean or from the zone
     * dialog, and is null on a new address until a zone is picked.
     */
    private String mZoneId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        // The extra must be a Serializable AddressBean; with no extra, mBean stays null and the
        // empty form adds a new address.
        mBean = (AddressBean) getIntent().getSerializableExtra(Key.KEY_BEAN);
        if (mBean != null) {
            mEtFirstname.setText(mBean.getFirstname());
            mEtTelephone.setText(mBean.getTelephone());
            mZoneId = mBean.getZone_id();
            mTvZone.setText(mBean.getZone());
            mEtAddress.setText(mBean.getAddress());
            // The default flag is a string: only "1" ticks the box, and "0", null or any other
            // value leaves it unchecked.
            mCbDefault.setChecked("1".equals(mBean.getDefault()));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_zone, R.id.tv_submit})
    public void onClick(View view) {
        // One handler serves the three bound views; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zone:
                chooseZone();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /** Loads the zones and lets the user pick one from a list dialog. */
    private void chooseZone() {
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        // No loading dialog is shown for the zone request; the list appears when the response
        // arrives.
        api.getArea(Urls.BASE_URL + Urls.URL_ADDRESS_AREA,
                RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ADDRESS_AREA)).enqueue(new Callback<AreaInterfaceBean>() {
            @Override
            public void onResponse(Call<AreaInterfaceBean> call, Response<AreaInterfaceBean> response) {
                AreaInterfaceBean bean = response.body();
                // Only a body that RequestHandler accepts builds the dialog; otherwise nothing
                // more happens in this callback.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    // Names are copied in list order so a dialog position maps back to the same
                    // entry of bean.getData(). For example, picking the third row gives which = 2,
                    // so mZoneId comes from getData().get(2) and the label shows names[2].
                    String[] names = new String[bean.getData().size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = bean.getData().get(i).getName();
                    }
                    new AlertDialog.Builder(mActivity).setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id and the shown name are set together, so the label matches the
                            // id that will be sent.
                            mZoneId = bean.getData().get(which).getZone_id();
                            mTvZone.setText(names[which]);
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Call<AreaInterfaceBean> call, Throwable t) {
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /** The first empty field (the zone too, until one is picked) stops the submit and shows its hint. */
    private void submit() {
        if (InputUtils.isEmpty(mActivity, mEtFirstname, mEtTelephone, mTvZone, mEtAddress)) {
            return;
        }
        String firstname = mEtFirstname.getText().toString();
        String telephone = mEtTelephone.getText().toString();
        String address = mEtAddress.getText().toString();
        // The checkbox is sent as "1" or "0", the same encoding onCreate reads back.
        String defaultFlag = mCbDefault.isChecked() ? "1" : "0";
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        // mBean decides the call: when it is null a new address is posted; otherwise the same
        // fields go to the edit URL, with the bean's address_id naming the record to change.
        Call<CommonBean> call = mBean == null
                ? api.addAddress(Urls.BASE_URL + Urls.URL_ADDRESS_ADD,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ADDRESS_ADD),
                        firstname, telephone, mZoneId, address, defaultFlag)
                : api.editAddress(Urls.BASE_URL + Urls.URL_ADDRESS_EDIT,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ADDRESS_EDIT),
                        firstname, telephone, mZoneId, address, defaultFlag, mBean.getAddress_id());
        // Shown after the call is built and before it is queued; both callbacks hide it again.
        mActivity.showLoadingDialog(true);
        call.enqueue(new Callback<CommonBean>() {
            @Override
            public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                // Hidden first, so the dialog goes away whatever the response holds.
                mActivity.showLoadingDialog(false);
                CommonBean body = response.body();
                if (RequestHandler.handleResponse(mActivity, body)) {
                    // The server's own message is shown before the screen closes.
                    ToastUtils.toast(mActivity, body.getMsg());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonBean> call, Throwable t) {
                // A network or parse failure keeps the form open with its input, so the user can
                // submit again.
                mActivity.showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }
}
