package com.elvifen.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.Glide;
import com.elvifen.client.app.MyApplication;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.entity.LoginInterfaceBean;
import com.elvifen.client.net.RequestApi;
import com.elvifen.client.net.RequestParamsUtils;
import com.elvifen.client.net.RetrofitManager;
import com.elvifen.client.net.Urls;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import example.shop.ShopApiServer;
import okhttp3.OkHttpClient;
import okio.Buffer;
import retrofit2.Retrofit;

/**
 * Shared set-up of the tests: a fresh API server stand-in per test on the address that Urls.BASE_URL
 * names, and small steps to drive the screens as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    public static final String ACCOUNT = "chan@example.com";
    public static final String PASSWORD = "123456";

    protected ShopApiServer mServer;

    @Before
    public void startServer() {
        mServer = new ShopApiServer(URI.create(Urls.BASE_URL).getPort()).start();
        MyApplication.mCartFlag = false;
    }

    @After
    public void stopServer() {
        mServer.stop();
        Glide.tearDown();
        ReflectionHelpers.setStaticField(RetrofitManager.class, "sInstance", null);
    }

    /**
     * Holds back requests whose form holds the text, as a slow line would, until the returned step
     * lets them answer and delivers every answer.
     */
    public static Runnable hold(String text) {
        Retrofit retrofit = ReflectionHelpers.getField(RetrofitManager.getInstance(), "mRetrofit");
        CountDownLatch latch = new CountDownLatch(1);
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            Buffer form = new Buffer();
            chain.request().body().writeTo(form);
            boolean held = form.readUtf8().contains(text);
            while (held && latch.getCount() > 0) {
                sleep(20);
            }
            return chain.proceed(chain.request());
        }).build();
        ReflectionHelpers.setField(RetrofitManager.getInstance(), "mRetrofit", retrofit.newBuilder().client(client).build());
        return () -> {
            latch.countDown();
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            idle();
        };
    }

    /** Runs the main looper, where answers arrive, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    /** Gives requests that should change nothing the time to answer. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            idle();
            sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Item n of a list as its adapter binds it, on screen or not. */
    @SuppressWarnings("unchecked")
    public static View item(View list, int n) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) list).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(n));
        adapter.bindViewHolder(holder, n);
        return holder.itemView;
    }

    /** Calls the listener that a pull calls (under Robolectric a pull never does). */
    public static void refresh(View layout) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the prompt on screen. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Logs the seeded account in through the stand-in, as the login screen does. */
    public static void login() throws Exception {
        LoginInterfaceBean bean = RetrofitManager.getInstance().createReq(RequestApi.class)
                .login(Urls.BASE_URL + Urls.URL_LOGIN, RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_LOGIN),
                        ACCOUNT, PASSWORD).execute().body();
        UserManager.saveUser(RuntimeEnvironment.getApplication(), bean.getData());
    }
}
