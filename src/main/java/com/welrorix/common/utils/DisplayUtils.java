package com.welrorix.common.utils;

import android.content.res.Resources;

/**
 * Size conversions on the screen's density.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
