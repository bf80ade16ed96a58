package com.welrorix.tuikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * IM events that TUIKit hands to the screens registered with TUIKit.addIMEventListener.
 */
public abstract class IMEventListener {

    /**
     * The account logged in elsewhere and this session ended.
     */
    public void onForceOffline() {
    }

    /**
     * A new message arrived for the logged-in user.
     */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
