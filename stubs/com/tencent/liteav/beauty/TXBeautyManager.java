// Stands in for com.tencent.liteav.beauty.TXBeautyManager of the Tencent TRTC SDK: the camera's
// beauty and filter settings. No video is rebuilt, so it keeps the levels it is given.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    public static final int TXBeautyStyleSmooth = 0;
    public static final int TXBeautyStyleNature = 1;

    private int mBeautyStyle;
    private int mBeautyLevel;
    private int mWhitenessLevel;
    private int mRuddyLevel;
    private Bitmap mFilter;
    private float mFilterStrength;

    public void setBeautyStyle(int style) {
        mBeautyStyle = style;
    }

    public void setBeautyLevel(int level) {
        mBeautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        mWhitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        mRuddyLevel = level;
    }

    public void setFilter(Bitmap image) {
        mFilter = image;
    }

    public void setFilterStrength(float strength) {
        mFilterStrength = strength;
    }

    public int getBeautyLevel() {
        return mBeautyLevel;
    }

    public int getWhitenessLevel() {
        return mWhitenessLevel;
    }

    public int getRuddyLevel() {
        return mRuddyLevel;
    }

    public float getFilterStrength() {
        return mFilterStrength;
    }
}
