/*
 * Retrofit service interface for the home module: each method maps to a chat-server path and
 * returns an RxJava Observable that emits the parsed response bean.
 */
package com.welrorix.home.api;

import com.welrorix.common.bean.NoticeBean;
import com.welrorix.home.bean.MatchPriceBean;
import com.welrorix.home.bean.MatchUserListBean;
import com.welrorix.home.bean.RankingListBean;
import com.welrorix.home.bean.UserInfoListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Only selectRecommend sends a form-encoded body, carrying page and pageSize as fields;
 * selectCharmList is a POST with no parameters.
 */
public interface Api {

    //公告列表
    @GET("chat-server/home/list")
    Observable<NoticeBean> getNotice();

    /**
     * The response is parsed as MatchPriceBean, which carries the video and voice prices.
     */
    @GET("chat-server/home/getSystemSet")
    Observable<MatchPriceBean> getSystemSet();

    //获取匹配到的个人信息
    @GET("chat-server/chatting/queryMatchUsers")
    Observable<MatchUserListBean> queryMatchUsers();

    //获取排行榜数据
    @POST("chat-server/home/selectCharmList")
    Observable<RankingListBean> selectCharmList();

    //个人推荐列表接口
    @POST("chat-server/home/selectRecommend")
    @FormUrlEncoded
    Observable<UserInfoListBean> selectRecommend(@Field("page") int page, @Field("pageSize") int pageSize);

}
