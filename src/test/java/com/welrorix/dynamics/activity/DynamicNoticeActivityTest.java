/*
 * Has another user like and then comment on Hal's post, then opens Hal's notice screen. Notices
 * must list newest first, and opening the screen must mark them read on the server. Tapping a
 * notice must open the post's detail carrying its current counts.
 */
package com.welrorix.dynamics.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrorix.dynamics.DynamicsTestBase;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.adapter.DynamicNoticeAdapter;
import com.welrorix.dynamics.bean.DynamicsListBean;

import org.junit.Test;

public class DynamicNoticeActivityTest extends DynamicsTestBase {

    @Test
    public void likesAndCommentsOnMyPostsShowNewestFirstAndOpenThePost() throws Exception {
        JsonObject hal = registeredUser(newMobile(), "Hal");
        JsonObject post = post(token(hal), "Hal's post");
        String ida = token(registeredUser(newMobile(), "Ida"));
        call("dynamic-server/dynamic/handleLike", ida, "isLike=1&dynamicId=" + post.get("id"));
        call("dynamic-server/dynamic/addComments", ida, "commentId=0&content=nice one&dynamicId=" + post.get("id"));
        // Two unread notices, the like and the comment, before the screen opens.
        assertEquals(2, call("dynamic-server/dynamic/getUnReadOnMe", token(hal), "").get("data").getAsInt());
        saveSession(hal);

        DynamicNoticeActivity screen = launch(DynamicNoticeActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        DynamicNoticeAdapter adapter = (DynamicNoticeAdapter) list.getAdapter();
        // Waits for both the data and a bound first row, since the click below needs the row.
        idleUntil(() -> adapter.getData().size() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // The comment came after the like, so it is first.
        assertEquals("nice one", adapter.getData().get(0).getContent());
        assertEquals("Ida", adapter.getData().get(1).getUserName());
        // The like row has isComment 0.
        assertEquals(0, adapter.getData().get(1).getIsComment());
        // Loading the screen has cleared the unread count on the server.
        assertEquals(0, call("dynamic-server/dynamic/getUnReadOnMe", token(hal), "").get("data").getAsInt());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The start happens asynchronously, so this peeks until it is there, then takes it.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), opened.getComponent().getClassName());
        DynamicsListBean.DataBean.RecordsBean shown = opened.getParcelableExtra("RecordsBean");
        assertEquals("Hal's post", shown.getContent());
        // One comment, Ida's, is carried in the opened post.
        assertEquals(1, shown.getComments());
    }
}
