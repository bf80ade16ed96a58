package com.welrorix.tuikit_live.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.welrorix.tuikit.utils.TUIKitConstants;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.ui.TRTCAudioCallActivity;
import com.welrorix.tuikit_live.liteav.ui.TRTCVideoCallActivity;
import com.welrorix.tuikit_live.live.utils.TUILiveLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The call of the logged-in user. The caller enters a new room and invites the callee through the
 * IM's signalling; the callee, told of the invitation, gets the being-called screen and enters the
 * room on accept. The call ends when the last other party leaves the room or every invitation
 * ended unanswered. One instance per user logged in on this device.
 */
public class TRTCAVCallImpl implements ITRTCAVCall {
    private static final String TAG = "TRTCAVCallImpl";
    /** Seconds an invitation rings before it times out. */
    private static final int TIME_OUT_COUNT = 30;
    /**
     * One instance per IM login user id; a null login user is stored under the key "null".
     */
    private static final Map<String, TRTCAVCallImpl> sInstances = new HashMap<>();

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<TRTCAVCallListener> mListeners = new ArrayList<>();
    private final TRTCCloud mTRTCCloud;
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean mIsWaitingLastActivityFinished;

    // The call in progress
    private int mCurCallType;
    /**
     * 0 means no room; groupCall never picks 0.
     */
    private int mCurRoomID;
    private boolean mIsInRoom;
    /** Who invited me to the current call, null when I am the caller. */
    private String mCurSponsorForMe;
    /** The invitation I got, when being called. */
    private String mCurCallID;
    /** Those I invited who have not answered yet, with their invitation ids. */
    private final Map<String, String> mCurInvitedList = new LinkedHashMap<>();
    /**
     * Remote users currently in the room, added and removed by the room listener.
     */
    private final Set<String> mCurRoomRemoteUserSet = new HashSet<>();

    public static synchronized ITRTCAVCall sharedInstance(Context context) {
        String user = String.valueOf(V2TIMManager.getInstance().getLoginUser());
        TRTCAVCallImpl instance = sInstances.get(user);
        if (instance == null) {
            instance = new TRTCAVCallImpl(context.getApplicationContext(), user);
            sInstances.put(user, instance);
        }
        // The signalling listeners of all instances are detached and only the current user's is
        // attached, so invitations reach just the instance of whoever is logged in now.
        for (TRTCAVCallImpl other : sInstances.values()) {
            V2TIMManager.getSignalingManager().removeSignalingListener(other.mSignalingListener);
        }
        V2TIMManager.getSignalingManager().addSignalingListener(instance.mSignalingListener);
        return instance;
    }

    private TRTCAVCallImpl(Context context, String userId) {
        mContext = context;
        mUserId = userId;
        // A sub cloud gives this instance its own room connection and listener.
        mTRTCCloud = TRTCCloud.sharedInstance(context).createSubCloud();
        mTRTCCloud.setListener(mTRTCCloudListener);
    }

    /** Keeps the account the room is entered with. */
    public void login(int sdkAppId, String userId, String userSig) {
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mUserSig = userSig;
    }

    public boolean isWaitingLastActivityFinished() {
        return mIsWaitingLastActivityFinished;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        mIsWaitingLastActivityFinished = waiting;
    }

    @Override
    public void addListener(TRTCAVCallListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void groupCall(List<String> userIds, int type, String groupId, boolean isMatch, int callWay, int price) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        if (!mIsInRoom) {
            // nextInt(MAX-1) yields 0 to MAX-2, so the room id falls in 1 to Integer.MAX_VALUE-1
            // and never equals the 0 that marks no room. When already in a room, the room and call
            // type are kept and more people are invited to it.
            mCurRoomID = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
            mCurCallType = type;
            enterTRTCRoom();
        }
        // Every invitee gets the same payload: the base fields plus room, call way, price and
        // match flag.
        Map<String, Object> data = signal();
        data.put(CallModel.SIGNALING_EXTRA_KEY_ROOM_ID, mCurRoomID);
        data.put(CallModel.SIGNALING_EXTRA_KEY_CALL_WAY, callWay);
        data.put(CallModel.SIGNALING_EXTRA_KEY_PRICE, price);
        data.put(CallModel.SIGNALING_EXTRA_KEY_IS_MATCH, isMatch);
        String json = new Gson().toJson(data);
        for (String userId : userIds) {
            // Someone with a pending invitation is not invited twice; an invitation that yields no
            // id is not tracked, so it cannot keep the call alive.
            if (mCurInvitedList.containsKey(userId)) {
                continue;
            }
            String inviteID = V2TIMManager.getSignalingManager().invite(userId, json, false, null, TIME_OUT_COUNT, callback("invite"));
            if (inviteID != null) {
                mCurInvitedList.put(userId, inviteID);
            }
        }
    }

    @Override
    public void accept() {
        if (mCurCallID == null) {
            return;
        }
        // The room id and call type come from the invitation, as stored by onReceiveNewInvitation.
        V2TIMManager.getSignalingManager().accept(mCurCallID, new Gson().toJson(signal()), callback("accept"));
        enterTRTCRoom();
    }

    @Override
    public void reject() {
        if (mCurCallID == null) {
            return;
        }
        V2TIMManager.getSignalingManager().reject(mCurCallID, new Gson().toJson(signal()), callback("reject"));
        // Only the call state is reset; no room is left here.
        stopCall();
    }

    @Override
    public void hangup() {
        // A callee still ringing ends the call by rejecting. Otherwise pending invitations are
        // cancelled so their invitees stop ringing, and then the room is left.
        if (mCurSponsorForMe != null && !mIsInRoom) {
            reject();
            return;
        }
        String data = new Gson().toJson(signal());
        for (String inviteID : mCurInvitedList.values()) {
            V2TIMManager.getSignalingManager().cancel(inviteID, data, callback("cancel"));
        }
        // No listener is told here; onCallEnd comes only from preExitRoom.
        exitRoom();
    }

    @Override
    public void exitRoom() {
        // Local audio stops before the room is left, and stopCall then clears all per-call state.
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
        stopCall();
    }

    @Override
    public int getRoomId() {
        return mCurRoomID;
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        mTRTCCloud.setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    @Override
    public void closeCamera() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        // switchCamera toggles, so it runs only when the current side differs from the one asked
        // for.
        if (mTRTCCloud.isCameraFront() != isFrontCamera) {
            mTRTCCloud.switchCamera();
        }
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startRemoteView(userId, txCloudVideoView);
    }

    @Override
    public void stopRemoteView(String userId) {
        mTRTCCloud.stopRemoteView(userId);
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return mTRTCCloud.getBeautyManager();
    }

    private void enterTRTCRoom() {
        // The room scene follows the call type, with anything other than video treated as audio.
        mTRTCCloud.enterRoom(new TRTCCloudDef.TRTCParams(mSdkAppId, mUserId, mUserSig, mCurRoomID),
                mCurCallType == TYPE_VIDEO_CALL ? TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL : TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        mTRTCCloud.startLocalAudio();
        // Marked as in the room at once, before the room confirms entry.
        mIsInRoom = true;
    }

    private void stopCall() {
        mIsInRoom = false;
        // mCurCallType is left as it was; the next call sets it again.
        mCurRoomID = 0;
        mCurCallID = null;
        mCurSponsorForMe = null;
        mCurInvitedList.clear();
        mCurRoomRemoteUserSet.clear();
    }

    /** Ends the call when nobody else is in the room and nobody invited is still ringing. */
    private void preExitRoom() {
        if (mCurRoomRemoteUserSet.isEmpty() && mCurInvitedList.isEmpty() && (mIsInRoom || mCurCallID != null)) {
            exitRoom();
            notifyListeners(TRTCAVCallListener::onCallEnd);
        }
    }

    private Map<String, Object> signal() {
        // These are the fields every signalling payload carries: version, the businessID av_call
        // that onReceiveNewInvitation requires, and the current call type.
        Map<String, Object> data = new HashMap<>();
        data.put(CallModel.SIGNALING_EXTRA_KEY_VERSION, TUIKitConstants.version);
        data.put(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID, CallModel.SIGNALING_EXTRA_VALUE_BUSINESS_ID);
        data.put(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE, mCurCallType);
        return data;
    }

    private V2TIMCallback callback(String what) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                // Failures are only logged, tagged with the step name.
                TUILiveLog.w(TAG, what + " failed: " + code + " " + desc);
            }
        };
    }

    private interface Event {
        void on(TRTCAVCallListener listener);
    }

    /** Tells every listener on the main thread. */
    private void notifyListeners(Event event) {
        Runnable run = () -> {
            // Iterates a copy, so a listener may add or remove listeners while being told.
            for (TRTCAVCallListener listener : new ArrayList<>(mListeners)) {
                event.on(listener);
            }
        };
        // On the main thread the event runs at once, keeping its order with the caller's code;
        // otherwise it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mMain.post(run);
        }
    }

    private static JsonObject parse(String data) {
        try {
            // Returns null for anything that is not a JSON object, including unparsable text,
            // since the parser and getAsJsonObject both throw runtime exceptions.
            return JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int intOf(JsonObject json, String key, int otherwise) {
        return json.has(key) ? json.get(key).getAsInt() : otherwise;
    }

    private final V2TIMSignalingListener mSignalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            JsonObject json = parse(data);
            // Only calls; a call-end notice tells of a call already over.
            if (json == null || !json.has(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID)
                    || !CallModel.SIGNALING_EXTRA_VALUE_BUSINESS_ID.equals(json.get(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID).getAsString())
                    || json.has(CallModel.SIGNALING_EXTRA_KEY_CALL_END)) {
                return;
            }
            // When already ringing or in a call, the new invitation is rejected with a line_busy
            // key; the caller's onInviteeRejected checks only that the key is present.
            if (mCurCallID != null || mIsInRoom) {
                Map<String, Object> busy = signal();
                busy.put(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY, "");
                V2TIMManager.getSignalingManager().reject(inviteID, new Gson().toJson(busy), callback("reject busy"));
                return;
            }
            mCurCallID = inviteID;
            mCurSponsorForMe = inviter;
            // Missing fields fall back to audio for the type, room 0, and -1 for call way and
            // price.
            mCurCallType = intOf(json, CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE, TYPE_AUDIO_CALL);
            mCurRoomID = intOf(json, CallModel.SIGNALING_EXTRA_KEY_ROOM_ID, 0);
            int callWay = intOf(json, CallModel.SIGNALING_EXTRA_KEY_CALL_WAY, -1);
            int price = intOf(json, CallModel.SIGNALING_EXTRA_KEY_PRICE, -1);
            // Copied to a local so the lambdas see this invitation's type even if the field
            // changes before the profile arrives.
            int callType = mCurCallType;
            // Listeners hear of the invitation at once. The screen opens only after the inviter's
            // profile lookup, or with the bare id as the name if the lookup fails.
            notifyListeners(l -> l.onInvited(inviter, inviteeList, false, callType, 0, 0));
            ProfileManager.getInstance().getUserInfoByUserId(inviter, new ProfileManager.GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel model) {
                    startBeingCall(inviteID, model, callType, callWay, price);
                }

                @Override
                public void onFailed(int code, String msg) {
                    UserModel model = new UserModel();
                    model.userId = inviter;
                    model.userName = inviter;
                    startBeingCall(inviteID, model, callType, callWay, price);
                }
            });
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            // Removes the first entry with this invitation id; the room listener also drops the
            // invitee by user id when they enter.
            mCurInvitedList.values().remove(inviteID);
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            // Rejections of invitations that are not pending, such as ones already cancelled or
            // answered, are ignored.
            if (!mCurInvitedList.values().remove(inviteID)) {
                return;
            }
            JsonObject json = parse(data);
            if (json != null && json.has(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY)) {
                notifyListeners(l -> l.onLineBusy(invitee));
            } else {
                notifyListeners(l -> l.onReject(invitee));
            }
            preExitRoom();
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            if (inviteID.equals(mCurCallID)) {
                stopCall();
                notifyListeners(TRTCAVCallListener::onCallingCancel);
            }
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            if (inviteID.equals(mCurCallID) && !mIsInRoom) {
                stopCall();
                notifyListeners(TRTCAVCallListener::onCallingTimeout);
                return;
            }
            for (String invitee : inviteeList) {
                if (inviteID.equals(mCurInvitedList.get(invitee))) {
                    mCurInvitedList.remove(invitee);
                    notifyListeners(l -> l.onNoResp(invitee));
                }
            }
            preExitRoom();
        }
    };

    /** Opens the being-called screen, unless the invitation ended meanwhile. */
    private void startBeingCall(String inviteID, UserModel sponsor, int callType, int callWay, int price) {
        // The profile lookup is asynchronous; a cancel, timeout or reject in the meantime clears
        // mCurCallID, and then no screen opens.
        if (!inviteID.equals(mCurCallID)) {
            return;
        }
        if (callType == TYPE_VIDEO_CALL) {
            TRTCVideoCallActivity.startBeingCall(mContext, sponsor, new ArrayList<>(), callWay, price);
        } else {
            TRTCAudioCallActivity.startBeingCall(mContext, sponsor, new ArrayList<>(), callWay, price);
        }
    }

    private final TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            mCurRoomRemoteUserSet.add(userId);
            // An invitee who enters is no longer pending, whether or not their accept signal
            // arrived first.
            mCurInvitedList.remove(userId);
            notifyListeners(l -> l.onUserEnter(userId));
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            mCurRoomRemoteUserSet.remove(userId);
            notifyListeners(l -> l.onUserLeave(userId));
            // May end the call if this was the last remote user and nobody is still ringing.
            preExitRoom();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            notifyListeners(l -> l.onUserVideoAvailable(userId, available));
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            notifyListeners(l -> l.onUserAudioAvailable(userId, available));
        }
    };
}
