package com.welrorix.common.utils;

import android.content.res.Resources;

/**
 * Unit conversions on the screen's density.
 */
public class DisplayUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
