/*
 * Runs voice, video and speed-match calls between two users through the real call screens in
 * Robolectric, with the local server billing and recording each call. The @Before method registers
 * b as a woman and then a, leaving a logged in with a paid first recharge. callB reads b's price
 * and starts the caller screen as a chat would, and beCalled switches the session to b so the live
 * invitation opens the callee screen. Tests answer, reject, hang up or let calls time out by
 * advancing the main looper clock, then check wallets, call records, toasts and whether screens
 * finish. The heartbeat helpers reach a screen's private mHandler to check that a destroyed screen
 * queues no further beat.
 */
package com.welrorix.tuikit_live.liteav.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.welrorix.home.activity.AudioSpeedMatchingActivity;
import com.welrorix.home.fragment.TRTCAudioCallFragment;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.tuikit_live.liteav.ui.videolayout.TRTCVideoLayoutManager;
import com.welrorix.tuikit_live.live.R;
import com.welrorix.xajy.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.CallRoutes;
import server.WalletRoutes;

/**
 * Calls between users registered here: the caller acts while logged in, the callee after logging
 * in while the invitation is live.
 */
public class CallsTest extends AppTestBase {
    /**
     * Application context used to start call screens and to read the activities started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * a is the caller and b the callee; each holds the login reply's data, with accessToken and
     * tuserAgeVO.id.
     */
    private JsonObject a, b;
    private String aId, bId;

    @Before
    public void twoUsers() throws Exception {
        // Both permissions are granted up front so the call screens do not stop at a permission
        // request; the video test withdraws one to reach that path.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // b is registered by hand with sex=1, since registeredUser always sends sex=0.
        b = loginOverHttp(newMobile());
        call("user/loginRegisterInfo", b.get("accessToken").getAsString(),
                "nickName=Bea&sex=1&birthday=1995-05-05&starSign=x&invitationCode=");
        bId = logIn(b);
        a = registeredUser(newMobile(), "Ann");
        // a logs in last, so a's session is the one stored when each test begins and a acts as the
        // caller.
        aId = logIn(a);
        // a's first recharge, paid: 60 + 60 diamonds.
        WalletRoutes.paid(call("pay-server/pay/order", a.get("accessToken").getAsString(), "type=2&way=2&money=6")
                .getAsJsonObject("data").get("orderString").getAsString());
    }

    /** What the chat does: b's prices and profile, then startCallSomeone; the screen that starts. */
    private <T extends Activity> T callB(Class<T> screen, boolean video) throws Exception {
        // The price is read as a sees b's profile; the tests assert b's voice price as 30 and
        // video price as 50.
        int price = call("user/selectTUserFollowUser", a.get("accessToken").getAsString(), "userId=" + bId)
                .getAsJsonObject("data").get(video ? "videoPrice" : "voicePrice").getAsInt();
        List<UserModel> models = new ArrayList<>();
        // The screen is started inside the profile callback, which may run only after a reply, so
        // nextStarted polls instead of reading the queue at once.
        ProfileManager.getInstance().getUserInfoByUserId(bId, new ProfileManager.GetUserInfoCallback() {
            public void onSuccess(UserModel model) {
                models.add(model);
                if (video) {
                    // startCallSomeone gets the application context, so the started intent lands
                    // in the application's shadow, where nextStarted looks.
                    TRTCVideoCallActivity.startCallSomeone(app, models, price);
                } else {
                    TRTCAudioCallActivity.startCallSomeone(app, models, price);
                }
            }

            public void onFailed(int code, String msg) {
            }
        });
        return launch(screen, nextStarted());
    }

    private Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // Polls for up to about 20 s and returns null if nothing was started by then.
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in as b, who is told of the invitation; the being-called screen. */
    private <T extends Activity> T beCalled(Class<T> screen) throws Exception {
        // Logging in as b makes b's session current and delivers the live invitation, which starts
        // b's call screen.
        logIn(b);
        Intent intent = nextStarted();
        // Video invitations are checked against the audio screen's constant as well, so both
        // screens share this type value.
        assertEquals(TRTCAudioCallActivity.TYPE_BEING_CALLED, intent.getIntExtra("type", 0));
        return launch(screen, intent);
    }

    private static void idleFor(int seconds) {
        // Advances the paused main looper's clock, running tasks delayed up to that many seconds
        // without waiting in real time; the 30 s ring timeout relies on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Whether the call screen's heartbeat has its next beat queued. */
    private static boolean beatQueued(Object screen) {
        // mHandler is private on both the call activity and TRTCAudioCallFragment, so it is read
        // by name; a pending message with what 1 is the next scheduled beat.
        return ReflectionHelpers.<Handler>getField(screen, "mHandler").hasMessages(1);
    }

    /** Once the call is up, sends a beat, then closes the screen before its reply comes. */
    private void closeWithABeatOnItsWay(Object screen, Activity host) throws Exception {
        // The first queued beat shows the call has connected.
        idleUntil(() -> beatQueued(screen));
        // A bare Message is dispatched straight to the handler, so the beat runs at once instead
        // of at its scheduled time and its request goes out.
        ReflectionHelpers.<Handler>getField(screen, "mHandler").dispatchMessage(new Message());
        // The host is destroyed before that beat's reply is handled, so the reply meets a
        // destroyed screen.
        destroy(host);
        // Waits for the reply and runs it on the main looper after the destroy; callers then check
        // that no new beat was queued.
        idleAfterReplies();
    }

    /**
     * With no answer, the caller's 30 s wait runs out, a's call is recorded with status 3, and the
     * caller screen finishes.
     */
    @Test
    public void voiceCallUnansweredEndsAsNoAnswer() throws Exception {
        TRTCAudioCallActivity caller = callB(TRTCAudioCallActivity.class, false);
        assertEquals("30/分钟）", text(caller, R.id.tv_unit_price2)); // Bea's own voice price
        assertEquals("正在等待对方接听...", text(caller, R.id.tv_status));
        idleFor(30);
        // Waits until the server holds a record for b before a's record is read.
        idleUntil(() -> !CallRoutes.callsOf(Integer.parseInt(bId)).isEmpty());
        assertEquals(3, CallRoutes.callsOf(Integer.parseInt(aId)).get(0).status);
        assertTrue(caller.isFinishing());
    }

    @Test
    public void answeredVoiceCallBillsAndHangsUpOnBothSides() throws Exception {
        TRTCAudioCallActivity caller = callB(TRTCAudioCallActivity.class, false);
        TRTCAudioCallActivity callee = beCalled(TRTCAudioCallActivity.class);
        assertEquals("30/分钟", text(callee, R.id.tv_unit_price));
        callee.findViewById(R.id.view_answer).performClick();
        // b earning 30 points shows the first minute was billed; a's 120 diamonds from the
        // recharge drop by 30 to 90.
        idleUntil(() -> CallRoutes.wallet(Integer.parseInt(bId)).points == 30);
        assertEquals(View.VISIBLE, callee.findViewById(R.id.tv_time).getVisibility());
        assertEquals(90, CallRoutes.wallet(Integer.parseInt(aId)).diamonds);
        callee.findViewById(R.id.iv_voice).performClick();
        assertTrue(callee.findViewById(R.id.iv_voice).isActivated());

        // A hang-up on the callee side also finishes the caller's screen; both users' lists then
        // hold the same record, with status 1 and an end time set.
        callee.findViewById(R.id.iv_hangup).performClick();
        idleUntil(() -> callee.isFinishing() && caller.isFinishing());
        assertTrue(callee.isFinishing() && caller.isFinishing());
        CallRoutes.Call call = CallRoutes.callsOf(Integer.parseInt(bId)).get(0);
        assertEquals(call, CallRoutes.callsOf(Integer.parseInt(aId)).get(0));
        assertTrue(call.status == 1 && call.end != 0);
    }

    /**
     * A beat sent just before the callee screen is destroyed gets its reply afterwards, and that
     * reply must not queue another beat on the gone screen.
     */
    @Test
    public void aBeatAnsweredAfterTheCallScreenIsGoneQueuesNoOther() throws Exception {
        callB(TRTCAudioCallActivity.class, false);
        TRTCAudioCallActivity callee = beCalled(TRTCAudioCallActivity.class);
        callee.findViewById(R.id.view_answer).performClick();
        closeWithABeatOnItsWay(callee, callee);
        assertFalse(beatQueued(callee));
    }

    /**
     * b hangs up before answering, which records status 2; a's open screen learns of it only when
     * a logs in again, then finishes with a toast.
     */
    @Test
    public void rejectedCallTellsTheCallerAtItsNextLogin() throws Exception {
        TRTCAudioCallActivity caller = callB(TRTCAudioCallActivity.class, false);
        TRTCAudioCallActivity callee = beCalled(TRTCAudioCallActivity.class);
        callee.findViewById(R.id.iv_hangup).performClick();
        idleUntil(callee::isFinishing);
        assertEquals(2, CallRoutes.callsOf(Integer.parseInt(aId)).get(0).status);
        logIn(a);
        idleUntil(caller::isFinishing);
        assertTrue(caller.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("已拒绝"));
    }

    /**
     * Type 3 opens the audio screen ringing with no invitation sent: after 30 s it finishes with a
     * no-answer toast, and b's login starts no call screen.
     */
    @Test
    public void simulatedRingingSendsNoInvitationAndEndsUnanswered() throws Exception {
        Intent intent = new Intent(app, TRTCAudioCallActivity.class);
        intent.putExtra("type", 3);
        UserModel model = new UserModel();
        model.userId = bId;
        List<UserModel> models = new ArrayList<>();
        models.add(model);
        // The callee list goes into the user_model extra, wrapped in IntentParams.
        intent.putExtra("user_model", new com.welrorix.tuikit_live.liteav.model.IntentParams(models));
        TRTCAudioCallActivity caller = launch(TRTCAudioCallActivity.class, intent);
        idleFor(30);
        assertTrue(caller.isFinishing());
        assertEquals("对方无应答", ShadowToast.getTextOfLatestToast());
        logIn(b);
        idleFor(1);
        // After b's login and a second of idling nothing was started, so no invitation reached b.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void videoCallShowsBothCamerasOnceAnswered() throws Exception {
        // Without RECORD_AUDIO the video screen requests the permission, which the next assertion
        // reads from the request.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        TRTCVideoCallActivity refused = launch(TRTCVideoCallActivity.class, new Intent(app, TRTCVideoCallActivity.class));
        assertTrue(Arrays.asList(shadowOf(refused).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        // The permission request was recorded as a started activity and would otherwise be taken
        // by nextStarted as the call screen.
        shadowOf(app).clearNextStartedActivities(); // the permission request
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TRTCVideoCallActivity caller = callB(TRTCVideoCallActivity.class, true);
        ViewGroup callerTiles = caller.findViewById(R.id.trtc_layout_manager);
        // Before the answer, the caller's layout holds a single tile.
        assertEquals(1, callerTiles.getChildCount());
        assertEquals("（50/分钟）", text(caller, R.id.tv_unit_price2)); // Bea's own video price, not the system's 60
        TRTCVideoCallActivity callee = beCalled(TRTCVideoCallActivity.class);
        callee.findViewById(R.id.view_answer).performClick();
        idleUntil(() -> callee.findViewById(R.id.iv_turn).getVisibility() == View.VISIBLE);
        // b earns 50 points for the first minute, and a's 120 diamonds fall by 50 to 70.
        idleUntil(() -> CallRoutes.wallet(Integer.parseInt(bId)).points == 50);
        assertEquals(70, CallRoutes.wallet(Integer.parseInt(aId)).diamonds);
        TRTCVideoLayoutManager tiles = callee.findViewById(R.id.trtc_layout_manager);
        // Once answered, the callee's layout has a tile for a's user id whose video view is
        // visible.
        assertEquals(View.VISIBLE, tiles.findCloudViewView(aId).getVideoView().getVisibility());
        callee.findViewById(R.id.iv_turn).performClick();
        callee.findViewById(R.id.iv_hangup).performClick();
        idleUntil(() -> callee.isFinishing() && caller.isFinishing());
        assertTrue(caller.isFinishing());
        // The record of a video call carries type 1.
        assertEquals(1, CallRoutes.callsOf(Integer.parseInt(aId)).get(0).type);
    }

    @Test
    public void speedMatchCallsACandidateAndSwapsInTheCallOnAnswer() throws Exception {
        // b is of the other sex, so a's match finds b.
        String mobile = newMobile();
        JsonObject man = loginOverHttp(mobile);
        call("user/loginRegisterInfo", man.get("accessToken").getAsString(),
                "nickName=Bob&sex=1&birthday=1990-01-01&starSign=x&invitationCode=");
        // b and bId are replaced so that beCalled logs in this new user instead of the one from
        // the @Before method.
        b = man;
        bId = logIn(man);
        // a logs in again last, so a is the current session when matching starts.
        logIn(a);
        // Captured before matching, so a later change in the room id can be waited for.
        int room = TRTCAVCallImpl.sharedInstance(app).getRoomId();
        AudioSpeedMatchingActivity matching = launch(AudioSpeedMatchingActivity.class,
                new Intent(app, AudioSpeedMatchingActivity.class).putExtra("diamondsNum", 10));
        idleUntil(() -> TRTCAVCallImpl.sharedInstance(app).getRoomId() != room); // a's invitation sent
        assertEquals("10", text(matching, com.welrorix.home.R.id.tv_price));
        TRTCAudioCallActivity callee = beCalled(TRTCAudioCallActivity.class);
        callee.findViewById(R.id.view_answer).performClick();
        // On answer, the matching screen puts a TRTCAudioCallFragment into fl, so the call runs
        // inside this activity rather than in a separate screen.
        idleUntil(() -> matching.getSupportFragmentManager().findFragmentById(com.welrorix.home.R.id.fl) instanceof TRTCAudioCallFragment);
        Fragment call = matching.getSupportFragmentManager().findFragmentById(com.welrorix.home.R.id.fl);
        assertTrue(call instanceof TRTCAudioCallFragment);
        // The fragment holds mHandler while the activity is the host that gets destroyed, so the
        // same beat check runs for the fragment form of the call.
        closeWithABeatOnItsWay(call, matching);
        assertFalse(beatQueued(call));
    }

    @Test
    public void heartbeatEndsTheCallWhenTheCallerCannotPay() throws Exception {
        // a spends 119 of 120 diamonds on a gift, then calls b at 30 a minute.
        call("chat-server/chatting/saveUserGift", a.get("accessToken").getAsString(),
                "senderId=" + aId + "&receiverId=" + bId + "&isPush=1&giftId=3&money=119");
        // a now holds 120 − 119 = 1 diamond, less than the 30-a-minute price.
        TRTCAudioCallActivity caller = callB(TRTCAudioCallActivity.class, false);
        TRTCAudioCallActivity callee = beCalled(TRTCAudioCallActivity.class);
        callee.findViewById(R.id.view_answer).performClick();
        // The heartbeat after answering finds that a cannot pay and ends the call, so the callee
        // screen finishes without a hang-up.
        idleUntil(callee::isFinishing);
        assertEquals("钻石余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // Nothing was charged, so a still holds 1 diamond, yet the record was given an end time.
        assertEquals(1, CallRoutes.wallet(Integer.parseInt(aId)).diamonds);
        assertTrue(CallRoutes.callsOf(Integer.parseInt(aId)).get(0).end != 0);
    }

    @Test
    public void aGiftPushOnAnOpenCallScreenPlaysTheGiftsAnimation() throws Exception {
        callB(TRTCAudioCallActivity.class, false); // the caller's call screen, open
        // The gift's image url is taken from the first entry that chatting/list returns for a.
        String url = call("chat-server/chatting/list", a.get("accessToken").getAsString(), "")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("bigImage").getAsString();
        for (int i = 0; i < 2; i++) { // a second gift while the first still plays
            // Each broadcast is a push with title "0" and a JSON body carrying the gift's
            // bigImage; the open call screen shows a dialog for it.
            app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("title", "0")
                    .putExtra("content", "{\"data\":{\"gift\":{\"bigImage\":\"" + url + "\"}}}"));
        }
        // Runs the posted work so both dialogs are shown before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs(); // one for each gift
        assertEquals(2, shown.size());
        LottieAnimationView animation = shown.get(0).findViewById(R.id.lottieView);
        // each played to its last frame, each dialog closes itself
        idleUntil(() -> !shown.get(0).isShowing() && !shown.get(1).isShowing());
        // A non-null composition shows the animation was loaded from the url before the dialogs
        // closed.
        assertTrue(animation.getComposition() != null && !shown.get(0).isShowing() && !shown.get(1).isShowing());
    }
}
