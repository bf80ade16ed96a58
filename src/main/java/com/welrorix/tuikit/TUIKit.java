/*
 * Starts the IM SDK with the app id from the configs and forwards two SDK events, being kicked
 * offline and each new message, to every IMEventListener registered here. The listener list and
 * the application context are static and shared across the app. init must run before getAppContext
 * returns non-null and before any listener receives events. logout and unInit pass straight to the
 * SDK, and logout reports its result to an optional callback.
 */
package com.welrorix.tuikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit.base.IUIKitCallBack;
import com.welrorix.tuikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat kit's entry: starts the IM SDK and hands its events to the registered listeners.
 */
public class TUIKit {
    /**
     * A copy-on-write list lets the loops iterate over a snapshot, so a listener can add or remove
     * listeners inside a callback without a ConcurrentModificationException.
     */
    private static final List<IMEventListener> sListeners = new CopyOnWriteArrayList<>();
    private static Context sAppContext;
    /** Hands each new IM message to the registered listeners. */
    private static final V2TIMAdvancedMsgListener sMessageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener listener : sListeners) {
                listener.onNewMessage(msg);
            }
        }
    };

    private TUIKit() {
    }

    /**
     * Called once by the Application class.
     */
    public static void init(Context context, TUIKitConfigs configs) {
        // The application context is stored instead of the caller's, so this static field holds no
        // Activity.
        sAppContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(sAppContext, configs.getGeneralConfig().getSDKAppId(), new V2TIMSDKConfig(),
                new V2TIMSDKListener() {
                    @Override
                    public void onKickedOffline() {
                        for (IMEventListener listener : sListeners) {
                            listener.onForceOffline();
                        }
                    }
                });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sMessageListener);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void unInit() {
        // Leaves the listener list and the stored context unchanged.
        V2TIMManager.getInstance().unInitSDK();
    }

    public static void logout(IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // A null callback is allowed, and the result is then dropped.
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("TUIKit", code, desc);
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        // Null and any listener already registered (compared with equals) are ignored, so each
        // listener receives an event once.
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        // Removing null or a listener that was never registered changes nothing.
        sListeners.remove(listener);
    }
}
