// Stands in for com.heytap.msp.push.service.CompatibleDataMessageCallbackService of the OPPO
// (HeyTap) push SDK, which no registry serves: the message service kept for older push services,
// started with com.coloros.mcs.action.RECEIVE_MCS_MESSAGE. An intent that carries a data message
// (extras type 4103, messageID, content) reaches processMessage; a message handed on to this class
// is acknowledged to the push service.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DataMessage message = MessageIntents.parse(intent);
        if (message != null) {
            processMessage(this, message);
        }
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage dataMessage) {
        MessageIntents.acknowledge(context, dataMessage);
    }
}
