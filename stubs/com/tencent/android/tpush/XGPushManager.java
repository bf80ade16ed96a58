// Stands in for com.tencent.android.tpush.XGPushManager of Tencent's push SDK (TPNS), which no
// registry serves. No push service is reached: registration answers, on the main thread, with a
// token made once per install and kept in the app's preferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "xg_push";
    private static final String KEY_TOKEN = "token";

    private XGPushManager() {
    }

    /** On success data is the device token. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        String answer = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(answer, 0));
    }

    /** The token stays: the same install registers with it again. */
    public static void unregisterPush(Context context) {
    }
}
