package com.welrorix.common.audio;

import android.net.Uri;

/**
 * Hears a recording of AudioRecordManager: the tip views it asks for, and the finished clip.
 */
public interface IAudioRecordListener {
    void initTipView();

    /**
     * counter: seconds left before the recording ends by itself.
     */
    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /**
     * The clip's file and its length in whole seconds.
     */
    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int volume);
}
