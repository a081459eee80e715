/*
 * Keeps the logged-in user in two places at once: the static MyApplication.mUserInfo, and a JSON
 * copy in preferences under Key.KEY_USER. saveUser writes both places and clearUserInfo empties
 * both. getUser only reads and parses the saved copy, and the caller assigns the result. Both
 * isLogin variants test the in-memory field alone; the Context variant also opens the login
 * screen.
 */
package com.elvifen.client.app;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvifen.client.constant.Key;
import com.elvifen.client.entity.UserInfo;
import com.elvifen.client.ui.activity.LoginActivity;
import com.elvifen.client.utils.PreferencesUtils;

import java.lang.reflect.Type;

public class UserManager {

    public static boolean isLogin() {
        return MyApplication.mUserInfo != null;
    }

    public static boolean isLogin(Context context) {
        if (MyApplication.mUserInfo != null) {
            return true;
        }
        // When no user is held, the login screen is started here and false is returned, so the
        // caller should stop what it was doing.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    public static UserInfo getUser(Context context) {
        UserInfo userInfo = null;
        try {
            String userJson = PreferencesUtils.getString(context, Key.KEY_USER);
            Type type = new TypeToken<UserInfo>() {
            }.getType();
            Gson gson = new Gson();
            // An empty string, as written by clearUserInfo, makes Gson return null. Any parse
            // failure is swallowed, so a bad saved value also counts as logged out.
            userInfo = gson.fromJson(userJson, type);
        } catch (Exception e) {
            //do nothing
        }
        return userInfo;
    }

    public static void saveUser(Context context, UserInfo userInfo) {
        MyApplication.mUserInfo = userInfo;
        Gson gson = new Gson();
        String userJson = gson.toJson(userInfo);
        PreferencesUtils.putString(context, Key.KEY_USER, userJson);
    }

    public static void clearUserInfo(Context context) {
        // An empty string is stored rather than the key being removed; getUser then yields null.
        PreferencesUtils.putString(context, Key.KEY_USER, "");
        MyApplication.mUserInfo = null;
    }
}
