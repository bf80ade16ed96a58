/*
 * Receives the result of push registration started by SplashActivity. On success, it stores the
 * returned data as text under Constants.weChatToken, then requests user info with the saved user
 * id and that same text, passing the result to UserInfoCallback. On failure, it opens
 * LoginActivity and finishes the splash screen.
 */
package com.welrorix.xajy.activity;

import android.content.Intent;

import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.login.LoginActivity;
import com.tencent.android.tpush.XGIOperateCallback;

class PushRegisterCallback implements XGIOperateCallback {
    final SplashActivity activity;

    PushRegisterCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // The value is stored before the user info request, so it is saved even if that request
        // later fails.
        SpUtil.getInstance().putString(Constants.weChatToken, data.toString());
        Constants.getUserInfo(SpUtil.getInstance().getUserId(), data.toString(), new UserInfoCallback(this));
    }

    @Override
    public void onFail(Object data, int code, String msg) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
