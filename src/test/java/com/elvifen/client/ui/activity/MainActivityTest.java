/*
 * Checks the home screen's tab bar and side menu by asking the fragment manager which fragment is
 * visible after each click. While signed out, the Me tab is expected to start the login screen and
 * leave the home tab showing.
 */
package com.elvifen.client.ui.activity;

import static com.elvifen.client.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.ui.fragment.HomeFragment;
import com.elvifen.client.ui.fragment.PackageFragment;
import com.elvifen.client.ui.fragment.ProductsFragment;

import org.junit.Test;

public class MainActivityTest extends AppHarness {

    /**
     * Returns the class of the first visible fragment, or null when none is visible, so a switch
     * that hides every fragment fails the equality check.
     */
    private static Class<?> shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void startsOnHomeSwitchesTabsAndOpensTheMenu() {
        MainActivity main = start(MainActivity.class);
        assertEquals(HomeFragment.class, shown(main));
        click(main, R.id.layout_b);
        assertEquals(ProductsFragment.class, shown(main));
        click(main, R.id.layout_c);
        assertEquals(PackageFragment.class, shown(main));
        click(main, R.id.layout_a);
        assertEquals(HomeFragment.class, shown(main));

        click(main, R.id.layout_d);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeFragment.class, shown(main));

        // The menu is shown as VISIBLE and hidden as GONE.
        click(main, R.id.iv_menu);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_menu).getVisibility());
        click(main, R.id.iv_back);
        assertEquals(View.GONE, main.findViewById(R.id.layout_menu).getVisibility());
    }
}
