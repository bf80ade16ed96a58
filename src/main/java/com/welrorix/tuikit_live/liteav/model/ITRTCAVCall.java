package com.welrorix.tuikit_live.liteav.model;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * A one-to-one audio or video call: invitation through the IM's signalling, media through a room.
 */
public interface ITRTCAVCall {
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    void addListener(TRTCAVCallListener listener);

    void removeListener(TRTCAVCallListener listener);

    /**
     * Enters a new room and invites userIds to it; type TYPE_AUDIO_CALL or TYPE_VIDEO_CALL;
     * callWay 1 a speed match, 2 a call from a user's page; price the callee's per minute.
     */
    void groupCall(List<String> userIds, int type, String groupId, boolean isMatch, int callWay, int price);

    void accept();

    void reject();

    void hangup();

    /** Leaves the room without telling anyone by signalling. */
    void exitRoom();

    int getRoomId();

    void setHandsFree(boolean isHandsFree);

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void stopRemoteView(String userId);

    TXBeautyManager getBeautyManager();
}
