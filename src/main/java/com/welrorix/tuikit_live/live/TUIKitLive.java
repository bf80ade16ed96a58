package com.welrorix.tuikit_live.live;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;

/**
 * The audio and video call kit's entry.
 */
public class TUIKitLive {
    private static Context sAppContext;

    private TUIKitLive() {
    }

    /**
     * Called once by the Application class.
     */
    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * Logs the user in to the call service, after the IM login. callback may be null.
     */
    public static void login(int sdkAppId, String userId, String userSig, V2TIMCallback callback) {
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(sAppContext)).login(sdkAppId, userId, userSig);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
