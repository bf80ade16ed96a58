package com.welrorix.common.audio;

import android.net.Uri;

/**
 * What AudioRecordManager tells its screen while a voice message is recorded.
 */
public interface IAudioRecordListener {
    void initTipView();

    /** counter: seconds left before the recording stops on its own. */
    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /** duration in seconds. */
    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
