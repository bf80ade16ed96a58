/*
 * Binds reply comments into item_dynamic_detail_other_comment rows. Each row gets the avatar with
 * the default placeholder, the time, the commenter name colored by VIP flag, an author badge when
 * the commenter matches userId, and emoji-rendered content. When the record has a reply target,
 * the target's name is shown too, with its own VIP color and a second badge (tv_author2) when that
 * target matches userId. Call setUserId before rows are bound so the badges can match; until then
 * userId is 0.
 */
package com.welrorix.dynamics.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.bean.DynamicDetailCommentsBean;
import com.welrorix.tuikit.component.face.FaceManager;

import java.util.List;

public class OtherCommentsAdapter extends BaseQuickAdapter<DynamicDetailCommentsBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Compared as text with both getCommentId and getReplyId, e.g. with userId 7, a reply to reply
     * id "7" shows the second badge.
     */
    private int userId;

    public OtherCommentsAdapter(@Nullable List<DynamicDetailCommentsBean.DataBean.RecordsBean> data) {
        super(R.layout.item_dynamic_detail_other_comment, data);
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
        helper.setText(R.id.tv_time, item.getSince());

        if (item.getCommentIsVip().equals("0")) {
            helper.setTextColor(R.id.tv_user_name, Color.parseColor("#666666"));
        } else {
            helper.setTextColor(R.id.tv_user_name, Color.parseColor("#F3B65A"));
        }

        helper.setText(R.id.tv_user_name, item.getCommentName());
        if (item.getCommentId().equals(String.valueOf(userId))) {
            helper.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_author).setVisibility(View.GONE);
        }

        // A null or empty reply id means there is no reply target, so the name and its badge are
        // both hidden. Otherwise the name is made visible again, because a recycled row may have
        // hidden it.
        if (TextUtils.isEmpty(item.getReplyId())) {
            helper.getView(R.id.tv_other_user_name).setVisibility(View.GONE);
            helper.getView(R.id.tv_author2).setVisibility(View.GONE);
        } else {
            // Same rule as the commenter's name: only "0" gives the plain color.
            if (item.getReplyIsVIP().equals("0")) {
                helper.setTextColor(R.id.tv_other_user_name, Color.parseColor("#666666"));
            } else {
                helper.setTextColor(R.id.tv_other_user_name, Color.parseColor("#F3B65A"));
            }

            helper.setText(R.id.tv_other_user_name, item.getReplyName());
            helper.getView(R.id.tv_other_user_name).setVisibility(View.VISIBLE);
            if (item.getReplyId().equals(String.valueOf(userId))) {
                helper.getView(R.id.tv_author2).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_author2).setVisibility(View.GONE);
            }
        }

        FaceManager.handlerEmojiText(helper.getView(R.id.tv_comment_content), item.getContent(), false);
    }
}
