package com.welrorix.tuikit_live.liteav.model;

import com.welrorix.tuikit_live.liteav.login.UserModel;

import java.io.Serializable;
import java.util.List;

/**
 * The users a call screen is started with, carried in its intent.
 */
public class IntentParams implements Serializable {
    public List<UserModel> mUserModels;

    public IntentParams(List<UserModel> userModels) {
        mUserModels = userModels;
    }
}
