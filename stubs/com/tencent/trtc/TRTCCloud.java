// Stands in for com.tencent.trtc.TRTCCloud of the Tencent TRTC SDK (LiteAVSDK_TRTC), which no
// registry here serves. Rooms are kept in this process: entering a room tells the one who enters
// of each one already there (and whose camera is on), and tells them of the newcomer; leaving
// tells those who stay. One cloud per party (createSubCloud), as each party is its own device.
// Camera, microphone and media are not rebuilt: the cloud only keeps their state. Listeners are
// told on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sInstance;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();
    private TRTCCloudListener mListener;
    private String mUserId;
    private int mRoomId = -1;
    private TXCloudVideoView mLocalView;
    private boolean mFrontCamera;
    private boolean mAudioOn;
    private int mAudioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    /**
     * The context argument is not used here; no engine is set up from it.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /**
     * This stub never checks or uses sdkAppId, userSig or scene, so any signature enters, where
     * the SDK rejects an invalid userSig. onEnterRoom gets 0 here, while the SDK reports a
     * positive elapsed time in milliseconds on success.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        exitRoom();
        mUserId = params.userId;
        mRoomId = params.roomId;
        List<TRTCCloud> room = ROOMS.computeIfAbsent(mRoomId, k -> new ArrayList<>());
        tell(this, l -> l.onEnterRoom(0));
        for (TRTCCloud other : room) {
            tell(this, l -> l.onRemoteUserEnterRoom(other.mUserId));
            if (other.mLocalView != null) {
                tell(this, l -> l.onUserVideoAvailable(other.mUserId, true));
            }
            tell(other, l -> l.onRemoteUserEnterRoom(mUserId));
            if (mLocalView != null) {
                tell(other, l -> l.onUserVideoAvailable(mUserId, true));
            }
        }
        room.add(this);
    }

    public void exitRoom() {
        List<TRTCCloud> room = ROOMS.get(mRoomId);
        if (room == null || !room.remove(this)) {
            return;
        }
        for (TRTCCloud other : room) {
            tell(other, l -> l.onRemoteUserLeaveRoom(mUserId, 0));
        }
        if (room.isEmpty()) {
            ROOMS.remove(mRoomId);
        }
        mRoomId = -1;
        mAudioOn = false;
        mRemoteViews.clear();
        tell(this, l -> l.onExitRoom(0));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        boolean wasOn = mLocalView != null;
        mLocalView = view;
        if (!wasOn) {
            tellRoom(l -> l.onUserVideoAvailable(mUserId, true));
        }
    }

    public void stopLocalPreview() {
        if (mLocalView != null) {
            mLocalView = null;
            tellRoom(l -> l.onUserVideoAvailable(mUserId, false));
        }
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public boolean isCameraFront() {
        return mFrontCamera;
    }

    public void startLocalAudio() {
        mAudioOn = true;
        tellRoom(l -> l.onUserAudioAvailable(mUserId, true));
    }

    public void stopLocalAudio() {
        mAudioOn = false;
        tellRoom(l -> l.onUserAudioAvailable(mUserId, false));
    }

    /**
     * Only stored here: no audio output is switched between speaker and earpiece.
     */
    public void setAudioRoute(int route) {
        mAudioRoute = route;
    }

    /**
     * Only records the view; unlike the SDK, no remote video is ever drawn into it.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        mRemoteViews.remove(userId);
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    private interface Event {
        void on(TRTCCloudListener listener);
    }

    private void tellRoom(Event event) {
        List<TRTCCloud> room = ROOMS.get(mRoomId);
        if (room != null) {
            for (TRTCCloud other : room) {
                if (other != this) {
                    tell(other, event);
                }
            }
        }
    }

    private void tell(TRTCCloud cloud, Event event) {
        mMain.post(() -> {
            if (cloud.mListener != null) {
                event.on(cloud.mListener);
            }
        });
    }
}
