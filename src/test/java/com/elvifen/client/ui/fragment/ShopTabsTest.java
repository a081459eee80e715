/*
 * Checks what MainActivity's home, products and set-menu tabs show for the harness's server data.
 * Each test starts the activity, clicks layout_b or layout_c where needed, takes the fragment in
 * layout_content via tab() and waits until a list reaches its expected size before reading names
 * from tv_name. Some tests change mServer.data first, so the next load has to show that change.
 */
package com.elvifen.client.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.ui.activity.MainActivity;

import org.junit.Test;

/** The shop's tabs in MainActivity: home, products, set menus. */
public class ShopTabsTest extends AppHarness {

    private MainActivity mMain;

    /** The tab fragment opened last. */
    @SuppressWarnings("unchecked")
    private <T> T tab() {
        // The cast to T is erased, so a wrong expected fragment type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) mMain.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    private static String name(View list, int n) {
        return text(item(list, n), R.id.tv_name);
    }

    @Test
    public void homeLoadsItsSectionsAndATabSwitchChangesTheList() {
        mMain = start(MainActivity.class);
        HomeFragment home = tab();
        waitFor(() -> count(home.mRvList) == 4);
        assertEquals(5, count(home.mRvHot));
        assertEquals("叉燒飯", name(home.mRvHot, 0));
        assertEquals(6, count(home.mRvRecommend));
        assertEquals("豉油雞飯", name(home.mRvRecommend, 0));
        assertEquals(3, count(home.mRvTab));
        assertEquals("飯類精選", name(home.mRvTab, 0));
        assertEquals("叉燒飯", name(home.mRvList, 0));

        click(item(home.mRvTab, 1));
        assertEquals("鮮蝦雲吞麵", name(home.mRvList, 0));
    }

    @Test
    public void pullToRefreshReloadsHomeAndSelectsTheFirstTab() {
        mMain = start(MainActivity.class);
        HomeFragment home = tab();
        waitFor(() -> count(home.mRvList) == 4);
        // Leaves the third tab selected and drops product 101 from hot before refreshing. Passing
        // then needs both a reload (hot goes from 5 to 4 items, headed by 鮮蝦雲吞麵) and a return to
        // the first tab (list headed by 叉燒飯).
        click(item(home.mRvTab, 2));
        mServer.data.hot.remove("101");
        refresh(home.mRefreshLayout);
        waitFor(() -> count(home.mRvHot) == 4);
        assertEquals("鮮蝦雲吞麵", name(home.mRvHot, 0));
        assertEquals("叉燒飯", name(home.mRvList, 0));
    }

    @Test
    public void productsTabShowsCategoriesAndACategorySwitchChangesTheList() {
        mMain = start(MainActivity.class);
        click(mMain, R.id.layout_b);
        ProductsFragment products = tab();
        waitFor(() -> count(products.mRvList) == 4);
        assertEquals(4, count(products.mRvCategory));
        assertEquals("飯類", name(products.mRvCategory, 0));
        assertEquals("叉燒飯", name(products.mRvList, 0));

        click(item(products.mRvCategory, 2));
        waitFor(() -> count(products.mRvList) == 5);
        assertEquals("咖喱魚蛋", name(products.mRvList, 0));

        // Removes every product whose category_id is "4" before the fourth category is chosen,
        // which is expected to leave the list empty.
        mServer.data.products.removeIf(p -> "4".equals(p.category_id));
        click(item(products.mRvCategory, 3));
        waitFor(() -> count(products.mRvList) == 0);
    }

    @Test
    public void packageTabShowsTheSetMenus() {
        mMain = start(MainActivity.class);
        click(mMain, R.id.layout_c);
        PackageFragment menus = tab();
        waitFor(() -> count(menus.mRvList) == 3);
        assertEquals("二人套餐", name(menus.mRvList, 0));
        assertEquals("下午茶套餐", name(menus.mRvList, 2));
    }

    @Test
    public void addingAnUnknownProductShowsTheServersMessage() throws Exception {
        login();
        mMain = start(MainActivity.class);
        HomeFragment home = tab();
        waitFor(() -> count(home.mRvHot) == 5);
        // Drops the first product from the server's list after the hot list has loaded; the cart
        // icon of the first hot item is then expected to raise the toast 找不到此產品.
        mServer.data.products.remove(0);
        click(item(home.mRvHot, 0).findViewById(R.id.iv_cart));
        waitFor(() -> "找不到此產品".equals(toast()));
    }
}
