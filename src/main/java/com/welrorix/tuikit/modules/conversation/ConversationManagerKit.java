/*
 * Loads the logged-in user's conversations from the IM and hands them to the caller as
 * ConversationInfo rows. loadConversation asks the IM conversation manager for one page. On
 * success it maps each conversation through toInfo, which also turns the last message into a list
 * row through MessageInfoUtil; IM errors go straight to the callback. The kit is a single shared
 * instance with no state of its own.
 */
package com.welrorix.tuikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.welrorix.base.beans.ConversationInfo;
import com.welrorix.tuikit.base.IUIKitCallBack;
import com.welrorix.tuikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's conversations as the lists show them (the messages tab, the home
 * marquee): pinned first, then the newest.
 */
public class ConversationManagerKit {
    /**
     * Page size: at most 100 conversations are asked for, starting at sequence 0, in a single
     * call.
     */
    private static final int PAGE = 100;
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /** Answers a List of ConversationInfo. */
    public void loadConversation(IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    list.add(toInfo(conversation));
                }
                callBack.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("ConversationManagerKit", code, desc);
            }
        });
    }

    private static ConversationInfo toInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getUserID());
        info.setTitle(conversation.getShowName());
        List<Object> icons = new ArrayList<>();
        // A null face URL becomes an empty string, so the icon list always holds exactly one
        // entry.
        icons.add(conversation.getFaceUrl() == null ? "" : conversation.getFaceUrl());
        info.setIconUrlList(icons);
        // Conversations without a last message keep ConversationInfo's default last message and
        // time.
        if (conversation.getLastMessage() != null) {
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage()));
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        return info;
    }
}
