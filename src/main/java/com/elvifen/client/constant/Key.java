/*
 * Shared key strings for extras and preferences. KEY_USER appends VERSION_NAME, giving
 * "key_user_v1.0.0". After a version-name change, getUser reads a different key, finds nothing,
 * and the user starts logged out.
 */
package com.elvifen.client.constant;

import com.elvifen.client.BuildConfig;

/**
 * 所有的 key 常量
 */
public class Key {

    public static final String KEY_BEAN = "key_bean";
    public static final String KEY_ID = "key_id";
    public static final String KEY_FLAG = "key_flag";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";
    public static final String KEY_PATH = "key_path";

    //user
    public static final String KEY_USER = "key_user_v" + BuildConfig.VERSION_NAME;

    //setup
    public static final String PREF_FINGERPRINT_STATE = "pref_fingerprint_state";
    public static final String PREF_USER_NAME = "pref_user_name";
    public static final String PREF_PASSWORD = "pref_password";
}
