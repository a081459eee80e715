/*
 * Checks the pages the app opens in its web view: checkout with the login in the query, a product
 * page with its title and back handling, the side menu's pages, and the shop cart link. The cart
 * link closes the page and opens the app's own cart. The Robolectric shadow records loaded URLs
 * and goBack calls and lets a test set canGoBack or call the clients directly.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.app.MyApplication;
import com.elvifen.client.net.Urls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class WebViewActivityTest extends AppHarness {

    private static final String PRODUCT = "https://www.shop.example/index.php?route=product/product&product_id=101";

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.web_view);
    }

    /** The first product (101, option "0", in stock) of the home list. */
    private static View item(MainActivity main) {
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void checkoutCarriesTheLogin() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(item(main).findViewById(R.id.iv_cart));
        waitFor(() -> text(main, R.id.tv_count).equals("1"));
        click(main, R.id.tv_go);
        // The checkout URL is URL_CHECK_OUT plus app=1, platform=Android, the current token and
        // customer_id=1.
        assertEquals(Urls.URL_CHECK_OUT + "&app=1&platform=Android&token=" + MyApplication.mUserInfo.getToken()
                + "&customer_id=1", shadowOf(web(next(main))).getLastLoadedUrl());
    }

    @Test
    public void productTapOpensItsPageAndBackGoesBackThenCloses() {
        MainActivity main = start(MainActivity.class);
        click(item(main));
        Activity page = next(main);
        WebView web = web(page);
        assertEquals(PRODUCT, shadowOf(web).getLastLoadedUrl());
        // The page title comes from the web chrome client's onReceivedTitle.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "叉燒飯");
        assertEquals("叉燒飯", text(page, R.id.tv_title));
        // While the web view can go back, back makes one goBack call and the page stays open; once
        // it cannot, back finishes the page.
        shadowOf(web).setCanGoBack(true);
        click(page, R.id.iv_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void sideMenuOpensPagesAsGiven() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        int[] ids = {R.id.tv_note, R.id.tv_info, R.id.tv_contact};
        String[] urls = {Urls.URL_NOTE, Urls.URL_INFO, Urls.URL_CONTACT};
        // Each menu row starts a new page, so next(main) is read after every click and paired with
        // the URL at the same index.
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(urls[i], shadowOf(web(next(main))).getLastLoadedUrl());
        }
    }

    @Test
    public void shopCartPageClosesAndMainCartOpens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(item(main));
        Activity page = next(main);
        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        // Neither the product page nor a cart route on another host is intercepted; only the
        // shop's own cart route is, and intercepting it also closes the page.
        assertFalse(client.shouldOverrideUrlLoading(web(page), PRODUCT));
        assertFalse(client.shouldOverrideUrlLoading(web(page), "https://other.example/index.php?route=checkout/cart"));
        assertFalse(page.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(web(page), "https://www.shop.example/index.php?route=checkout/cart"));
        assertTrue(page.isFinishing());
        // Resuming MainActivity and idling the main looper for 1100 ms lets the cart overlay open
        // after the page has closed.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_bg_cart).getVisibility());
    }
}
