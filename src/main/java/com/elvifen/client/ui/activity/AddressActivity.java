/*
 * Lists the customer's addresses through a CommonAdapter over mList and starts the add, edit and
 * delete actions. onCreate binds the views and sets up the adapter once. onResume calls getData,
 * which fetches the list and refills mList in place, so the adapter keeps the same list object.
 * Deleting goes through a confirmation dialog, then deleteAddress, and a successful reply calls
 * getData again. Replies are checked by RequestHandler.handleResponse, and request failures show a
 * toast.
 */
package com.elvifen.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.constant.Key;
import com.elvifen.client.entity.AddressInterfaceBean;
import com.elvifen.client.entity.AddressInterfaceBean.AddressBean;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.ui.view.PromptDialog;
import com.elvifen.client.utils.DialogUtils;
import com.elvifen.client.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's addresses, the default one marked, each with edit and delete. The list reloads in
 * onResume, so it is fresh when the form closes.
 */
public class AddressActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    private CommonAdapter<AddressBean> mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<AddressBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Must follow setContentView so the bound views exist before mRvList is used below.
        ButterKnife.bind(this);
        mAdapter = new CommonAdapter<AddressBean>(mActivity, R.layout.item_address, mList) {
            @Override
            protected void convert(ViewHolder holder, AddressBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getFirstname() + "  " + bean.getTelephone());
                holder.setText(R.id.tv_address, bean.getZone() + " " + bean.getAddress());
                // The badge shows only for "1"; any other value, null included, hides it, because
                // "1".equals does not throw on null.
                holder.getView(R.id.tv_default).setVisibility("1".equals(bean.getDefault()) ? View.VISIBLE : View.GONE);
                holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped bean goes along as the Key.KEY_BEAN extra, which needs
                        // AddressBean to be Serializable; the tv_add path passes no extra.
                        startActivity(new Intent(mActivity, AddressEditActivity.class).putExtra(Key.KEY_BEAN, bean));
                    }
                });
                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the id is passed; the row leaves the screen when the reloaded list
                        // arrives, not here.
                        delete(bean.getAddress_id());
                    }
                });
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, since onResume follows onCreate, so onCreate needs no fetch of
        // its own.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(mActivity, AddressEditActivity.class));
                break;
        }
    }

    private void getData() {
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        // The full URL is passed on each call, along with the common parameters built for the
        // address-list key.
        api.getAddress(Urls.BASE_URL + Urls.URL_ADDRESS_LIST,
                RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ADDRESS_LIST)).enqueue(new Callback<AddressInterfaceBean>() {
            @Override
            public void onResponse(Call<AddressInterfaceBean> call, Response<AddressInterfaceBean> response) {
                AddressInterfaceBean bean = response.body();
                // The list changes only when handleResponse returns true; otherwise the old rows
                // stay on screen.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    mList.clear();
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    // An empty list shows tv_no_data instead of a blank RecyclerView.
                    mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AddressInterfaceBean> call, Throwable t) {
                // On a network or parsing failure only a toast appears, and the current list
                // stays.
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /** Deletes the address once the prompt is confirmed, then reloads the list. */
    private void delete(String addressId) {
        // deleteAddress is called only from the dialog's callback; the title comes from
        // toast_submit_title and the message is fixed text.
        DialogUtils.showPromptDialog(mActivity, getString(R.string.toast_submit_title), "確定刪除此地址嗎？", new PromptDialog.CallBack() {
            @Override
            public void onCallBack() {
                deleteAddress(addressId);
            }
        });
    }

    private void deleteAddress(String addressId) {
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        // The address id is sent as an extra argument after the common parameters built for the
        // delete key.
        api.deleteAddress(Urls.BASE_URL + Urls.URL_ADDRESS_DELETE,
                RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ADDRESS_DELETE), addressId).enqueue(new Callback<CommonBean>() {
            @Override
            public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                if (RequestHandler.handleResponse(mActivity, response.body())) {
                    // On success the list is fetched again rather than edited locally, so it
                    // matches the server.
                    getData();
                }
            }

            @Override
            public void onFailure(Call<CommonBean> call, Throwable t) {
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }
}
