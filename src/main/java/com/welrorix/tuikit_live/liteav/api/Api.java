/*
 * Declares Retrofit endpoints on the chat server as form-encoded POSTs plus one GET, each
 * returning an RxJava Observable whose request runs only when it is subscribed to.
 */
package com.welrorix.tuikit_live.liteav.api;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.common.bean.ChartHeartBean;
import com.welrorix.common.bean.GiftListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Api {


    /**
     * Gift records are sent as form fields with the gift id as an int and the crystal amount as a
     * String, so the caller formats the amount.
     */
    @FormUrlEncoded
    @POST("chat-server/chatting/saveUserGift")
    Observable<BaseResponseBean> saveUserGift(
            @Field("senderId") String senderId,//发起人用户ID
            @Field("receiverId") String receiverId,//接收人用户ID
            @Field("isPush") int isPush,//是否发送im信息
            @Field("giftId")int giftId,//礼物id
            @Field("money")String money//发送水晶
    );

    /**
     * Takes no parameters and parses the body straight into GiftListBean instead of a
     * BaseResponseBean wrapper.
     */
    @GET("chat-server/chatting/list")
    Observable<GiftListBean> getGifts();

    /**
     * 获取是否跳动心动图标
     */
    @FormUrlEncoded
    @POST("chat-server/chatting/chat-heart")
    Observable<ChartHeartBean> chat_heart(
            @Field("userId") String userId,
            @Field("roomId") String roomId,
            @Field("type") int type
    );


    /**
     * 通知服务端标记语音聊天状态
     */
    @FormUrlEncoded
    @POST("chat-server/chatting/callPhone")
    Observable<BaseResponseBean> callPhone(
            @Field("userId") String userId,
            @Field("matchUserId") String matchUserId,
            @Field("userSex") int userSex,
            @Field("matchSex") int matchSex,
            @Field("roomId") String roomId,
            @Field("type") int type,
            @Field("status") int status,
            @Field("callType") int callType
    );


    /**
     * Only the room id identifies the chat to stop, and the response payload is typed as a String
     * inside BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("chat-server/chatting/stopChatting")
    Observable<BaseResponseBean<String>> stopChatting(
            @Field("roomId") String roomId
    );


}
