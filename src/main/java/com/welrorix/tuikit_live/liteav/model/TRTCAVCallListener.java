/*
 * Callbacks a call object raises to its screen: failures, incoming invitations, each remote
 * party's entering, leaving, refusal, silence or busy line, the call's cancellation, timeout and
 * end, and changes to remote audio, video and speaking volume.
 */
package com.welrorix.tuikit_live.liteav.model;

import java.util.List;
import java.util.Map;

/**
 * What a call tells its screens, always on the main thread.
 */
public interface TRTCAVCallListener {
    void onError(int code, String msg);

    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, int callRole, int callScene);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isVideoAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
