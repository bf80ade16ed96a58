/*
 * Holds shared IM and session helpers used by both test classes, along with tests for system
 * messages, the banner detail screen, chat settings and conversation ordering. Session JSON from
 * registration gives the user id and access token. imLogin switches the single IM login between
 * users, and imSend sends as whoever is logged in now, so senders must log in before sending and
 * the viewer must log in last. conversations() reads the viewer's conversation list and waits
 * until it is non-empty.
 */
package com.welrorix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.welrorix.base.beans.ConversationInfo;
import com.welrorix.message.activity.BannerDetailActivity;
import com.welrorix.message.activity.ChatSettingActivity;
import com.welrorix.message.activity.SystemMessageActivity;
import com.welrorix.tuikit.base.IUIKitCallBack;
import com.welrorix.tuikit.modules.conversation.ConversationManagerKit;
import com.welrorix.xajy.AppTestBase;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class MessagesTest extends AppTestBase {

    /**
     * The user id sits under tuserAgeVO in the session object.
     */
    public static String id(JsonObject session) {
        return session.getAsJsonObject("tuserAgeVO").get("id").getAsString();
    }

    public static String token(JsonObject session) {
        return session.get("accessToken").getAsString();
    }

    /** Logs userId into the IM, as the app's login does. */
    public static void imLogin(String userId) throws Exception {
        // The signature is "sig-" plus the user id. The callbacks are empty, so failures are not
        // checked here, and idleUntil with a condition already true is the only wait.
        V2TIMManager.getInstance().login(userId, "sig-" + userId, new V2TIMCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String desc) {
            }
        });
        idleUntil(() -> true);
    }

    /** Sends text from the user logged into the IM now, as a chat screen does. */
    public static void imSend(String to, String text) throws Exception {
        imSend(to, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static void imSend(String to, V2TIMMessage message) throws Exception {
        // Sends to the user id to, with no group, priority 0, not limited to online users, and no
        // offline push info; the result is not checked.
        V2TIMManager.getMessageManager().sendMessage(message, to, null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    public void onProgress(int progress) {
                    }

                    public void onSuccess(V2TIMMessage message) {
                    }

                    public void onError(int code, String desc) {
                    }
                });
        idleUntil(() -> true);
    }

    /**
     * Waits until the list is non-empty, so callers must first create at least one conversation
     * for the logged-in user. The callback's data is cast to a list of ConversationInfo.
     */
    public static List<ConversationInfo> conversations() throws Exception {
        List<ConversationInfo> list = new ArrayList<>();
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            public void onSuccess(Object data) {
                list.addAll((List<ConversationInfo>) data);
            }

            public void onError(String module, int errCode, String errMsg) {
            }
        });
        idleUntil(() -> !list.isEmpty());
        return list;
    }

    /**
     * Bob's follow puts a follow notice at the top of Ann's system messages. Opening the screen
     * brings the server's unread count for them to 0.
     */
    @Test
    public void systemMessagesListWhatHappenedToTheUser() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        call("user/follow/followCancel", token(bob), "id=" + id(ann) + "&status=1");
        saveSession(ann);
        SystemMessageActivity screen = launch(SystemMessageActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // measure(0, 0) measures the list with unspecified size before the exact layout, so its
        // rows are bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Bob关注了你", text(screen, R.id.tv_content));
        assertEquals(0, call("chat-server/official/findUnReadNum", token(ann), "").get("data").getAsInt());
    }

    @Test
    public void bannerDetailShowsItsPictureAndClosesOnTap() {
        BannerDetailActivity screen = launch(BannerDetailActivity.class, new Intent().putExtra("position", 2));
        View picture = screen.findViewById(R.id.iv);
        assertEquals(R.drawable.banner_detail_3, shadowOf(((android.widget.ImageView) picture).getDrawable()).getCreatedFromResId());
        picture.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chatSettingsPinBlockFollowAndClearGoBackToTheChat() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject bob = registeredUser(newMobile(), "Bob");
        imLogin(id(ann));
        imSend(id(bob), "hello");
        saveSession(ann);
        ChatSettingActivity screen = launch(ChatSettingActivity.class, new Intent()
                .putExtra("conversationID", "c2c_" + id(bob)).putExtra("userId", id(bob)).putExtra("userName", "Bob"));
        assertEquals("Bob", text(screen, R.id.tv_user_name));
        // Each view is disabled while its request runs. Clicking them in turn and waiting for each
        // to be enabled again keeps the four requests in sequence.
        for (int view : new int[]{R.id.view_zhiding, R.id.view_blacklist, R.id.tv_follow, R.id.view_clear_chat_record}) {
            screen.findViewById(view).performClick();
            idleUntil(() -> screen.findViewById(view).isEnabled());
        }
        assertEquals("已关注", text(screen, R.id.tv_follow));
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getLeftCustomView().performClick(); // the arrow leaves as back does
        ShadowActivity shadow = shadowOf(screen);
        Intent result = shadow.getResultIntent();
        assertEquals(1, shadow.getResultCode());
        assertTrue(result.getBooleanExtra("isTop", false));
        assertTrue(result.getBooleanExtra("clear", false));
        assertEquals(1, result.getIntExtra("isAddBlackList", 0));
        assertEquals(1, result.getIntExtra("followStatus", 0));
        // Bob, blocked, can no longer pay to chat; Ann's conversation is pinned and empty.
        JsonObject billing = call("chat-server/home/chatBilling", token(bob), "userId=" + id(bob) + "&chatId=" + id(ann) + "&sex=0&type=1&content=hi");
        assertEquals("您已被拉入对方黑名单", billing.get("msg").getAsString());
        ConversationInfo conversation = conversations().get(0);
        assertTrue(conversation.isTop());
        assertNull(conversation.getLastMessage());
    }

    /**
     * Cat's two messages come after Bob's one, so Cat leads with an unread count of 2 and last
     * message "again". After Bob's conversation is pinned and Cat's is marked read, Bob comes
     * first and Cat's count is 0.
     */
    @Test
    public void conversationsComePinnedFirstThenNewestWithTheirUnreadCounts() throws Exception {
        String ann = id(registeredUser(newMobile(), "Ann"));
        String bob = id(registeredUser(newMobile(), "Bob"));
        String cat = id(registeredUser(newMobile(), "Cat"));
        imLogin(bob);
        imSend(ann, "from bob");
        imLogin(cat);
        imSend(ann, "from cat");
        imSend(ann, "again");
        imLogin(ann);
        List<ConversationInfo> list = conversations();
        assertEquals(cat, list.get(0).getId());
        assertEquals(2, list.get(0).getUnRead());
        assertEquals("again", list.get(0).getLastMessage().getExtra());
        V2TIMCallback ignore = new V2TIMCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String desc) {
            }
        };
        V2TIMManager.getConversationManager().pinConversation("c2c_" + bob, true, ignore);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(cat, ignore);
        // Both calls report through empty callbacks, so this idle is the only wait before the list
        // is reloaded.
        idleUntil(() -> true);
        list = conversations();
        assertEquals(bob, list.get(0).getId());
        assertEquals(0, list.get(1).getUnRead());
    }
}
