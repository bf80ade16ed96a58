/*
 * Compatibility listener for older HeyTap pass-through messages. It forwards each message to the
 * base service, passing the application context in place of the given one.
 */
package com.welrorix.common.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {


    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        //兼容之前的透传消息
        super.processMessage(context.getApplicationContext(), dataMessage);

    }


}
