/*
 * Adapts Glide to the preview library's loader interface: still images load into the view with the
 * error drawable as placeholder, GIF requests do nothing, and stop and memory-clear calls go
 * straight to Glide.
 */
package com.welrorix.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.welrorix.common.R;

public class ZoomMediaLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String imagePath, ImageView imageView, final MySimpleTarget simpleTarget) {

        // The target is told the resource is ready at once, before Glide has loaded anything.
        simpleTarget.onResourceReady();
        Glide.with(fragment)
                .load(imagePath)
                // 占位图片
                .placeholder(R.drawable.pic_error)
                .into(imageView);
    }

    @Override
    public void displayGifImage(Fragment fragment, String imagePath, ImageView imageView, final MySimpleTarget simpleTarget) {
    }


    @Override
    public void onStop(Fragment fragment) {
        Glide.with(fragment).onStop();

    }

    @Override
    public void clearMemory(Context c) {
        Glide.get(c).clearMemory();
    }


}
