package com.elvifen.client.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps every open activity (BaseActivity registers itself), so the app can close them all.
 */
public class AppManager {

    private static AppManager sAppManager;
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            sAppManager = new AppManager();
        }
        return sAppManager;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * Finishes every open activity, which leaves the app.
     */
    public void exit() {
        for (Activity activity : mActivityStack) {
            activity.finish();
        }
        mActivityStack.clear();
    }
}
