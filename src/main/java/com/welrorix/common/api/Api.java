/*
 * Declares Retrofit endpoints as RxJava Observables, so no request is sent until a caller
 * subscribes. Each POST call sends form-encoded fields, and the version lookup is a GET with a
 * query parameter.
 */
package com.welrorix.common.api;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.common.bean.VersionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    @FormUrlEncoded
    @POST("user/selectSignIn")
    Observable<BaseResponseBean> selectSignIn(@Field("status") int status);

    /**
     * Paged list: page and pageSize go as form fields alongside type, and the response is parsed
     * into GreetingListBean.
     */
    @FormUrlEncoded
    @POST("user/selectWordCallList")
    Observable<GreetingListBean> selectWordCallList(@Field("type") int type,
                                                    @Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    //查询关注状态及粉丝用户信息相关
    @FormUrlEncoded
    @POST("user/follow/getUserInfo")
    Observable<UserInfoBean> getUserInfo(@Field("userId") int userId,
                                         @Field("wechatToken") String wechatToken);



    //查询version
    @GET("chat-server/home/systemVersion")
    Observable<VersionBean> systemVersion(@Query("type") int type);

    @FormUrlEncoded
    @POST("chat-server/home/batchAccost")
    Observable<BaseResponseBean> batchAccost(@Field(value = "userId") int userId,
                                             @Field(value = "content") String content);
}
