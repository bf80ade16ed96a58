package com.welrorix.base.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One chat message as the lists show it, made from an IM message. The item type picks the row
 * layout in the chat adapters (0 and 1 text, 3 image, 4 voice, 5 call, 6 accost, 10 gift; the
 * chat lists skip 2); extra is the text shown for it, and msgTime is in seconds.
 */
public class MessageInfo implements MultiItemEntity {
    private int itemType;
    private boolean self;
    private String fromUser;
    private long msgTime;
    private Object extra;
    private V2TIMMessage timMessage;
    private GiftMessage giftMessage;
    private AccostMessage accostMessage;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * True when the current user sent the message.
     */
    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * The sender's user id.
     */
    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /**
     * Set for a gift message (type 10), else null.
     */
    public GiftMessage getGiftMessage() {
        return giftMessage;
    }

    public void setGiftMessage(GiftMessage giftMessage) {
        this.giftMessage = giftMessage;
    }

    /**
     * Set for an accost message (type 6), else null.
     */
    public AccostMessage getAccostMessage() {
        return accostMessage;
    }

    public void setAccostMessage(AccostMessage accostMessage) {
        this.accostMessage = accostMessage;
    }
}
