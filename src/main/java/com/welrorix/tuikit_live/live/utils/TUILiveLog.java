package com.welrorix.tuikit_live.live.utils;

import android.util.Log;

/**
 * The call kit's log, under one tag prefix.
 */
public class TUILiveLog {
    private static final String PREFIX = "TUILive-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }
}
