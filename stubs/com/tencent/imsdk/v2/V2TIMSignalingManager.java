// Stands in for com.tencent.imsdk.v2.V2TIMSignalingManager of the Tencent IM SDK, whose native core
// can't run here. Signalling between the users of the in-process IM store: one device per user,
// all in this process. A listener belongs to the user logged in when it was added and hears that
// user's signals while that user is logged in; a signal for a user who is not logged in waits and
// is told after the next login. An invitation stays live until it is accepted, rejected, cancelled
// or its timeout (seconds, 0: none) passes; one that is no longer live is not told any more.
// Listeners are told on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class V2TIMSignalingManager {
    private static final int ERR_INVITATION_NOT_FOUND = 8010;

    private static class Invitation {
        String inviter;
        String invitee;
        String data;
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    /** Live invitations by id. */
    private final Map<String, Invitation> mInvitations = new LinkedHashMap<>();
    /** Each listener's user. */
    private final Map<V2TIMSignalingListener, String> mListeners = new LinkedHashMap<>();
    /** Signals not yet told, by the user they are for. */
    private final Map<String, List<Consumer<V2TIMSignalingListener>>> mWaiting = new HashMap<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        mListeners.put(listener, V2TIMManager.getInstance().getLoginUser());
        flush(V2TIMManager.getInstance().getLoginUser());
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        mListeners.remove(listener);
    }

    /** Invites invitee; returns the invitation's id. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String inviter = V2TIMManager.getInstance().getLoginUser();
        if (inviter == null) {
            mMain.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        String inviteID = UUID.randomUUID().toString();
        Invitation invitation = new Invitation();
        invitation.inviter = inviter;
        invitation.invitee = invitee;
        invitation.data = data;
        mInvitations.put(inviteID, invitation);
        tell(invitee, inviteID, l -> l.onReceiveNewInvitation(inviteID, inviter, null,
                new ArrayList<>(Collections.singletonList(invitee)), data));
        if (timeout > 0) {
            mMain.postDelayed(() -> {
                if (mInvitations.remove(inviteID) != null) {
                    List<String> invitees = Collections.singletonList(invitee);
                    tell(inviter, null, l -> l.onInvitationTimeout(inviteID, new ArrayList<>(invitees)));
                    tell(invitee, null, l -> l.onInvitationTimeout(inviteID, new ArrayList<>(invitees)));
                }
            }, timeout * 1000L);
        }
        mMain.post(callback::onSuccess);
        return inviteID;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = answer(inviteID, callback);
        if (invitation != null) {
            tell(invitation.inviter, null, l -> l.onInviteeAccepted(inviteID, invitation.invitee, data));
        }
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = answer(inviteID, callback);
        if (invitation != null) {
            tell(invitation.inviter, null, l -> l.onInviteeRejected(inviteID, invitation.invitee, data));
        }
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = answer(inviteID, callback);
        if (invitation != null) {
            tell(invitation.invitee, null, l -> l.onInvitationCancelled(inviteID, invitation.inviter, data));
        }
    }

    /** Ends a live invitation, or answers the callback's error if it is not live. */
    private Invitation answer(String inviteID, V2TIMCallback callback) {
        Invitation invitation = mInvitations.remove(inviteID);
        if (invitation == null) {
            if (callback != null) {
                mMain.post(() -> callback.onError(ERR_INVITATION_NOT_FOUND, "invitation not found"));
            }
            return null;
        }
        if (callback != null) {
            mMain.post(callback::onSuccess);
        }
        return invitation;
    }

    /** Tells user's listeners now if user is logged in, else at the next login; liveId: told only while live. */
    private void tell(String user, String liveId, Consumer<V2TIMSignalingListener> signal) {
        mWaiting.computeIfAbsent(user, k -> new ArrayList<>())
                .add(l -> {
                    if (liveId == null || mInvitations.containsKey(liveId)) {
                        signal.accept(l);
                    }
                });
        flush(V2TIMManager.getInstance().getLoginUser());
    }

    /** Tells user's waiting signals to that user's listeners, if it is logged in and has any. */
    void flush(String user) {
        if (user == null || !mListeners.containsValue(user) || !mWaiting.containsKey(user)) {
            return;
        }
        List<Consumer<V2TIMSignalingListener>> signals = mWaiting.remove(user);
        mMain.post(() -> {
            for (Consumer<V2TIMSignalingListener> signal : signals) {
                for (Map.Entry<V2TIMSignalingListener, String> entry : new ArrayList<>(mListeners.entrySet())) {
                    if (user.equals(entry.getValue())) {
                        signal.accept(entry.getKey());
                    }
                }
            }
        });
    }
}
