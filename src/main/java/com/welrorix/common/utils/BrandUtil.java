/*
 * Answers whether the device comes from a given maker family. Each check passes when Build.BRAND
 * or Build.MANUFACTURER matches any of its names, ignoring case.
 */
package com.welrorix.common.utils;

import android.os.Build;

/**
 * Tells the phone's maker, for the makers' own push services.
 */
public class BrandUtil {

    private BrandUtil() {
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isBrandMeizu() {
        return is("meizu");
    }

    public static boolean isBrandOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    /**
     * Calling equalsIgnoreCase on the literal means a null Build field just gives false instead of
     * throwing.
     */
    private static boolean is(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
