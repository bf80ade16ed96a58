package com.welrorix.common.audio;

/**
 * Hears the playback of one clip, named by the path it was started with.
 */
public interface IAudioPlayListener {
    void onStart(String path);

    void onStop(String path);

    void onComplete(String path);
}
