package com.welrorix.common.audio;

/**
 * What AudioPlayManager tells its caller about one clip.
 */
public interface IAudioPlayListener {
    void onStart(String path);

    void onStop(String path);

    void onComplete(String path);
}
