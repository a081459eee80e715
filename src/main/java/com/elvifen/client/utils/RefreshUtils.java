/*
 * Gives pull-to-refresh layouts a shared orange color scheme.
 */
package com.elvifen.client.utils;

import android.content.Context;

import com.elvifen.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshUtils {

    /**
     * Gives every pull-to-refresh list the same look.
     */
    public static void initRefresh(Context context, SmartRefreshLayout refreshLayout) {
        // Applies the orange color resource to the refresh indicator.
        refreshLayout.setColorSchemeResources(R.color.common_orange);
    }
}
