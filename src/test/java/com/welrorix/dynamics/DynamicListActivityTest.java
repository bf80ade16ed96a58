/*
 * Opens one user's post list through the dynamic provider's intent. The list must show only that
 * user's posts, newest first, with the user's name as title. Liking a row must update its count,
 * and tapping a row must open the detail for a result. After a greeting is sent, the greet button
 * must become a private-message button that opens chat with that user.
 */
package com.welrorix.dynamics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.dynamic.IDynamicProvider;
import com.welrorix.dynamics.activity.DynamicDetailActivity;
import com.welrorix.dynamics.activity.DynamicListActivity;
import com.welrorix.dynamics.adapter.DynamicsAdapter;
import com.welrorix.message.activity.ChatActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DynamicListActivityTest extends DynamicsTestBase {

    @Test
    public void aUsersPostsLikeDetailThenGreetAndChat() throws Exception {
        JsonObject gus = registeredUser(newMobile(), "Gus");
        post(token(gus), "Gus one");
        post(token(gus), "Gus two");
        // A post by someone else must not show in Gus's list.
        post(token(registeredUser(newMobile(), "Other")), "not Gus");
        saveSession(registeredUser(newMobile(), "Hal"));
        // Stores a greeting for Hal, so the greeting dialog has a first line to send.
        call("user/insertCall", SpUtil.getInstance().getToken(), "type=1&content=Hi Gus");

        ARouterManager.provide(IDynamicProvider.class, "/dynamic/IDynamicProvider")
                .startToDynamicListActivity(id(gus), "Gus", "", 10, 20);
        // The provider only starts the activity; the test takes the recorded intent and launches
        // the screen from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicListActivity screen = launch(DynamicListActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        DynamicsAdapter adapter = (DynamicsAdapter) list.getAdapter();
        idleUntil(() -> adapter.getData().size() > 0);
        assertEquals(2, adapter.getData().size());
        // "Gus two" was posted last, so it sits first.
        assertEquals("Gus two", adapter.getData().get(0).getContent());
        assertEquals("Gus", ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getCenterTextView().getText().toString());

        list.measure(0, 0);
        // A layout pass with a tall height creates the view holders, so position 0 can be found.
        list.layout(0, 0, 480, 4000);
        TextView like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dianzan);
        like.performClick();
        idleUntil(() -> adapter.getData().get(0).getIsLike() == 1);
        assertEquals("1", like.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail is started for a result, which is how it can hand the post back.
        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());

        screen.findViewById(R.id.tv_accost).performClick();
        sendFirstGreeting();
        // Once the first greeting is sent, the button reads "私信".
        assertEquals("私信", text(screen, R.id.tv_accost));

        // Clears earlier starts, so the next started activity can only be the chat.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(R.id.tv_accost).performClick();
        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] chat = new Intent[1];
        idleUntil(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(id(gus), chat[0].getStringExtra("userId"));
    }
}
