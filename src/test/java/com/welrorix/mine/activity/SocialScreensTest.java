/*
 * Covers the social screens end to end under Robolectric. Each test first sets up follows, likes,
 * greetings or greetings sent through direct server calls, then logs one user in, launches a
 * screen and clicks through it. Every outcome is checked twice: on the screen, and by asking the
 * server again with the user's token. The helpers pull the token and id from a registration reply,
 * wait for list rows that fill after an asynchronous load, and find a tab's list by its fragment's
 * "type" argument. idleUntil, from AppTestBase, sits wherever a server reply must land before the
 * next step can run.
 */
package com.welrorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.mine.R;
import com.welrorix.xajy.AppTestBase;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.WalletRoutes;

public class SocialScreensTest extends AppTestBase {

    /**
     * Returns the "data" member of the reply as an object. Gson's getAsJsonObject gives null when
     * the reply has no such member.
     */
    private static JsonObject data(String path, String token, String form) throws Exception {
        return call(path, token, form).getAsJsonObject("data");
    }

    private static String token(JsonObject user) {
        return user.get("accessToken").getAsString();
    }

    private static String id(JsonObject user) {
        // The user id is not at the top level of a registration reply; it sits inside
        // "tuserAgeVO".
        return user.getAsJsonObject("tuserAgeVO").get("id").getAsString();
    }

    /**
     * Counts the records the server returns for one relation status. The first test reads status 1
     * after an unfollow, 3 after a follow-back, and 2 after the mutual follow is cancelled.
     */
    private static int friends(JsonObject user, int status) throws Exception {
        return data("user/follow/selectFriend", token(user), "status=" + status).getAsJsonArray("records").size();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Rows are attached only after the adapter has loaded. Positions are zero-based, so the
        // child count must exceed position before getChildAt can return the row.
        idleUntil(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /**
     * The relationship screen holds one fragment per tab, and each tab is told apart by the int
     * "type" in its arguments. Fragments without arguments are skipped. If no tab matches, an
     * AssertionError naming the type fails the test.
     */
    private static RecyclerView tab(FragmentActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return list(f.getView());
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void relationshipsUnfollowAfterConfirmFollowBackAndCancelMutual() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        JsonObject cat = registeredUser(newMobile(), "Cat");
        // followCancel with status=1 makes the caller follow the given id; status=0 takes it back,
        // as later tests do. Ann follows Bob, so tab 1 holds Bob. Cat follows Ann, so tab 2 holds
        // Cat.
        call("user/follow/followCancel", token(ann), "id=" + id(bob) + "&status=1");
        call("user/follow/followCancel", token(cat), "id=" + id(ann) + "&status=1");
        logIn(ann);
        MyRelationshipActivity screen = launch(MyRelationshipActivity.class, new Intent());

        TextView follow = row(tab(screen, 1), 0).findViewById(R.id.tv_relationship_status);
        assertEquals("已关注", follow.getText().toString());
        // Clicking a followed row opens a confirm dialog. Only its positive button sends the
        // unfollow.
        follow.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The tab empties only after the server answers, so the test waits before checking the
        // server's own list.
        idleUntil(() -> tab(screen, 1).getAdapter().getItemCount() == 0);
        assertEquals(0, friends(ann, 1));

        TextView fan = row(tab(screen, 2), 0).findViewById(R.id.tv_relationship_status);
        assertEquals("回关", fan.getText().toString());
        // Following a fan back turns the row's label into the mutual one, and status 3 then has
        // one record.
        fan.performClick();
        idleUntil(() -> fan.getText().toString().equals("互相关注"));
        assertEquals(1, friends(ann, 3));
        // A second click cancels the mutual follow. Cat drops back to a plain fan, so status 3
        // returns 0 and status 2 returns 1.
        fan.performClick();
        idleUntil(() -> fan.getText().toString().equals("回关"));
        assertEquals(0, friends(ann, 3));
        assertEquals(1, friends(ann, 2));
    }

    @Test
    public void whoLikesMeOffersVipToANonVipAndOpensTheProfileForAVip() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        // Bob's follow is what shows up as a like on Ann's who-likes-me list.
        call("user/follow/followCancel", token(bob), "id=" + id(ann) + "&status=1");
        logIn(ann);
        WhoLikesMeActivity screen = launch(WhoLikesMeActivity.class, new Intent());

        View row = row(list(screen.getWindow().getDecorView()), 0);
        // For a non-VIP viewer, the liker's name carries exactly one MaskFilterSpan over its first
        // three characters.
        assertTrue(((Spanned) ((TextView) row.findViewById(R.id.tv_user_name)).getText()).getSpans(0, 3, MaskFilterSpan.class).length == 1);
        // For a non-VIP, tapping the row opens a membership offer instead of the profile. The like
        // count still shows 1.
        row.performClick();
        assertEquals("1", text(screen, R.id.tv_likes_me_num));
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_become_member).performClick();
        assertEquals(MemberCenterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Ann buys a VIP year, paid by the test; the app reads her info again.
        WalletRoutes.paid(data("pay-server/pay/order", token(ann), "type=1&way=2&money=298").get("orderString").getAsString());
        // Re-reads Ann's info so the stored isVip flag turns to 1 once the paid order has been
        // applied.
        Constants.getUserInfo(id(ann), "", null);
        idleUntil(() -> SpUtil.getInstance().getInt(Constants.isVip) == 1);
        // A fresh screen is launched because the first one was filled while Ann was not yet a VIP.
        WhoLikesMeActivity vipScreen = launch(WhoLikesMeActivity.class, new Intent());
        row = row(list(vipScreen.getWindow().getDecorView()), 0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        row.performClick();
        Intent profile = shadowOf(vipScreen).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for the liker, passed as the "userId" extra.
        assertEquals(id(bob), profile.getStringExtra("userId"));

        // Bob takes his like back: a refresh empties the list.
        call("user/follow/followCancel", token(bob), "id=" + id(ann) + "&status=0");
        ((SmartRefreshLayout) vipScreen.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Moves the main looper clock on two seconds so the refresh's delayed work runs before the
        // wait on the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> text(vipScreen, R.id.tv_likes_me_num).equals("0"));
        assertEquals(0, list(vipScreen.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void greetingsAddedThroughAddGreetAndDeletedByLongPress() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        logIn(ann);
        GreetingSettingsActivity screen = launch(GreetingSettingsActivity.class, new Intent());
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
        // The add screen is started for a result, so its intent is taken from the
        // started-for-result record and launched by hand.
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;

        AddGreetActivity adding = launch(AddGreetActivity.class, add);
        type(adding, R.id.et_greeting, "你好呀");
        ((CommonTitleBar) adding.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
        // Saving finishes the add screen. It reports result code 1, which is then handed back to
        // the greeting screen by hand, because Robolectric does not deliver results between
        // screens launched separately.
        idleUntil(adding::isFinishing);
        assertEquals(1, shadowOf(adding).getResultCode());
        shadowOf(screen).receiveResult(add, 1, null);

        View greeting = row(list(screen.getWindow().getDecorView()), 0);
        assertTrue(texts(greeting).contains("你好呀"));
        // A long press opens a delete confirmation. The list empties, and the server's type 1 list
        // is empty too.
        greeting.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list(screen.getWindow().getDecorView()).getAdapter().getItemCount() == 0);
        assertEquals(0, data("user/selectWordCallList", token(ann), "type=1").getAsJsonArray("records").size());
    }

    @Test
    public void inviteFriendsShowsMyCodeAndTakesSomeoneElses() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        logIn(bob);
        InviteFriendsActivity screen = launch(InviteFriendsActivity.class, new Intent());
        // Bob's invite code is his user id, filled in after the server replies.
        idleUntil(() -> text(screen, R.id.tv_my_invite_code).equals(id(bob)));
        screen.findViewById(R.id.tv_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id(bob), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.tv_share_link).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.iv_wechat).performClick();
        // Tapping the WeChat target is expected to dismiss the share sheet.
        assertTrue("the share sheet closes after the send", !share.isShowing());

        screen.findViewById(R.id.tv_share_poster).performClick();
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals(id(bob), ((TextView) poster.findViewById(R.id.tv_invite_code)).getText().toString());
        // The QR code is read from the source bitmap inside the poster's RoundedDrawable, not from
        // the rounded image drawn on screen.
        Bitmap qr = ((RoundedDrawable) ((ImageView) poster.findViewById(R.id.roundedImageView)).getDrawable()).getSourceBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource reads only RGB, so fully transparent pixels would count as black and
        // hide the code. Each pixel whose alpha byte is zero is turned into opaque white.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] >>> 24 == 0 ? 0xFFFFFFFF : pixels[i]; // on the white poster
        }
        // PURE_BARCODE tells the reader the image holds nothing but the code. The decoded text
        // must equal the invite URL the server gives Bob.
        assertEquals(data("user/invitation", token(bob), "").get("inviteUrl").getAsString(), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
        // Lets pending main-thread work finish before the poster's send button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        poster.findViewById(R.id.iv_wechat).performClick();
        assertTrue("the poster closes after the send", !poster.isShowing());

        screen.findViewById(R.id.tv_supplement_invite_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_invite_code)).setText(id(ann));
        dialog.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> screen.findViewById(R.id.group).getVisibility() == View.INVISIBLE);
        assertEquals(1, data("user/selectMyInvitation", token(ann), "pageNow=1").get("number").getAsInt());
    }

    @Test
    public void taskCenterClaimsARewardOnceAndSignsIn() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        // Ann greets a fresh user first, which readies the greeting task that is claimed from row
        // 7 below.
        call("chat-server/home/batchAccost", token(ann), "userId=" + id(registeredUser(newMobile(), "Bob")) + "&content=Hi");
        logIn(ann);
        TaskCenterActivity screen = launch(TaskCenterActivity.class, new Intent());
        // A second screen is loaded before any claim, so later it still shows the sign-in as open.
        TaskCenterActivity stale = launch(TaskCenterActivity.class, new Intent());
        idleUntil(() -> text(screen, R.id.tv_status_2).equals("领取") && text(stale, R.id.tv_status_2).equals("领取"));
        assertEquals("+10", text(screen, R.id.tv_diamond_num_4)); // post three times, pending
        screen.findViewById(R.id.tv_status_2).performClick();
        idleUntil(() -> text(screen, R.id.tv_status_2).equals("已领取"));
        // The server answers 400 to a second claim of task 2, so a reward is paid once.
        assertEquals(400, call("user/updateAward", token(ann), "taskId=2").get("code").getAsInt());
        screen.findViewById(R.id.tv_status_7).performClick(); // the greet row claims the greet task
        idleUntil(() -> text(screen, R.id.tv_status_7).equals("已领取"));

        screen.findViewById(R.id.cl6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_sign_in).performClick();
        idleUntil(() -> text(screen, R.id.tv_status_17).equals("已领取"));
        // Three award records follow from the three claims: task 2, the greeting task and the
        // sign-in. The token is read from the stored session of the logged-in user.
        assertEquals(3, data("user/record/awardList", SpUtil.getInstance().getToken(), "pageNow=1")
                .getAsJsonArray("records").size());

        // A screen loaded before the sign-in is refused, and its dialog stays open.
        stale.findViewById(R.id.cl6).performClick();
        Dialog signIn = ShadowDialog.getLatestDialog();
        // The stale screen still offers the sign-in. The server refuses it with a toast, and the
        // dialog stays open.
        signIn.findViewById(R.id.iv_sign_in).performClick();
        idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn.isShowing());
    }
}
