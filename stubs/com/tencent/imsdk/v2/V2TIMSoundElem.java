// Stands in for com.tencent.imsdk.v2.V2TIMSoundElem of the Tencent IM SDK. No upload service runs
// here: the recorded file stays where it is and serves as the sound's URL.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class V2TIMSoundElem {
    private final String path;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** In seconds. */
    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (new File(path).exists()) {
                callback.onSuccess(path);
            } else {
                callback.onError(6004, "sound file is gone");
            }
        });
    }
}
