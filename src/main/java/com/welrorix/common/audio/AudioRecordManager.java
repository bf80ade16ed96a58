/*
 * Keeps one app-wide recorder that writes microphone audio to a file named by the current time and
 * reports to a single listener. startRecord opens the recorder and posts mTick on the main thread
 * about every 150 ms. Each tick checks the elapsed whole seconds, sends a countdown once 10 or
 * fewer remain, and reports the level in decibels. willCancelRecord and continueRecord only flip
 * mCancel and swap the tip. stopRecord, called by the caller or by the tick at the limit, reads
 * mCancel and the duration to either delete the file or deliver it.
 */
package com.welrorix.common.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

/**
 * Records one voice message at a time to a file with the platform's MediaRecorder (AAC, .aac)
 * while the record button is held. Releasing it sends (onFinish), unless the finger slid off
 * (willCancelRecord) or the clip is under a second; the last 10 seconds before the longest allowed
 * length are counted down, and reaching it finishes the clip as if released.
 */
public class AudioRecordManager {
    private static final String TAG = "AudioRecordManager";
    private static final long TICK_MS = 150;
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static AudioRecordManager sInstance;

    private final Context mContext;
    /**
     * Bound to the main looper, so ticks and the delayed tip dismissal run on the main thread
     * whichever thread started the recording.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSavePath;
    private int mMaxSeconds = 60;
    private IAudioRecordListener mListener;
    /**
     * Non-null only while a recording runs; start, cancel, continue, stop and the tick all test it
     * first.
     */
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    /**
     * Set while the finger is off the button; stopRecord reads it to drop the clip instead of
     * sending it.
     */
    private boolean mCancel;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            // Integer division truncates, so 59.9 s counts as 59.
            int elapsed = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            if (elapsed >= mMaxSeconds) {
                // At the limit the clip is sent even if cancel was armed: with the default 60, a
                // tick at 60.1 s gives 60 >= 60 and stops.
                mCancel = false;
                stopRecord();
                return;
            }
            if (mListener != null) {
                int left = mMaxSeconds - elapsed;
                // With a 60 s limit, 52 s elapsed leaves 8 and shows the countdown, while 49 s
                // leaves 11 and shows none; it stays hidden while cancel is armed, so the cancel
                // tip is not overwritten.
                if (left <= 10 && !mCancel) {
                    mListener.setTimeoutTipView(left);
                }
                int amplitude = 0;
                try {
                    // Returns the peak amplitude since the previous call; if it throws, the level
                    // reported is 0.
                    amplitude = mRecorder.getMaxAmplitude();
                } catch (RuntimeException ignored) {
                }
                // Amplitude 1000 gives 60 and 32767 gives 90; 0 and 1 report 0, which keeps
                // log10(0) out of the result.
                mListener.onAudioDBChanged(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            }
            // Reposting itself keeps the loop alive until stopRecord removes it.
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    private AudioRecordManager(Context context) {
        // The long-lived instance keeps the application context rather than the caller's.
        mContext = context.getApplicationContext();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecordManager(context);
        }
        return sInstance;
    }

    public void setAudioSavePath(String path) {
        mSavePath = path;
    }

    /** In seconds. */
    public void setMaxVoiceDuration(int seconds) {
        mMaxSeconds = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mListener = listener;
    }

    public void startRecord() {
        // A second start while recording is ignored.
        if (mRecorder != null) {
            return;
        }
        // Without a save path, files go to the app's cache directory.
        File dir = new File(mSavePath != null ? mSavePath : mContext.getCacheDir().getAbsolutePath());
        dir.mkdirs();
        mFile = new File(dir, System.currentTimeMillis() + ".aac");
        MediaRecorder recorder = new MediaRecorder();
        try {
            mFile.createNewFile();
            // MediaRecorder needs this order: source, format, encoder, output, prepare, start; any
            // other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "can't record", e);
            // The listener hears nothing and no tick is posted, because mRecorder is still null.
            recorder.release();
            return;
        }
        mRecorder = recorder;
        mCancel = false;
        // elapsedRealtime is monotonic, so changing the wall clock does not affect the duration.
        mStartTime = SystemClock.elapsedRealtime();
        if (mListener != null) {
            mListener.initTipView();
            mListener.setRecordingTipView();
            mListener.onStartRecord();
        }
        mHandler.postDelayed(mTick, TICK_MS);
    }

    /** The finger left the button: releasing now drops the clip. */
    public void willCancelRecord() {
        // Ignored when idle or already cancelling, so the tip is not sent again on every move.
        if (mRecorder != null && !mCancel) {
            mCancel = true;
            if (mListener != null) {
                mListener.setCancelTipView();
            }
        }
    }

    /** The finger came back onto the button. */
    public void continueRecord() {
        if (mRecorder != null && mCancel) {
            mCancel = false;
            if (mListener != null) {
                mListener.setRecordingTipView();
            }
        }
    }

    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        // The tick is removed first, so it cannot run against a released recorder.
        mHandler.removeCallbacks(mTick);
        try {
            // stop throws when nothing valid was recorded, as with a very short press; release
            // still follows.
            mRecorder.stop();
        } catch (RuntimeException ignored) {
        }
        mRecorder.release();
        mRecorder = null;
        // A press of 0.8 s gives 0 and takes the too-short path.
        int duration = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        IAudioRecordListener listener = mListener;
        // Cancel wins: a cancelled clip of any length is deleted quietly, while an uncancelled
        // clip under a second shows the too-short tip for 1000 ms.
        if (mCancel || duration < 1) {
            mFile.delete();
            if (listener != null) {
                if (mCancel) {
                    listener.destroyTipView();
                } else {
                    listener.setAudioShortTipView();
                    // The delayed dismissal holds the local listener, so it still reaches it after
                    // destroyRecord clears mListener.
                    mHandler.postDelayed(listener::destroyTipView, 1000);
                }
            }
            return;
        }
        if (listener != null) {
            listener.destroyTipView();
            // The duration is capped at mMaxSeconds.
            listener.onFinish(Uri.fromFile(mFile), Math.min(duration, mMaxSeconds));
        }
    }

    /** Drops a recording in progress and lets go of the screen's listener. */
    public void destroyRecord() {
        // Setting this before stopping makes any running clip be deleted; the listener is cleared
        // afterwards, so it still gets destroyTipView.
        mCancel = true;
        stopRecord();
        mListener = null;
    }
}
