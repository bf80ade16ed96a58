// Stands in for com.tencent.android.tpush.XGPushBaseReceiver of Tencent's push SDK (TPNS), which
// no registry serves. No push service runs: a broadcast sent as the service would send it (the
// actions below, with the push's fields as extras) is turned into the receiver's callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    /** A pass-through (text) message: extras title, content, custom_content, template_id, trace_id. */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    /** A notification shown or acted on: extra action_type (a NotificationAction type), absent when only shown. */
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            if (intent.hasExtra("action_type")) {
                onNotificationClickedResult(context, new XGPushClickedResult(intent.getIntExtra("action_type", 0)));
            } else {
                onNotificationShowedResult(context, new XGPushShowedResult());
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);
}
