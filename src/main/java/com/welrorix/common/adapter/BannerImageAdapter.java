/*
 * Feeds a banner carousel from a list of image URL strings. Each page gets an ImageView built in
 * code that fills its parent and is stretched with FIT_XY, and Glide loads the URL into it with an
 * error picture as the placeholder while loading.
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
public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerViewHolder> {

    /**
     * Context handed to Glide in onBindView; the parent's own context is used only to build each
     * page's ImageView.
     */
    private Context mContext;

    public BannerImageAdapter(Context mContext,List<String> data) {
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
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(mContext).load(data)
                .placeholder(R.drawable.pic_error)
                .into(holder.imageView);
    }

    /**
     * The page's item view is itself the ImageView, so the holder keeps it directly and no lookup
     * by id is needed.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
