/*
 * Supplies data binding attribute handlers. loadImage accepts either a URL string or a resource
 * int and loads it through Glide with a cross-fade, and visibility maps a Boolean to VISIBLE or
 * GONE.
 */
package com.welrorix.common.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.welrorix.common.R;

public class CommonBindingAdapters {

    @BindingAdapter(value = {"loadImage"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url) {
        // An empty or null URL leaves the view untouched, so it keeps whatever image it had
        // before.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.pic_error)
                    .transition(withCrossFade())
                    .into(imageView);
        }
    }

    @BindingAdapter("loadImage")
    public static void loadImage(ImageView imageView, int url) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .transition(withCrossFade())
                    .into(imageView);
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, Boolean value) {
        // A null Boolean cannot be unboxed here and throws a NullPointerException; false uses
        // GONE, so the view also gives up its layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }


}
