/*
 * Binds top-level comment records into item_dynamic_detail_comment rows. Each row gets the avatar
 * through Glide with a default placeholder, the commenter name colored by VIP flag, an author
 * badge when the commenter id matches userId, emoji-rendered content and the time. The reply area
 * (group) shows only when the record has replies, and it is always reset to its collapsed state
 * with the nested list hidden. Call setUserId before rows are bound so the badge can match; until
 * then userId is 0.
 */
package com.welrorix.dynamics.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.bean.DynamicDetailCommentsBean;
import com.welrorix.tuikit.component.face.FaceManager;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<DynamicDetailCommentsBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Compared as text with each record's getCommentId to show tv_author. Changing it affects only
     * rows bound afterwards.
     */
    private int userId;

    public CommentsAdapter(@Nullable List<DynamicDetailCommentsBean.DataBean.RecordsBean> data) {
        super(R.layout.item_dynamic_detail_comment, data);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicDetailCommentsBean.DataBean.RecordsBean item) {
        Glide.with(getContext())
                .load(item.getHeadImage())
                .placeholder(R.drawable.default_head)
                .into((ImageView) helper.getView(R.id.circleImageView));

        TextView tv_other_comments =  helper.getView(R.id.tv_other_comments);
        ImageView iv_arrow =  helper.getView(R.id.iv_arrow);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Only the exact string "0" gives the plain name color; any other value, such as "1",
        // gives the highlight color.
        if (item.getCommentIsVip().equals("0")) {
            helper.setTextColor(R.id.tv_user_name, Color.parseColor("#666666"));
        } else {
            helper.setTextColor(R.id.tv_user_name, Color.parseColor("#F3B65A"));
        }

        helper.setText(R.id.tv_user_name, item.getCommentName());
        // userId is turned into text to compare with the string id, e.g. userId 15 shows the badge
        // for commentId "15" but not for "015".
        if (item.getCommentId().equals(String.valueOf(userId))) {
            helper.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_author).setVisibility(View.GONE);
        }
        FaceManager.handlerEmojiText(helper.getView(R.id.tv_comment_content), item.getContent(), false);
        helper.setText(R.id.tv_time, item.getSince());

        // Rows are recycled, so both branches set the group and list visibility explicitly; with
        // replies present the row starts collapsed, showing the "展开其他回复" label and the spread
        // arrow.
        if (item.getTotal() > 0) {
            helper.getView(R.id.group).setVisibility(View.VISIBLE);
            tv_other_comments.setText("展开其他回复");
            iv_arrow.setImageResource(R.drawable.arrow_spread);
            recyclerView.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.group).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
