/*
 * Shows one order's details. It takes the order passed in the intent, requests that order's full
 * detail by order id, and fills text fields and a product list from the answer. onCreate runs
 * initData first, then runs initView and getData only when an order was received. getData shows a
 * loading dialog until the request ends and passes accepted data to updateView. Tapping a product
 * opens its url in a web view through WebViewHelper.
 */
package com.elvifen.client.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.constant.Key;
import com.elvifen.client.entity.OrderDetailInterfaceBean;
import com.elvifen.client.entity.OrdersInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.utils.PictureUtils;
import com.elvifen.client.utils.ToastUtils;
import com.elvifen.client.utils.WebViewHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_trans)
    TextView mTvTrans;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * The order received from OrderActivity. Only its order_id is used here, as the key of the
     * detail request, and it is non-null whenever initView and getData run.
     */
    private OrdersInterfaceBean.OrderBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initData();
        // no order passed in: the activity is already finishing
        if (mBean == null) {
            return;
        }
        initView();
        getData();
    }

    private void initData() {
        // This reads the order OrderActivity put under Key.KEY_BEAN. finish() does not end onCreate,
        // which is why onCreate checks mBean again.
        mBean = (OrdersInterfaceBean.OrderBean) getIntent().getSerializableExtra(Key.KEY_BEAN);
        if (mBean == null) {
            finish();
        }
    }

    private void initView() {
        // The screen title is a fixed string and does not depend on the order.
        mTvTitle.setText("交易詳情");
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getData() {
        // The dialog is shown before the request starts, and both callbacks hide it, so it does
        // not stay up after a failure.
        showLoadingDialog(true);
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ORDERS_DETAIL);
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        // The common KEY_ORDERS_DETAIL parameters and the order id make up the request, which runs
        // asynchronously through enqueue.
        api.getOrderDetail(Urls.BASE_URL + Urls.URL_ORDERS_DETAIL, params, mBean.getOrder_id()).enqueue(new Callback<OrderDetailInterfaceBean>() {

            @Override
            public void onResponse(Call<OrderDetailInterfaceBean> call, Response<OrderDetailInterfaceBean> response) {
                showLoadingDialog(false);
                OrderDetailInterfaceBean bean = response.body();
                // Only an answer that handleResponse accepts reaches updateView. Otherwise every
                // field keeps its laid-out content.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    updateView(bean.getData());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailInterfaceBean> call, Throwable t) {
                showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    private void updateView(OrderDetailInterfaceBean.DataBean dataBean) {
        // Null data leaves every view untouched.
        if (dataBean == null) {
            return;
        }

        mTvStatus.setText(dataBean.getStatus_name());
        // A missing, empty or unknown status_color keeps the laid-out text colour.
        if (!TextUtils.isEmpty(dataBean.getStatus_color())) {
            try {
                mTvStatus.setTextColor(Color.parseColor(dataBean.getStatus_color()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Each field is set straight from its getter. The total is shown as received, with no
        // currency prefix.
        mTvInfo.setText(dataBean.getShipping_info());
        mTvId.setText(dataBean.getOrder_number());
        mTvType.setText(dataBean.getPayment_method());
        mTvTrans.setText(dataBean.getShipping_method());
        mTvTime.setText(dataBean.getDate_added());
        mTvMoney.setText(dataBean.getTotal());


        // The adapter is built from the detail answer's product_data. Its rows use the same item
        // layout as the product rows on the order list.
        CommonAdapter<OrderDetailInterfaceBean.DataBean.ProductDataBean> productAdapter = new CommonAdapter<OrderDetailInterfaceBean.DataBean.ProductDataBean>(mActivity, R.layout.item_product_order, dataBean.getProduct_data()) {
            @Override
            protected void convert(ViewHolder holder, OrderDetailInterfaceBean.DataBean.ProductDataBean bean, int position) {
                PictureUtils.loadUrlPic(mActivity, bean.getImage(), holder.getView(R.id.iv_photo));
                holder.setText(R.id.tv_money, bean.getCurrency() + bean.getPrice());
                holder.setText(R.id.tv_name, bean.getProduct_name());
                holder.setText(R.id.tv_count, "x" + bean.getQuantity());
                holder.setText(R.id.tv_money, bean.getCurrency() + bean.getPrice());
                // A product tap opens that product's url in a web view, with an empty title.
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebViewHelper.go2WebView(mActivity, "", bean.getUrl());
                    }
                });
            }

        };
        // Vertical scrolling is switched off for this list, so it does not take scroll gestures
        // itself.
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(productAdapter);

    }


}
