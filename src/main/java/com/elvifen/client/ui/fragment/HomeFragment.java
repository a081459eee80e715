/*
 * Home screen fragment showing four lists: a horizontal hot row, a two-column recommend grid, a
 * horizontal row of category tabs and a vertical list of the selected tab's products. onCreateView
 * binds views, builds adapters over the fragment's own lists and requests home data;
 * pull-to-refresh repeats that request. A successful response refills the hot, recommend and tab
 * lists, selects the first tab and fills the bottom list from its products. Tapping another tab
 * moves the selection and swaps the bottom list without a new request. All product cells share
 * handleProduct, whose cart icon either opens a web page or adds one item through a cart request.
 */
package com.elvifen.client.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvifen.client.R;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.entity.CommonProductBean;
import com.elvifen.client.entity.HomeInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.activity.MainActivity;
import com.elvifen.client.ui.base.BaseFragment;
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
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.rv_category)
    RecyclerView mRvTab;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * The adapters hold the lists from the field below; the lists are only cleared and refilled in
     * place, then the adapter is notified.
     */
    private CommonAdapter<CommonProductBean> mHotAdapter, mRecommendAdapter, mAdapter;
    private CommonAdapter<HomeInterfaceBean.ResBean.DataBean> mTabAdapter;

    private ArrayList<CommonProductBean> mHotList, mRecommendList, mList;
    private ArrayList<HomeInterfaceBean.ResBean.DataBean> mTabList;

    /**
     * The lists are created here so they already exist when initView passes them to the adapters.
     */
    public HomeFragment() {
        mHotList = new ArrayList<>();
        mRecommendList = new ArrayList<>();
        mTabList = new ArrayList<>();
        mList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        initView();
        // The request starts only after initView, because its callbacks use mRefreshLayout and the
        // adapters.
        getData();
        // Set only after views, adapters and the first request are in place.
        mIsInit = true;
        return view;
    }

    private void initView() {
        mHotAdapter = new CommonAdapter<CommonProductBean>(mActivity, R.layout.item_product_hot, mHotList) {
            @Override
            protected void convert(ViewHolder holder, CommonProductBean bean, int holderPosition) {
                handleProduct(holder, bean);
            }
        };
        mRvHot.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvHot.setAdapter(mHotAdapter);
        //推荐
        mRecommendAdapter = new CommonAdapter<CommonProductBean>(mActivity, R.layout.item_product_recommend, mRecommendList) {
            @Override
            protected void convert(ViewHolder holder, CommonProductBean bean, int holderPosition) {
                handleProduct(holder, bean);
            }
        };
        // Vertical scrolling is disabled, so the grid never scrolls vertically on its own.
        mRvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRecommend.setAdapter(mRecommendAdapter);
        //筛选
        mTabAdapter = new CommonAdapter<HomeInterfaceBean.ResBean.DataBean>(mActivity, R.layout.item_tab_home, mTabList) {
            @Override
            protected void convert(ViewHolder holder, HomeInterfaceBean.ResBean.DataBean bean, int holderPosition) {
                holder.setText(R.id.tv_name, bean.getTitle());

                // A selected tab gets common_yellow text on bg_tab_home; the others get
                // common_text on bg_item_white_5.
                holder.setTextColorRes(R.id.tv_name, bean.isSelect() ? R.color.common_yellow : R.color.common_text);
                holder.setBackgroundRes(R.id.root, bean.isSelect() ? R.drawable.bg_tab_home : R.drawable.bg_item_white_5);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already selected does nothing, so the bottom
                        // list is not rebuilt.
                        if (bean.isSelect()) return;
                        // Only the tapped position stays selected: with three tabs, tapping
                        // position 2 gives false, false, true.
                        for (int i = 0; i < mTabList.size(); i++) {
                            mTabList.get(i).setSelect(i == holderPosition);
                        }
                        mTabAdapter.notifyDataSetChanged();
                        // The bottom list comes from the tab's own products, so switching tabs
                        // needs no network call.
                        updateList(bean.getProducts());
                    }
                });
            }
        };
        mRvTab.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvTab.setAdapter(mTabAdapter);
        mAdapter = new CommonAdapter<CommonProductBean>(mActivity, R.layout.item_product_home, mList) {
            @Override
            protected void convert(ViewHolder holder, CommonProductBean bean, int holderPosition) {
                handleProduct(holder, bean);
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAdapter);

        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Fetches the home data with the common parameters for KEY_HOME and fills the top three lists
     * when the response is accepted.
     */
    private void getData() {
        // Each endpoint passes its own key to getCommonParams.
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_HOME);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getHome(Urls.BASE_URL + Urls.URL_HOME, params).enqueue(new Callback<HomeInterfaceBean>() {
            @Override
            public void onResponse(@NonNull Call<HomeInterfaceBean> call, @NonNull Response<HomeInterfaceBean> response) {
                // The refresh indicator is stopped on both success and failure, including the
                // first load that no pull started.
                mRefreshLayout.finishRefresh();
                HomeInterfaceBean bean = response.body();
                // Nothing is updated unless RequestHandler accepts the body, so earlier data stays
                // on screen. Tabs are filled last because updateTab also rebuilds the bottom list.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    updateHot(bean.getHot().getProduct());
                    updateRecommend(bean.getGood().getProduct());
                    updateTab(bean.getRes().getData());
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeInterfaceBean> call, @NonNull Throwable t) {
                mRefreshLayout.finishRefresh();
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * Changes the cart by count units of one product, sending "add" or "dec" as the operation; it
     * does nothing when the user is not logged in.
     */
    private void addCart(String productId, String count, boolean isAdd) {
        if (!UserManager.isLogin(mActivity)) return;
        // The loading dialog shown here is hidden in both callbacks, so it cannot stay open after
        // the request ends.
        mActivity.showLoadingDialog(true);
        String operation = isAdd ? "add" : "dec";
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CART_EDIT);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .editCart(Urls.BASE_URL + Urls.URL_CART_EDIT
                        , params, productId, count, operation).enqueue(new Callback<CommonBean>() {
            @Override
            public void onResponse(@NonNull Call<CommonBean> call, @NonNull Response<CommonBean> response) {
                mActivity.showLoadingDialog(false);
                CommonBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    ToastUtils.toast(mActivity, "添加成功");
                    ((MainActivity)mActivity).updateCart();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonBean> call, @NonNull Throwable t) {
                mActivity.showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    private void handleProduct(ViewHolder holder, final CommonProductBean bean) {
        // Only the exact string "1" counts as in stock; null or any other value shows the no-stock
        // label and the off cart icon.
        boolean isStock = "1".equals(bean.getStock());
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_money, bean.getCurrency() + bean.getPrice());
        PictureUtils.loadUrlPic(mActivity, bean.getImage(), holder.getView(R.id.iv_photo));
        // INVISIBLE keeps the label's space, so in-stock and out-of-stock cells have the same
        // layout.
        holder.getView(R.id.tv_no_stock).setVisibility(isStock ? View.INVISIBLE : View.VISIBLE);
        holder.setImageResource(R.id.iv_cart, isStock ? R.mipmap.ic_cart_home : R.mipmap.ic_cart_off);
        holder.setOnClickListener(R.id.iv_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An option of "1" opens the product URL in a web view with an empty title; any
                // other option adds quantity "1" to the cart.
                if (!UserManager.isLogin(mActivity)) return;
                //跳转网页
                if ("1".equals(bean.getOption())) {
                    WebViewHelper.go2CommonWebView(mActivity, "", bean.getUrl());
                } else { //添加购物车
                    addCart(bean.getProduct_id(), "1", true);
                }
            }
        });
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row opens the product URL without the login check used by the cart
                // icon.
                WebViewHelper.go2CommonWebView(mActivity, "", bean.getUrl());
            }
        });
    }

    private void updateHot(List<CommonProductBean> data) {
        // A null list keeps the previous contents; an empty list clears the row.
        if (data == null) return;
        mHotList.clear();
        mHotList.addAll(data);
        mHotAdapter.notifyDataSetChanged();
    }

    private void updateRecommend(List<CommonProductBean> data) {
        if (data == null) return;
        mRecommendList.clear();
        mRecommendList.addAll(data);
        mRecommendAdapter.notifyDataSetChanged();
    }

    private void updateTab(List<HomeInterfaceBean.ResBean.DataBean> data) {
        // A null or empty tab list keeps both the current tabs and the bottom list unchanged.
        if (data == null || data.size() == 0) return;
        mTabList.clear();
        mTabList.addAll(data);
        // The first tab is always selected after a reload; with three tabs this gives true, false,
        // false.
        for (int i = 0; i < mTabList.size(); i++) {
            mTabList.get(i).setSelect(i == 0);
        }
        mTabAdapter.notifyDataSetChanged();
        updateList(mTabList.get(0).getProducts());
    }

    private void updateList(List<CommonProductBean> data) {
        // The list is cleared even when data is null, so a tab without products shows an empty
        // list.
        mList.clear();
        if (data != null) mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
}
