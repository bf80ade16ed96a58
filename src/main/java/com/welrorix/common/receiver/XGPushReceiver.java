/*
 * Receives Tencent XG push callbacks and turns pass-through text messages into events on the
 * default EventBus. The message title picks the kind of message. Gson parses the content as JSON
 * into the matching bean, which is then posted, and some cases also post plain string events for
 * subscribers. Every other callback is left empty.
 */
package com.welrorix.common.receiver;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.bean.CancelAccountPushMessageBean;
import com.welrorix.common.bean.DynamicPushMessageBean;
import com.welrorix.common.bean.GiftPushMessageBean;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>腾讯信鸽
 */
public class XGPushReceiver extends XGPushBaseReceiver {
    /**
     * The registration, tag, attribute, account and notification-shown results are all ignored.
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {

    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {

    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // Each field of the message is logged at error level before any parsing.
        Log.e("XGPushBaseReceiver", "getTitle:" + xgPushTextMessage.getTitle() + "");
        Log.e("XGPushBaseReceiver", "getContent:" + xgPushTextMessage.getContent() + "");
        Log.e("XGPushBaseReceiver", "getCustomContent:" + xgPushTextMessage.getCustomContent() + "");
        Log.e("XGPushBaseReceiver", "getTemplateId:" + xgPushTextMessage.getTemplateId() + "");
        Log.e("XGPushBaseReceiver", "getTraceId:" + xgPushTextMessage.getTraceId() + "");


        //0礼物 1动态点赞 2动态评论 3聊天消息 4注销账号
        switch (xgPushTextMessage.getTitle()) {
            //礼物
            case "0":
                // Title "0": the gift content is posted as a GiftPushMessageBean, and a separate
                // "chat refresh" string event follows it.
                GiftPushMessageBean giftPushMessageBean = new Gson().fromJson(xgPushTextMessage.getContent(), GiftPushMessageBean.class);

                EventBus.getDefault().post(giftPushMessageBean);
                //发 聊天不管是不是对发的还是收的 都会刷新
                EventBus.getDefault().post("chat refresh");
                break;
            //动态点赞
            case "1":
                // Titles "1" (like) and "2" (comment) both parse into DynamicPushMessageBean, so
                // subscribers receive the same event type for either.
                DynamicPushMessageBean dynamicPushMessageBean = new Gson().fromJson(xgPushTextMessage.getContent(), DynamicPushMessageBean.class);
                EventBus.getDefault().post(dynamicPushMessageBean);

                break;
            //动态评论
            case "2":
                DynamicPushMessageBean commentPushMessageBean = new Gson().fromJson(xgPushTextMessage.getContent(), DynamicPushMessageBean.class);
                EventBus.getDefault().post(commentPushMessageBean);
                break;
            //注销账户
            case "4":
                // Title "4": "cancelAccount" is posted only when the bean's user id equals the id
                // saved in SpUtil. A cancellation for any other user is dropped without an event.
                CancelAccountPushMessageBean cancelAccountPushMessageBean = new Gson().fromJson(xgPushTextMessage.getContent(), CancelAccountPushMessageBean.class);
                //判断注销的是本人账号
                if (cancelAccountPushMessageBean.getData().getUserId().equals(SpUtil.getInstance().getUserId())) {
                    EventBus.getDefault().post("cancelAccount");
                }
                break;
            // Title "3" (chat) and any unknown title end here with no event.
            default:
                break;
        }
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

        // Null arguments end the callback before the action type is read.
        if (context == null || xgPushClickedResult == null) {
            return;
        }

        if (xgPushClickedResult.getActionType() == NotificationAction.clicked.getType()) {
        } else if (xgPushClickedResult.getActionType() == NotificationAction.delete.getType()) {
        }
    }
}
