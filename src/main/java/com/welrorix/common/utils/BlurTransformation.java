package com.welrorix.common.utils;

import android.content.Context;

/**
 * Glide transformation that blurs an image with the given radius (the served glide-transformations
 * one).
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {
    public BlurTransformation(Context context, int radius) {
        super(radius);
    }
}
