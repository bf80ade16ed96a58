/*
 * Draws the intimacy ranking list: each row shows an avatar loaded with Glide, a nickname and a
 * friendliness count. The row's adapter position picks the decoration, with medal images for the
 * first three places and an extra oval view only on first place, so rank comes purely from list
 * order and not from the friendliness value.
 */
package com.welrorix.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.bean.CloseListBean;
import com.welrorix.mine.R;

import java.util.List;

/**
 * 功能描述：亲密榜
 */

public class QinMiBangAdapter extends BaseQuickAdapter<CloseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public QinMiBangAdapter(List<CloseListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_qinmibang, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloseListBean.DataBean.RecordsBean recordsBean) {
        // Positions 0, 1 and 2 get medal drawables 1, 2 and 3 respectively.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv, R.drawable.qinmizhi_num1);
            // Only the top row shows the oval; positions 1 and 2 hide it explicitly so a view
            // recycled from the top row does not keep it.
            holder.setVisible(R.id.view_oval, true);
        } else if (holder.getBindingAdapterPosition() == 1) {
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv, R.drawable.qinmizhi_num2);
            holder.setGone(R.id.view_oval, true);
        } else if (holder.getBindingAdapterPosition() == 2) {
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv, R.drawable.qinmizhi_num3);
            holder.setGone(R.id.view_oval, true);
        } else {
            // Rows from fourth place on hide both the medal and the oval, undoing any state left
            // from a recycled top-three row.
            holder.getView(R.id.iv).setVisibility(View.GONE);
            holder.getView(R.id.view_oval).setVisibility(View.GONE);
        }
        // No placeholder or error drawable is set on this load, unlike the other avatar loads in
        // this package.
        Glide.with(getContext()).load(recordsBean.getHeadImage())
                .into((ImageView) holder.getView(R.id.circleImageView));
        holder.setText(R.id.tv_user_name, recordsBean.getNickName());
        // String.valueOf keeps setText from treating the friendliness number as a string resource
        // id.
        holder.setText(R.id.tv_close_value, String.valueOf(recordsBean.getFriendlinessNum()));
    }

}
