/*
 * Small stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not served for AndroidX),
 * written from its callers in this app.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
