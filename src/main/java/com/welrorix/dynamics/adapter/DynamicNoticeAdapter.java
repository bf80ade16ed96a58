/*
 * Binds like and comment notifications into item_dynamci_notice rows. Each row shows the sender's
 * avatar with a sex-based placeholder, the name and the time. It then shows either a like icon
 * (isComment 0) or the comment text, and either a thumbnail of the dynamic's image or the
 * dynamic's text when no image is set. Each branch sets visibility on both views of its pair, so a
 * recycled row never keeps the previous record's state.
 */
package com.welrorix.dynamics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.bean.DynamicNoticeListBean;

import java.util.List;

//动态通知（点赞/评论）adapter
public class DynamicNoticeAdapter extends BaseQuickAdapter<DynamicNoticeListBean.DataBean.RecordsBean, BaseViewHolder> {

    public DynamicNoticeAdapter(@Nullable List<DynamicNoticeListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_dynamci_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicNoticeListBean.DataBean.RecordsBean item) {
        // Sex 0 picks the boy placeholder; any other value picks the girl placeholder.
        if (item.getSex() == 0) {
            Glide.with(getContext())
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.boy_default_head)
                    .into((ImageView) helper.getView(R.id.roundedImageView));
        } else {
            Glide.with(getContext())
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.girl_default_head)
                    .into((ImageView) helper.getView(R.id.roundedImageView));
        }

        helper.setText(R.id.tv_user_name, item.getUserName());

        ImageView iv_zan = helper.getView(R.id.iv_zan);
        ImageView roundedImageView2 = helper.getView(R.id.roundedImageView2);

        TextView tv_dynamic_content = helper.getView(R.id.tv_dynamic_content);
        TextView tv_comment_content = helper.getView(R.id.tv_comment_content);
        // INVISIBLE, rather than GONE, keeps the hidden view's space in the layout for both kinds
        // of row.
        if (item.getIsComment() == 0) {
            iv_zan.setVisibility(View.VISIBLE);
            tv_comment_content.setVisibility(View.INVISIBLE);
        } else {
            iv_zan.setVisibility(View.INVISIBLE);
            tv_comment_content.setVisibility(View.VISIBLE);
            tv_comment_content.setText(item.getContent());
        }
        // isEmpty treats both null and "" as no image, so the dynamic's text is shown in place of
        // the thumbnail.
        if (TextUtils.isEmpty(item.getImage())) {
            roundedImageView2.setVisibility(View.INVISIBLE);
            tv_dynamic_content.setVisibility(View.VISIBLE);
            tv_dynamic_content.setText(item.getDynamicContent());
        } else {
            roundedImageView2.setVisibility(View.VISIBLE);
            tv_dynamic_content.setVisibility(View.INVISIBLE);
            Glide.with(getContext())
                    .load(item.getImage())
                    .placeholder(R.drawable.pic_error)
                    .into(roundedImageView2);
        }

        helper.setText(R.id.tv_time, item.getCreatedTime());
    }
}
