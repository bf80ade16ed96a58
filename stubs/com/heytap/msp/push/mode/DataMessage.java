// Stands in for com.heytap.msp.push.mode.DataMessage of the OPPO (HeyTap) push SDK, which no
// registry serves: a pass-through message, read from the intent the push service starts the
// app's message service with.
package com.heytap.msp.push.mode;

import android.content.Intent;

public class DataMessage {
    private final String messageID;
    private final String content;

    public DataMessage(Intent intent) {
        messageID = intent.getStringExtra("messageID");
        content = intent.getStringExtra("content");
    }

    public String getMessageID() {
        return messageID;
    }

    public String getContent() {
        return content;
    }
}
