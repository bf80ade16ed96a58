/*
 * Fills an album grid where an item flagged isAdd acts as the upload tile, and every other item
 * shows a photo loaded by URL together with a delete icon.
 */
package com.welrorix.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.bean.MediaInfoBean;
import com.welrorix.mine.R;

import java.util.List;

public class MyAlbumAdapter extends BaseQuickAdapter<MediaInfoBean, BaseViewHolder> {
    public MyAlbumAdapter(List<MediaInfoBean> data) {
        super(R.layout.item_my_album, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaInfoBean item) {
        ImageView iv = holder.getView(R.id.iv);
        ImageView ivDelete = holder.getView(R.id.iv_del);
        if(item.isAdd()){
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
            ivDelete.setVisibility(View.INVISIBLE);
            // Clearing first cancels any Glide load left on the recycled holder, which could
            // otherwise replace the static upload image when it finished.
            Glide.with(getContext()).clear(iv);
            iv.setImageResource(R.drawable.shangchuantupian);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }else {
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getUrl()).into(iv);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
