/*
 * Checks the cart bar and cart overlay of the home screen as a signed-in user. Adding the first
 * hot item sets the count and the total, and the overlay's plus and minus buttons change both.
 * Clearing after confirmation empties the bar and closes the overlay.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;

import org.junit.Test;

public class CartTest extends AppHarness {

    @Test
    public void addingFromAListFillsTheBarAndTheOverlayAddsReducesAndClears() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        View hot = main.findViewById(R.id.rv_hot);
        waitFor(() -> count(hot) == 5);
        click(item(hot, 0).findViewById(R.id.iv_cart));
        waitFor(() -> main.mTvCount.getText().toString().equals("1"));
        assertEquals("添加成功", toast());
        // The first hot item costs 48, so one unit totals HK$48.00 and two units total HK$96.00.
        assertEquals("HK$48.00", main.mTvMoney.getText().toString());

        click(main, R.id.layout_menu_cart);
        assertEquals(View.VISIBLE, main.mViewCartBg.getVisibility());
        click(item(main.mRvList, 0).findViewById(R.id.iv_add));
        waitFor(() -> main.mTvMoney.getText().toString().equals("HK$96.00"));
        assertEquals("2", main.mTvCount.getText().toString());
        click(item(main.mRvList, 0).findViewById(R.id.iv_reduce));
        waitFor(() -> main.mTvCount.getText().toString().equals("1"));

        click(main, R.id.tv_clear);
        confirm();
        waitFor(() -> main.mTvMoney.getText().toString().equals("HK$0.00"));
        // An empty cart hides the count as INVISIBLE, not GONE, while the overlay itself becomes
        // GONE.
        assertEquals(View.INVISIBLE, main.mTvCount.getVisibility());
        assertEquals(View.GONE, main.mViewCartBg.getVisibility());
    }
}
