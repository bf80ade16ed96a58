/*
 * Binds a list of picked media items to thumbnail cells. An item flagged as the add slot shows a
 * fixed upload image with no delete icon, and every other item shows its compressed local image
 * with the delete icon visible.
 */
package com.welrorix.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.R;
import com.welrorix.common.bean.MediaInfoBean;

import java.util.List;

public class AddDynamicPicsAdapter extends BaseQuickAdapter<MediaInfoBean, BaseViewHolder> {

    public AddDynamicPicsAdapter(@Nullable List<MediaInfoBean> data) {
        super(R.layout.item_add_dynamic_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaInfoBean item) {
        ImageView iv = helper.getView(R.id.iv);
        ImageView ivDel = helper.getView(R.id.iv_del);
        if (item.isAdd()) {
            ivDel.setVisibility(View.GONE);
            // Clearing Glide first keeps a pending load from a previous item on this recycled cell
            // from later replacing the upload image.
            Glide.with(getContext()).clear(iv);
            iv.setImageResource(R.drawable.shangchuantupian);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            ivDel.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.getLocalMedia().getCompressPath())
                    .into(iv);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
