/*
 * Receives the result of the IM login started by UserInfoCallback and moves the user off the
 * splash screen. On success, it also logs into the live module with the configured SDK app id, the
 * same user id text and the same userSig, then opens MainActivity. On error, it opens
 * LoginActivity instead. In both cases it finishes the splash activity, which it reaches through
 * userInfoCallback.pushCallback.activity.
 */
package com.welrorix.xajy.activity;

import android.content.Intent;

import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.login.LoginActivity;
import com.welrorix.tuikit.config.TUIKitConfigs;
import com.welrorix.tuikit_live.live.TUIKitLive;
import com.tencent.imsdk.v2.V2TIMCallback;

class LoginCallback implements V2TIMCallback {
    final UserInfoCallback userInfoCallback;
    final UserInfoBean userInfoBean;
    final String userSig;

    LoginCallback(UserInfoCallback userInfoCallback, UserInfoBean userInfoBean, String userSig) {
        this.userInfoCallback = userInfoCallback;
        this.userInfoBean = userInfoBean;
        this.userSig = userSig;
    }

    @Override
    public void onSuccess() {
        // The user id is turned to text the same way as for the IM login, so both logins use the
        // same identifier.
        TUIKitLive.login(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId(),
                String.valueOf(this.userInfoBean.getData().getTuser().getId()), this.userSig,
                null);
        Intent intent = new Intent(this.userInfoCallback.pushCallback.activity, MainActivity.class);
        this.userInfoCallback.pushCallback.activity.startActivity(intent);
        // Finishing after the start call takes the splash screen off the back stack, so pressing
        // back does not return to it.
        this.userInfoCallback.pushCallback.activity.finish();
    }

    @Override
    public void onError(int code, String description) {
        this.userInfoCallback.pushCallback.activity.startActivity(new Intent(this.userInfoCallback.pushCallback.activity, LoginActivity.class));
        this.userInfoCallback.pushCallback.activity.finish();
    }
}
