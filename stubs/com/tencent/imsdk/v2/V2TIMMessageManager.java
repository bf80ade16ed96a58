// Stands in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent IM SDK. The C2C messages
// of everyone in this process are held here, in sending order. A message for a user who is not
// logged in now waits and is handed to onRecvNewMessage at that user's next login. Each user's
// read marks and cleared history are the user's own. Callbacks answer later on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    static final List<V2TIMMessage> sMessages = new ArrayList<>();
    /** "user/peer" to the last seq that the user cleared in that conversation. */
    private static final Map<String, Long> sCleared = new HashMap<>();
    private static long sSeq;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<V2TIMAdvancedMsgListener> mListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    /** A listener added twice is told once. */
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem(imagePath);
        return msg;
    }

    /** duration in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        msg.soundElem = new V2TIMSoundElem(soundPath, duration);
        return msg;
    }

    /** Sends a C2C message from the logged-in user to receiver (groups are not used). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        if (receiver == null || receiver.isEmpty() || message.msgID != null) {
            mMain.post(() -> callback.onError(ERR_INVALID_PARAMETERS, "no receiver, or sent already"));
            return null;
        }
        store(me, receiver, message);
        mMain.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    /**
     * The backend's own send (for the server stand-in): a message from sender to receiver that
     * no client sent, such as a greeting's accost message.
     */
    public static void sendFromServer(String sender, String receiver, V2TIMMessage message) {
        V2TIMManager.getMessageManager().store(sender, receiver, message);
    }

    private void store(String sender, String receiver, V2TIMMessage message) {
        synchronized (sMessages) {
            message.msgID = UUID.randomUUID().toString();
            message.seq = ++sSeq;
            message.sender = sender;
            message.receiver = receiver;
            message.timestamp = System.currentTimeMillis() / 1000;
            if (message.imageElem != null) {
                message.imageElem.owner = sender;
            }
            sMessages.add(message);
        }
        if (receiver.equals(V2TIMManager.getInstance().getLoginUser()) && !receiver.equals(sender)) {
            deliverPending(receiver);
        }
    }

    /** Hands the user's messages not yet told of to the listeners, oldest first. */
    void deliverPending(String user) {
        List<V2TIMMessage> pending = new ArrayList<>();
        synchronized (sMessages) {
            for (V2TIMMessage msg : sMessages) {
                if (user.equals(msg.receiver) && !msg.delivered) {
                    msg.delivered = true;
                    pending.add(msg);
                }
            }
        }
        for (V2TIMMessage msg : pending) {
            mMain.post(() -> {
                for (V2TIMAdvancedMsgListener listener : mListeners) {
                    listener.onRecvNewMessage(msg);
                }
            });
        }
    }

    /**
     * Up to count messages between the logged-in user and userID older than lastMsg (null: the
     * newest), newest first; what the user cleared is left out.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (sMessages) {
            long cleared = sCleared.getOrDefault(me + "/" + userID, 0L);
            for (int i = sMessages.size() - 1; i >= 0 && page.size() < count; i--) {
                V2TIMMessage msg = sMessages.get(i);
                if (msg.seq > cleared && between(msg, me, userID) && (lastMsg == null || msg.seq < lastMsg.seq)) {
                    page.add(msg);
                }
            }
        }
        mMain.post(() -> callback.onSuccess(page));
    }

    /** Marks everything userID sent to the logged-in user as read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (sMessages) {
            for (V2TIMMessage msg : sMessages) {
                if (me.equals(msg.receiver) && msg.sender.equals(userID)) {
                    msg.read = true;
                }
            }
        }
        mMain.post(callback::onSuccess);
    }

    /** Clears the logged-in user's history with userID (the peer keeps its own). */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (sMessages) {
            sCleared.put(me + "/" + userID, sSeq);
        }
        mMain.post(callback::onSuccess);
    }

    static boolean between(V2TIMMessage msg, String a, String b) {
        return a.equals(msg.sender) && b.equals(msg.receiver) || b.equals(msg.sender) && a.equals(msg.receiver);
    }

    static long clearedUpTo(String user, String peer) {
        return sCleared.getOrDefault(user + "/" + peer, 0L);
    }
}
