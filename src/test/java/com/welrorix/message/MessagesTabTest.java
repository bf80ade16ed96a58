/*
 * Drives the app's messages tab and chat screens in Robolectric, end to end, against users
 * registered over HTTP and messages sent through the IM SDK. Each test builds its state first:
 * HTTP calls for follows, payments, gifts and call logs, then IM sends made while logged in as the
 * sender. It then logs the IM back in as the viewer and shows the screen. Views are forced through
 * measure and layout so rows exist, and the test polls with idleUntil until asynchronous replies
 * land. Asserts cover visible text, started intents, toasts, the balance stored in SpUtil, and
 * server or IM state read back afterwards.
 */
package com.welrorix.message;

import static com.welrorix.message.MessagesTest.imLogin;
import static com.welrorix.message.MessagesTest.imSend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.welrorix.base.beans.GiftMessage;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.mine.activity.ChargeActivity;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.dynamics.DynamicsTestBase;
import com.welrorix.message.activity.ChatActivity;
import com.welrorix.message.activity.ChatSettingActivity;
import com.welrorix.message.activity.SystemMessageActivity;
import com.welrorix.message.fragment.CallRecordFragment;
import com.welrorix.message.fragment.CloseFragment;
import com.welrorix.xajy.AppTestBase;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.WalletRoutes;

public class MessagesTabTest extends AppTestBase {

    /**
     * Measures and lays out the whole window at an exact 1000 by 3000, then measures and lays out
     * the list itself, so the RecyclerView has bound child rows that getChildAt can return. It is
     * called again after every change, because new adapter items only become child views on the
     * next layout pass.
     */
    private static RecyclerView laidOut(View root, int id) {
        root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.getRootView().layout(0, 0, 1000, 3000);
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * The fragment that messagesTab added to the host; tests walk its child fragments to find
     * pages, and the first test removes it.
     */
    private Fragment mTab;

    /** Ann, who got a message and a follow from Bob, opens the messages tab. */
    private FragmentActivity messagesTab(JsonObject ann, JsonObject bob) throws Exception {
        // The order matters. Bob must be logged into the IM when he sends "hello", and the HTTP
        // follow (status=1) must happen before Ann's session and IM login are restored last, so
        // the tab loads Ann's conversations and notices.
        String annId = MessagesTest.id(ann);
        imLogin(MessagesTest.id(bob));
        imSend(annId, "hello");
        call("user/follow/followCancel", MessagesTest.token(bob), "id=" + annId + "&status=1");
        saveSession(ann);
        imLogin(annId);
        // A bare FragmentActivity hosts the tab fragment from the message provider. commitNow
        // makes its views exist before this method returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = mTab = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider").getMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /**
     * With one conversation and one follow notice, the row shows the text and an unread count of
     * 1, and the badge shows 1. getBooleanExtra("isTop", true) returns false only if the chat
     * intent carries an explicit false.
     */
    @Test
    public void messagesTabListsConversationsAndOpensChatAndSystemMessages() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        FragmentActivity host = messagesTab(ann, bob);
        View root = host.findViewById(android.R.id.content);
        // Both the conversation row and the system notice badge arrive asynchronously, so both are
        // polled together.
        idleUntil(() -> laidOut(root, R.id.recyclerView).getChildCount() == 1
                && root.findViewById(R.id.tv_system_notice_num).getVisibility() == View.VISIBLE);
        RecyclerView conversations = laidOut(root, R.id.recyclerView);
        assertEquals("hello", ((TextView) conversations.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals("1", ((TextView) conversations.getChildAt(0).findViewById(R.id.tv_unread_num)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_system_notice_num)).getText().toString());

        conversations.getChildAt(0).performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the null check at the end only sees
        // activities started after this point.
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c2c_" + MessagesTest.id(bob), chat.getStringExtra("conversationID"));
        assertFalse(chat.getBooleanExtra("isTop", true));

        // The system message screen is asserted without idling, so this click starts the activity
        // synchronously.
        root.findViewById(R.id.iv_system_message).performClick();
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.tv_call_record).performClick();
        // The call record tab selects page index 2 of the pager.
        assertEquals(2, ((ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem());

        List<Throwable> crashes = new ArrayList<>(); // what a reply throws on the main thread
        // RxJava errors that cannot be delivered go to this handler instead of being thrown, so
        // the list can be asserted empty afterwards.
        RxJavaPlugins.setErrorHandler(crashes::add);
        conversations.getChildAt(0).performClick(); // the tab goes before the details come
        // Removing the fragment before the conversation details reply arrives checks that the late
        // reply neither throws nor starts the chat.
        host.getSupportFragmentManager().beginTransaction().remove(mTab).commitNow();
        idleAfterReplies();
        // Restores RxJava's default error handling so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals("[]", crashes.toString());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    /**
     * The chat shows the one history message, adds a sent text (2 items) and a live message from
     * Bob (3). A received gift makes 4 and opens its animation dialog. A clear from the settings
     * screen empties the list. Finally, sending a gift with no diamonds gives the refusal toast.
     */
    @Test
    public void chatShowsHistorySendsTextReceivesLiveAndRefusesAGiftBeyondTheBalance() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        FragmentActivity host = messagesTab(ann, bob);
        View root = host.findViewById(android.R.id.content);
        idleUntil(() -> laidOut(root, R.id.recyclerView).getChildCount() == 1);
        laidOut(root, R.id.recyclerView).getChildAt(0).performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        ChatActivity screen = launch(ChatActivity.class, shadowOf(host).getNextStartedActivity());
        idleUntil(() -> laidOut(screen.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 1);

        type(screen, R.id.et, "hi Bob");
        screen.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> laidOut(screen.getWindow().getDecorView(), R.id.recyclerView).getChildCount() == 2);
        // Bob logs into the IM to send while Ann's chat stays open, then Ann logs back in. The
        // received message lands as the third row, on the left side, and the conversation's unread
        // count stays 0 because the chat is open.
        imLogin(MessagesTest.id(bob));
        imSend(MessagesTest.id(ann), "live");
        imLogin(MessagesTest.id(ann));
        RecyclerView list = laidOut(screen.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("live", ((TextView) list.getChildAt(2).findViewById(R.id.tv_message_left)).getText().toString());
        assertEquals(0, MessagesTest.conversations().get(0).getUnRead());

        // A gift from Bob plays its animation in the open chat, as a sent one does.
        GiftMessage gift = new GiftMessage();
        gift.fromUserId = MessagesTest.id(bob);
        gift.giftName = "玫瑰";
        // The gift's picture URL is the bigImage of the first entry in the server's gift list.
        gift.url = call("chat-server/chatting/list", MessagesTest.token(ann), "").getAsJsonArray("data").get(0).getAsJsonObject().get("bigImage").getAsString();
        imLogin(MessagesTest.id(bob));
        // The gift travels as a custom IM message whose bytes are the GiftMessage serialised by
        // Gson.
        imSend(MessagesTest.id(ann), V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(gift).getBytes()));
        imLogin(MessagesTest.id(ann));
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.lottieView));

        // Bob's avatar opens the settings; a clear there, left by the arrow, empties the chat.
        laidOut(screen.getWindow().getDecorView(), R.id.recyclerView).getChildAt(2).findViewById(R.id.iv_user_icon_left).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        ChatSettingActivity setting = launch(ChatSettingActivity.class, settings);
        setting.findViewById(R.id.view_clear_chat_record).performClick();
        idleUntil(() -> "聊天记已清空".equals(ShadowToast.getTextOfLatestToast()));
        ((CommonTitleBar) setting.findViewById(R.id.commonTitleBar)).getLeftCustomView().performClick();
        // Robolectric does not deliver activity results by itself, so the settings screen's result
        // code and intent are passed back to the chat by hand.
        shadowOf(screen).receiveResult(settings, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertEquals(0, list.getAdapter().getItemCount());

        screen.findViewById(R.id.iv_send_gift).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first gift in the sheet is picked and sent. Ann was never charged here, so her
        // balance cannot cover it.
        laidOut(dialog, R.id.recyclerView).getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_send).performClick();
        assertEquals("钻石余额不足，请充值", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Diamonds worked through: 198 paid buys 1980, a 1000 gift leaves 980, one text at Bea's price
     * of 2 leaves 978, and a further 938 gift leaves 978 - 938 = 40.
     */
    @Test
    public void aMansChatWithAWomanGoesByHerPricesAndItsSettingsPinIt() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bea = loginOverHttp(newMobile());
        call("user/loginRegisterInfo", MessagesTest.token(bea), "nickName=Bea&sex=1&birthday=1995-05-05&starSign=x&invitationCode=");
        // Ann's 198 yuan (paid by the test) buy 1980 diamonds; her gifts of 1000 lift Bea to the grade that may ask 2 a text.
        WalletRoutes.paid(call("pay-server/pay/order", MessagesTest.token(ann), "type=2&way=2&money=198")
                .getAsJsonObject("data").get("orderString").getAsString());
        call("chat-server/chatting/saveUserGift", MessagesTest.token(ann), "senderId=" + MessagesTest.id(ann)
                + "&receiverId=" + MessagesTest.id(bea) + "&isPush=1&giftId=3&money=1000");
        assertEquals(200, call("user/updateChargeSetVO", MessagesTest.token(bea), "wordChatPrice=2").get("code").getAsInt());
        saveSession(ann);
        imLogin(MessagesTest.id(ann));
        // Refreshes the user info so the diamond balance in SpUtil is set, as the app does at
        // login. The next line waits for it to read 980.
        Constants.getUserInfo(MessagesTest.id(ann), "", null); // the balance, as at login
        idleUntil(() -> SpUtil.getInstance().getInt(Constants.diamondsNum) == 980);

        ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider").startToChatActivity(MessagesTest.id(bea), "Bea", "");
        // startToChatActivity starts the chat without a host activity, so the intent is read from
        // the application's shadow.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatActivity screen = launch(ChatActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(screen, R.id.et, "hi Bea");
        screen.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> SpUtil.getInstance().getInt(Constants.diamondsNum) == 978);
        assertEquals(978, SpUtil.getInstance().getInt(Constants.diamondsNum));

        // Opened without a conversation id, the chat's settings still pin it.
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
        ChatSettingActivity setting = launch(ChatSettingActivity.class, shadowOf(screen).getNextStartedActivity());
        setting.findViewById(R.id.view_zhiding).performClick();
        // The pin view is disabled while its request runs; waiting for it to be enabled again
        // waits for the reply.
        idleUntil(() -> setting.findViewById(R.id.view_zhiding).isEnabled());
        assertTrue(MessagesTest.conversations().get(0).isTop());

        // Spent down to 40 elsewhere, with the gift sheet never opened: the balance is read again,
        // and a video call at her 50 is refused though her voice price is 30.
        call("chat-server/chatting/saveUserGift", MessagesTest.token(ann), "senderId=" + MessagesTest.id(ann)
                + "&receiverId=" + MessagesTest.id(bea) + "&isPush=1&giftId=3&money=938");
        // Posting the string "points" on the default EventBus makes the app read the balance again
        // without opening the gift sheet.
        EventBus.getDefault().post("points");
        idleUntil(() -> SpUtil.getInstance().getInt(Constants.diamondsNum) == 40);
        assertEquals(40, SpUtil.getInstance().getInt(Constants.diamondsNum));
        screen.findViewById(R.id.iv_video_call).performClick();
        assertEquals("钻石余额不足，请充值", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Bob's paid text to Ann gives her an intimacy entry. Its page lists Bob by name, and
     * selecting the row in manage mode and deleting it empties both the list and the server's
     * list.
     */
    @Test
    public void intimacyListsWhoTheUserChattedWithAndRemovesThem() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        call("chat-server/home/chatBilling", MessagesTest.token(bob), "userId=" + MessagesTest.id(bob) + "&chatId=" + MessagesTest.id(ann) + "&sex=0&type=1&content=hi");
        FragmentActivity host = messagesTab(ann, bob);
        View root = host.findViewById(android.R.id.content);
        root.findViewById(R.id.tv_close).performClick();
        laidOut(root, R.id.recyclerView);
        View close = null;
        // The loop keeps the last child fragment that is a CloseFragment and takes its view.
        for (Fragment page : mTab.getChildFragmentManager().getFragments()) {
            close = page instanceof CloseFragment ? page.getView() : close;
        }
        // The variable close is reassigned in the loop, so a lambda cannot capture it; this copy
        // is what the polls use.
        View closeList = close;
        idleUntil(() -> laidOut(closeList, R.id.recyclerView).getChildCount() == 1);
        assertEquals("Bob", ((TextView) laidOut(close, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        close.findViewById(R.id.tv_manage).performClick();
        laidOut(close, R.id.recyclerView).getChildAt(0).performClick();
        close.findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> laidOut(closeList, R.id.recyclerView).getChildCount() == 0);
        assertEquals(0, call("chat-server/home/selectTuserCloseValue", MessagesTest.token(ann), "userId=0&page=1&pageSize=10").getAsJsonArray("data").size());
    }

    /**
     * Bob calls Ann ten times (type 0, status 2, distinct rooms). Ann then makes one call to Bob
     * (type 1, status 1), which stopChatting ends, for 11 records in all. The first page shows 10
     * of them.
     */
    @Test
    public void callRecordsListTheCallsPagedOpenTheChatAndDelete() throws Exception {
        String annMobile = newMobile();
        JsonObject ann = registeredUser(annMobile, "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        String annId = MessagesTest.id(ann);
        String bobId = MessagesTest.id(bob);
        for (int i = 0; i < 10; i++) {
            call("chat-server/chatting/callPhone", MessagesTest.token(bob), "userId=" + bobId + "&matchUserId=" + annId + "&type=0&status=2&roomId=r" + annId + "_" + i);
        }
        call("chat-server/chatting/callPhone", MessagesTest.token(ann), "userId=" + annId + "&matchUserId=" + bobId + "&type=1&status=1&roomId=r" + annId);
        call("chat-server/chatting/stopChatting", MessagesTest.token(ann), "roomId=r" + annId);
        FragmentActivity host = messagesTab(ann, bob);
        View root = host.findViewById(android.R.id.content);
        root.findViewById(R.id.tv_call_record).performClick();
        laidOut(root, R.id.recyclerView);
        View page = null;
        for (Fragment tab : mTab.getChildFragmentManager().getFragments()) {
            page = tab instanceof CallRecordFragment ? tab.getView() : page;
        }
        // Same reason as closeList: page is reassigned, so the lambdas use this copy.
        View calls = page;
        idleUntil(() -> ((RecyclerView) calls.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        // Ann logs in elsewhere: the page is refused, and asked for again once she is back.
        ann = loginOverHttp(annMobile);
        DynamicsTestBase.loadMore(calls.findViewById(R.id.smartRefreshLayout));
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        saveSession(ann);
        DynamicsTestBase.loadMore(calls.findViewById(R.id.smartRefreshLayout));
        idleUntil(() -> ((RecyclerView) calls.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 11);
        assertEquals(11, ((RecyclerView) calls.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Row 0 is Ann's own call to Bob, the one made last.
        View ann2bob = laidOut(calls, R.id.recyclerView).getChildAt(0);
        assertEquals("Bob", ((TextView) ann2bob.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("视频·00:00", ((TextView) ann2bob.findViewById(R.id.tv_call_type)).getText().toString());

        ann2bob.performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bobId, chat.getStringExtra("userId"));

        calls.findViewById(R.id.tv_manage).performClick();
        laidOut(calls, R.id.recyclerView).getChildAt(0).performClick();
        // Deleting in manage mode removes the record only from Ann's log: her log drops to 10,
        // while Bob's still holds all 11, with pageSize 20 large enough for both.
        calls.findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> ((RecyclerView) calls.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        assertEquals(10, call("chat-server/chatting/getCallLog", MessagesTest.token(ann), "userId=0&nowPage=1&pageSize=20")
                .getAsJsonObject("data").getAsJsonArray("records").size());
        assertEquals(11, call("chat-server/chatting/getCallLog", MessagesTest.token(bob), "userId=0&nowPage=1&pageSize=20")
                .getAsJsonObject("data").getAsJsonArray("records").size());
    }

    @Test
    public void chatSendsAPictureAVoiceMessageAndAGiftThatTheReceiverGets() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        FragmentActivity host = messagesTab(ann, bob);
        // PayTask's static PAID_BY_TEST flag is set by reflection so the charge completes without
        // a real payment. The finally block resets it even if the charge flow fails, so other
        // tests see it false.
        Field paid = PayTask.class.getDeclaredField("PAID_BY_TEST");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            ChargeActivity charge = launch(ChargeActivity.class, new Intent());
            idleUntil(() -> laidOut(charge.findViewById(android.R.id.content), R.id.recyclerView).getChildCount() > 0);
            laidOut(charge.findViewById(android.R.id.content), R.id.recyclerView).getChildAt(0).performClick();
            charge.findViewById(R.id.view_ali_pay).performClick();
            charge.findViewById(R.id.tv_pay).performClick();
            idleUntil(() -> shadowOf(charge).peekNextStartedActivity() != null);
            // The started diamonds-record activity is consumed so it does not remain queued on the
            // charge screen's shadow.
            shadowOf(charge).getNextStartedActivity(); // the diamonds record after the payment
        } finally {
            paid.set(null, false);
        }
        View root = host.findViewById(android.R.id.content);
        idleUntil(() -> laidOut(root, R.id.recyclerView).getChildCount() == 1);
        laidOut(root, R.id.recyclerView).getChildAt(0).performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        ChatActivity screen = launch(ChatActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView list = laidOut(screen.getWindow().getDecorView(), R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        screen.findViewById(R.id.iv_send_pic).performClick();
        // Clicking the picture button opens the picker; after idling, the test hands the picked
        // temp file straight to the picker's static result listener.
        shadowOf(Looper.getMainLooper()).idle();
        File picture = File.createTempFile("chat", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        PictureSelectionConfig.listener.onResult(picked);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View record = screen.findViewById(R.id.iv_send_voice);
        // The press starts at time 0, and the release is stamped with uptime after 2 seconds of
        // idling, so the recording lasts about 2 seconds and is sent as a voice message.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        idleUntil(() -> list.getAdapter().getItemCount() == 3);

        int balance = SpUtil.getInstance().getInt(Constants.diamondsNum);
        screen.findViewById(R.id.iv_send_gift).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        laidOut(dialog, R.id.recyclerView).getChildAt(0).performClick();
        View send = dialog.findViewById(R.id.tv_send);
        send.performClick();
        // The send button is disabled right after the first tap and re-enabled once the gift is
        // sent, which is what the next poll waits for. The balance then drops by exactly 10.
        assertFalse(send.isEnabled()); // a second tap of a double tap sends nothing
        idleUntil(() -> list.getAdapter().getItemCount() == 4 && send.isEnabled());
        assertEquals(balance - 10, SpUtil.getInstance().getInt(Constants.diamondsNum));

        imLogin(MessagesTest.id(bob));
        List<Integer> types = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(MessagesTest.id(ann), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage message : messages) {
                    // Each message is inserted at the front, reversing the returned order. With
                    // the history returned newest first, the list reads in send order: hello,
                    // picture, voice, gift.
                    types.add(0, message.getElemType());
                }
            }

            public void onError(int code, String desc) {
            }
        });
        idleUntil(() -> !types.isEmpty());
        assertEquals(List.of(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE,
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM), types);
    }
}
