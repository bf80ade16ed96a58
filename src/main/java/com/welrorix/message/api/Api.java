/*
 * Declares the message module's HTTP endpoints for Retrofit. They cover the unread and
 * system-message queries, the chat partner's follow details, image upload, call logs, blocking and
 * unfollowing, gifts, intimacy values and chat billing. Each method returns an RxJava Observable,
 * so no request is sent until a Retrofit-built implementation's Observable is subscribed. @Query
 * values go into the URL, @Field values form a form-encoded body that requires @FormUrlEncoded,
 * and @Body sends a prepared RequestBody unchanged.
 */
package com.welrorix.message.api;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.common.bean.GiftListBean;
import com.welrorix.message.bean.CallRecordListBean;
import com.welrorix.message.bean.CloseListBean;
import com.welrorix.message.bean.SendMessageBean;
import com.welrorix.message.bean.SystemMessageListBean;
import com.welrorix.message.bean.UserChatBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息模块网络请求
 */
public interface Api {

    /**
     * The count arrives as the data of a generic BaseResponseBean.
     */
    @GET("chat-server/official/findUnReadNum")
    Observable<BaseResponseBean<Integer>> findUnReadNum();

    /**
     * Paging uses nowPage and pageSize as query parameters.
     */
    @GET("chat-server/official/findAllRecord")
    Observable<SystemMessageListBean> findAllRecord(@Query("nowPage") int nowPage, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/selectTUserFollowUser")
    Observable<UserChatBean> selectTUserFollowUser(@Field("userId") String id);

    @POST("dynamic-server/upload/image")
    Observable<BaseResponseBean> upload(@Body RequestBody body);

    @GET("chat-server/chatting/getCallLog")
    Observable<CallRecordListBean> getCallLog(@Query("userId") String userId, @Query("nowPage") int nowPage, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/dictLabel/block")
    Observable<BaseResponseBean> blackList(@Field("id") String id, @Field("status") int status);

    /**
     * All the ids travel as one query string, and how they are joined is up to the caller.
     */
    @DELETE("chat-server/chatting/deleteCallLog")
    Observable<BaseResponseBean> deleteCallLog(@Query("userId") String userId, @Query("ids") String ids);

    @FormUrlEncoded
    @POST("user/follow/followCancel")
    Observable<BaseResponseBean> followCancel(@Field("id") String id, @Field("status") int status);

    @GET("chat-server/chatting/list")
    Observable<GiftListBean> getGifts();

    /**
     * money is sent as a String while giftId and isPush are ints.
     */
    @FormUrlEncoded
    @POST("chat-server/chatting/saveUserGift")
    Observable<BaseResponseBean> saveUserGift(@Field("senderId") String senderId,
                                              @Field("receiverId") String receiverId,
                                              @Field("isPush") int isPush,
                                              @Field("giftId") int giftId,
                                              @Field("money") String money);

    /**
     * This endpoint names its page parameter page, not nowPage like the others.
     */
    @FormUrlEncoded
    @POST("chat-server/home/selectTuserCloseValue")
    Observable<CloseListBean> selectTuserCloseValue(@Field("userId") String userId, @Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    /**
     * Several users are passed together as the single userIds string.
     */
    @FormUrlEncoded
    @POST("chat-server/home/updateTuserCloseValue")
    Observable<BaseResponseBean> updateTuserCloseValue(@Field("userIds") String userIds);

    /**
     * 聊天计费
     */
    @FormUrlEncoded
    @POST("chat-server/home/chatBilling")
    Observable<SendMessageBean> chatBilling(@Field("userId") String userId, @Field("chatId") String chatId,
                                            @Field("sex") int sex, @Field("type") int type, @Field("content") String content);
}
