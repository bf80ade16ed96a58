package com.welrorix.common.audio;

import android.net.Uri;

/**
 * What AudioPlayManager tells its caller about one clip.
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
