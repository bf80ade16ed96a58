/*
 * Exercises the settings screens of the "mine" module against the test server and checks both what
 * each screen shows and what the server or preferences end up holding. The screens covered are
 * account and security, account cancellation, blacklist, message settings, about/update, feedback,
 * real-name and real-person checks, the settings menu with logout, and beauty levels. Tests log in
 * through logIn, send direct requests through ask or call, and read SMS codes from
 * ServerStandIn.lastCode. Picture uploads go through pick, which waits until each file has reached
 * SettingsRoutes.FILES. Results between screens are passed on by hand with receiveResult.
 */
package com.welrorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.SeekBar;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.login.LoginActivity;
import com.welrorix.login.LoginAgainActivity;
import com.welrorix.login.WebViewActivity;
import com.welrorix.login.MobileNumberBindingActivity;
import com.welrorix.login.RegisterInfoActivity;
import com.welrorix.mine.R;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.activity.SplashActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ServerStandIn;
import server.SettingsRoutes;

public class SettingsScreensTest extends AppTestBase {

    /** Registers and logs in a new user as the login screen leaves it; returns the number. */
    private static String logIn(String nickName) throws Exception {
        // Stores the mobile number in preferences, which the account and cancellation screens read
        // to show it masked.
        String mobile = newMobile();
        saveSession(registeredUser(mobile, nickName));
        SpUtil.getInstance().putString(Constants.userMobile, mobile);
        return mobile;
    }

    private static JsonObject ask(String path, String form) throws Exception {
        // Returns the whole response, so callers can check "code" as well as "data".
        return call(path, SpUtil.getInstance().getToken(), form);
    }

    /** Clicks a view that opens PictureSelector and hands its listener the files, as it would. */
    private static void pick(View opener, String... names) throws Exception {
        // Sleeps in real time, unlike the reflection reset in ProfileScreensTest, so that two
        // picks in a row are both accepted.
        Thread.sleep(850); // PictureSelector ignores a second open within 800 ms
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a permission's answer comes through the looper
        List<LocalMedia> result = new ArrayList<>();
        for (String name : names) {
            // Each picked file is a temp .jpg holding four bytes, so it is not empty when it is
            // uploaded.
            File file = File.createTempFile(name + "-pic", ".jpg");
            Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            result.add(media);
        }
        // Counts the uploads before handing over the files and waits until the count has grown by
        // the number of names, so pick returns only after every picked file is on the server.
        int files = SettingsRoutes.FILES.size();
        PictureSelectionConfig.listener.onResult(result);
        idleUntil(() -> SettingsRoutes.FILES.size() == files + names.length);
    }

    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void accountShowsTheMaskedNumberAndChangesIt() throws Exception {
        String old = logIn("Ann");
        AccountAndSecurityActivity account = launch(AccountAndSecurityActivity.class, new Intent());
        // The number is masked as its first three digits, four stars, then everything from index
        // 7. For example, 13812345678 becomes 138****5678.
        assertEquals(old.substring(0, 3) + "****" + old.substring(7), text(account, R.id.tv_tel_num));
        account.findViewById(R.id.view_bind_moblie).performClick();
        Intent change = next(account);
        // The bind row opens the binding screen with type 3. That intent is then launched as is,
        // so the binding screen runs in that mode.
        assertEquals(3, change.getIntExtra("type", 0));

        MobileNumberBindingActivity binding = launch(MobileNumberBindingActivity.class, change);
        String fresh = newMobile();
        type(binding, R.id.et_mobile_num, old);
        type(binding, R.id.et_mobile_num_new, fresh);
        binding.findViewById(R.id.tv_get_code).performClick();
        // The code request is asynchronous, so the test waits until a code exists for the new
        // number before typing it.
        idleUntil(() -> ServerStandIn.lastCode(fresh) != null);
        type(binding, R.id.et_code, ServerStandIn.lastCode(fresh));
        binding.findViewById(R.id.tv_mobile_num_binding).performClick();
        idleUntil(binding::isFinishing);
        assertEquals(1, shadowOf(binding).getResultCode());

        // Hands the binding's result code 1 to the account screen by hand, which then shows the
        // new number masked.
        shadowOf(account).receiveResult(change, 1, null);
        assertEquals(fresh.substring(0, 3) + "****" + fresh.substring(7), text(account, R.id.tv_tel_num));
        account.findViewById(R.id.view_cancel_account).performClick();
        assertEquals(CancelAccountActivity.class.getName(), next(account).getComponent().getClassName());

        SpUtil.getInstance().putString(Constants.userMobile, ""); // no number stored yet
        // With an empty stored number, the account screen shows nothing, and the code dialog of
        // the cancellation screen shows only its "已发送至：" prefix.
        assertEquals("", text(launch(AccountAndSecurityActivity.class, new Intent()), R.id.tv_tel_num));
        launch(CancelAccountActivity.class, new Intent()).findViewById(R.id.tv_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("已发送至：", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_mobile_num)).getText().toString());
    }

    @Test
    public void cancellationIsAppliedForWithAnSmsCodeAndRevoked() throws Exception {
        String mobile = logIn("Bob");
        CancelAccountActivity screen = launch(CancelAccountActivity.class, new Intent());
        screen.findViewById(R.id.tv_cancel_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Remembers the outbox size so that the message sent by the confirm can be found at that
        // index. Its second field is "4", the code type used for cancellation.
        int sent = ServerStandIn.OUTBOX.size();
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> ServerStandIn.OUTBOX.size() > sent);
        assertEquals("4", ServerStandIn.OUTBOX.get(sent)[1]);

        Dialog codeDialog = ShadowDialog.getLatestDialog();
        assertEquals("已发送至：" + mobile.substring(0, 3) + "****" + mobile.substring(7),
                ((TextView) codeDialog.findViewById(R.id.tv_mobile_num)).getText().toString());
        ((TextView) codeDialog.findViewById(R.id.codeView)).setText(ServerStandIn.lastCode(mobile));
        idleUntil(() -> screen.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
        assertEquals("撤销注销申请", text(screen, R.id.tv_cancel_account));
        // The countdown starts with "0" because the days remaining are a single digit shown with a
        // leading zero.
        assertTrue(text(screen, R.id.tv_time).startsWith("注销倒计时：0"));
        JsonObject me = ask("user/follow/getUserInfo", "userId=" + SpUtil.getInstance().getUserId()).getAsJsonObject("data");
        assertEquals(1, me.get("unsubscribe").getAsInt());
        // The server marks the user as unsubscribing, and its timestamp equals the deadline the
        // screen stored in preferences.
        assertEquals(SpUtil.getInstance().getLong(Constants.cancleAccountTimeStamp), me.get("timestamp").getAsLong());

        // A second click on the same button revokes the application. After that the preference is
        // back to 0, and a further revoke request is answered with code 400.
        screen.findViewById(R.id.tv_cancel_account).performClick();
        idleUntil(() -> "注销".equals(text(screen, R.id.tv_cancel_account)));
        assertEquals(0, SpUtil.getInstance().getInt(Constants.unsubscribe));
        assertEquals(400, ask("user/updateUnsubscribe", "").get("code").getAsInt());
    }

    @Test
    public void countdownEndLogsOutToTheLoginScreenClosingEveryScreen() throws Exception {
        logIn("Cid");
        SpUtil.getInstance().putInt(Constants.unsubscribe, 1);
        // Sets a deadline 2.5 seconds ahead. Idling the looper for 4 seconds then takes the
        // countdown past it, which starts the login screen, finishes both open screens and clears
        // the token.
        SpUtil.getInstance().putLong(Constants.cancleAccountTimeStamp, System.currentTimeMillis() + 2500);
        AccountAndSecurityActivity account = launch(AccountAndSecurityActivity.class, new Intent());
        CancelAccountActivity screen = launch(CancelAccountActivity.class, new Intent());
        assertTrue(text(screen, R.id.tv_time).startsWith("注销倒计时：00天00时00分0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(account.isFinishing() && screen.isFinishing());
        assertTrue(android.text.TextUtils.isEmpty(SpUtil.getInstance().getToken()));
    }

    @Test
    public void aLoginAfterTheCancellationsEndStartsANewAccount() throws Exception {
        String mobile = logIn("Ned");
        // Requests a cancellation code (type 4) and applies with it directly over HTTP, without
        // any screen.
        call("user/getMoblieCode", null, "mobile=" + mobile + "&type=4");
        ask("user/unsubscribe", "phone=" + mobile + "&code=" + ServerStandIn.lastCode(mobile));
        ReflectionHelpers.<Map<Integer, Long>>getStaticField(SettingsRoutes.class, "CANCELLING")
                .put(Integer.valueOf(SpUtil.getInstance().getUserId()), System.currentTimeMillis()); // the seven days are over
        String ended = SpUtil.getInstance().getUserId();
        // A second, new user registers and must not get the cancelled user's id in the
        // recommendations.
        String ida = loginOverHttp(newMobile()).get("accessToken").getAsString();
        call("user/loginRegisterInfo", ida, "nickName=Ida&sex=1&birthday=1995-05-05&starSign=x&invitationCode=");
        assertFalse(call("chat-server/home/selectRecommend", ida, "page=1&pageSize=1000").toString().contains("\"id\":" + ended + ","));
        // Marks the privacy policy accepted and the login status as 1, so the splash screen runs
        // its logged-in path with the old session and sends the user to login.
        SpUtil.getInstance().putBoolean(Constants.privacyPolicy, true);
        SpUtil.getInstance().putLoginStatus(1);
        SplashActivity splash = launch(SplashActivity.class, null); // the app started with the old session
        idleUntil(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        // Logging in again with a normal login code (type 1) and the agreement box checked leads
        // to the register-info screen, so the number now starts a new account.
        call("user/getMoblieCode", null, "mobile=" + mobile + "&type=1");
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_mobile_num, mobile);
        type(login, R.id.et_code, ServerStandIn.lastCode(mobile));
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(login::isFinishing);
        assertEquals(RegisterInfoActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void blockedUserIsListedAndRemoved() throws Exception {
        // The other user's id is read from tuserAgeVO in the registration response, before the
        // session is replaced by logIn.
        String other = registeredUser(newMobile(), "Dora").getAsJsonObject("tuserAgeVO").get("id").getAsString();
        logIn("Eli");
        assertEquals(200, ask("user/dictLabel/block", "id=" + other + "&status=1").get("code").getAsInt());
        BlackListActivity screen = launch(BlackListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Dora", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        // Removing the row shows a toast, empties the adapter and leaves the server's blacklist
        // with no records.
        idleUntil(() -> "该用户已从黑名单移除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, ask("user/dictLabel/selectTUserBlacklist", "pages=1&size=10")
                .getAsJsonObject("data").getAsJsonArray("records").size());
    }

    @Test
    public void messageSettingsAreReadAndSaved() throws Exception {
        logIn("Fay");
        InfoSettingActivity screen = launch(InfoSettingActivity.class, new Intent());
        View gifts = screen.findViewById(R.id.sb_2);
        // The switch's private mOn field is read by reflection. It turns true once the saved
        // settings are loaded, so clicks before that could be overwritten by the load.
        idleUntil(() -> ReflectionHelpers.<Boolean>getField(gifts, "mOn"));
        gifts.performClick();
        screen.findViewById(R.id.sb_6).performClick();
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
        idleUntil(screen::isFinishing);
        // After the save, the server holds giftInform 0 from the toggled gift switch,
        // wealthVisible 1 from the sb_6 toggle, and isUp 1.
        JsonObject set = ask("user/selectMessageSet", "").getAsJsonObject("data");
        assertEquals(0, set.get("giftInform").getAsInt());
        assertEquals(1, set.get("wealthVisible").getAsInt());
        assertEquals(1, set.get("isUp").getAsInt());
    }

    @Test
    public void updateCheckDownloadsTheOfferedVersionButInstallsNoForeignApk() throws Exception {
        logIn("Gus");
        AboutUsActivity screen = launch(AboutUsActivity.class, new Intent());
        screen.findViewById(R.id.view_rule).performClick();
        // The rules row opens a web page whose url ends in code-of-conduct.html.
        assertTrue(next(screen).getStringExtra("url").endsWith("code-of-conduct.html"));
        screen.findViewById(R.id.view_check_version).performClick();
        idleUntil(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Offers version 99 with the notes "修复问题" and a download body that is not an APK, so the
        // next check shows the update dialog.
        SettingsRoutes.offerVersion(99, 0, "修复问题", "not the app".getBytes());
        screen.findViewById(R.id.view_check_version).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((TextView) offer.findViewById(R.id.tv_version_update_info)).getText().toString());
        offer.findViewById(R.id.tv_confirm).performClick();
        android.app.ProgressDialog progress = (android.app.ProgressDialog) ShadowDialog.getLatestDialog();
        // The download runs to progress 100 and the dialog closes. No xajy.apk is left in external
        // storage and no activity such as an installer is started.
        idleUntil(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "xajy.apk").exists());
        assertNull(next(screen));
    }

    @Test
    public void feedbackSendsTextAndPictures() throws Exception {
        logIn("Hal");
        HelpAndFeedbackActivity screen = launch(HelpAndFeedbackActivity.class, new Intent());
        CommonTitleBar bar = screen.findViewById(R.id.commonTitleBar);
        bar.getRightCustomView().performClick();
        // An empty send is refused with a toast before any upload.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The root of the grid's first cell opens the selector. Two picked files give three items
        // in the grid.
        pick(grid.getChildAt(0).findViewById(com.welrorix.common.R.id.root), "a", "b");
        assertEquals(3, grid.getAdapter().getItemCount());
        type(screen, R.id.et, "闪退了");
        bar.getRightCustomView().performClick();
        idleUntil(screen::isFinishing);
        String[] sent = SettingsRoutes.FEEDBACK.get(SettingsRoutes.FEEDBACK.size() - 1);
        assertEquals(SpUtil.getInstance().getUserId(), sent[0]);
        assertEquals("闪退了", sent[1]);
        // The last feedback entry holds the user id, the text and the picture URLs joined by
        // commas, two of them here.
        assertEquals(2, sent[2].split(",").length);
    }

    @Test
    public void realNameIsSubmittedForReview() throws Exception {
        logIn("Ida");
        // A stored isRealName of -1 is shown as "未认证".
        SpUtil.getInstance().putInt(Constants.isRealName, -1);
        MyCertificationActivity certification = launch(MyCertificationActivity.class, new Intent());
        assertEquals("未认证", text(certification, R.id.tv_real_name_status));
        certification.findViewById(R.id.cl_2).performClick();
        Intent open = next(certification);
        RealNameAuthenticationActivity screen = launch(RealNameAuthenticationActivity.class, open);
        type(screen, R.id.et_real_name, "张三");
        type(screen, R.id.et_id_card_num, "110101199003070000");
        screen.findViewById(R.id.tv_confirm).performClick();
        // Name and id number alone are refused, and the toast asks for the front of the ID card
        // first.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        pick(screen.findViewById(R.id.iv_id_card_front), "front");
        pick(screen.findViewById(R.id.iv_id_card_back), "back");
        pick(screen.findViewById(R.id.iv_id_card_hold), "hold");
        screen.findViewById(R.id.tv_confirm).performClick();
        idleUntil(screen::isFinishing);
        // Submitting all three photos finishes with code 5 and leaves the server's oauth at 0.
        // Passing code 5 back to the certification screen changes its status to "审核中".
        assertEquals(5, shadowOf(screen).getResultCode());
        assertEquals(0, ask("user/follow/getUserInfo", "userId=" + SpUtil.getInstance().getUserId())
                .getAsJsonObject("data").get("oauth").getAsInt());
        shadowOf(certification).receiveResult(open, 5, null);
        assertEquals("审核中", text(certification, R.id.tv_real_name_status));
    }

    @Test
    public void realPersonPhotosAreSubmittedForReview() throws Exception {
        logIn("Jo");
        String id = SpUtil.getInstance().getUserId();
        // The IM login callback ignores both outcomes. The screen is opened right after it,
        // without idling the looper.
        V2TIMManager.getInstance().login(id, "sig-" + id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealPersonAuthenticationActivity screen = launch(RealPersonAuthenticationActivity.class, new Intent());
        // Before submitting, the server reports status -1 for the real-person check.
        assertEquals(-1, ask("user/immortal/selectImmortal", "").getAsJsonObject("data").get("status").getAsInt());
        pick(screen.findViewById(R.id.iv_user_icon), "head");
        pick(screen.findViewById(R.id.iv_authentication_pic), "me");
        screen.findViewById(R.id.tv_confirm).performClick();
        idleUntil(screen::isFinishing);
        // The latest toast is the assertion message, so a failed submit shows why. On success the
        // result code is 3, the review status is 0, the stored user icon equals the submitted head
        // image and the isRealPerson preference is 0.
        assertEquals(ShadowToast.getTextOfLatestToast(), 3, shadowOf(screen).getResultCode());
        JsonObject review = ask("user/immortal/selectImmortal", "").getAsJsonObject("data");
        assertEquals(0, review.get("status").getAsInt());
        assertEquals(review.get("headImage").getAsString(), SpUtil.getInstance().getString(Constants.userIcon));
        assertEquals(0, SpUtil.getInstance().getInt(Constants.isRealPerson));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogOutLeavesForLogInAgain() throws Exception {
        logIn(registeredUser(newMobile(), "Kim"));
        // The manufacturer and a stored mi_push regId make the logout run its Xiaomi push branch,
        // which must leave that preference file empty.
        ShadowBuild.setManufacturer("Xiaomi");
        RuntimeEnvironment.getApplication().getSharedPreferences("mi_push", 0).edit().putString("regId", "r").commit();
        SettingActivity screen = launch(SettingActivity.class, new Intent());
        // The rows and the expected screens are paired by index. Each click is checked against the
        // next started intent, and the last one, a web view, must carry the user agreement url.
        int[] rows = {R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6};
        Class<?>[] opens = {AccountAndSecurityActivity.class, BlackListActivity.class, InfoSettingActivity.class,
                BeautySettingActivity.class, AboutUsActivity.class, WebViewActivity.class};
        Intent opened = null;
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            opened = next(screen);
            assertEquals(opens[i].getName(), opened.getComponent().getClassName());
        }
        assertTrue(opened.getStringExtra("url").endsWith("user-agreement.html"));

        screen.findViewById(R.id.tv_logout).performClick();
        // Logout sets the login status to 2, starts LoginAgainActivity and logs out of IM.
        idleUntil(() -> SpUtil.getInstance().getLoginStatus() == 2);
        assertEquals(LoginAgainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("mi_push", 0).getAll().isEmpty());
    }

    @Test
    public void beautyLevelsStartFromTheSavedOnesAndAreSaved() throws Exception {
        logIn("Lee");
        // Saved levels of buffing 6, filter type 2 and filter value 7 are the starting point of
        // the beauty panel.
        SpUtil.getInstance().putInt(Constants.buffing, 6);
        SpUtil.getInstance().putInt(Constants.filterType, 2);
        SpUtil.getInstance().putInt(Constants.filterValue, 7);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BeautySettingActivity screen = launch(BeautySettingActivity.class, new Intent());
        Object cloud = ReflectionHelpers.getField(TRTCAVCallImpl.sharedInstance(screen), "mTRTCCloud");
        // A local view set on the private TRTC cloud shows that the camera preview was started
        // with the granted CAMERA permission.
        assertTrue(ReflectionHelpers.getField(cloud, "mLocalView") != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        // The level SeekBar is the panel dialog's private mLevel field. It starts at the saved
        // buffing of 6.
        SeekBar level = ReflectionHelpers.getField(panel, "mLevel");
        assertEquals(6, level.getProgress());
        // Calls the listener directly with fromUser true, as a drag to 8 would.
        shadowOf(level).getOnSeekBarChangeListener().onProgressChanged(level, 8, true);
        screen.findViewById(R.id.tv_save).performClick();
        idleUntil(screen::isFinishing);
        JsonObject me = ask("user/follow/getUserInfo", "userId=" + SpUtil.getInstance().getUserId()).getAsJsonObject("data");
        // Saving sends the new buffing of 8 with the unchanged filter type and value. A relaunched
        // screen's panel then starts at 8.
        assertEquals(8, me.get("buffing").getAsInt());
        assertEquals(2, me.get("filterType").getAsInt());
        assertEquals(7, me.get("filterValue").getAsInt());
        assertEquals(8, SpUtil.getInstance().getInt(Constants.buffing));
        launch(BeautySettingActivity.class, new Intent());
        assertEquals(8, ReflectionHelpers.<SeekBar>getField(ShadowDialog.getLatestDialog(), "mLevel").getProgress());
    }
}
