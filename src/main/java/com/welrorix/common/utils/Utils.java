package com.welrorix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private Utils() {
    }

    /**
     * The star sign of a "yyyy-MM-dd" birthday, e.g. "1990-01-01" gives 摩羯座; "" for text that
     * is not such a date.
     */
    public static String getXingZuo(String birthday) {
        try {
            String[] parts = birthday.split("-");
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            return SIGNS[day < SIGN_START_DAY[month - 1] ? month - 1 : month];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Tells the user that a permission was refused, with message saying which, and offers to open
     * the app's settings page where it can be granted.
     */
    public static void showPermissionDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .show();
    }
}
