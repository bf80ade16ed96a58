/*
 * Lists gifts the user has received, each with its name, count and icon loaded through Glide into
 * item_my_gift.
 */
package com.welrorix.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.bean.UserCenterBean;
import com.welrorix.mine.R;

import java.util.List;

/**
 * 我的礼物适配器
 * */
public class MyGiftsAdapter extends BaseQuickAdapter<UserCenterBean.DataBean.UserReceiveGiftBean, BaseViewHolder> {
    public MyGiftsAdapter(List<UserCenterBean.DataBean.UserReceiveGiftBean> data) {
        super(R.layout.item_my_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCenterBean.DataBean.UserReceiveGiftBean item) {
        holder.setText(R.id.tv_gift_name, item.getGiftName());
        // The count is prefixed with an x, so 3 gifts show as "x3".
        holder.setText(R.id.tv_gift_num, "x"+item.getGiftNum());
        // The pic_error placeholder fills the icon until the load completes, so a recycled row
        // does not keep showing the previous gift.
        Glide.with(getContext()).load(item.getIcon())
                .placeholder(R.drawable.pic_error)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
