/*
 * Plays clips through a single MediaPlayer, whose listener and Uri are shared state. startPlay
 * stops any earlier clip first. Completion, errors and stopPlay all end in reset, which releases
 * the player and clears that state.
 */
package com.welrorix.common.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Plays one voice clip at a time with the platform's MediaPlayer.
 */
public class AudioPlayManager {
    private static final String TAG = "AudioPlayManager";
    private static final AudioPlayManager sInstance = new AudioPlayManager();

    private MediaPlayer mMediaPlayer;
    private IAudioPlayListener mListener;
    private Uri mUri;

    public static AudioPlayManager getInstance() {
        return sInstance;
    }

    /** Stops what plays and plays url (a path or URL); listener may be null. */
    public void startPlay(Context context, String url, IAudioPlayListener listener) {
        // The earlier clip's listener gets onStop before the new listener is stored.
        stopPlay();
        mListener = listener;
        mUri = Uri.parse(url);
        MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            // These are copied first because reset clears mListener and mUri.
            IAudioPlayListener done = mListener;
            Uri uri = mUri;
            reset();
            if (done != null) {
                done.onComplete(uri.toString());
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stopPlay();
            // Returning true marks the error as handled, so the completion listener is not called
            // as well.
            return true;
        });
        try {
            player.setDataSource(url);
            // prepare blocks the calling thread until the source is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "can't play " + url, e);
            player.release();
            if (listener != null) {
                // A clip that fails to start reports onStop, not onStart.
                listener.onStop(url);
            }
            mListener = null;
            return;
        }
        // The player is stored only after start succeeds, so stopPlay never sees a failed player.
        mMediaPlayer = player;
        if (listener != null) {
            listener.onStart(url);
        }
    }

    public void stopPlay() {
        if (mMediaPlayer == null) {
            return;
        }
        IAudioPlayListener stopped = mListener;
        Uri uri = mUri;
        try {
            // stop throws IllegalStateException in some player states; it is ignored so that the
            // release in reset still runs.
            mMediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        reset();
        if (stopped != null) {
            stopped.onStop(uri.toString());
        }
    }

    private void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mListener = null;
        mUri = null;
    }
}
