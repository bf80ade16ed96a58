/*
 * Broadcasts pass-through push messages as the push SDK would, and records every event posted on
 * the default EventBus. Title "0" must post a gift bean and then "chat refresh". Titles "1" and
 * "2" must each post a dynamic notice, and "4" must post "cancelAccount" only for the logged-in
 * user. Other titles post nothing. One test follows a like push to the dynamics tab's notice
 * badge, using server calls from AppTestBase.
 */
package com.welrorix.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.welrorix.common.bean.DynamicPushMessageBean;
import com.welrorix.common.bean.GiftPushMessageBean;
import com.welrorix.dynamics.DynamicsTestBase;
import com.welrorix.dynamics.R;
import com.welrorix.xajy.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class XGPushReceiverTest extends AppTestBase {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @Before
    public void listen() {
        // Registered before and unregistered after each test, so one test's events never reach
        // another test's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Sends a pass-through message as the push service does. */
    private static void push(String title, String content) {
        // custom_content is an empty JSON object; the title selects the handling and content
        // carries the data.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra("title", title).putExtra("content", content).putExtra("custom_content", "{}"));
        // Idling runs the broadcast's delivery and whatever it posts before the assertions read
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void giftPostsTheGiftThenRefreshesChat() {
        push("0", "{\"data\":{\"gift\":{\"bigImage\":\"https://example.com/rose.json\"}}}");
        // Order matters: the gift bean comes first, then the chat-refresh string.
        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof GiftPushMessageBean);
        assertEquals("chat refresh", posted.get(1));
    }

    @Test
    public void likeAndCommentPostTheDynamicNotice() {
        push("1", "{\"data\":{\"dynamicId\":7}}");
        push("2", "{\"data\":{\"dynamicId\":7}}");
        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof DynamicPushMessageBean);
        assertTrue(posted.get(1) instanceof DynamicPushMessageBean);
    }

    @Test
    public void aLikePushRaisesTheOpenDynamicsTabsNoticeCount() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject post = DynamicsTestBase.post(DynamicsTestBase.token(ann), "hello");
        saveSession(ann);
        FragmentActivity host = new DynamicsTestBase() {}.tab();
        DynamicsTestBase.feed(host, 0);
        // The badge starts hidden because nothing has been liked yet.
        assertEquals(View.GONE, host.findViewById(R.id.tv_notice_num).getVisibility());
        // Bob's like is stored on the server before the push, so the count the tab fetches
        // includes it.
        call("dynamic-server/dynamic/handleLike", DynamicsTestBase.token(registeredUser(newMobile(), "Bob")), "isLike=1&dynamicId=" + post.get("id"));
        push("1", "{\"data\":{\"dynamicId\":" + post.get("id") + "}}");
        // The badge updates asynchronously, so this polls until it shows.
        idleUntil(() -> host.findViewById(R.id.tv_notice_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(host, R.id.tv_notice_num));
    }

    @Test
    public void cancellingMyAccountPostsCancelAccount() throws Exception {
        String id = saveSession(registeredUser(newMobile(), "Eve"));
        push("4", "{\"data\":{\"userId\":\"" + id + "\"}}");
        // The userId matches the saved session, so exactly one "cancelAccount" is posted.
        assertEquals(List.of("cancelAccount"), posted);
    }

    @Test
    public void anotherUsersCancellationAndOtherTitlesPostNothing() throws Exception {
        String other = registeredUser(newMobile(), "Fay").getAsJsonObject("tuserAgeVO").get("id").getAsString();
        saveSession(registeredUser(newMobile(), "Gil"));
        push("4", "{\"data\":{\"userId\":\"" + other + "\"}}");
        // Title "3" and the unknown "9" post nothing either.
        push("3", "{\"data\":{}}");
        push("9", "{}");
        assertEquals(List.of(), posted);
    }
}
