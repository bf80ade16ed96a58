/*
 * Shows a grid of images where each list element is itself the image address handed to Glide; rows
 * carry no other data and no click handling.
 */
package com.welrorix.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;

import java.util.List;

public class MyAlbumAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyAlbumAdapter2(List<String> data) {
        super(R.layout.item_my_album2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView iv = holder.getView(R.id.iv);
        Glide.with(getContext()).load(item).into(iv);
    }
}
