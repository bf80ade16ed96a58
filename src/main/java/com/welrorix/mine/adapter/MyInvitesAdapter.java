/*
 * Lists users who joined through the user's invitations, showing avatar, nickname and time; the
 * placeholder avatar depends on each invitee's own sex.
 */
package com.welrorix.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.MyInvitesListBean;

import java.util.List;

/**
 * 我的邀请列表适配器
 * */
public class MyInvitesAdapter extends BaseQuickAdapter<MyInvitesListBean.DataBean.UserListBean.RecordsBean, BaseViewHolder> {

    public MyInvitesAdapter(List<MyInvitesListBean.DataBean.UserListBean.RecordsBean> data) {
        super(R.layout.item_my_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyInvitesListBean.DataBean.UserListBean.RecordsBean item) {
        // Sex 0 gets the boy default head and any other value the girl one; the placeholder shows
        // while the image loads.
        if (item.getSex()==0){
            Glide.with(getContext()).load(item.getHeadImage())
                    .placeholder(R.drawable.boy_default_head)
                    .into((ImageView) holder.getView(R.id.circleImageView));
        }else {
            Glide.with(getContext()).load(item.getHeadImage())
                    .placeholder(R.drawable.girl_default_head)
                    .into((ImageView) holder.getView(R.id.circleImageView));
        }
        holder.setText(R.id.tv_user_name, item.getNickName());
        // The time shown is the record's update time.
        holder.setText(R.id.tv_time, item.getUpdateTime());
    }
}
