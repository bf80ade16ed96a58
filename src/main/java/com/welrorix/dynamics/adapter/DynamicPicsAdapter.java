/*
 * Shows a list of image URL strings as thumbnails, one item_dynamic_pic cell per URL, each loaded
 * through Glide with the pic_error placeholder. DynamicsAdapter uses it for item type 3 rows,
 * where it puts it in a three-column grid and attaches its own item click that opens the preview.
 */
package com.welrorix.dynamics.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.dynamics.R;

import java.util.List;

public class DynamicPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DynamicPicsAdapter(@Nullable List<String> data) {
        super(R.layout.item_dynamic_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item)
                .placeholder(R.drawable.pic_error)
                .into((ImageView) helper.getView(R.id.roundedImageView));
    }
}
