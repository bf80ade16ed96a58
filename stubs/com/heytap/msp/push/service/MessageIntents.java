// Part of the stand-in for the OPPO (HeyTap) push SDK, which no registry serves: how its message
// services read the push service's intent and how a message handed to the SDK is acknowledged.
package com.heytap.msp.push.service;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.DataMessage;

final class MessageIntents {
    /** The push service's message type for a pass-through (data) message. */
    static final int TYPE_DATA_MESSAGE = 4103;
    /** Sent back to the push service for each data message handed to the SDK: extra messageID. */
    static final String ACTION_MESSAGE_ARRIVED = "com.heytap.mcs.action.RECEIVE_SDK_MESSAGE";

    private MessageIntents() {
    }

    /** The data message the intent carries, or null. */
    static DataMessage parse(Intent intent) {
        if (intent == null || intent.getIntExtra("type", 0) != TYPE_DATA_MESSAGE) {
            return null;
        }
        return new DataMessage(intent);
    }

    static void acknowledge(Context context, DataMessage message) {
        context.sendBroadcast(new Intent(ACTION_MESSAGE_ARRIVED).putExtra("messageID", message.getMessageID()));
    }
}
