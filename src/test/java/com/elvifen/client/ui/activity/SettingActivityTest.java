/*
 * Checks the settings screen reached from the Me tab: the password change, the version label, the
 * privacy link and the update check. Each test first sets the server's version code to 3, which
 * the update check treats as no newer version, so no update prompt gets in the way of the flow.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.constant.Key;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class SettingActivityTest extends AppHarness {

    /** Opens settings from the Me tab; the stand-in's version equals the app's. */
    private SettingActivity openSettings() throws Exception {
        mServer.data.version.get(0).version_code = "3";
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layout_d);
        click(main, R.id.layout_setting);
        return next(main);
    }

    @Test
    public void changesThePasswordThenLogsInWithTheNewOne() throws Exception {
        SettingActivity setting = openSettings();
        click(setting, R.id.tv_password);
        PasswordModifyActivity modify = next(setting);
        type(modify, R.id.et_password_old, "000000");
        type(modify, R.id.et_password_new, "654321");
        type(modify, R.id.et_password_confirm, "654321");
        click(modify, R.id.tv_submit);
        confirm();
        // A wrong old password is refused by the server after confirmation, and the form stays
        // open for a second try.
        waitFor(() -> "舊密碼錯誤".equals(toast()));

        type(modify, R.id.et_password_old, PASSWORD);
        click(modify, R.id.tv_submit);
        confirm();
        // The screen closes after a delay, so each poll advances the main looper by 100 ms until
        // the screen is finishing.
        waitFor(() -> {
            idleMainLooper(100, TimeUnit.MILLISECONDS);
            return modify.isFinishing();
        });
        // Logging in straight through the API with the new password returns status "1", which
        // shows the server stored it.
        assertEquals("1", RetrofitManager.getInstance().createReq(RequestApi.class)
                .login(Urls.BASE_URL + Urls.URL_LOGIN, RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_LOGIN),
                        ACCOUNT, "654321").execute().body().getStatus());
    }

    @Test
    public void showsTheVersionOpensPrivacyAndSaysUpToDate() throws Exception {
        SettingActivity setting = openSettings();
        assertEquals("檢查更新 v1.0.0", text(setting, R.id.tv_version));
        click(setting, R.id.tv_privacy);
        // The privacy row starts an activity that carries URL_PRIVACY under KEY_URL.
        assertEquals(Urls.URL_PRIVACY, shadowOf(setting).getNextStartedActivity().getStringExtra(Key.KEY_URL));
        // With equal version codes, the check reports that the app is up to date.
        click(setting, R.id.tv_version);
        waitFor(() -> "已是最新版本".equals(toast()));
    }
}
