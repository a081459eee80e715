/*
 * Edits the account from the Me tab's info row and checks that the saved name then shows on the Me
 * tab. MainActivity is built through a controller so it can be paused and resumed after the info
 * screen closes. The Me tab's name is read only after that resume.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.widget.TextView;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

public class UserInfoActivityTest extends AppHarness {

    @Test
    public void loadsTheAccountAndTheSavedNameShowsOnTheMeTab() throws Exception {
        // Version code 3 means no update prompt, so the later confirm reaches the save dialog.
        mServer.data.version.get(0).version_code = "3";
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.layout_d);
        click(main, R.id.layout_info);
        UserInfoActivity info = next(main);
        waitFor(() -> text(info, R.id.et_email).equals(ACCOUNT));
        assertEquals("Chan", text(info, R.id.et_firstname));
        assertEquals("91234567", text(info, R.id.et_telephone));

        // An empty phone is refused with the phone prompt before any save.
        type(info, R.id.et_telephone, "");
        click(info, R.id.tv_submit);
        assertEquals("請輸入電話", toast());

        type(info, R.id.et_telephone, "91234567");
        type(info, R.id.et_firstname, "Wong");
        click(info, R.id.tv_submit);
        confirm();
        // Advancing the main looper 100 ms per poll lets the delayed close happen.
        waitFor(() -> {
            idleMainLooper(100, TimeUnit.MILLISECONDS);
            return info.isFinishing();
        });
        controller.pause().resume();
        TextView name = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get().getView().findViewById(R.id.tv_name);
        assertEquals("Wong", name.getText().toString());
    }
}
