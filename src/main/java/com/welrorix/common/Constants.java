/*
 * Holds preference key names and a getUserInfo request that fetches the current user's profile. On
 * a 200 reply it caches most profile fields through SpUtil under these keys, then notifies the
 * listener. A non-200 reply and a transport failure both reach the listener's onError. The
 * listener may be null, in which case the fields are still cached but nothing is notified.
 */
package com.welrorix.common;

import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.api.Api;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;

public class Constants {


    public static int x = 62;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Keys used with SpUtil. getUserInfo writes many of them. They are not final, so reassigning
     * one changes where later reads and writes go.
     */
    public static String userName = "userName";
    public static String userIcon = "userIcon";
    public static String userSex = "userSex";
    public static String userMobile = "userMobile";
    public static String isRealPerson = "isRealPerson";
    public static String isRealName = "isRealName";
    public static String redColour = "redColour";
    public static String birthday = "birthday";
    public static String isVip = "isVip";
    public static String vipStartTime = "vipStartTime";
    public static String vipEndTime = "vipEndTime";
    public static String token = "token";
    public static String followsNum = "followsNum";
    public static String fansNum = "fansNum";
    public static String friendsNum = "friendsNum";
    /**
     * The stored key starts with a capital letter unlike the field name, so the data lives under
     * "DiamondsNum". The same applies to noviceGuidanceStatus.
     */
    public static String diamondsNum = "DiamondsNum";
    public static String money = "money";
    public static String aliAccount = "aliAccount";
    public static String weChatToken = "weChatToken";
    public static String privacyPolicy = "privacyPolicy";
    public static String invitationCode = "invitationCode";
    public static String dailyAttendance = "dailyAttendance";
    public static String noviceGuidanceStatus = "NoviceGuidanceStatus";
    public static String buffing = "buffing";
    public static String skinWhitening = "skinWhitening";
    public static String filterType = "filterType";
    public static String filterValue = "filterValue";
    public static String privateChatPrice = "privateChatPrice";
    public static String wordChatPrice = "wordChatPrice";
    public static String imageChatPrice = "imageChatPrice";
    public static String voiceChatPrice = "voiceChatPrice";
    public static String voicePrice = "voicePrice";
    public static String videoPrice = "videoPrice";
    public static String unsubscribe = "unsubscribe";
    public static String cancleAccountTime = "cancleAccountTime";
    public static String cancleAccountTimeStamp = "cancleAccountTimeStamp";
    public static String unreadNum = "unreadNum";

    /**
     * onSuccess receives the whole bean after its fields have been written. onError receives both
     * server-reported errors and transport failures.
     */
    public interface UserInfoListener {
        void onSuccess(UserInfoBean data);

        void onError(ExceptionHandle.ResponseException e);
    }

    /**
     * startSign is parsed with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException before any request is made. endSign is passed through unchanged.
     */
    public static void getUserInfo(String startSign, String endSign, UserInfoListener listener) {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getUserInfo(Integer.parseInt(startSign), endSign), new BaseObserver<UserInfoBean>(null) {

            @Override
            public void onSuccess(UserInfoBean getUserInfoBean) {
                // Only code 200 counts as success. Any other code goes to the error branch below,
                // which writes nothing to the preferences.
                if (getUserInfoBean.code == 200) {
                    // The numeric id is stored as a decimal string, for example 42 becomes "42".
                    SpUtil.getInstance().putUserId(getUserInfoBean.getData().getTuser().getId() + "");//记录用户id
                    SpUtil.getInstance().putInt(dailyAttendance, getUserInfoBean.getData().getDailyAttendance());
                    SpUtil.getInstance().putString(userName, getUserInfoBean.getData().getTuser().getNickName());//记录用户昵称
                    SpUtil.getInstance().putString(userIcon, getUserInfoBean.getData().getTuser().getHeadImage());//记录用户头像
                    SpUtil.getInstance().putInt(userSex, getUserInfoBean.getData().getTuser().getSex());//记录用户性别
                    SpUtil.getInstance().putString(userMobile, getUserInfoBean.getData().getTuser().getAccount());
                    SpUtil.getInstance().putString(birthday, getUserInfoBean.getData().getTuser().getBirthday());
                    SpUtil.getInstance().putInt(isVip, getUserInfoBean.getData().getTuser().getIsVip());
                    // VIP dates are written only when isVip is 1. For other users this method
                    // leaves any previously stored dates untouched.
                    if (getUserInfoBean.getData().getTuser().getIsVip() == 1) {
                        SpUtil.getInstance().putString(vipStartTime, getUserInfoBean.getData().getVipDateVO().getStart());
                        SpUtil.getInstance().putString(vipEndTime, getUserInfoBean.getData().getVipDateVO().getEnd());
                    }
                    SpUtil.getInstance().putInt(followsNum, getUserInfoBean.getData().getAttentionNumVO().getAttentionNum());
                    SpUtil.getInstance().putInt(fansNum, getUserInfoBean.getData().getAttentionNumVO().getFansNum());
                    SpUtil.getInstance().putInt(friendsNum, getUserInfoBean.getData().getAttentionNumVO().getFriendNum());
                    // The diamond count comes from the money field. The "money" key, in contrast,
                    // stores the profit value as a float.
                    SpUtil.getInstance().putInt(diamondsNum, getUserInfoBean.getData().getTuserMoney().getMoney());
                    SpUtil.getInstance().putFloat(money, getUserInfoBean.getData().getTuserMoney().getProfit());
                    // The real-person flag is taken from getImmortalAttestation and the real-name
                    // flag from getOauth.
                    SpUtil.getInstance().putInt(isRealPerson, getUserInfoBean.getData().getImmortalAttestation());
                    SpUtil.getInstance().putInt(isRealName, getUserInfoBean.getData().getOauth());
                    SpUtil.getInstance().putInt(invitationCode, getUserInfoBean.getData().getInvitationCode());
                    SpUtil.getInstance().putString(aliAccount, getUserInfoBean.getData().getAlipayAccount());
                    SpUtil.getInstance().putInt(noviceGuidanceStatus, getUserInfoBean.getData().getHomeGuidance());
                    SpUtil.getInstance().putInt(unsubscribe, getUserInfoBean.getData().getUnsubscribe());
                    // The cancellation time is kept twice: as the server's date string and as a
                    // long timestamp.
                    SpUtil.getInstance().putString(cancleAccountTime, getUserInfoBean.getData().getDate());
                    SpUtil.getInstance().putLong(cancleAccountTimeStamp, getUserInfoBean.getData().getTimestamp());
                    SpUtil.getInstance().putInt(buffing, getUserInfoBean.getData().getBuffing());
                    SpUtil.getInstance().putInt(skinWhitening, getUserInfoBean.getData().getSkinWhitening());
                    SpUtil.getInstance().putInt(redColour, getUserInfoBean.getData().getRedColour());
                    SpUtil.getInstance().putInt(filterType, getUserInfoBean.getData().getFilterType());
                    SpUtil.getInstance().putInt(filterValue, getUserInfoBean.getData().getFilterValue());
                    SpUtil.getInstance().putInt(privateChatPrice, getUserInfoBean.getData().getPrivateChatPrice());
                    SpUtil.getInstance().putInt(wordChatPrice, getUserInfoBean.getData().getWordChatPrice());
                    SpUtil.getInstance().putInt(imageChatPrice, getUserInfoBean.getData().getImageChatPrice());
                    SpUtil.getInstance().putInt(voiceChatPrice, getUserInfoBean.getData().getVoiceChatPrice());
                    SpUtil.getInstance().putInt(voicePrice, getUserInfoBean.getData().getVoicePrice());
                    SpUtil.getInstance().putInt(videoPrice, getUserInfoBean.getData().getVideoPrice());
                    // The listener is called only after every preference write has been issued.
                    if (listener != null) {
                        listener.onSuccess(getUserInfoBean);
                    }
                } else {
                    // A non-200 reply is wrapped in a ResponseException carrying the server's code
                    // and msg, so callers handle both kinds of failure through one callback.
                    ExceptionHandle.ResponseException responseException = new ExceptionHandle.ResponseException();
                    responseException.code = getUserInfoBean.code;
                    responseException.message = getUserInfoBean.msg;
                    if (listener != null) {
                        listener.onError(responseException);
                    }
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                if (listener != null) {
                    listener.onError(e);
                }

            }
        });
    }
}
