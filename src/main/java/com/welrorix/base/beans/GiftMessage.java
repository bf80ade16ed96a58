package com.welrorix.base.beans;

/**
 * Body of a gift sent in a chat or a call: it travels as the JSON of a custom IM message. giftNum
 * is how many of the gift, url its animation and imageUrl its icon.
 */
public class GiftMessage {
    public String fromUserId;
    public String toUserId;
    public String fromUserName;
    public String toUserName;
    public String giftName;
    public String url;
    public int giftNum;
    public String imageUrl;
}
