/*
 * Shows a two-column grid of products loaded from the package endpoint and reloads it on
 * pull-to-refresh. onCreateView binds the views, builds the adapter over mList and sends the first
 * request. On each successful response getData clears and refills mList, and every row is filled
 * by handleProduct. Tapping a row opens the product's url in a web view. Tapping the cart icon
 * either opens that page or, for a logged-in user, sends a one-unit add through addCart, which
 * then asks MainActivity to update its cart.
 */
package com.elvifen.client.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvifen.client.R;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.entity.CommonProductBean;
import com.elvifen.client.entity.PackageInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.activity.MainActivity;
import com.elvifen.client.ui.base.BaseFragment;
import com.elvifen.client.utils.InputUtils;
import com.elvifen.client.utils.PictureUtils;
import com.elvifen.client.utils.RefreshUtils;
import com.elvifen.client.utils.ToastUtils;
import com.elvifen.client.utils.WebViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageFragment extends BaseFragment {

    /**
     * Built once in initView over mList and reading that list directly, so the list is changed in
     * place and this adapter notified, never the field replaced.
     */
    private CommonAdapter<CommonProductBean> mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Backing list shared with mAdapter; only getData's success callback writes to it.
     */
    private ArrayList<CommonProductBean> mList = new ArrayList<>();

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the layout's root params are not resolved against a container; the
        // lint warning about that is suppressed above.
        View view = inflater.inflate(R.layout.fragment_package, null);
        // Fills the @BindView fields through PackageFragment_ViewBinding; this must come before
        // initView, which uses mRvList and mRefreshLayout.
        ButterKnife.bind(this, view);

        // initView must run before getData so that mAdapter and mRefreshLayout are ready when the
        // response callback uses them.
        initView();
        getData();
        // Sets the flag inherited from BaseFragment once the view is built and the first request
        // is queued.
        mIsInit = true;
        return view;
    }

    private void initView() {
        // convert runs again every time a row is rebound, so handleProduct re-registers the
        // listeners with that row's current bean.
        mAdapter = new CommonAdapter<CommonProductBean>(mActivity, R.layout.item_product_recommend, mList) {
            @Override
            protected void convert(ViewHolder holder, final CommonProductBean bean, int position) {
                handleProduct(holder, bean);
            }
        };
        // Two items per row; vertical scrolling is turned off, so the RecyclerView never scrolls
        // its own items.
        mRvList.setLayoutManager(new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAdapter);

        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        // Each pull re-runs getData, whose callbacks call finishRefresh to stop the animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Asks for the package list with the common params for KEY_PACKAGE; Retrofit on Android runs
     * both callbacks on the main thread, so they may touch views and mList directly.
     */
    private void getData() {
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_PACKAGE);
        RetrofitManager.getInstance().createReq(RequestApi.class).getPackage(Urls.BASE_URL + Urls.URL_PACKAGE, params)
                .enqueue(new Callback<PackageInterfaceBean>() {
                    @Override
                    public void onResponse(Call<PackageInterfaceBean> call, Response<PackageInterfaceBean> response) {
                        // Stopped before anything else on success as on failure, so a pull never
                        // stays spinning.
                        mRefreshLayout.finishRefresh();
                        // body() is null for an unsuccessful HTTP status; that value still goes to
                        // handleResponse, and mList is replaced only when it returns true.
                        PackageInterfaceBean bean = response.body();
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            // Clearing first replaces the previous rows, so a refresh does not
                            // append a second copy of them.
                            mList.clear();
                            mList.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<PackageInterfaceBean> call, Throwable t) {
                        // A network or conversion failure keeps the current rows and only shows
                        // the generic request-error toast.
                        mRefreshLayout.finishRefresh();
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    /**
     * Sends a cart edit for productId with quantity string num; isAdd true sends "add" and false
     * sends "dec". The only caller passes "1" and true. No request is sent when isLogin returns
     * false.
     */
    private void addCart(String productId, String num, boolean isAdd) {
        if (!UserManager.isLogin(mActivity)) {
            return;
        }
        // Both callbacks close the dialog, so every path that opens it also closes it.
        mActivity.showLoadingDialog(true);
        String operation = isAdd ? "add" : "dec";
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CART_EDIT);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .editCart(Urls.BASE_URL + Urls.URL_CART_EDIT, params, productId, num, operation)
                .enqueue(new Callback<CommonBean>() {
                    @Override
                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                        mActivity.showLoadingDialog(false);
                        CommonBean bean = response.body();
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            // On success mActivity is cast to MainActivity to update its cart, so
                            // this fragment must be hosted by MainActivity or the cast throws
                            // ClassCastException.
                            ToastUtils.toast(mActivity, "添加成功");
                            ((MainActivity) mActivity).updateCart();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonBean> call, Throwable t) {
                        mActivity.showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    /**
     * 处理产品
     */
    private void handleProduct(ViewHolder holder, final CommonProductBean bean) {
        // Only a stock value of exactly "1" counts as in stock; null, "0" or any other string
        // marks the item out of stock, and calling equals on the literal avoids a
        // NullPointerException on null.
        boolean hasStock = "1".equals(bean.getStock());
        holder.setText(R.id.tv_name, InputUtils.getContent(bean.getName()));
        // Currency and price are joined with no separator, for example "$" and "12.50" give
        // "$12.50".
        holder.setText(R.id.tv_money, bean.getCurrency() + bean.getPrice());
        PictureUtils.loadUrlPic(mActivity, bean.getImage(), holder.getView(R.id.iv_photo));
        //无库存
        holder.getView(R.id.tv_no_stock).setVisibility(hasStock ? View.INVISIBLE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the label's space, so every row keeps the same height;
        // the cart icon switches to its off image when the item is out of stock.
        holder.setImageResource(R.id.iv_cart, hasStock ? R.mipmap.ic_cart_home : R.mipmap.ic_cart_off);
        //购物车
        holder.setOnClickListener(R.id.iv_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin(mActivity)) {
                    return;
                }
                // An option of "1" opens the product page instead of adding to the cart; any other
                // option, null included, adds one unit.
                if ("1".equals(bean.getOption())) {
                    WebViewHelper.go2CommonWebView(mActivity, "", bean.getUrl());
                } else {
                    addCart(bean.getProduct_id(), "1", true);
                }
            }
        });
        //点击
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere else on the row opens the product's url; taps on the cart icon go
                // to that icon's own listener.
                WebViewHelper.go2CommonWebView(mActivity, "", bean.getUrl());
            }
        });
    }

}
