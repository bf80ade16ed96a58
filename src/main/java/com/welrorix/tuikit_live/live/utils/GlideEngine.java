package com.welrorix.tuikit_live.live.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading of the call kit.
 */
public class GlideEngine {
    /** Loads url into imageView with corners of radius px, showing placeholder until it loads or when it fails. */
    public static void loadImage(ImageView imageView, String url, int placeholder, int radius) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new RoundedCorners(radius))
                .into(imageView);
    }
}
