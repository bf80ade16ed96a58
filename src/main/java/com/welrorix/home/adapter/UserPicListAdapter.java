/*
 * Binds each photo URL string into an item_pic row, loading it with Glide into the rounded image
 * view and showing pic_error as the placeholder; UserInfoListAdapter feeds it the split
 * tuserPhotos list.
 */
package com.welrorix.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.home.R;

import java.util.List;

public class UserPicListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserPicListAdapter(List<String> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        Glide.with(getContext()).load(s).placeholder(R.drawable.pic_error).into((ImageView) holder.getView(R.id.roundedImageView));
    }

}
