/*
 * Binds the reward ranking list, one row per system user with avatar and award amount. Place is
 * derived from the adapter position: the first three rows show a medal image and hide the number
 * text, later rows hide the medal and show the 1-based place number, so list order alone defines
 * the ranking.
 */
package com.welrorix.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.RewardRankingListBean;

import java.util.List;

public class RewardRankingAdapter extends BaseQuickAdapter<RewardRankingListBean.DataBean.SystemUserBean, BaseViewHolder> {

    public RewardRankingAdapter(List<RewardRankingListBean.DataBean.SystemUserBean> data) {
        super(R.layout.item_reward_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RewardRankingListBean.DataBean.SystemUserBean systemUserBean) {
        ImageView iv_ranking = holder.getView(R.id.iv_ranking);
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        // Every case sets the visibility of both views because rows are recycled; a view last
        // bound as a medal row must hide its image when reused for place four or lower.
        switch (holder.getBindingAdapterPosition()) {
            case 0:
                iv_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setImageResource(R.drawable.jiangli_1);
                break;
            case 1:
                iv_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setImageResource(R.drawable.jiangli_2);
                break;
            case 2:
                iv_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setVisibility(View.GONE);
                iv_ranking.setImageResource(R.drawable.jiangli_3);
                break;
            default:
                iv_ranking.setVisibility(View.GONE);
                tv_ranking.setVisibility(View.VISIBLE);
                // Position is 0-based, so the row at position 3 displays "4"; String.valueOf keeps
                // setText from treating the int as a string resource id.
                tv_ranking.setText(String.valueOf(holder.getBindingAdapterPosition() + 1));
                break;
        }

        // live_default_head_img shows while the avatar loads.
        Glide.with(getContext()).load(systemUserBean.getImage())
                .placeholder(R.drawable.live_default_head_img)
                .into((ImageView) holder.getView(R.id.circleImageView));
        // The award is converted to text for the same resource id reason as the place number.
        holder.setText(R.id.tv_reward_money, String.valueOf(systemUserBean.getAward()));
    }

}
