/*
 * Declares the dynamics module's HTTP endpoints for Retrofit, and each one returns an RxJava
 * Observable, so no request goes out until something subscribes. Paged lists take nowPage and
 * pageSize as query parameters. Writes such as posting, liking and commenting are form-encoded
 * POSTs whose @Field values make up the body. Paths are relative and resolve against the Retrofit
 * base URL; all of them sit under dynamic-server except the banner call, which uses chat-server.
 */
package com.welrorix.dynamics.api;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.dynamics.bean.DynamicBannerBean;
import com.welrorix.dynamics.bean.DynamicDetailCommentsBean;
import com.welrorix.dynamics.bean.DynamicNoticeListBean;
import com.welrorix.dynamics.bean.DynamicsListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {
    //推荐动态列表接口
    @GET("dynamic-server/dynamic/list")
    Observable<DynamicsListBean> dynamicList(
            @Query("userId") String userId,
            @Query("nowPage") int nowPage,
            @Query("pageSize") int pageSize
    );

    //关注动态列表
    @GET("dynamic-server/dynamic/followList")
    Observable<DynamicsListBean> followList(
            @Query("nowPage") int nowPage,
            @Query("pageSize") int pageSize
    );


    //个人动态列表
    @GET("dynamic-server/dynamic/listByUser")
    Observable<DynamicsListBean> listByUser(
            @Query("userId") String userId,
            @Query("nowPage") int nowPage,
            @Query("pageSize") int pageSize
    );


    //获取动态详情
    @GET("dynamic-server/dynamic/getDynamicDetail/{id}")
    Observable<BaseResponseBean<DynamicsListBean.DataBean.RecordsBean>> getDynamicDetail(
            @Path("id") int id
    );

    //添加动态
    @FormUrlEncoded
    @POST("dynamic-server/dynamic/addDynamic")
    Observable<BaseResponseBean> addDynamic(
            @Field("content") String content,
            @Field("url") String url
    );

    /**
     * Not form-encoded: the caller builds the whole RequestBody, media type included, and Retrofit
     * sends it unchanged.
     */
    @POST("dynamic-server/upload/image")
    Observable<BaseResponseBean> uploadImage(
            @Body RequestBody file
    );

    //获取评论/回复列表
    @GET("dynamic-server/dynamic/getDynamicComments/{id}")
    Observable<DynamicDetailCommentsBean> getDynamicComments(
            @Path("id") long id,
            @Query("type") int type,
            @Query("nowPage") int nowPage,
            @Query("pageSize") int pageSize
    );

    //点赞/取消
    @FormUrlEncoded
    @POST("dynamic-server/dynamic/handleLike")
    Observable<BaseResponseBean> handleLike(
            @Field("dynamicId") long dynamicId,
            @Field("isLike") int isLike
    );

    /**
     * commentId is a primitive long, so it is always sent as a form field; a caller with no
     * comment to reply to still has to pass some value.
     */
    @FormUrlEncoded
    @POST("dynamic-server/dynamic/addComments")
    Observable<BaseResponseBean> addComments(
            @Field("dynamicId") long dynamicId,
            @Field("commentId") long commentId,
            @Field("content") String content
    );

    //未读消息
    @GET("dynamic-server/dynamic/getUnReadOnMe")
    Observable<BaseResponseBean<Integer>> getUnReadOnMe();

    //评论我的
    @GET("dynamic-server/dynamic/getCommentOnMe")
    Observable<DynamicNoticeListBean> getCommentOnMe(
            @Query("nowPage") int nowPage,
            @Query("pageSize") int pageSize
    );

    //获取动态界面banner
    @GET("chat-server/home/systemInformation")
    Observable<DynamicBannerBean> systemInformation(@Query("type") int type);
}
