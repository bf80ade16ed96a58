package com.welrorix.tuikit_live.liteav.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tiles of a one-to-one video call: alone, your own tile fills the screen; once the other party
 * has a tile, theirs fills it and yours floats small in a corner.
 */
public class TRTCVideoLayoutManager extends FrameLayout {
    private static final int MAX_USERS = 2;
    private final Map<String, TRTCVideoLayout> mLayouts = new LinkedHashMap<>();
    private String mSelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    /** userId's tile, made if it has none; null when the call has no room for another. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        TRTCVideoLayout layout = mLayouts.get(userId);
        if (layout != null) {
            return layout;
        }
        if (mLayouts.size() >= MAX_USERS) {
            return null;
        }
        layout = new TRTCVideoLayout(getContext());
        mLayouts.put(userId, layout);
        addView(layout);
        arrange();
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : mLayouts.get(userId);
    }

    private void arrange() {
        TRTCVideoLayout self = mLayouts.get(mSelfUserId);
        for (TRTCVideoLayout layout : mLayouts.values()) {
            if (layout == self && mLayouts.size() > 1) {
                int width = getResources().getDisplayMetrics().widthPixels / 3;
                layout.setLayoutParams(new LayoutParams(width, width * 4 / 3, Gravity.TOP | Gravity.END));
                layout.bringToFront();
            } else {
                layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }
}
