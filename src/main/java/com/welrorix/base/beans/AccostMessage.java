package com.welrorix.base.beans;

/**
 * Body of an accost (greeting) message: the gift that comes with the greeting, shown in the chat
 * like a gift. It travels as the JSON of a custom IM message.
 */
public class AccostMessage {
    public String toUserName;
    public String giftName;
    public int giftNum;
    public String imageUrl;
}
