/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing,
 * together with a slide-in menu and a cart panel over the bottom bar. Cart data flows one way:
 * updateCart() fetches from the server, updateCart(bean) stores the result and fills mList and the
 * summary views, and the add and reduce buttons in each row call editCart, which calls
 * updateCart() again on success. onCreate must bind views and build the fragments before initView
 * uses them. The back key closes the menu first, and otherwise exits only on a second press within
 * three seconds.
 */
package com.elvifen.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elvifen.client.R;
import com.elvifen.client.app.AppManager;
import com.elvifen.client.app.MyApplication;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.entity.CartInterfaceBean;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.entity.VersionInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
import com.elvifen.client.ui.base.BaseFragment;
import com.elvifen.client.ui.fragment.HomeFragment;
import com.elvifen.client.ui.fragment.MeFragment;
import com.elvifen.client.ui.fragment.PackageFragment;
import com.elvifen.client.ui.fragment.ProductsFragment;
import com.elvifen.client.ui.view.PromptDialog;
import com.elvifen.client.utils.DialogUtils;
import com.elvifen.client.utils.PermissionUtils;
import com.elvifen.client.utils.PictureUtils;
import com.elvifen.client.utils.ToastUtils;
import com.elvifen.client.utils.VersionUtils;
import com.elvifen.client.utils.WebViewHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    /**
     * The ID order is the tab index 0 to 3 used by changeTab, so mIvList.get(i) pairs with
     * mTabResIdOn[i] and mTabResIdOff[i].
     */
    @BindViews({R.id.iv_tab_a, R.id.iv_tab_b, R.id.iv_tab_c, R.id.iv_tab_d})
    List<ImageView> mIvList;

    /**
     * Used only for its size as the loop bound in changeTab, so it must list the same four tabs in
     * the same order.
     */
    @BindViews({R.id.tv_tab_a, R.id.tv_tab_b, R.id.tv_tab_c, R.id.tv_tab_d})
    List<TextView> mTvList;

    /**
     * Index of the visible tab; it starts at 0 because initView adds fragment 0 first, and
     * changeTab reads it to skip repeats and to hide the previous fragment.
     */
    private int mIndex = 0;

    private int[] mTabResIdOn = {
            R.mipmap.ic_home_a_on, R.mipmap.ic_home_b_on, R.mipmap.ic_home_c_on, R.mipmap.ic_home_d_on
    };
    private int[] mTabResIdOff = {
            R.mipmap.ic_home_a_off, R.mipmap.ic_home_b_off, R.mipmap.ic_home_c_off, R.mipmap.ic_home_d_off
    };

    private HomeFragment mHomeFragment;
    private ProductsFragment mProductsFragment;
    private PackageFragment mPackageFragment;
    private MeFragment mMeFragment;
    /**
     * The list position is the tab index; initData fills it in the order home, products, package,
     * me.
     */
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<>();

    //菜单相关
    @BindView(R.id.layout_menu)
    View mViewMenu;

    //购物车相关
    @BindView(R.id.layout_cart)
    View mViewCart;
    @BindView(R.id.layout_bg_cart)
    View mViewCartBg;
    @BindView(R.id.layout_bottom_bar)
    View mViewBottomBar;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_go)
    TextView mTvGo;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    private CommonAdapter<CartInterfaceBean.ProductBean> mAdapter;
    /**
     * Kept in step with the menu's visibility so dispatchKeyEvent can close an open menu instead
     * of exiting.
     */
    private boolean mMenuFlag = false;
    /**
     * True while the cart list panel is shown; the cart button toggles it.
     */
    private boolean mCartFlag = false;
    /**
     * Last cart response, or null before the first successful fetch; the cart-open and checkout
     * guards read it to detect an empty cart.
     */
    private CartInterfaceBean mCartBean;


    /**
     * Backing list shared with the adapter; updateCart(bean) replaces its contents in place, so
     * the adapter keeps the same reference.
     */
    private ArrayList<CartInterfaceBean.ProductBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come first because initView and later handlers use the bound views.
        ButterKnife.bind(this);
        // initData must run before initView, which adds mFragmentList.get(0).
        initData();
        initView();
        checkVersion();
        PermissionUtils.checkPermission(mActivity);
    }

    private void initData() {
        mHomeFragment = new HomeFragment();
        mProductsFragment = new ProductsFragment();
        mPackageFragment = new PackageFragment();
        mMeFragment = new MeFragment();
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mProductsFragment);
        mFragmentList.add(mPackageFragment);
        mFragmentList.add(mMeFragment);
    }

    private void initView() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the first tab is added here; the others are added on their first visit in
        // changeTab.
        ft.add(R.id.layout_content, mFragmentList.get(0));
        ft.commit();

        mAdapter = new CommonAdapter<CartInterfaceBean.ProductBean>(mActivity, R.layout.item_product_cart, mList) {
            @Override
            protected void convert(ViewHolder holder, CartInterfaceBean.ProductBean bean, int position) {
                // Any stock value other than exactly "true", including null, counts as out of
                // stock and shows tv_no_stock.
                boolean productFlag = "true".equals(bean.getStock());
                holder.setText(R.id.tv_name, bean.getName());
                // Currency and price are joined with no separator, so "HK$" and "12.00" show as
                // "HK$12.00".
                holder.setText(R.id.tv_money, bean.getCurrency() + bean.getPrice());
                PictureUtils.loadUrlPic(mActivity, bean.getImage(), holder.getView(R.id.iv_photo));
                holder.getView(R.id.tv_no_stock).setVisibility(productFlag ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.tv_count, bean.getQuantity());

                //加
                holder.setOnClickListener(R.id.iv_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the add button checks this: a product with option "1" opens its web
                        // page instead of changing the quantity, while reduce always calls
                        // editCart.
                        if ("1".equals(bean.getOption())) {
                            //有选项时跳转WebView
                            WebViewHelper.go2WebView(mActivity, "", bean.getUrl());
                        } else {
                            // Adds one unit; on success editCart refetches the whole cart rather
                            // than changing this row locally.
                            editCart(bean.getProduct_id(),"1", true);
                        }
                    }
                });
                //减
                holder.setOnClickListener(R.id.iv_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editCart(bean.getProduct_id(),"1",false);
                    }
                });
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_menu, R.id.iv_back, R.id.iv_news, R.id.layout_empty,
            R.id.layout_a, R.id.layout_b, R.id.layout_c, R.id.layout_d,
            R.id.layout_menu_cart, R.id.layout_empty_cart, R.id.tv_go, R.id.tv_search,
            R.id.tv_note, R.id.tv_info, R.id.tv_contact, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu://打开菜单
                openMenu(true);
                break;
            case R.id.iv_news://打开新闻资讯
                Intent intent = new Intent(mActivity, NewsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back: //关闭菜单
            case R.id.layout_empty:
                openMenu(false);
                break;
            //点击tab
            case R.id.layout_a:
                changeTab(0);
                break;
            case R.id.layout_b:
                changeTab(1);
                break;
            case R.id.layout_c:
                changeTab(2);
                break;
            case R.id.layout_d:
                changeTab(3);
                break;

            //购物车
            case R.id.layout_menu_cart: //打开/关闭购物车
                // The panel toggles only when the cart holds at least one product; otherwise the
                // click is ignored.
                if (mCartBean == null || mCartBean.getProduct() == null || mCartBean.getProduct().size() == 0) {
                    return;
                }
                openCartBg(!mCartFlag);
                break;
            case R.id.tv_clear: //清空购物车
                clear();
                break;
            case R.id.layout_empty_cart: //关闭购物车
                openCartBg(false);
                break;
            case R.id.tv_go: //结账
                // Checkout needs both a logged-in user and a non-empty cart; either check failing
                // returns without opening the page.
                if (!UserManager.isLogin(mActivity)) {
                    return;
                }
                if (mCartBean == null || mCartBean.getProduct() == null || mCartBean.getProduct().size() == 0) {
                    return;
                }
                WebViewHelper.go2CommonWebView(mActivity, "", Urls.URL_CHECK_OUT);
                break;
            case R.id.tv_search: //搜索
                startActivity(new Intent(mActivity, ProductsActivity.class));
                break;
            //购物须知
            case R.id.tv_note:
                WebViewHelper.go2CommonWebView(mActivity, "", Urls.URL_NOTE);
                break;
            //网上分店资料
            case R.id.tv_info:
                WebViewHelper.go2CommonWebView(mActivity, "", Urls.URL_INFO);
                break;
            //联络我们
            case R.id.tv_contact:
                WebViewHelper.go2CommonWebView(mActivity, "", Urls.URL_CONTACT);
                break;
        }
    }

    public void changeTab(int index) {
        // Selecting the current tab again does nothing, not even the animation.
        if (mIndex == index) {
            return;
        }
        // Tab 3 holds the Me fragment and needs a login; when the check fails the current tab
        // stays.
        if (index == 3 && !UserManager.isLogin(mActivity)) {
            return;
        }
        Fragment fragment = mFragmentList.get(index);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is added and shown in the same transaction on its first visit.
        if (!fragment.isAdded()) {
            ft.add(R.id.layout_content, fragment);
        }
        // The old tab is hidden before mIndex is updated, so mIndex must still hold the previous
        // index here.
        ft.hide(mFragmentList.get(mIndex));
        ft.show(mFragmentList.get(index));
        ft.commit();

        mIndex = index;

        // On tab 3 the search box becomes invisible and the cart bar is removed with GONE, so it
        // takes no space.
        mTvSearch.setVisibility(mIndex == 3 ? View.INVISIBLE : View.VISIBLE);
        mViewCart.setVisibility(mIndex == 3 ? View.GONE : View.VISIBLE);

        // For example, switching to index 2 sets icon 2 to its "on" image and icons 0, 1 and 3 to
        // "off".
        for (int i = 0; i < mTvList.size(); i++) {
            if (mIndex == i) {
                mIvList.get(i).setImageResource(mTabResIdOn[i]);
            } else {
                mIvList.get(i).setImageResource(mTabResIdOff[i]);
            }
        }
        // Plays a single 500 ms zoom-in on the newly selected icon.
        YoYo.with(Techniques.ZoomIn)
                .duration(500)
                .repeat(0)
                .playOn(mIvList.get(mIndex));
    }

    private void openMenu(boolean open) {
        mMenuFlag = open;
        mViewMenu.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the cart on every resume, so changes made on other screens show here.
        updateCart();

        // Updates the Me fragment only after its mIsInit flag is set.
        if (mMeFragment != null && mMeFragment.mIsInit) {
            mMeFragment.updateView();
        }
        //需要时延迟打开购物车
        if (MyApplication.mCartFlag) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openCartBg(true);
                    MyApplication.mCartFlag = false;
                }
            }, 1000);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is handled here; returning without calling super skips
        // the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                //关闭菜单
                if (mMenuFlag) {
                    openMenu(false);
                    return false;
                }

                //退出应用
                if (System.currentTimeMillis() - mTimeFlag < TIME_DISTANCE) {
                    AppManager.getAppManager().exit();
                } else {
                    mTimeFlag = System.currentTimeMillis();
                    Toast.makeText(mActivity, getString(R.string.toast_exit), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts at 0, so the first back press shows the toast instead of exiting.
     */
    private long mTimeFlag = 0; //上次点击返回键的时间
    private final long TIME_DISTANCE = 3000; //两次点击间隔

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        String url = Urls.BASE_URL + Urls.URL_VERSION_INFO;
        // Each endpoint builds its common parameters from its own key.
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_VERSION_INFO);
        RetrofitManager.getInstance().createReq(RequestApi.class).getVersionInfo(url, map).enqueue(new Callback<VersionInterfaceBean>() {
            @Override
            public void onResponse(Call<VersionInterfaceBean> call, Response<VersionInterfaceBean> response) {
                VersionInterfaceBean versionInterfaceBean = response.body();
                // The version is compared only when handleResponse accepts the body; network
                // failures are ignored.
                if (RequestHandler.handleResponse(mActivity, versionInterfaceBean)) {
                    VersionUtils.checkVersion(mActivity, versionInterfaceBean, false);
                }
            }

            @Override
            public void onFailure(Call<VersionInterfaceBean> call, Throwable t) {

            }
        });
    }

    /**
     * 获取购物车信息
     */
    public void updateCart() {
        // Without a login no request is made, and mCartBean and the views keep their previous
        // values.
        if (!UserManager.isLogin()) {
            return;
        }
        String url = Urls.BASE_URL + Urls.URL_CART;
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CART);
        RetrofitManager.getInstance().createReq(RequestApi.class).getCart(url, map).enqueue(new Callback<CartInterfaceBean>() {
            @Override
            public void onResponse(Call<CartInterfaceBean> call, Response<CartInterfaceBean> response) {
                CartInterfaceBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    // Hands the accepted response to the overload that rebuilds the cart views.
                    updateCart(bean);
                }
            }

            @Override
            public void onFailure(Call<CartInterfaceBean> call, Throwable t) {

            }
        });
    }

    private void openCartBg(boolean open) {
        // The cart panel and the bottom bar are mutually exclusive: showing one hides the other.
        mCartFlag = open;
        mViewCartBg.setVisibility(open ? View.VISIBLE : View.GONE);
        mViewBottomBar.setVisibility(mCartFlag ? View.GONE : View.VISIBLE);
    }

    /**
     * 清除购物车
     */
    private void clear() {
        // Clearing needs a login and a confirmation; the loading dialog is then shown and hidden
        // on both success and failure.
        if (!UserManager.isLogin()) {
            return;
        }
        DialogUtils.showPromptDialog(mActivity, getString(R.string.toast_submit_title), "確定清空購物車？", new PromptDialog.CallBack() {
            @Override
            public void onCallBack() {
                showLoadingDialog(true);
                String url = Urls.BASE_URL + Urls.URL_CART_CLEAR;
                Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CART_CLEAR);
                RetrofitManager.getInstance().createReq(RequestApi.class).clearCart(url, map).enqueue(new Callback<CommonBean>() {
                    @Override
                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                        showLoadingDialog(false);
                        CommonBean bean = response.body();
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            // On success the panel closes and the cart is refetched, and an empty
                            // result resets the views in updateCart(bean).
                            openCartBg(false);
                            updateCart();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonBean> call, Throwable t) {
                        showLoadingDialog(false);
                    }
                });
            }
        });
    }

    /**
     * 增加或减少购物车中产品数量
     */
    private void editCart(String product_id,String quantity,boolean addFlag) {
        // Unlike clear, a failed request here also shows an error toast after hiding the loading
        // dialog.
        if (!UserManager.isLogin(mActivity)) {
            return;
        }
        mActivity.showLoadingDialog(true);
        // The server receives "add" or "dec" along with the product ID and quantity.
        String operation = addFlag ? "add" : "dec";
        String url = Urls.BASE_URL + Urls.URL_CART_EDIT;
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CART_EDIT);
        RetrofitManager.getInstance().createReq(RequestApi.class).editCart(url, map, product_id, quantity, operation).enqueue(new Callback<CommonBean>() {
            @Override
            public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                mActivity.showLoadingDialog(false);
                CommonBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    updateCart();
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
     * 更新购物车
     */
    public void updateCart(CartInterfaceBean bean) {
        // Stored even when null or empty, so the guards in onClick see an empty cart.
        mCartBean = bean;
        // A null or empty cart resets everything to zero: count hidden, money "HK$0.00" in white,
        // checkout button in its off style, list emptied and panel closed.
        if (bean == null || bean.getProduct() == null || bean.getProduct().size() == 0) {
            mTvCount.setText("0");
            mTvCount.setVisibility(View.INVISIBLE);

            mTvMoney.setText("HK$0.00");
            mTvMoney.setTextColor(getColor(R.color.common_white));

            mTvGo.setBackgroundResource(R.drawable.bg_cart_go_off);

            mList.clear();
            mAdapter.notifyDataSetChanged();

            openCartBg(false);
        } else {
            //有产品
            mTvCount.setText(bean.getTotal_q());
            mTvCount.setVisibility(View.VISIBLE);

            // Currency and total are joined like the row prices, e.g. "HK$" and "35.50" give
            // "HK$35.50".
            mTvMoney.setText(bean.getCurrency() + bean.getTotal_p());
            mTvMoney.setTextColor(getColor(R.color.common_orange));

            mTvGo.setBackgroundResource(R.drawable.bg_cart_go);

            // Clearing and refilling the list keeps the reference the adapter holds;
            // notifyDataSetChanged then redraws every row.
            mList.clear();
            mList.addAll(bean.getProduct());
            mAdapter.notifyDataSetChanged();
        }
    }
}
