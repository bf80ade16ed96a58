/*
 * Handles the user info result requested by PushRegisterCallback. On success, it logs into IM with
 * the user id as text and the userSig from the response, then hands both values and the response
 * to LoginCallback. On error, it opens LoginActivity and finishes the splash activity reached
 * through pushCallback.
 */
package com.welrorix.xajy.activity;

import android.content.Intent;

import com.welrorix.common.Constants;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

class UserInfoCallback implements Constants.UserInfoListener {
    /**
     * LoginCallback reaches the splash activity through this field.
     */
    final PushRegisterCallback pushCallback;

    UserInfoCallback(PushRegisterCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        String userSig = userInfoBean.getData().getUserSig();
        V2TIMManager.getInstance().login(String.valueOf(userInfoBean.getData().getTuser().getId()), userSig, new
                LoginCallback(this, userInfoBean, userSig));
    }

    @Override
    public void onError(ExceptionHandle.ResponseException responseException) {
        this.pushCallback.activity.startActivity(new Intent(this.pushCallback.activity, LoginActivity.class));
        this.pushCallback.activity.finish();
    }
}
