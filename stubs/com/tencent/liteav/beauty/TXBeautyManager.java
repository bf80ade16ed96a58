// Stands in for com.tencent.liteav.beauty.TXBeautyManager of the Tencent TRTC SDK: the camera's
// beauty and filter settings. No video is rebuilt, so it keeps the levels it is given.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int mBeautyLevel;
    private int mWhitenessLevel;
    private int mRuddyLevel;
    private float mFilterStrength;

    public void setBeautyLevel(int level) {
        mBeautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        mWhitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        mRuddyLevel = level;
    }

    public void setFilterStrength(float strength) {
        mFilterStrength = strength;
    }
}
