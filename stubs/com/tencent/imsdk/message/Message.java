// Stands in for com.tencent.imsdk.message.Message, the IM SDK's inner message that
// V2TIMMessage.getMessage() hands out; only the flag the app reads.
package com.tencent.imsdk.message;

public class Message {
    private boolean excludedFromLastMessage;

    public boolean isExcludedFromLastMessage() {
        return excludedFromLastMessage;
    }

    public void setExcludedFromLastMessage(boolean excluded) {
        excludedFromLastMessage = excluded;
    }
}
