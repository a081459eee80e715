/*
 * Shows a vertical category list next to a product list, both loaded from the products endpoint.
 * getCategory fetches the categories, and updateCategory marks the first one selected and calls
 * getProducts for it. updateList then replaces the product rows. Tapping another category moves
 * the selection and loads that category's products, while pull-to-refresh re-runs getCategory and
 * so resets the selection to the first category. A product row opens its url when tapped, and its
 * cart icon opens that page or adds one unit through addCart.
 */
package com.elvifen.client.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvifen.client.R;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.entity.CommonProductBean;
import com.elvifen.client.entity.ProductsInterfaceBean;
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

public class ProductsFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private CommonAdapter<CommonProductBean> mAdapter;
    /**
     * Category adapter over mCategoryList; which category is selected is kept in each bean's
     * select flag, not in a separate index.
     */
    private CommonAdapter<ProductsInterfaceBean.CategoryBean> mCategoryAdapter;

    /**
     * Both lists back their adapters and are only changed in place, each change followed by a
     * notify on the matching adapter.
     */
    private ArrayList<ProductsInterfaceBean.CategoryBean> mCategoryList = new ArrayList<>();
    private ArrayList<CommonProductBean> mList = new ArrayList<>();

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent leaves the layout's root params unresolved; the lint warning is suppressed
        // above.
        View view = inflater.inflate(R.layout.fragment_products, null);
        ButterKnife.bind(this, view);

        // initView must come before getCategory because the callbacks use both adapters and the
        // refresh layout.
        initView();
        getCategory();
        mIsInit = true;
        return view;
    }

    private void initView() {
        mCategoryAdapter = new CommonAdapter<ProductsInterfaceBean.CategoryBean>(mActivity, R.layout.item_category_product, mCategoryList) {
            @Override
            protected void convert(ViewHolder holder, final ProductsInterfaceBean.CategoryBean bean, final int position) {
                holder.setBackgroundRes(R.id.root, bean.isSelect() ? R.color.common_orange_light : R.color.transparent);
                holder.getView(R.id.line).setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
                holder.setText(R.id.tv_name, bean.getName());
                holder.setTextColorRes(R.id.tv_name, bean.isSelect() ? R.color.common_orange : R.color.common_text);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the category that is already selected does nothing, so no second
                        // product request is sent for it.
                        if (bean.isSelect()) {
                            return;
                        }
                        // position is the index captured when this row was bound;
                        // notifyDataSetChanged rebinds every row, so it stays in step with
                        // mCategoryList. With three categories and a tap on the third, only index
                        // 2 ends with select true.
                        for (int i = 0; i < mCategoryList.size(); i++) {
                            mCategoryList.get(i).setSelect(position == i);
                        }
                        mCategoryAdapter.notifyDataSetChanged();

                        // The category list is redrawn before this request returns; the products
                        // follow when the response arrives.
                        getProducts(bean.getCategory_id());
                    }
                });
            }
        };
        mRvCategory.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRvCategory.setAdapter(mCategoryAdapter);

        mAdapter = new CommonAdapter<CommonProductBean>(mActivity, R.layout.item_product_home, mList) {
            @Override
            protected void convert(ViewHolder holder, final CommonProductBean bean, int position) {
                handleProduct(holder, bean);
            }
        };
        // Unlike the category list, the product list has vertical scrolling turned off, so it
        // never scrolls its own items.
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAdapter);

        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        // A pull reloads the categories, not only the products; getCategory's callbacks are the
        // only ones that call finishRefresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCategory();
            }
        });
    }

    /**
     * Sends an empty category id and the two other fixed arguments; only the response's categories
     * are used here, and the products come from the getProducts call that updateCategory makes.
     */
    private void getCategory() {
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_PRODUCTS);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getProducts(Urls.BASE_URL + Urls.URL_PRODUCTS, params, "", "",
                        "999")
                .enqueue(new Callback<ProductsInterfaceBean>() {
                    @Override
                    public void onResponse(Call<ProductsInterfaceBean> call, Response<ProductsInterfaceBean> response) {
                        // Ends the refresh animation on either outcome; the product request that
                        // follows is tracked by the loading dialog instead.
                        mRefreshLayout.finishRefresh();
                        ProductsInterfaceBean bean = response.body();
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            updateCategory(bean.getCategories());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductsInterfaceBean> call, Throwable t) {
                        mRefreshLayout.finishRefresh();
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    /**
     * Loads the products of one category; the loading dialog stays up until either callback runs,
     * and the refresh animation is not involved.
     */
    private void getProducts(String categoryId) {
        mActivity.showLoadingDialog(true);
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_PRODUCTS);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getProducts(Urls.BASE_URL + Urls.URL_PRODUCTS, params, categoryId,
                        "", "999")
                .enqueue(new Callback<ProductsInterfaceBean>() {
                    @Override
                    public void onResponse(Call<ProductsInterfaceBean> call, Response<ProductsInterfaceBean> response) {
                        mActivity.showLoadingDialog(false);
                        ProductsInterfaceBean bean = response.body();
                        // A response that fails handleResponse, or a null body, leaves the current
                        // products on screen.
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            updateList(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductsInterfaceBean> call, Throwable t) {
                        mActivity.showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    private void updateCategory(List<ProductsInterfaceBean.CategoryBean> list) {
        // A null or empty category list returns early, keeping the old categories and products and
        // sending no product request.
        if (list == null || list.size() == 0) {
            return;
        }
        mCategoryList.clear();
        mCategoryList.addAll(list);
        // The response's beans replace the old ones, so the first is marked selected and its
        // products are requested; with categories A, B, C after a refresh, A becomes selected even
        // if C was selected before.
        mCategoryList.get(0).setSelect(true);
        getProducts(mCategoryList.get(0).getCategory_id());
        // The request is asynchronous, so the categories are redrawn here before their products
        // arrive.
        mCategoryAdapter.notifyDataSetChanged();
    }

    private void updateList(List<CommonProductBean> list) {
        // An empty or null result clears the list, so no other category's products stay.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a cart edit for productId with quantity string num; isAdd true sends "add" and false
     * sends "dec". The only caller passes "1" and true, and nothing is sent when isLogin returns
     * false.
     */
    private void addCart(String productId, String num, boolean isAdd) {
        if (!UserManager.isLogin(mActivity)) {
            return;
        }
        // Both callbacks close this dialog, so it never stays open after the request.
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
        // Only a stock value of exactly "1" counts as in stock; null or any other string means out
        // of stock, and equals on the literal avoids a NullPointerException.
        boolean hasStock = "1".equals(bean.getStock());
        holder.setText(R.id.tv_name, bean.getName());
        // Currency and price are joined with no separator, for example "$" and "12.50" give
        // "$12.50".
        holder.setText(R.id.tv_money, bean.getCurrency() + bean.getPrice());
        PictureUtils.loadUrlPic(mActivity, bean.getImage(), holder.getView(R.id.iv_photo));
        //无库存
        holder.getView(R.id.tv_no_stock).setVisibility(hasStock ? View.INVISIBLE : View.VISIBLE);
        // INVISIBLE keeps the out-of-stock label's space so rows keep one height; the cart icon
        // shows its off image when there is no stock.
        holder.setImageResource(R.id.iv_cart, hasStock ? R.mipmap.ic_cart_home : R.mipmap.ic_cart_off);
        //购物车
        holder.setOnClickListener(R.id.iv_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin(mActivity)) {
                    return;
                }
                // An option of "1" sends the user to the product page instead of adding it; any
                // other value, null included, adds one unit through addCart.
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
                // A tap elsewhere on the row opens the product's url; taps on the cart icon are
                // handled by its own listener.
                WebViewHelper.go2CommonWebView(mActivity, "", bean.getUrl());
            }
        });
    }
}
