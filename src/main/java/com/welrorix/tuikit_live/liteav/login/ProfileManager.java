/*
 * Builds UserModel objects for call screens. getUserModel reads the values stored in preferences
 * at login, while getUserInfoByUserId runs an asynchronous IM profile lookup whose result reaches
 * the callback. Holds no state; the single instance only gives one entry point.
 */
package com.welrorix.tuikit_live.liteav.login;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;

import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's model and other users' profiles, read from the IM.
 */
public class ProfileManager {
    private static final ProfileManager sInstance = new ProfileManager();

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }

    public static ProfileManager getInstance() {
        return sInstance;
    }

    /** The logged-in user, from what the login saved. */
    public UserModel getUserModel() {
        // A new model is built on each call, so later preference changes show up; userSig and
        // phone are left unset.
        UserModel model = new UserModel();
        model.userId = SpUtil.getInstance().getUserId();
        model.userName = SpUtil.getInstance().getString(Constants.userName);
        model.userAvatar = SpUtil.getInstance().getString(Constants.userIcon);
        model.userSex = SpUtil.getInstance().getInt(Constants.userSex);
        return model;
    }

    /** userId's IM profile as a model; onFailed when the IM knows no such user. */
    public void getUserInfoByUserId(String userId, GetUserInfoCallback callback) {
        // The IM takes a list, so the single id is wrapped; only the first returned profile is
        // used.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // An empty result is reported as failure code -1 rather than as a model with empty
                // fields.
                if (infos.isEmpty()) {
                    callback.onFailed(-1, "user not found: " + userId);
                    return;
                }
                V2TIMUserFullInfo info = infos.get(0);
                UserModel model = new UserModel();
                model.userId = info.getUserID();
                model.userName = info.getNickName();
                model.userAvatar = info.getFaceUrl();
                // Male maps to 1; female and every other gender value map to 0.
                model.userSex = info.getGender() == V2TIMUserFullInfo.V2TIM_GENDER_MALE ? 1 : 0;
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        });
    }
}
