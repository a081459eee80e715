/*
 * Covers sign-in, sign-up, password reset, logout and the login kept across a restart, each driven
 * through the real screens against mServer. Most tests open login from the home screen only after
 * its version dialog has shown, so the latest dialog found later is the one the flow opened. A
 * restart is imitated by calling the application's onCreate again and then reading
 * MyApplication.mUserInfo or UserManager.isLogin.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;
import com.elvifen.client.app.MyApplication;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;
import com.elvifen.client.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

public class LoginActivityTest extends AppHarness {

    /** The home screen once its version prompt is up, so later dialogs come after it. */
    private static MainActivity main() {
        MainActivity main = start(MainActivity.class);
        // Waiting here keeps the version dialog from showing up later, on top of a flow's confirm
        // or message dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return main;
    }

    private static LoginActivity openLogin(MainActivity main) {
        click(main, R.id.layout_d);
        return next(main);
    }

    private static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    /** Text of the message dialog on screen. */
    private static String dialogText() {
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // A latest dialog without a tv_content view gives null, which never equals an expected
        // text, so a waitFor on it keeps polling.
        return content == null ? null : content.getText().toString();
    }

    @Test
    public void logsInOnlyWithTheRightPassword() {
        MainActivity main = main();
        LoginActivity login = openLogin(main);
        logIn(login, ACCOUNT, "000000");
        waitFor(() -> "賬號或密碼錯誤".equals(toast()));
        // After the wrong password, no login was stored and the screen did not close.
        assertFalse(UserManager.isLogin() || login.isFinishing());

        logIn(login, ACCOUNT, PASSWORD);
        waitFor(login::isFinishing);
        click(main, R.id.layout_d);
        // Once logged in, the Me tab shows the account instead of opening the login screen.
        assertEquals("登入賬號：" + ACCOUNT, text(main, R.id.tv_id));
    }

    @Test
    public void keepsTheLoginAtTheNextStart() {
        LoginActivity login = openLogin(main());
        logIn(login, ACCOUNT, PASSWORD);
        waitFor(login::isFinishing);
        String token = MyApplication.mUserInfo.getToken();
        // With the in-memory user cleared, onCreate has to restore the same token on its own.
        MyApplication.mUserInfo = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(token, MyApplication.mUserInfo.getToken());
    }

    @Test
    public void registersThenLogsInWithTheNewAccount() {
        LoginActivity login = openLogin(main());
        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        type(register, R.id.et_firstname, "Wong");
        type(register, R.id.et_telephone, "98765432");
        type(register, R.id.et_email, "wong@example.com");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_confirm, "abc123");
        click(register, R.id.tv_submit);
        // Submitting asks for confirmation first; the success message follows the server's reply.
        confirm();
        waitFor(() -> "註冊成功".equals(dialogText()));
        // The register screen closes by itself after the success message, and two seconds of idle
        // main looper cover that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(register.isFinishing());

        // The login screen stayed open under registration, so the new account can log in there at
        // once.
        logIn(login, "wong@example.com", "abc123");
        waitFor(login::isFinishing);
        assertEquals("Wong", MyApplication.mUserInfo.getName());
    }

    @Test
    public void resetsTheForgottenPasswordThenLogsIn() {
        LoginActivity login = openLogin(main());
        click(login, R.id.tv_forget);
        PasswordResetActivity reset = next(login);
        type(reset, R.id.et_email, ACCOUNT);
        // mServer prints the verification code to standard output, so output is captured while the
        // code is requested; finally restores it even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            click(reset, R.id.tv_code);
            waitFor(() -> "驗證碼已發送".equals(toast()));
        } finally {
            System.setOut(out);
        }
        // The regex keeps only the digits after this account's code line; if no such line was
        // printed, replaceAll leaves the whole output in the field.
        type(reset, R.id.et_code, printed.toString().replaceAll("(?s).*verification code for " + ACCOUNT + ": (\\d+).*", "$1"));
        type(reset, R.id.et_password_new, "654321");
        type(reset, R.id.et_password_confirm, "654321");
        click(reset, R.id.tv_submit);
        confirm();
        waitFor(() -> "密碼已重設".equals(dialogText()));

        logIn(login, ACCOUNT, "654321");
        waitFor(login::isFinishing);
    }

    @Test
    public void logoutFromTheMeTabClearsTheUserAndTheCart() throws Exception {
        login();
        // Puts two units of product 101 into the server cart directly, so the home screen starts
        // with a count of 2.
        RetrofitManager.getInstance().createReq(RequestApi.class).editCart(Urls.BASE_URL + Urls.URL_CART_EDIT,
                RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CART_EDIT), "101", "2", "add").execute();
        MainActivity main = main();
        waitFor(() -> text(main, R.id.tv_count).equals("2"));
        click(main, R.id.layout_d);
        click(main, R.id.layout_logout);
        // After logout is confirmed the cart bar is emptied and only the home tab is visible; a
        // fresh onCreate then finds no login to restore.
        confirm();

        View bar = main.findViewById(R.id.layout_cart);
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.tv_count).getVisibility());
        assertEquals("HK$0.00", ((TextView) bar.findViewById(R.id.tv_money)).getText().toString());
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            assertEquals(tab instanceof HomeFragment, tab.isVisible());
        }
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void refusesEmptyFieldsBeforeAnyRequest() {
        // Started directly rather than from the home screen, so no version dialog exists, and a
        // null latest dialog later proves that no confirmation was shown.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login);
        assertEquals("請輸入電郵", toast());
        type(login, R.id.et_account, ACCOUNT);
        click(login, R.id.tv_login);
        assertEquals("請輸入密碼", toast());

        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        // Four fields are filled but the password confirmation is left empty, which is the check
        // that fires.
        for (int id : new int[]{R.id.et_firstname, R.id.et_telephone, R.id.et_email, R.id.et_password}) {
            type(register, id, "1");
        }
        click(register, R.id.tv_submit);
        assertEquals("請再次輸入密碼", toast());
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(UserManager.isLogin());
    }
}
