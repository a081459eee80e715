/*
 * Shows the user's orders under four status tabs, with a keyword search, loaded from the orders
 * endpoint. initView builds a two-level adapter in which each order row holds its own product
 * list. It then wires the search box and pull-to-refresh to getData and opens the starting tab
 * through changeTab. getData sends the selected tab index as status_id, together with the current
 * search text. Its callback replaces mList only when the answer still matches the selected tab and
 * text. Tapping an order row, or any product row inside it, opens OrderDetailActivity for that
 * order.
 */
package com.elvifen.client.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.constant.Key;
import com.elvifen.client.entity.OrdersInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.utils.PictureUtils;
import com.elvifen.client.utils.RefreshUtils;
import com.elvifen.client.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单列表页面
 */

public class OrderActivity extends BaseActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Outer adapter over mList. It keeps mList as its data, so getData changes the rows by editing
     * mList and calling notifyDataSetChanged rather than by building a new adapter.
     */
    private CommonAdapter<OrdersInterfaceBean.OrderBean> mAdapter;


    /**
     * The four tab labels and the four underlines are bound in the same a to d order, so list
     * position i is tab index i in changeTab and onClick.
     */
    @BindViews({R.id.tv_tab_a, R.id.tv_tab_b, R.id.tv_tab_c, R.id.tv_tab_d})
    List<TextView> mTvList;
    @BindViews({R.id.line_a, R.id.line_b, R.id.line_c, R.id.line_d})
    List<View> mLineList;

    /**
     * Selected tab, 0 to 3 once changeTab has run, and also the value sent as status_id; for
     * example tab c sends "2". It starts at -1 so that the first changeTab call, even for tab 0,
     * is not skipped as a repeat.
     */
    private int mIndex = -1;
    /**
     * Row data shared with mAdapter; getData's callback is the only place that refills it.
     */
    private ArrayList<OrdersInterfaceBean.OrderBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // convert runs each time an order row is bound or rebound, so the row gets a new product
        // adapter over that order's own product list every time.
        mAdapter = new CommonAdapter<OrdersInterfaceBean.OrderBean>(mActivity, R.layout.item_orders, mList) {
            @Override
            protected void convert(ViewHolder holder, OrdersInterfaceBean.OrderBean bean, int position) {
                holder.setText(R.id.tv_time, bean.getDate_added());
                holder.setText(R.id.tv_status, bean.getStatus_name());
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(Color.parseColor(bean.getStatus_color()));

                // Inner adapter for the products of this one order, using the same item layout as
                // the product list on the detail screen.
                CommonAdapter<OrdersInterfaceBean.OrderBean.ProductsBean> productAdapter = new CommonAdapter<OrdersInterfaceBean.OrderBean.ProductsBean>(mActivity, R.layout.item_product_order, bean.getProducts()) {
                    @Override
                    protected void convert(ViewHolder holder, OrdersInterfaceBean.OrderBean.ProductsBean product, int position) {
                        PictureUtils.loadUrlPic(mActivity, product.getImage(), holder.getView(R.id.iv_photo));
                        holder.setText(R.id.tv_money, product.getCurrency() + product.getTotal());
                        holder.setText(R.id.tv_name, product.getName());
                        holder.setText(R.id.tv_count, "x" + product.getQuantity());
                        holder.setText(R.id.tv_money, product.getCurrency() + product.getPrice());
                        // bean here is the outer order, so tapping a product opens the detail of
                        // the whole order it belongs to, the same screen as tapping the order row.
                        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra(Key.KEY_BEAN, bean);
                                intent.setClass(mActivity, OrderDetailActivity.class);
                                startActivity(intent);
                            }
                        });
                    }

                };
                RecyclerView recyclerView = holder.getView(R.id.rv_list);
                // Vertical scrolling is switched off for the inner list, so it does not take
                // scroll gestures inside the outer order list.
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setAdapter(productAdapter);


                holder.setText(R.id.tv_id, bean.getOrder_no());
                // This tv_money is in the order row, not the product row. For example, currency
                // "$" and total "12.50" show as "總計：$12.50".
                holder.setText(R.id.tv_money, "總計：" + bean.getCurrency() + bean.getTotal());


                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The order is passed as a Serializable under Key.KEY_BEAN, the key
                        // OrderDetailActivity reads.
                        intent.putExtra(Key.KEY_BEAN, bean);
                        intent.setClass(mActivity, OrderDetailActivity.class);
                        startActivity(intent);
                    }
                });
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mAdapter);


        // Every change to the search text, including clearing it, sends a new request at once.
        // afterTextChanged is the only callback here that does any work.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData();
            }
        });


        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        // A pull reloads the selected tab with the current search text. Both request callbacks
        // call finishRefresh, which stops the pull indicator.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The optional Key.KEY_FLAG extra picks the starting tab, defaulting to 0. This call also
        // sends the first request.
        changeTab(getIntent().getIntExtra(Key.KEY_FLAG, 0));

    }


    /**
     * The back arrow closes the screen, and each tab label maps to its fixed index 0 to 3.
     */
    @OnClick({R.id.iv_back, R.id.tv_tab_a, R.id.tv_tab_b, R.id.tv_tab_c, R.id.tv_tab_d})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tab_a:
                changeTab(0);
                break;
            case R.id.tv_tab_b:
                changeTab(1);
                break;
            case R.id.tv_tab_c:
                changeTab(2);
                break;
            case R.id.tv_tab_d:
                changeTab(3);
                break;
        }
    }

    /**
     * 切换tab
     */
    private void changeTab(int index) {
        // Tapping the tab that is already selected does nothing, so it sends no second request.
        if (mIndex == index) {
            return;
        }
        mIndex = index;
        // The selected tab gets the common_text colour and a visible underline. The others get the
        // hint colour and an INVISIBLE underline, which still keeps its space in the layout.
        for (int i = 0 ; i < mTvList.size() ; i++) {
            mTvList.get(i).setTextColor(getColor(mIndex == i ? R.color.common_text : R.color.common_hint));
            mLineList.get(i).setVisibility(mIndex == i ? View.VISIBLE : View.INVISIBLE);
        }

        getData();
    }


    /**
     * 请求数据
     */
    private void getData() {
        // status_id and keyword are captured when the request starts, so the callback can compare
        // them with the state when the answer arrives. For example, tab 1 with "shoe" typed gives
        // status_id "1" and keyword "shoe".
        String status_id = String.valueOf(mIndex);
        String keyword = mEtSearch.getText().toString();
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ORDERS);
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        // enqueue runs the request asynchronously, so several requests can be in flight at once
        // when tabs or text change quickly.
        api.getOrder(Urls.BASE_URL + Urls.URL_ORDERS, params, status_id, keyword,"999").enqueue(new Callback<OrdersInterfaceBean>() {

            @Override
            public void onResponse(Call<OrdersInterfaceBean> call, Response<OrdersInterfaceBean> response) {
                // finishRefresh runs on every response, whether or not the rows change.
                mRefreshLayout.finishRefresh();
                OrdersInterfaceBean bean = response.body();
                // A null body, a response that handleResponse rejects, or a late answer for another
                // tab or search text leaves the current rows as they are.
                if (RequestHandler.handleResponse(mActivity, bean) && status_id.equals(String.valueOf(mIndex))
                        && keyword.equals(mEtSearch.getText().toString())) {
                    // The rows are replaced wholesale, and the no-data text shows only when the
                    // new list is empty.
                    mList.clear();
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OrdersInterfaceBean> call, Throwable t) {
                // On a network failure the current rows stay, and a toast reports the error.
                mRefreshLayout.finishRefresh();
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }
}
