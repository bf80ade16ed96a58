package com.welrorix.tuikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welrorix.tuikit.TUIKit;

public class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows a long toast on the main thread; callable from any thread.
     */
    public static void toastLongMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show());
    }
}
