// Stands in for com.xiaomi.mipush.sdk.MiPushClient of Xiaomi's push SDK, which no registry serves.
// No push service is reached: the install's registration is kept in the app's preferences.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    static final String PREFS = "mi_push";

    private MiPushClient() {
    }

    /** Forgets this install's registration. */
    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
