/*
 * A product list screen shows search results in a two-column grid backed by one shared list. A
 * request runs once on creation and again after every edit of the search text. Each response is
 * applied only if the search text still matches the text it was sent with, so a slow answer cannot
 * overwrite newer results. Each cell shows name, price, image and stock state; tapping the cart
 * icon adds one unit through a separate request that requires login, and tapping the cell opens
 * the product URL in a web view.
 */
package com.elvifen.client.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.utils.PictureUtils;
import com.elvifen.client.utils.ToastUtils;
import com.elvifen.client.utils.WebViewHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;


    /**
     * The adapter and mList share the same list object, so updates must change mList in place and
     * then notify the adapter. Replacing mList would leave the grid showing the old list.
     */
    private CommonAdapter<CommonProductBean> mAdapter;
    private ArrayList<CommonProductBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {

        // Each row is filled by handleProduct, which resets every view and listener because
        // holders are reused across positions.
        mAdapter = new CommonAdapter<CommonProductBean>(mActivity,
                R.layout.item_product_recommend,
                mList) {
            @Override
            protected void convert(ViewHolder holder, CommonProductBean bean, int position) {
                handleProduct(holder, bean);
            }
        };
        // The grid lays cells out two per row, filling row by row.
        mRvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvList.setAdapter(mAdapter);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including clearing the field, starts a new request with the current
            // text. Responses to older texts are dropped by the check in getData.
            @Override
            public void afterTextChanged(Editable s) {
                getData();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void handleProduct(final ViewHolder holder, final CommonProductBean bean) {
        // Only the exact string "1" counts as in stock. Any other value, including null, shows the
        // out-of-stock label and the off cart icon.
        boolean haveStock = "1".equals(bean.getStock());

        holder.setText(R.id.tv_name, bean.getName());
        // Currency and price are joined with no separator, so "$" and "12.50" display as "$12.50".
        holder.setText(R.id.tv_money, bean.getCurrency() + bean.getPrice());

        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        PictureUtils.loadUrlPic(mActivity, bean.getImage(), ivPhoto);

        holder.getView(R.id.tv_no_stock).setVisibility(haveStock ? View.INVISIBLE : View.VISIBLE);
        holder.setImageResource(R.id.iv_cart, haveStock ?
                R.mipmap.ic_cart_home :
                R.mipmap.ic_cart_off);
        // The cart listener is set whether or not the item is in stock, and it always adds one
        // unit of this product.
        holder.setOnClickListener(R.id.iv_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart(bean.getProduct_id(), "1", true);
            }
        });

        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewHelper.go2CommonWebView(mActivity, "", bean.getUrl());
            }
        });
    }

    private void getData() {
        // The search text is captured here and compared with the field again when the response
        // arrives.
        String key = mEtSearch.getText().toString();

        Map<String, String> params = RequestParamsUtils.getCommonParams(
                RequestParamsUtils.KEY_PRODUCTS);

        // Besides the URL and common parameters, the call passes an empty string, the search key
        // and "999", in the parameter order of RequestApi.getProducts.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getProducts(Urls.BASE_URL + Urls.URL_PRODUCTS,
                        params,
                        "",
                        key,
                        "999")
                .enqueue(new Callback<ProductsInterfaceBean>() {
                    @Override
                    public void onResponse(Call<ProductsInterfaceBean> call,
                                           Response<ProductsInterfaceBean> response) {
                        ProductsInterfaceBean body = response.body();
                        // An answer to an earlier search text, arriving late, is not shown.
                        if (RequestHandler.handleResponse(mActivity, body)
                                && key.equals(mEtSearch.getText().toString())) {
                            // The whole list is replaced rather than appended, so each accepted
                            // response shows exactly the latest result set.
                            mList.clear();
                            mList.addAll(body.getData());
                            mAdapter.notifyDataSetChanged();
                            // The empty-state label is shown only when the accepted result has no
                            // items.
                            mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductsInterfaceBean> call, Throwable t) {
                        // No loading dialog is shown for searches, so a failure only toasts the
                        // error and leaves the current list as it is.
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    private void addCart(String id, String count, boolean isAdd) {
        // When the user is not logged in, the method returns before any dialog or request.
        // UserManager.isLogin decides this.
        if (!UserManager.isLogin(mActivity))
            return;
        mActivity.showLoadingDialog(true);
        Map<String, String> params = RequestParamsUtils.getCommonParams(
                RequestParamsUtils.KEY_CART_EDIT);
        // isAdd chooses "add" or "dec". The only caller here passes true with count "1".
        String operation = isAdd ? "add" : "dec";
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .editCart(Urls.BASE_URL + Urls.URL_CART_EDIT,
                        params,
                        id,
                        count,
                        operation)
                .enqueue(new Callback<CommonBean>() {
                    @Override
                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                        // The loading dialog closes before the result is checked, and a success
                        // toast appears only when handleResponse accepts the body.
                        mActivity.showLoadingDialog(false);
                        CommonBean body = response.body();
                        if (RequestHandler.handleResponse(mActivity, body)) {
                            ToastUtils.toast(mActivity, "添加成功");
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonBean> call, Throwable t) {
                        mActivity.showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }
}
