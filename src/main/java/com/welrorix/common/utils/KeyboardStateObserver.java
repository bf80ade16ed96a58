/*
 * Reports keyboard show or hide to one listener by re-measuring the visible window height on each
 * layout pass of the activity's content. It reports only when that height changed since the last
 * report, comparing it to the root view's full height. setKeyboardVisibilityListener must be
 * called before the first such change, since the callback calls the listener directly.
 */
package com.welrorix.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Tells when the soft keyboard opens or closes, from the height left to the activity's content:
 * when more than a quarter of the screen is taken away, the keyboard counts as shown.
 */
public class KeyboardStateObserver {
    private final View mChildOfContent;
    private int usableHeightPrevious;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass with a non-zero height always
        // reports.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: with a 2000 px root and 1100 px visible, the difference is 900, which is
            // over 500, so it reports show. With 1900 px visible, the difference is 100, so it
            // reports hide.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The visible display frame excludes the area the keyboard covers, so its span from top to
        // bottom is the height left for content.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
