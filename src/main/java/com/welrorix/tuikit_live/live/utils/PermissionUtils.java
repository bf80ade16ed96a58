/*
 * Wraps the AndroidX compat calls for a single permission. checkPermission reports whether it is
 * granted now, and requestPermission shows the system prompt, whose answer returns to the
 * activity's permission result callback tagged with requestCode.
 */
package com.welrorix.tuikit_live.live.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks of the call screens.
 */
public class PermissionUtils {
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
