/*
 * Small stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served for AndroidX), written
 * from its callers in this app.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends the refresh: the spinner goes away.
     */
    RefreshLayout finishRefresh();
}
