// Stands in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK, whose served package
// cannot start here (its native core is missing). The IM service is an in-process store shared by
// everyone in this process: profiles keyed by user id, so one user can read another's (the server
// stand-in records its users' profiles, setProfileFromServer), and the messages and conversations
// (V2TIMMessageManager, V2TIMConversationManager). Callbacks answer later on the main thread, as
// the SDK's do.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    /** The SDK's error codes for a call that needs a login, and for a bad login. */
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMSignalingManager sSignalingManager = new V2TIMSignalingManager();
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager sConversationManager = new V2TIMConversationManager();
    /** The store: every user's profile, by user id. */
    private static final Map<String, V2TIMUserFullInfo> sProfiles = new HashMap<>();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    /** Told of kicks; this store makes none yet (one user is logged in per process). */
    private V2TIMSDKListener mListener;
    private String mLoginUser;

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return sSignalingManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return sConversationManager;
    }

    /** The stored profile of userID, or null (for the message classes). */
    static V2TIMUserFullInfo profile(String userID) {
        synchronized (sProfiles) {
            return sProfiles.get(userID);
        }
    }

    /**
     * The backend's own record (for the server stand-in): its accounts are IM accounts, so it
     * records a user's profile when it registers the user and when the name or head image changes.
     */
    public static void setProfileFromServer(String userID, String nickName, String faceUrl, int gender) {
        synchronized (sProfiles) {
            V2TIMUserFullInfo info = sProfiles.computeIfAbsent(userID, id -> new V2TIMUserFullInfo());
            info.userID = userID;
            info.nickName = nickName;
            info.faceUrl = faceUrl;
            info.gender = gender;
        }
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        mListener = listener;
        return true;
    }

    public void unInitSDK() {
        mListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            mMain.post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
            return;
        }
        synchronized (sProfiles) {
            if (!sProfiles.containsKey(userID)) {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.userID = userID;
                sProfiles.put(userID, info);
            }
        }
        mLoginUser = userID;
        mMain.post(callback::onSuccess);
        sSignalingManager.flush(userID);
        // Messages sent to the user while logged out come in now, as new messages.
        sMessageManager.deliverPending(userID);
    }

    public void logout(V2TIMCallback callback) {
        mLoginUser = null;
        mMain.post(callback::onSuccess);
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return mLoginUser;
    }

    /** Sets the logged-in user's nickname, face, gender and friend policy where info gives them. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = mLoginUser;
        if (user == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (sProfiles) {
            V2TIMUserFullInfo self = sProfiles.get(user);
            if (info.nickName != null) self.nickName = info.nickName;
            if (info.faceUrl != null) self.faceUrl = info.faceUrl;
            if (info.gender != V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN) self.gender = info.gender;
            self.allowType = info.allowType;
        }
        mMain.post(callback::onSuccess);
    }

    /** The profiles of those of userIDList the IM knows, as copies. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (mLoginUser == null) {
            mMain.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (sProfiles) {
            for (String id : userIDList) {
                V2TIMUserFullInfo stored = sProfiles.get(id);
                if (stored != null) {
                    V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
                    copy.userID = stored.userID;
                    copy.nickName = stored.nickName;
                    copy.faceUrl = stored.faceUrl;
                    copy.gender = stored.gender;
                    copy.allowType = stored.allowType;
                    result.add(copy);
                }
            }
        }
        mMain.post(() -> callback.onSuccess(result));
    }
}
