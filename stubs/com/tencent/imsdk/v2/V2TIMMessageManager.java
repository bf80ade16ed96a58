// Stands in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent IM SDK, whose native core
// can't run here. So far what the call screens use: a custom message made and sent one to one;
// the in-process store keeps each sent message.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    /** Every message sent, oldest first. */
    static final List<V2TIMMessage> SENT = new ArrayList<>();

    private final Handler mMain = new Handler(Looper.getMainLooper());

    V2TIMMessageManager() {
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.customData = data;
        return message;
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            mMain.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        message.sender = sender;
        message.userID = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        synchronized (SENT) {
            SENT.add(message);
        }
        mMain.post(() -> callback.onSuccess(message));
        return message.msgID;
    }
}
