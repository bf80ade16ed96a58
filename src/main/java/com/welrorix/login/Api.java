package com.welrorix.login;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.login.bean.LoginInfoBean;
import com.welrorix.login.bean.MoblieNumberBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * 发送短信验证码. type: 1 登录, 2 绑定手机号, 3 更换手机号, 4 注销账号, 5 绑定支付宝
     */
    @FormUrlEncoded
    @POST("user/getMoblieCode")
    Observable<BaseResponseBean> getMoblieCode(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 登录. type 1: account is the mobile number and code the SMS code; type 0: account is the
     * WeChat authorization code and code is empty.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginInfoBean> login(@Field("type") int type, @Field("account") String account, @Field("code") String code);

    /**
     * 填写注册信息
     */
    @FormUrlEncoded
    @POST("user/loginRegisterInfo")
    Observable<LoginInfoBean> loginRegisterInfo(@Field("nickName") String nickName, @Field("sex") int sex,
                                                @Field("birthday") String birthday, @Field("starSign") String starSign,
                                                @Field("invitationCode") String invitationCode);

    /**
     * 微信登录后绑定手机号
     */
    @FormUrlEncoded
    @POST("user/verificationPhone")
    Observable<MoblieNumberBean> verificationPhone(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 更换手机号: the code was sent to the new number.
     */
    @FormUrlEncoded
    @POST("user/verifyFormerPhone")
    Observable<BaseResponseBean> verifyFormerPhone(@Field("oldMobile") String oldMobile, @Field("mobile") String mobile,
                                                   @Field("code") String code);

    /**
     * 绑定支付宝账号: the code was sent to mobile.
     */
    @FormUrlEncoded
    @POST("user/insertTuserAlipay")
    Observable<BaseResponseBean> insertTuserAlipay(@Field("alipayAccount") String alipayAccount, @Field("code") String code,
                                                   @Field("mobile") String mobile);
}
