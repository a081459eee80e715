/*
 * Keeps string values in the preferences file named after the app's package, which is the same
 * file Android's default preferences use.
 */
package com.elvifen.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes strings in the app's default preferences file.
 */
public class PreferencesUtils {

    private static SharedPreferences getPreferences(Context context) {
        // Package name plus "_preferences" in private mode matches the file PreferenceManager's
        // default preferences open.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A key that was never stored reads as "", not null.
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
