package com.elvifen.client.app;

import android.app.Application;

import com.elvifen.client.entity.UserInfo;

public class MyApplication extends Application {

    public static MyApplication mApplication;
    public static boolean mCartFlag;
    public static UserInfo mUserInfo;
    public static String mCookie;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set as soon as the process starts, so static helpers such as RequestParamsUtils can
        // reach an application Context.
        mApplication = MyApplication.this;
        // Start logged in as the user saved under Key.KEY_USER, if any.
        mUserInfo = UserManager.getUser(this);
    }
}
