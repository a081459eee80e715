/*
 * Shows two lists of news entries under a pair of tabs and loads the selected tab's entries from
 * the server. onCreate binds the views, builds the adapter and refresh handling, and then selects
 * the first tab; changeTab updates the tab styling and calls getData, which the pull-to-refresh
 * gesture also calls. The selected tab index mIndex is shared by both paths and decides the type
 * value sent. Results land in mList, which the adapter displays.
 */
package com.elvifen.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.entity.NewsInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestHandler;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.base.BaseActivity;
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

public class NewsActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindViews({R.id.tv_tab_a, R.id.tv_tab_b})
    List<TextView> mTvList;
    @BindViews({R.id.line_a, R.id.line_b})
    List<View> mLineList;

    private CommonAdapter<NewsInterfaceBean.NewsBean> mAdapter;
    /**
     * The adapter is given this list, so getData clears it and refills it in place and then
     * notifies the adapter, instead of assigning a new list.
     */
    private ArrayList<NewsInterfaceBean.NewsBean> mList = new ArrayList<>();

    /**
     * Starts at -1 so that the first changeTab(0) is not taken as a repeat of the current tab and
     * really loads data.
     */
    private int mIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        // Binding must follow setContentView, because lookups need the inflated layout, and
        // initView must follow binding, because it uses the bound views.
        ButterKnife.bind(this);
        initView();

        // Runs after initView, because getData uses the adapter and the refresh layout that
        // initView sets up.
        changeTab(0);
    }

    private void initView() {
        mTvTitle.setText("消息");
        mAdapter = new CommonAdapter<NewsInterfaceBean.NewsBean>(mActivity, R.layout.item_news, mList) {
            @Override
            protected void convert(ViewHolder holder, NewsInterfaceBean.NewsBean item, int position) {
                // A row's time line is the date, a single space, and then the time.
                holder.setText(R.id.tv_time,item.getDate() + " " + item.getTime());
                holder.setText(R.id.tv_title,item.getTitle());
                holder.setText(R.id.tv_content,item.getContent());
            }
        };

        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mAdapter);

        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        // A pull reloads the tab that is already selected; mIndex stays as it is.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_tab_a, R.id.tv_tab_b})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tab_a:
                changeTab(0);
                break;
            case R.id.tv_tab_b:
                changeTab(1);
                break;
        }
    }


    /**
     * 切换
     */
    private void changeTab(int index) {
        // Tapping the tab that is already shown neither restyles nor reloads it.
        if (mIndex == index) {
            return;
        }
        mIndex = index;

        // mTvList and mLineList are indexed in the same order, so entry i of each belongs to tab
        // i; INVISIBLE keeps the underline's space in the layout, so the tabs do not shift when it
        // is hidden.
        for (int i=0;i<mTvList.size();i++) {
            mTvList.get(i).setTextColor(getColor(mIndex == i ? R.color.common_text : R.color.common_hint));
            mLineList.get(i).setVisibility(mIndex == i ? View.VISIBLE : View.INVISIBLE);
        }

        getData();
    }


    /**
     * 获取数据
     */
    private void getData() {
        // The server's type is one-based: tab 0 sends "1" and tab 1 sends "2". The value is
        // captured here, so a response is checked against the tab as it was when the request was
        // sent.
        String type = String.valueOf(mIndex + 1);
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_NEWS);

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getNews(Urls.BASE_URL + Urls.URL_NEWS, params, type)
                .enqueue(new Callback<NewsInterfaceBean>() {
                    @Override
                    public void onResponse(Call<NewsInterfaceBean> call, Response<NewsInterfaceBean> response) {
                        // Stops the refresh indicator whether the body is accepted or rejected, so
                        // a pull never leaves it spinning.
                        mRefreshLayout.finishRefresh();

                        NewsInterfaceBean dataBean = response.body();
                        // A late answer for a tab no longer selected is not shown.
                        if (RequestHandler.handleResponse(mActivity, dataBean)
                                && type.equals(String.valueOf(mIndex + 1))) {
                            mList.clear();
                            mList.addAll(dataBean.getData());
                            mAdapter.notifyDataSetChanged();

                            // The no-data text is shown only after a response that was accepted
                            // and had no entries; a failure leaves both the list and this label as
                            // they were.
                            mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsInterfaceBean> call, Throwable t) {
                        // On a network failure the previous entries stay on screen, and only a
                        // toast is shown.
                        mRefreshLayout.finishRefresh();

                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }
}
