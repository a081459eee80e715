/*
 * Opens the order list from the third tab of the Me tab's content, then switches to the full list,
 * narrows it with a search and opens the single match's detail. Ids, totals, status and item names
 * are compared with mServer's orders.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;

import org.junit.Test;

public class OrderActivityTest extends AppHarness {

    @Test
    public void ordersByTabAndSearchOpenAnOrdersDetail() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layout_d);
        click(main.findViewById(R.id.layout_content).findViewById(R.id.tv_tab_c));
        OrderActivity orders = next(main);
        // The list opened this way holds one order; tab a shows all four.
        waitFor(() -> count(orders.mRvList) == 1);
        assertEquals("SO20261128003", text(item(orders.mRvList, 0), R.id.tv_id));

        click(orders, R.id.tv_tab_a);
        waitFor(() -> count(orders.mRvList) == 4);
        // Lower-case "xo" finds the order whose item is XO醬炒蘿蔔糕, so the filter matches despite the
        // case difference.
        type(orders, R.id.et_search, "xo");
        waitFor(() -> count(orders.mRvList) == 1);
        View order = item(orders.mRvList, 0);
        assertEquals("SO20261115002", text(order, R.id.tv_id));
        assertEquals("總計：HK$36.00", text(order, R.id.tv_money));

        // Every status colour is cleared before the detail opens, and the status text is still
        // expected to show.
        mServer.data.orders.forEach(o -> o.status_color = null);
        click(order);
        OrderDetailActivity detail = next(orders);
        waitFor(() -> detail.mTvId.getText().toString().equals("SO20261115002"));
        assertEquals("已完成", detail.mTvStatus.getText().toString());
        assertEquals("HK$36.00", detail.mTvMoney.getText().toString());
        assertEquals("XO醬炒蘿蔔糕", text(item(detail.mRvList, 0), R.id.tv_name));
    }
}
