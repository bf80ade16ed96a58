/*
 * Feeds a banner carousel from Integer values rather than strings, which Glide treats as drawable
 * resource ids. Each page is a code-built, full-size ImageView stretched with FIT_XY, with an
 * error picture as the placeholder.
 */
package com.welrorix.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrorix.common.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 图片适配器
 */
public class BannerImageAdapter3 extends BannerAdapter<Integer, BannerImageAdapter3.BannerViewHolder> {

    /**
     * Context used for every Glide request, kept from construction.
     */
    private Context mContext;

    public BannerImageAdapter3(Context mContext,List<Integer> data) {
        super(data);
        this.mContext = mContext;
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // Glide's Integer overload loads an Android resource, so each entry must be a resource id,
        // not an index or a count.
        Glide.with(mContext).load(data)
                .placeholder(R.drawable.pic_error)
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
