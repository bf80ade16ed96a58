// Stands in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent IM SDK (com.tencent.imsdk:imsdk),
// whose native core can't run here. One C2C message of the in-process store (V2TIMMessageManager):
// its element, sender and receiver, and its time; what depends on the reader (isSelf, the peer's
// id) is worked out for the user logged in now.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

/**
 * One IM message.
 */
public class V2TIMMessage {
    /** Priorities of sendMessage; the store delivers all alike. */
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    final Message message = new Message();
    boolean excludedFromUnreadCount;
    /** Set when sent. */
    String msgID;
    long seq;
    String sender;
    String receiver;
    long timestamp;
    boolean read;
    /** Told to the receiver already (live or at its login). */
    boolean delivered;

    public String getMsgID() {
        return msgID;
    }

    /** The other user of the C2C conversation, as seen by the user logged in now. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** The sender's IM nickname. */
    public String getNickName() {
        V2TIMUserFullInfo info = V2TIMManager.profile(sender);
        return info == null ? null : info.nickName;
    }

    /** The sender's IM avatar. */
    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.profile(sender);
        return info == null ? null : info.faceUrl;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public Message getMessage() {
        return message;
    }

    public void setExcludedFromLastMessage(boolean excluded) {
        message.setExcludedFromLastMessage(excluded);
    }

    public void setExcludedFromUnreadCount(boolean excluded) {
        excludedFromUnreadCount = excluded;
    }
}
