/*
 * Builds one call tile as three layers in a FrameLayout, where later children draw over earlier
 * ones. The video view comes first, then a centered column with the avatar and name; both fill the
 * tile. A volume bar on the bottom edge is added last. setVideoAvailable flips visibility so that
 * exactly one of the two full-size layers shows, and before its first call both are visible.
 * Callers render into the video view and fill in the avatar and name through the getters.
 */
package com.welrorix.tuikit_live.liteav.ui.videolayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One party's tile of a video call: the video while it is available, else the avatar and name;
 * a bar shows the party's voice volume.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final LinearLayout mNoVideo;
    private final ImageView mHeadImg;
    private final TextView mUserNameTv;
    private final ProgressBar mAudioVolume;

    public TRTCVideoLayout(Context context) {
        super(context);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mNoVideo = new LinearLayout(context);
        mNoVideo.setOrientation(LinearLayout.VERTICAL);
        mNoVideo.setGravity(Gravity.CENTER);
        mHeadImg = new ImageView(context);
        // This is 64 dp in pixels; for example, density 2.75 gives 176 px, and the cast drops any
        // fraction.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        mNoVideo.addView(mHeadImg, new LinearLayout.LayoutParams(size, size));
        mUserNameTv = new TextView(context);
        mNoVideo.addView(mUserNameTv);
        addView(mNoVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The horizontal style gives a determinate bar instead of the default spinner.
        mAudioVolume = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, the progress value reads as a percentage.
        mAudioVolume.setMax(100);
        addView(mAudioVolume, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setVideoAvailable(boolean available) {
        mVideoView.setVisibility(available ? View.VISIBLE : View.GONE);
        mNoVideo.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    public void setAudioVolumeProgress(int progress) {
        mAudioVolume.setProgress(progress);
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public ImageView getHeadImg() {
        return mHeadImg;
    }

    public TextView getUserNameTv() {
        return mUserNameTv;
    }
}
