/*
 * Listens for HeyTap push pass-through data messages and hands each one unchanged to the base
 * callback service, adding no handling of its own.
 */
package com.welrorix.common.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

/**
 * <p>欧加点透传消息监听
 */
public class AppPushMessageService extends DataMessageCallbackService {

    //处理透传消息
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);


    }


}
