package com.welrorix.tuikit.base;

/**
 * IM events that TUIKit hands to the screens registered with TUIKit.addIMEventListener.
 */
public abstract class IMEventListener {

    /**
     * The account logged in elsewhere and this session ended.
     */
    public void onForceOffline() {
    }
}
