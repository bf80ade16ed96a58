// Stands in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent IM SDK. A user's C2C
// conversations are worked out from the messages in V2TIMMessageManager: one per peer the user
// sent to or heard from, its last message (null once cleared), its unread count, and the user's
// pins. The list comes pinned first, then by the last message, newest first.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds each call's conversation list afresh from the in-process message store, under its lock
 * and C2C only, whereas the SDK also lists group conversations; deletes and pins sit in static
 * maps shared by every user.
 */
public class V2TIMConversationManager {
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final String C2C = "c2c_";

    /** "user/peer" to the last seq when the user deleted that conversation. */
    private static final Map<String, Long> sDeleted = new HashMap<>();
    /** Each user's pinned conversation ids. */
    private static final Map<String, Set<String>> sPins = new HashMap<>();

    private final Handler mMain = new Handler(Looper.getMainLooper());

    V2TIMConversationManager() {
    }

    /** Conversations from position nextSeq (0: the start), count at most. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        Map<String, V2TIMConversation> byPeer = new LinkedHashMap<>();
        synchronized (V2TIMMessageManager.sMessages) {
            Set<String> pins = sPins.getOrDefault(me, new HashSet<>());
            for (V2TIMMessage msg : V2TIMMessageManager.sMessages) {
                String peer = me.equals(msg.sender) ? msg.receiver : me.equals(msg.receiver) ? msg.sender : null;
                // A deleted conversation skips each message up to the seq recorded at delete time,
                // so only a later message brings it back.
                if (peer == null || msg.seq <= sDeleted.getOrDefault(me + "/" + peer, 0L)) {
                    continue;
                }
                V2TIMConversation conversation = byPeer.get(peer);
                if (conversation == null) {
                    conversation = new V2TIMConversation();
                    conversation.userID = peer;
                    conversation.conversationID = C2C + peer;
                    conversation.pinned = pins.contains(conversation.conversationID);
                    V2TIMUserFullInfo info = V2TIMManager.profile(peer);
                    conversation.showName = info != null && info.nickName != null ? info.nickName : peer;
                    conversation.faceUrl = info == null ? null : info.faceUrl;
                    byPeer.put(peer, conversation);
                }
                conversation.orderKey = msg.seq;
                if (msg.seq > V2TIMMessageManager.clearedUpTo(me, peer) && !msg.message.isExcludedFromLastMessage()) {
                    conversation.lastMessage = msg;
                }
                if (me.equals(msg.receiver) && !msg.read && !msg.excludedFromUnreadCount) {
                    conversation.unreadCount++;
                }
            }
        }
        List<V2TIMConversation> all = new ArrayList<>(byPeer.values());
        all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        // nextSeq here is a plain index into the sorted list: with 5 conversations, nextSeq 4 and
        // count 3 give from 4, to 5, finished true.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size());
        mMain.post(() -> callback.onSuccess(result));
    }

    /** Deletes the logged-in user's conversation and its history; a new message brings it back. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        String peer = conversationID.startsWith(C2C) ? conversationID.substring(C2C.length()) : conversationID;
        synchronized (V2TIMMessageManager.sMessages) {
            long last = V2TIMMessageManager.sMessages.isEmpty() ? 0
                    : V2TIMMessageManager.sMessages.get(V2TIMMessageManager.sMessages.size() - 1).seq;
            sDeleted.put(me + "/" + peer, last);
            sPins.getOrDefault(me, new HashSet<>()).remove(conversationID);
        }
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(peer, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (V2TIMMessageManager.sMessages) {
            Set<String> pins = sPins.computeIfAbsent(me, k -> new HashSet<>());
            if (isPinned) {
                pins.add(conversationID);
            } else {
                pins.remove(conversationID);
            }
        }
        mMain.post(callback::onSuccess);
    }
}
