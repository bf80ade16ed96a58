/*
 * Declares the Retrofit service for the account area: profile details and basic info, wallet and
 * diamond records, settings, charge prices, invitations, levels, payments, relationships, tasks
 * and identity checks. A Retrofit instance turns each method into an HTTP request whose path is
 * resolved against its base URL. @Path values go into the URL, @Query values into the query
 * string, @Field values into a form-encoded body, and a @Body is sent as given. Most methods
 * return an RxJava Observable, so the request runs when the Observable is subscribed and the reply
 * is converted into the named bean. oauthUser2 instead returns a Retrofit Call holding the raw
 * body.
 */
package com.welrorix.mine.api;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.common.bean.CloseListBean;
import com.welrorix.common.bean.MyLabelBean;
import com.welrorix.common.bean.UserCenterBean;
import com.welrorix.mine.bean.BlackListBean;
import com.welrorix.mine.bean.CancelAccountBean;
import com.welrorix.mine.bean.ChargeDiamondListBean;
import com.welrorix.mine.bean.DiamondsChargeListBean;
import com.welrorix.mine.bean.DiamondsConsumeListBean;
import com.welrorix.mine.bean.DiamondsRewordListBean;
import com.welrorix.mine.bean.EditUserInfoBean;
import com.welrorix.mine.bean.InfoSettingBean;
import com.welrorix.mine.bean.MemberPurchaseRecordListBean;
import com.welrorix.mine.bean.MyBillListBean;
import com.welrorix.mine.bean.MyInvitesListBean;
import com.welrorix.mine.bean.MyLevelBean;
import com.welrorix.mine.bean.PayBean;
import com.welrorix.mine.bean.PointsExchangeBean;
import com.welrorix.mine.bean.PointsExchangeDiamondRecordListBean;
import com.welrorix.mine.bean.PointsWithdrawalRecordListBean;
import com.welrorix.mine.bean.RealPersonStatusBean;
import com.welrorix.mine.bean.RecommendedValueBean;
import com.welrorix.mine.bean.RelationshipListBean;
import com.welrorix.mine.bean.RewardRankingListBean;
import com.welrorix.mine.bean.TaskBean;
import com.welrorix.mine.bean.UserBaseInfoBean;
import com.welrorix.mine.bean.UserChargeSettingBean;
import com.welrorix.mine.bean.VipChargeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {

    //======================================================我的
    /**
     * 根据用户ID获取用户详细
     */
    @GET("user/detail/getUserDetail/{userId}")
    Observable<EditUserInfoBean> getEditUserInfo(@Path("userId") String userId);

    /**
     * 根据用户ID获取用户基本信息
     */
    @GET("user/detail/getUserBasic/{userId}")
    Observable<UserBaseInfoBean> getUserBaseInfo(@Path("userId") String userId);

    /**
     * 我的钻石收益
     */
    @GET("user/record/profitList")
    Observable<MyBillListBean> profitList(@Query("userId") String userId, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * 礼物奖励
     */
    @GET("user/record/awardList")
    Observable<DiamondsRewordListBean> awardList(@Query("userId") String userId, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * 消费奖励
     */
    @GET("user/record/expensesList")
    Observable<DiamondsConsumeListBean> expensesList(@Query("userId") String userId, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * 充值记录获取
     */
    @GET("user/record/rechargeList")
    Observable<DiamondsChargeListBean> rechargeList(@Query("userId") String userId, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * Like the record lists above, this pages through one user's records with pageNow and pageSize
     * sent as query parameters, not form fields. The reply is read as
     * PointsExchangeDiamondRecordListBean.
     */
    @GET("user/record/exchangeList")
    Observable<PointsExchangeDiamondRecordListBean> exchangeList(@Query("userId") String userId, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * Uses the same three query parameters as exchangeList, but the reply is read as
     * PointsWithdrawalRecordListBean.
     */
    @GET("user/record/withdrawList")
    Observable<PointsWithdrawalRecordListBean> withdrawList(@Query("userId") String userId, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * 根据用户ID，更新用户详细信息
     */
    @FormUrlEncoded
    @PUT("user/detail/updateUserDetail")
    Observable<BaseResponseBean> updateUserDetail(@Field("userId") String userId, @Field("nickName") String nickName
            , @Field("sex") int sex, @Field("headImage") String headImage, @Field("birthday") String birthday
            , @Field("starSign") String starSign, @Field("hometown") String hometown, @Field("city") String city, @Field("isAuth") int isAuth
            , @Field("isLabel") int isLabel, @Field("monologue") String monologue, @Field("vocation") String vocation
            , @Field("photoUrl") String photoUrl, @Field("secondLength") long secondLength, @Field("voiceUrl") String voiceUrl);

    //退出
    @POST("user/exitLogin")
    Observable<BaseResponseBean> logout();

    //举报
    @FormUrlEncoded
    @POST("user/inform")
    Observable<BaseResponseBean> reportUser(@Field("reportId") String reportId, @Field("beReprtId") String beReprtId,
                                            @Field("content") String content,
                                            @Field("imageUrl") String imageUrl,
                                            @Field("type") int type);

    @FormUrlEncoded
    @POST("user/detail/backfeed/{userId}")
    Observable<BaseResponseBean> feedBack(@Path("userId") String userId,
                                          @Field("content") String content,
                                          @Field("images") String images);

    //===============================================设置================================================================
    //查看用户隐私以及消息设置
    @POST("user/selectMessageSet")
    Observable<InfoSettingBean> selectMessageSet();

    //修改用户隐私以及消息设置(giftInform 礼物通知)
    @FormUrlEncoded
    @POST("user/updateMessageSet")
    Observable<BaseResponseBean> updateMessageSet(@Field("giftInform") int giftInform
            , @Field("wealthVisible") int wealthVisible
            , @Field("charmVisible") int charmVisible
            , @Field("intimateVisible") int intimateVisible
            , @Field("isUp") int isUp
    );

    //编辑个人信息
    @FormUrlEncoded
    @PUT("user/detail/updateUserBasic")
    Observable<BaseResponseBean> updateUserBasic(@Field("userId") String userId, @Field("height") String height
            , @Field("weight") String weight, @Field("shape") String shape
            , @Field("charmingPart") String charmingPart, @Field("annualIncome") String annualIncome
            , @Field("education") String education, @Field("houseState") int houseState
            , @Field("cooking") String cooking, @Field("carState") String carState
            , @Field("isDrink") int isDrink, @Field("isSmoke") int isSmoke);


    //编辑标签
    @FormUrlEncoded
    @POST("user/dictLabel/selectAll")
    Observable<MyLabelBean> dictLabel(@Field("userId") String userId);


    //用户设置收费单价方面
    @FormUrlEncoded
    @POST("user/updateChargeSetVO")
    Observable<BaseResponseBean> updateChargeSetVO(@Field("isVoice") int isVoice
            , @Field("isVideo") int isVideo);


    //更新拥护设置。收费
    @FormUrlEncoded
    @POST("user/updateChargeSetVO")
    Observable<BaseResponseBean> updateChargeSetVO(@Field("isVoice") int isVoice
            , @Field("isVideo") int isVideo
            , @Field("wordChatPrice") int wordChatPrice
            , @Field("voiceChatPrice") int voiceChatPrice
            , @Field("imageChatPrice") int imageChatPrice
            , @Field("voicePrice") int voicePrice
            , @Field("videoPrice") int videoPrice
    );


    /**
     * 查看用户收费设置
     */
    @POST("user/selectTUserSet")
    Observable<UserChargeSettingBean> selectTUserSet();

    /**
     * 邀请奖励列表
     */
    @FormUrlEncoded
    @POST("user/selectMyInvitation")
    Observable<MyInvitesListBean> selectMyInvitation(@Field("pageNow") int pageNow, @Field("pageSize") int pageSize);

    /**
     * 注册成功后，输入邀请码
     */
    @FormUrlEncoded
    @POST("user/completeInvitationCode")
    Observable<BaseResponseBean> completeInvitationCode(@Field("InvitationCode") String invitationCode);

    /**
     * 解绑申请
     */
    @FormUrlEncoded
    @POST("user/unsubscribe")
    Observable<CancelAccountBean> unsubscribe(@Field("phone") String phone, @Field("code") String code);


    /**
     * 根据用户ID获取我的等级
     */
    @FormUrlEncoded
    @POST("user/selectMyGrade")
    Observable<MyLevelBean> selectMyGrade(@Field("userId") String userId);

    /**
     * 排行榜胜率
     */
    @POST("chat-server/home/selectTuserRecommended")
    Observable<RecommendedValueBean> selectTuserRecommended();


    /**
     * 钻石兑换
     */
    @FormUrlEncoded
    @POST("pay-server/userRecharge/exchangeDiamond")
    Observable<BaseResponseBean> exchangeDiamond(@Field("id") int id);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("pay-server/userRecharge/withdraw")
    Observable<BaseResponseBean> withdraw(@Field("id") int id);


    /**
     * 查看兑换比例以及金额
     */
    @POST("pay-server/userRecharge/selectExchangeMoneyList")
    Observable<PointsExchangeBean> selectExchangeMoneyList();

    /**
     * Sends a POST with no parameters and reads the reply as ChargeDiamondListBean. Both
     * selectExchangeMoneyList above and userRecharge_selectList below are read as
     * PointsExchangeBean, so those two endpoints must return the same shape.
     */
    @POST("pay-server/userRecharge/selectByUserId")
    Observable<ChargeDiamondListBean> selectByUserId();


    /**
     * 查看vip充值等级
     */
    @GET("pay-server/dictVip/list")
    Observable<VipChargeBean> dictVip();


    /**
     * 查看充值列表
     */
    @POST("pay-server/userRecharge/selectList")
    Observable<PointsExchangeBean> userRecharge_selectList();

    /**
     * type and way are sent as integers and money as a String, so the amount goes out exactly as
     * the caller formatted it, with no rounding here. The reply is read as PayBean.
     */
    @FormUrlEncoded
    @POST("pay-server/pay/order")
    Observable<PayBean> order(@Field("type") int type, @Field("way") int way, @Field("money") String money);


    /**
     * Pages with the keys page and pageSize. Other lists use pageNow, or pages and size as in
     * selectTUserBlacklist, so each list must be called with its own key names. The reply is the
     * shared CloseListBean.
     */
    @FormUrlEncoded
    @POST("user/selectAllDesc")
    Observable<CloseListBean> selectAllDesc(@Field("userId") String userId,
                                            @Field("page") int page,
                                            @Field("pageSize") int pageSize);


    /**
     * The user id travels in the form body, not in the path as in getEditUserInfo. The reply is
     * the shared UserCenterBean.
     */
    @FormUrlEncoded
    @POST("dynamic-server/dynamic/selectByUserDetails")
    Observable<UserCenterBean> selectByUserDetails(@Field("userId") String userId);


    /**
     * Posts the caller's RequestBody unchanged, without form encoding, so its media type and
     * content come entirely from how the caller built it.
     */
    @POST("dynamic-server/upload/image")
    Observable<BaseResponseBean> uploadImage(@Body RequestBody image);

    /**
     * 获取黑名单列表
     */
    @FormUrlEncoded
    @POST("user/dictLabel/selectTUserBlacklist")
    Observable<BlackListBean> selectTUserBlacklist(@Field("pages") int pages
            , @Field("size") int size
    );


    /**
     * The form key is the annotation string lableId, not the Java parameter name labelId.
     */
    @FormUrlEncoded
    @POST("user/dictLabel/saveChooseLable")
    Observable<BaseResponseBean> saveChooseLable(@Field("lableId") String labelId);


    /**
     * Sends the same id/status pair as followCancel, but to the block endpoint.
     */
    @FormUrlEncoded
    @POST("user/dictLabel/block")
    Observable<BaseResponseBean> blackList(@Field("id") String userId
            , @Field("status") int status);

    /**
     * The value goes out under the key id even though the parameter is named followId. status is
     * an int and is therefore always sent.
     */
    @FormUrlEncoded
    @POST("user/follow/followCancel")
    Observable<BaseResponseBean> followCancel(@Field("id") String followId
            , @Field("status") int status);

    /**
     * Combines a status filter with page and pageSize paging, all as form fields. The reply is
     * read as RelationshipListBean.
     */
    @FormUrlEncoded
    @POST("user/follow/selectFriend")
    Observable<RelationshipListBean> selectFriend(@Field("userId") String userId
            , @Field("status") int status
            , @Field("page") int page
            , @Field("pageSize") int pageSize);


    /**
     * Removes an entry by its integer id. Neither this call nor insertCall below returns the
     * stored record, only a BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("user/deleteCall")
    Observable<BaseResponseBean> deleteCall(@Field("id") int id);


    /**
     * Creates an entry from an int type and a text content. If content is null it is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("user/insertCall")
    Observable<BaseResponseBean> insertCall(@Field("type") int type
            , @Field("content") String content
    );


    /**
     * Takes no parameters and returns TaskBean. updateAward below reports a single task by its int
     * id.
     */
    @POST("user/selectTaskList")
    Observable<TaskBean> selectTaskList();


    /**
     * The reply is RewardRankingListBean, whose data holds an invitation code, an invite URL and a
     * list of users with image and award values.
     */
    @POST("user/invitation")
    Observable<RewardRankingListBean> invitation();

    /**
     * Sends pageNow and pageSize as form fields, unlike the record lists above, which send the
     * same names as query parameters.
     */
    @FormUrlEncoded
    @POST("pay-server/userRecharge/selectUserVipList")
    Observable<MemberPurchaseRecordListBean> selectUserVipList(@Field("pageNow") int pageNow
            , @Field("pageSize") int pageSize
    );


    /**
     * Overloaded with the no-argument selectImmortal below. Both hit the same endpoint, but this
     * one sends a userId form field and reads the reply as a raw BaseResponseBean with no data
     * type.
     */
    @FormUrlEncoded
    @POST("user/immortal/selectImmortal")
    Observable<BaseResponseBean> selectImmortal(@Field("userId") String userId);

    /**
     * Sends no body and reads the reply as RealPersonStatusBean. Java chooses between the two
     * overloads by argument count.
     */
    @POST("user/immortal/selectImmortal")
    Observable<RealPersonStatusBean> selectImmortal();

    /**
     * All five values are ints, so every call sends all of them. A caller that changes one setting
     * must still pass the current values of the other four.
     */
    @FormUrlEncoded
    @POST("user/updateBeautySet")
    Observable<BaseResponseBean> updateBeautySet(@Field("buffing") int buffing
            , @Field("skinWhitening") int skinWhitening
            , @Field("redColour") int redColour
            , @Field("filterType") int filterType
            , @Field("filterValue") int filterValue
    );

    /**
     * Sends a single taskId form field and returns only the base response.
     */
    @FormUrlEncoded
    @POST("user/updateAward")
    Observable<BaseResponseBean> updateAward(@Field("taskId") int taskId
    );


    /**
     * Sends a POST with no body. Unlike unsubscribe above, it carries neither a phone nor a code.
     */
    @POST("user/updateUnsubscribe")
    Observable<BaseResponseBean> updateUnsubscribe();

    /**
     * Writes only the monologue. updateUserDetail also carries a monologue field among its fifteen
     * fields.
     */
    @FormUrlEncoded
    @POST("user/insertMonologue")
    Observable<BaseResponseBean> insertMonologue(@Field("monologue") String monologue
    );

    /**
     * Sends headImage and immortalUrl as form strings. A null value is omitted from the form
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/immortal/insertImmortal")
    Observable<BaseResponseBean> insertImmortal(@Field("headImage") String headImage
            , @Field("immortalUrl") String immortalUrl
    );

    /**
     * Submits a user id, a name, an id card value and three image references as form fields, and
     * reads the reply as BaseResponseBean through an Observable.
     */
    @FormUrlEncoded
    @POST("user/oauth/oauthUser")
    Observable<BaseResponseBean> oauthUser(@Field("userId") String userId
            , @Field("name") String name
            , @Field("idcard") String idcard
            , @Field("carFront") String carFront
            , @Field("carBack") String carBack
            , @Field("specialPhoto") String specialPhoto
    );

    /**
     * Uses the same endpoint and fields as oauthUser but returns a Call of the raw ResponseBody.
     * Nothing is sent until execute or enqueue is called, no bean conversion is applied, and the
     * caller must close the body after reading it.
     */
    @FormUrlEncoded
    @POST("user/oauth/oauthUser")
    Call<ResponseBody> oauthUser2(@Field("userId") String userId
            , @Field("name") String name
            , @Field("idcard") String idcard
            , @Field("carFront") String carFront
            , @Field("carBack") String carBack
            , @Field("specialPhoto") String specialPhoto
    );

}
