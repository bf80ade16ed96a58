/*
 * Shows recent dynamic images, one image URL string per row, each loaded by Glide into a single
 * ImageView.
 */
package com.welrorix.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;

import java.util.List;

public class RecentDynamcisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecentDynamcisAdapter(List<String> data) {
        super(R.layout.item_recent_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // pic_error is set as the placeholder, so it is shown while the URL is still loading.
        Glide.with(getContext()).load(s)
                .placeholder(R.drawable.pic_error)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
