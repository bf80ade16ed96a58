/*
 * Drives the post detail screen end to end. The emoji panel inserts and deletes emoji codes in the
 * input, and a comment sends the text with its code. A reply to that comment is addressed in the
 * hint and unfolds under it. The back arrow returns the post with its updated counts. A second
 * test checks that the author is refused with a toast and the server count stays 0.
 */
package com.welrorix.dynamics.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrorix.dynamics.DynamicsTestBase;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.adapter.CommentsAdapter;
import com.welrorix.dynamics.adapter.OtherCommentsAdapter;
import com.welrorix.dynamics.bean.DynamicsListBean;
import com.welrorix.tuikit.component.face.FaceFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DynamicDetailActivityTest extends DynamicsTestBase {

    @Test
    public void commentWithAnEmojiThenReplyAndUnfoldTheReplies() throws Exception {
        JsonObject eve = registeredUser(newMobile(), "Eve");
        JsonObject post = post(token(eve), "Eve's post");
        saveSession(registeredUser(newMobile(), "Fay"));
        DynamicDetailActivity detail = launch(DynamicDetailActivity.class, openNewest());
        assertEquals("Eve's post", text(detail, R.id.tv_content));

        detail.findViewById(R.id.iv_send_emoji).performClick();
        // Runs pending main-looper work once, so the face fragment's view exists before it is
        // read.
        idleUntil(() -> true);
        ViewGroup panel = (ViewGroup) ((FaceFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(FaceFragment.class.getName())).requireView();
        // Child 0 of the panel is the emoji grid; child 1, as the next steps show, deletes.
        RecyclerView emojis = (RecyclerView) panel.getChildAt(0);
        emojis.getChildAt(0).performClick();
        assertEquals("[微笑]", text(detail, R.id.et));
        panel.getChildAt(1).performClick();
        // Delete removes the whole "[微笑]" code at once, not one character.
        assertEquals("", text(detail, R.id.et));
        type(detail, R.id.et, "nice");
        ((EditText) detail.findViewById(R.id.et)).setSelection(4);
        emojis.getChildAt(0).performClick();
        detail.findViewById(R.id.iv_send_emoji).performClick();
        // Tapping the emoji button again hides the panel's container.
        assertEquals(View.GONE, detail.findViewById(R.id.fl).getVisibility());
        detail.findViewById(R.id.tv_send).performClick();

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        CommentsAdapter comments = (CommentsAdapter) list.getAdapter();
        idleUntil(() -> comments.getData().size() == 1);
        assertEquals("nice[微笑]", comments.getData().get(0).getContent());
        assertEquals("1", text(detail, R.id.tv_comments_num));

        // The one comment sits at adapter position 1, one past the list's first row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reply).performClick();
        // The hint names the commenter, Fay herself, since she replies to her own comment.
        assertEquals("回复 @Fay：", ((TextView) detail.findViewById(R.id.et)).getHint().toString());
        type(detail, R.id.et, "thanks");
        detail.findViewById(R.id.tv_send).performClick();
        // The reply nests under the comment: the top-level list stays at 1 and that comment's
        // total becomes 1.
        idleUntil(() -> comments.getData().size() == 1 && comments.getData().get(0).getTotal() == 1
                && list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Unfolding fills the row's nested list and switches the label to "收起".
        row.findViewById(R.id.tv_other_comments).performClick();
        RecyclerView replies = row.findViewById(R.id.recyclerView);
        idleUntil(() -> replies.getAdapter() != null);
        assertEquals("thanks", ((OtherCommentsAdapter) replies.getAdapter()).getData().get(0).getContent());
        assertEquals("收起", ((TextView) row.findViewById(R.id.tv_other_comments)).getText().toString());
        // The server counts both the comment and the reply, so 2.
        assertEquals(2, call("dynamic-server/dynamic/getDynamicDetail/" + post.get("id"), token(eve), "")
                .getAsJsonObject("data").get("comments").getAsInt());
        ((CommonTitleBar) detail.findViewById(R.id.commonTitleBar)).getLeftCustomView().performClick();
        DynamicsListBean.DataBean.RecordsBean back = shadowOf(detail).getResultIntent().getParcelableExtra("RecordsBean");
        assertEquals(2, back.getComments()); // the arrow hands the post back as the back key does
    }

    @Test
    public void theAuthorCannotCommentOnTheirOwnPost() throws Exception {
        JsonObject jo = registeredUser(newMobile(), "Jo");
        JsonObject post = post(token(jo), "Jo's post");
        saveSession(jo);
        DynamicDetailActivity detail = launch(DynamicDetailActivity.class, openNewest());
        type(detail, R.id.et, "me again");
        detail.findViewById(R.id.tv_send).performClick();
        // The refusal is a toast, and no request is made.
        assertEquals("不能评论自己的动态", ShadowToast.getTextOfLatestToast());
        // Nothing is stored: the server still reports 0 comments.
        assertEquals(0, call("dynamic-server/dynamic/getDynamicDetail/" + post.get("id"), token(jo), "")
                .getAsJsonObject("data").get("comments").getAsInt());
    }
}
