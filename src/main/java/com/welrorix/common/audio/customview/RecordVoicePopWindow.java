/*
 * A popup that takes neither focus nor touches and holds one centred text view; each tip call
 * replaces its text. mState remembers the last tip, so updateCurrentVolume can redraw that tip
 * with volume bars under it.
 */
package com.welrorix.common.audio.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The tip shown while a voice message is recorded: the volume, the countdown near the longest
 * length, "too short" and the cancel hint.
 */
public class RecordVoicePopWindow extends PopupWindow {
    private final TextView mTip;
    /**
     * Starts empty, so a volume update before any tip shows only a newline and bars.
     */
    private String mState = "";

    public RecordVoicePopWindow(Context context) {
        super(context);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setGravity(Gravity.CENTER);
        mTip.setPadding(40, 40, 40, 40);
        mTip.setBackgroundColor(Color.parseColor("#99000000"));
        setContentView(mTip);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        // Touches are not taken by the popup while it covers the screen.
        setTouchable(false);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Centres on the anchor's window instead of dropping below the anchor; calls while it is
        // showing do nothing.
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void showRecordingTipView(String hint) {
        mState = hint;
        mTip.setText(hint);
    }

    public void showTimeOutTipView(int counter, String hint) {
        // The count goes on its own line above the hint, e.g. "8" then the hint.
        mState = counter + "\n" + hint;
        mTip.setText(mState);
    }

    public void showRecordTooShortTipView() {
        mState = "说话时间太短";
        mTip.setText(mState);
    }

    public void showCancelTipView(String hint) {
        mState = hint;
        mTip.setText(hint);
    }

    /** db: the recording's loudness, shown as bars after the hint. */
    public void updateCurrentVolume(int db) {
        // db / 12 is clamped to 0..7: 60 gives 5 bars, 90 gives 7 (7.5 truncated), and a negative
        // value gives 0.
        int bars = Math.max(0, Math.min(7, db / 12));
        mTip.setText(mState + "\n" + "▮▮▮▮▮▮▮".substring(0, bars));
    }
}
