/*
 * Binds ranking entries into item_ranking_list rows. Each row gets a rank label taken from its
 * position, an avatar chosen by the isUp flag, the nickname, and the wealthOrCharm value after a
 * fixed label.
 */
package com.welrorix.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.home.R;
import com.welrorix.home.bean.RankingListBean;

import java.util.List;

public class RankingListAdapter extends BaseQuickAdapter<RankingListBean.DataBean.RankingBean, BaseViewHolder> {
    public RankingListAdapter(List<RankingListBean.DataBean.RankingBean> data) {
        super(R.layout.item_ranking_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingListBean.DataBean.RankingBean dataBean) {
        //列表从第4名开始计数
        holder.setText(R.id.tv_ranking, String.valueOf(holder.getBindingAdapterPosition() + 4));
        // When isUp is 1 the fixed shenmiren drawable replaces the user's picture; any other value
        // loads headImage, with shenmiren as its placeholder.
        if (dataBean.getIsUp() == 1) {
            Glide.with(getContext()).load(R.drawable.shenmiren).into((ImageView) holder.getView(R.id.circleImageView));
        } else {
            Glide.with(getContext()).load(dataBean.getHeadImage()).placeholder(R.drawable.shenmiren).into((ImageView) holder.getView(R.id.circleImageView));
        }
        holder.setText(R.id.tv_user_name, dataBean.getNickName());
        holder.setText(R.id.tv_value, "豪气值：" + dataBean.getWealthOrCharm());
    }
}
