/*
 * Robolectric tests for the dynamics tab, run against a live HTTP backend. Each test first builds
 * server-side data through helper calls: it registers users, posts, likes, greets and follows. It
 * then saves one user's session, opens the tab, and drives the feed (list 0) and the follows list
 * (list 1) by clicking views. Because the tab loads its data asynchronously, each step waits with
 * idleUntil on a view or adapter condition. The assertions then read the adapter's data, the
 * toasts and the activities the host started.
 */
package com.welrorix.dynamics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.dynamics.DynamicsTestBase;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.activity.DynamicDetailActivity;
import com.welrorix.dynamics.activity.DynamicNoticeActivity;
import com.welrorix.dynamics.activity.ReleaseDynamicActivity;
import com.welrorix.dynamics.adapter.DynamicsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrorix.message.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DynamicFragmentTest extends DynamicsTestBase {

    @Test
    public void tabShowsTheFeedTheUnreadCountAndOpensNoticesAndPublishing() throws Exception {
        JsonObject ann = registeredUser(newMobile(), "Ann");
        JsonObject post = post(token(ann), "hello from Ann");
        // The like comes from a second account, so it counts as a notice for the poster rather
        // than a like of her own post.
        call("dynamic-server/dynamic/handleLike", token(registeredUser(newMobile(), "Bob")), "isLike=1&dynamicId=" + post.get("id"));
        // The poster's session is saved only after all the server calls, so the tab opens as the
        // poster and sees the unread count for her post.
        saveSession(ann);

        FragmentActivity host = tab();
        RecyclerView feed = feed(host, 0);
        // The badge is hidden until the unread count arrives, so the test waits for it to become
        // visible before reading its text.
        idleUntil(() -> host.findViewById(R.id.tv_notice_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(host, R.id.tv_notice_num));
        DynamicsAdapter adapter = (DynamicsAdapter) feed.getAdapter();
        assertEquals("hello from Ann", adapter.getData().get(0).getContent());
        assertEquals(1, adapter.getData().get(0).getLikes());
        assertEquals(View.GONE, host.findViewById(R.id.banner).getVisibility());

        host.findViewById(R.id.tv_notice).performClick();
        assertEquals(DynamicNoticeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.tv_release).performClick();
        assertEquals(ReleaseDynamicActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedPagesByTenLikesAndTakesBackThePostFromItsDetail() throws Exception {
        JsonObject cat = registeredUser(newMobile(), "Cat");
        // Eleven posts is one more than a page of ten. The first page therefore ends at "post 1"
        // with the newest, "post 10", on top, and the single extra row, "post 0", can only arrive
        // at index 10 after a load-more.
        for (int i = 0; i < 11; i++) {
            post(token(cat), "post " + i);
        }
        saveSession(registeredUser(newMobile(), "Dan"));
        FragmentActivity host = tab();
        RecyclerView feed = feed(host, 0);
        DynamicsAdapter adapter = (DynamicsAdapter) feed.getAdapter();
        assertEquals(10, adapter.getData().size());
        assertEquals("post 10", adapter.getData().get(0).getContent());
        // The feed sits directly inside the refresh layout, so its parent is what receives the
        // load-more.
        loadMore((SmartRefreshLayout) feed.getParent());
        idleUntil(() -> adapter.getData().size() > 10);
        assertEquals("post 0", adapter.getData().get(10).getContent());

        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_dianzan).performClick();
        // The count text is read only after the row's isLike flag flips, because the like
        // round-trips to the server first.
        idleUntil(() -> adapter.getData().get(0).getIsLike() == 1);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_dianzan)).getText().toString());

        row.performClick();
        // The row opens the detail for a result. The test launches the detail itself with that
        // same intent, unlikes the post there, and then hands the detail's result intent back to
        // the host with result code 1.
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        DynamicDetailActivity detail = launch(DynamicDetailActivity.class, opened);
        idleUntil(() -> detail.findViewById(R.id.tv_dianzan) != null);
        detail.findViewById(R.id.tv_dianzan).performClick();
        idleUntil(() -> "0".equals(text(detail, R.id.tv_dianzan)));
        detail.onBackPressed();
        shadowOf(host).receiveResult(opened, 1, shadowOf(detail).getResultIntent());
        // After the result, row 0 shows the unliked state with zero likes and still holds the same
        // post. This means the host patched the row from the result rather than reloading a
        // different list.
        assertEquals(0, adapter.getData().get(0).getIsLike());
        assertEquals(0, adapter.getData().get(0).getLikes());
        assertEquals("post 10", adapter.getData().get(0).getContent());
    }

    @Test
    public void greetingAPosterMarksEveryRowOfHers() throws Exception {
        JsonObject mia = registeredUser(newMobile(), "Mia");
        post(token(mia), "Mia one");
        post(token(mia), "Mia two");
        saveSession(registeredUser(newMobile(), "Ned"));
        // A greeting line is stored before the tab opens, so the greeting flow has a line to send.
        call("user/insertCall", SpUtil.getInstance().getToken(), "type=1&content=Hi Mia");
        // This follow puts the poster's rows into the follows list, which is read at index 1
        // below.
        call("user/follow/followCancel", SpUtil.getInstance().getToken(), "id=" + id(mia) + "&status=1");
        FragmentActivity host = tab();
        RecyclerView follows = feed(host, 1);
        RecyclerView feed = feed(host, 0);
        // Only row 0 is greeted, yet both of her rows in both lists are expected to carry isChat =
        // 1.
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dashan).performClick();
        sendFirstGreeting();
        assertEquals(1, ((DynamicsAdapter) feed.getAdapter()).getData().get(1).getIsChat()); // her other post too
        assertEquals(1, ((DynamicsAdapter) follows.getAdapter()).getData().get(1).getIsChat());
    }

    @Test
    public void aGreetedPostersRowsOfferTheChat() throws Exception {
        JsonObject nia = registeredUser(newMobile(), "Nia");
        post(token(nia), "greeted already");
        JsonObject oz = registeredUser(newMobile(), "Oz");
        call("user/follow/followCancel", token(oz), "id=" + id(nia) + "&status=1");
        // The greeting is sent through the server before the tab opens, so the first load already
        // reports isChat = 1 without any click.
        call("chat-server/home/batchAccost", token(oz), "userId=" + id(nia) + "&content=Hi");
        saveSession(oz);
        FragmentActivity host = tab();
        assertEquals(1, ((DynamicsAdapter) feed(host, 0).getAdapter()).getData().get(0).getIsChat()); // the server knows
        feed(host, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dashan).performClick();
        // A one-slot array lets the lambda store the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] chat = new Intent[1];
        // The chat start is read from the application's shadow rather than the host's, so a start
        // made from the application context is also caught.
        idleUntil(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
    }

    @Test
    public void aWomanMustPassTheRealPersonCheckBeforeGreeting() throws Exception {
        post(token(registeredUser(newMobile(), "Kim")), "greet me");
        saveSession(registeredUser(newMobile(), "Liv"));
        // Setting userSex to 1 with no real-person flag stored makes the greet click stop at the
        // verification toast.
        SpUtil.getInstance().putInt(Constants.userSex, 1);
        RecyclerView feed = feed(tab(), 0);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dashan).performClick();
        assertEquals("请先完成真人认证", ShadowToast.getTextOfLatestToast());
    }
}
