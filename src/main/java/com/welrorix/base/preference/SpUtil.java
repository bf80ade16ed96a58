package com.welrorix.base.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session (user id, login status, token), in one
 * SharedPreferences file. init(Context) must run first, from the Application class. Unset values
 * read as "", 0, 0L, 0f or false; putting a null string removes it.
 */
public class SpUtil {
    private static final String FILE_NAME = "sp_xajy";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LOGIN_STATUS = "loginStatus";
    private static final String KEY_TOKEN = "token";

    private static SpUtil sInstance;

    private final SharedPreferences mPreferences;

    private SpUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        sInstance = new SpUtil(context);
    }

    public static SpUtil getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SpUtil.init(Context) has not been called");
        }
        return sInstance;
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public float getFloat(String key) {
        return mPreferences.getFloat(key, 0f);
    }

    public void putFloat(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    /**
     * "" when no user is logged in.
     */
    public String getUserId() {
        return getString(KEY_USER_ID);
    }

    public void putUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    /**
     * 0 logged out (the default), 1 logged in, 2 must log in again.
     */
    public int getLoginStatus() {
        return getInt(KEY_LOGIN_STATUS);
    }

    public void putLoginStatus(int loginStatus) {
        putInt(KEY_LOGIN_STATUS, loginStatus);
    }

    /**
     * "" when there is no session.
     */
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void putToken(String token) {
        putString(KEY_TOKEN, token);
    }
}
