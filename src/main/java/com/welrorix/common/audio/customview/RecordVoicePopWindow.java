package com.welrorix.common.audio.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The tip shown over the screen while a voice clip records: recording (with the volume),
 * cancel on release, the countdown of the last seconds, or too short.
 */
public class RecordVoicePopWindow extends PopupWindow {
    private final TextView mState;
    private final TextView mTip;

    public RecordVoicePopWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(40, 40, 40, 40);
        root.setBackgroundColor(0x99000000);
        mState = new TextView(context);
        mState.setTextColor(Color.WHITE);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        root.addView(mState);
        root.addView(mTip);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
    }

    public void showRecordingTipView(String tip) {
        mState.setText("录音中");
        mTip.setText(tip);
    }

    public void showTimeOutTipView(int counter, String tip) {
        mState.setText(String.valueOf(counter));
        mTip.setText(tip);
    }

    public void showCancelTipView(String tip) {
        mState.setText("取消");
        mTip.setText(tip);
    }

    public void showRecordTooShortTipView() {
        mState.setText("!");
        mTip.setText("录音时间太短");
    }

    public void updateCurrentVolume(int volume) {
        mState.setText("录音中 " + "|".repeat(Math.max(0, Math.min(volume, 7))));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
}
