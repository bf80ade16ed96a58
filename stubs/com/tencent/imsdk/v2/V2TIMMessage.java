// Stands in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent IM SDK (com.tencent.imsdk:imsdk),
// whose native core can't run here. What the app's message beans (com.welrorix.base.beans.MessageInfo)
// hold and what the message manager stand-in fills in.
package com.tencent.imsdk.v2;

import java.util.UUID;

/**
 * One IM message.
 */
public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    final String msgID = UUID.randomUUID().toString();
    String sender;
    /** The receiver of a one-to-one message. */
    String userID;
    long timestamp;
    byte[] customData;
}
