package com.welrorix.common.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one clip at a time, from a file path or a url.
 */
public class AudioPlayManager {
    private static AudioPlayManager sInstance;
    private MediaPlayer mPlayer;
    private String mPath;
    private IAudioPlayListener mListener;

    public static synchronized AudioPlayManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioPlayManager();
        }
        return sInstance;
    }

    /**
     * Stops what plays and starts path; a clip that can't be opened is reported as stopped.
     */
    public void startPlay(Context context, String path, IAudioPlayListener listener) {
        stopPlay();
        mPath = path;
        mListener = listener;
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnCompletionListener(mp -> {
            if (mPlayer == mp) {
                release();
                listener.onComplete(path);
            }
        });
        try {
            player.setDataSource(context, Uri.parse(path));
            player.setOnPreparedListener(mp -> {
                if (mPlayer == mp) {
                    mp.start();
                    listener.onStart(path);
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onStop(path);
        }
    }

    /**
     * Stops the clip that plays, if any, and tells its listener.
     */
    public void stopPlay() {
        if (mPlayer == null) {
            return;
        }
        IAudioPlayListener listener = mListener;
        String path = mPath;
        release();
        listener.onStop(path);
    }

    private void release() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        mListener = null;
        mPath = null;
        try {
            player.reset();
        } catch (IllegalStateException ignored) {
        }
        player.release();
    }
}
