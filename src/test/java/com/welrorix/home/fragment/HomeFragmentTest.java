/*
 * Robolectric tests for the home tab of MainActivity. They cover recommended-user paging, the
 * greeting dialog and its lines, the notice and message marquees, the verification gates before
 * greeting or matching, the match buttons and their prices, and the ranking page. Server data is
 * prepared with call(...) before the screen opens. woman() creates the accounts listed, home()
 * opens the tab once its first page has rows, and row() lays out the list so a row's child view
 * can be clicked. The assertions read adapters, toasts, dialogs and started intents, plus
 * HomeRoutes.GREETINGS for the greetings the server recorded.
 */
package com.welrorix.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.base.beans.ConversationInfo;
import com.welrorix.base.beans.MessageInfo;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.home.R;
import com.welrorix.home.activity.RankingListActivity;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.message.activity.ChatActivity;
import com.welrorix.mine.activity.UserCenterActivity;
import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.NetworkRequestInfo;
import com.welrorix.xajy.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import server.HomeRoutes;

public class HomeFragmentTest extends AppTestBase {

    /**
     * Logs a fresh number in over HTTP, then registers it with sex=1 and a fixed birthday. It
     * returns the login data, from which the tests read accessToken and tuserAgeVO.id.
     */
    private static JsonObject woman(String name) throws Exception {
        JsonObject data = loginOverHttp(newMobile());
        call("user/loginRegisterInfo", data.get("accessToken").getAsString(),
                "nickName=" + name + "&sex=1&birthday=1998-08-08&starSign=x&invitationCode=");
        return data;
    }

    /** The main screen's home tab, its first page of users loaded. */
    private MainActivity home() throws Exception {
        // The guidance flag is stored before launch, so the home tab opens without the novice
        // guide over it.
        SpUtil.getInstance().putInt(Constants.noviceGuidanceStatus, 1);
        MainActivity screen = launch(MainActivity.class, null);
        // The wait needs at least one row, so every caller must have created a user to show
        // beforehand.
        idleUntil(() -> list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    private static RecyclerView list(MainActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static View row(MainActivity screen, int position, int id) {
        // The list is measured and laid out at 480×4000 before the lookup, so rows get bound view
        // holders and findViewHolderForAdapterPosition has a holder to return.
        list(screen).measure(0, 0);
        list(screen).layout(0, 0, 480, 4000);
        return list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void recommendedUsersComeFiftyAPageNewestFirst() throws Exception {
        // The loop runs 0..50 inclusive, which is 51 women: one more than a page of 50. The first
        // page is full and starts with the newest, W50.
        for (int i = 0; i <= 50; i++) {
            woman("W" + i);
        }
        saveSession(registeredUser(newMobile(), "Leo"));
        MainActivity screen = home();
        assertEquals(50, list(screen).getAdapter().getItemCount());
        assertEquals("W50", ((TextView) row(screen, 0, R.id.tv_user_name)).getText().toString());
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        // The full count comes from one request with pageSize 1000 and is not assumed to be 51,
        // because the server may also list users from other tests.
        int all = call("chat-server/home/selectRecommend", SpUtil.getInstance().getToken(), "page=1&pageSize=1000")
                .getAsJsonArray("data").size();
        for (int more = 0; more < 2; more++) {
            refresh.autoLoadMore();
            // Each load-more advances the main looper by two seconds before waiting for the count
            // to reach that total.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            idleUntil(() -> list(screen).getAdapter().getItemCount() == all);
        }
        assertEquals(all, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void greetingSendsTheChosenLineAndMarksTheRow() throws Exception {
        JsonObject zoe = woman("Zoe");
        saveSession(registeredUser(newMobile(), "Ian"));
        String token = SpUtil.getInstance().getToken();
        call("user/insertCall", token, "type=1&content=Hi there");
        MainActivity screen = home();
        row(screen, 0, R.id.iv_send_message).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_say_hello) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending before any line is picked only shows the pick-a-line toast, and nothing is sent.
        dialog.findViewById(R.id.tv_say_hello).performClick();
        assertEquals("请选择一条搭讪语句", ShadowToast.getTextOfLatestToast());

        sendFirstLine(dialog);
        assertEquals("已发送搭讪消息", ShadowToast.getTextOfLatestToast());
        // The newest recorded greeting is read. Slot 1 holds the receiver's id and slot 2 the line
        // sent.
        Object[] greeting = HomeRoutes.GREETINGS.get(HomeRoutes.GREETINGS.size() - 1);
        assertEquals(zoe.getAsJsonObject("tuserAgeVO").get("id").getAsInt(), greeting[1]);
        assertEquals("Hi there", greeting[2]);

        // Greeted: the button now opens the chat with her.
        row(screen, 0, R.id.iv_send_message).performClick();
        Intent[] chat = new Intent[1];
        idleUntil(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(String.valueOf(greeting[1]), chat[0].getStringExtra("userId"));

        // A line added elsewhere shows the next time the dialog opens.
        call("user/insertCall", token, "type=1&content=Second line");
        // The AddGreet event prompts the fragment to reload its lines. A new woman is then created
        // so that, after the refresh, row 0 is an ungreeted user whose button opens the dialog
        // again.
        EventBus.getDefault().post("AddGreet");
        woman("Amy");
        ((SmartRefreshLayout) screen.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> texts(screen.getWindow().getDecorView()).contains("Amy"));
        row(screen, 0, R.id.iv_send_message).performClick();
        // The wait is for a dialog object other than the first one, so the assertions read the
        // freshly opened dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Second line"));
        // The reload drops the earlier pick, so nothing is sent until a line is picked again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_say_hello).performClick();
        assertEquals("请选择一条搭讪语句", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGreetedSeesTheNoticeAndRowsOpenProfiles() throws Exception {
        JsonObject ken = registeredUser(newMobile(), "Ken");
        saveSession(ken);
        call("user/insertCall", SpUtil.getInstance().getToken(), "type=1&content=Hello");
        JsonObject eve = woman("Eva");
        // The greeting is sent while the man's session is still saved. Only afterwards does the
        // session switch to the woman who receives it.
        call("chat-server/home/batchAccost", SpUtil.getInstance().getToken(),
                "userId=" + eve.getAsJsonObject("tuserAgeVO").get("id").getAsString() + "&content=Hello");

        saveSession(eve);
        SpUtil.getInstance().putInt(Constants.userSex, 1);
        MainActivity screen = home();
        // The notice marquee names both the greeter and the greeted, as in "Ken 向 Eva 打了招呼".
        idleUntil(() -> texts(screen.findViewById(R.id.marqueeView_notice)).contains("Ken 向 Eva 打了招呼"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group_marquee).getVisibility());
        String kenId = ken.getAsJsonObject("tuserAgeVO").get("id").getAsString();
        ((ViewGroup) screen.findViewById(R.id.marqueeView_notice)).getChildAt(0).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(kenId, profile.getStringExtra("userId"));
        assertEquals("Ken", profile.getStringExtra("userName"));
        // Row 0 of her list is expected to be the greeter's account, so its root opens his profile
        // as well.
        row(screen, 0, R.id.root).performClick();
        profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(kenId, profile.getStringExtra("userId"));
    }

    @Test
    public void aFailedFirstLoadClosesTheLoadingDialog() throws Exception {
        saveSession(registeredUser(newMobile(), "Pat"));
        String server = System.getProperty("server.url");
        // Port 0 yields a free port, and the socket closes when the try block ends, leaving a port
        // with nothing listening on it.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("server.url", "http://localhost:" + closed.getLocalPort() + "/");
        }
        // init is called while server.url names the closed port. The property is put back right
        // after.
        RetrofitUtil.init(new NetworkRequestInfo(RuntimeEnvironment.getApplication())); // no server there: requests fail
        System.setProperty("server.url", server);
        SpUtil.getInstance().putInt(Constants.noviceGuidanceStatus, 1);
        launch(MainActivity.class, null);
        // The newest dialog right after launch is the loading dialog of the first request.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        // The type check confirms that the dialog captured was the ProgressDialog and not some
        // other dialog.
        assertTrue(loading instanceof ProgressDialog && !loading.isShowing());
    }

    @Test
    public void userSexOneMustBeVerifiedToGreetOrMatch() throws Exception {
        saveSession(woman("Ivy"));
        registeredUser(newMobile(), "Tom");
        // With userSex 1, greeting is gated twice in order. With no isRealPerson stored, the
        // real-person toast appears. With isRealPerson set to 1, the real-name toast appears next.
        SpUtil.getInstance().putInt(Constants.userSex, 1);
        MainActivity screen = home();
        row(screen, 0, R.id.iv_send_message).performClick();
        assertEquals("请先完成真人认证", ShadowToast.getTextOfLatestToast());
        SpUtil.getInstance().putInt(Constants.isRealPerson, 1);
        row(screen, 0, R.id.iv_send_message).performClick();
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());

        // Granting the audio permission lets the match click reach the verification check.
        // Clearing earlier toasts lets the wait see only the toast from this click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowToast.reset();
        screen.findViewById(R.id.view_audio).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchButtonsCheckTheBalanceAgainstThePriceThenOpenMatching() throws Exception {
        saveSession(registeredUser(newMobile(), "Ned"));
        woman("Uma");
        MainActivity screen = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        screen.findViewById(R.id.view_audio).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no diamondsNum stored yet, the balance check fails and nothing is started.
        assertEquals("钻石数量不足，请充值", ShadowToast.getTextOfLatestToast());

        // A balance as the login saves it from the user's money.
        SpUtil.getInstance().putInt(Constants.diamondsNum, 100);
        screen.findViewById(R.id.view_audio).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent audio = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.welrorix.home.activity.AudioSpeedMatchingActivity", audio.getComponent().getClassName());
        // The price is passed as diamondsNum: 30 for audio and 60 for video, both below the stored
        // balance of 100.
        assertEquals(30, audio.getIntExtra("diamondsNum", 0));
        screen.findViewById(R.id.view_video).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.welrorix.home.activity.VideoSpeedMatchingActivity", video.getComponent().getClassName());
        assertEquals(60, video.getIntExtra("diamondsNum", 0));
    }

    @Test
    public void rankingsShowWealthAndCharmByDayWeekAndMonth() throws Exception {
        saveSession(registeredUser(newMobile(), "Rex"));
        woman("Ada");
        MainActivity screen = home();
        screen.findViewById(R.id.iv_ranking_list).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tips).getVisibility());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(RankingListActivity.class.getName(), started.getComponent().getClassName());
        RankingListActivity ranking = launch(RankingListActivity.class, started);
        // The back button turning visible is the sign that the ranking page has loaded its
        // content.
        idleUntil(() -> ranking.findViewById(R.id.iv_back).getVisibility() == View.VISIBLE);
        List<String> texts = texts(ranking.getWindow().getDecorView());
        // Each label, including the zero wealth value of a new account, must appear. The failure
        // message lists every text found to help diagnosis.
        for (String s : new String[]{"财富榜", "魅力榜", "日榜", "周榜", "月榜", "豪气值：0"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
    }

    @Test
    public void messageMarqueeShowsTheConversationsHandedToIt() throws Exception {
        saveSession(registeredUser(newMobile(), "Moe"));
        woman("Kim");
        MainActivity screen = home();
        // The fragment is found in MainActivity's container, whose id lives in the app module's R
        // and not the home module's.
        HomeFragment fragment = (HomeFragment) screen.getSupportFragmentManager().findFragmentById(com.welrorix.xajy.R.id.fl_container);
        ConversationInfo conversation = new ConversationInfo();
        conversation.setId("1");
        conversation.setTitle("Kim");
        conversation.setIconUrlList(Collections.<Object>singletonList(""));
        MessageInfo last = new MessageInfo();
        // A last message of item type 6 with an extra set is expected to show the marquee's
        // greeting-message label beside the title.
        last.setItemType(6);
        last.setExtra("x");
        conversation.setLastMessage(last);
        fragment.setConversationInfoList(Collections.singletonList(conversation));
        idleUntil(() -> texts(screen.findViewById(R.id.marqueeView_message)).contains("搭讪消息"));
        assertTrue(texts(screen.findViewById(R.id.marqueeView_message)).contains("Kim"));
        // An empty list hides the marquee as INVISIBLE, not GONE.
        fragment.setConversationInfoList(Collections.emptyList());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.marqueeView_message).getVisibility());
    }
}
