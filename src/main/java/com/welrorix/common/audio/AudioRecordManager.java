package com.welrorix.common.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice clip at a time into the save path. A clip under one second is dropped as too
 * short; one marked to cancel (willCancelRecord) is dropped when it stops; at the maximum length
 * the recording stops and finishes by itself, with a countdown over its last ten seconds.
 */
public class AudioRecordManager {
    private static final int TOO_SHORT_MS = 1000;
    private static AudioRecordManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private String mSavePath;
    private int mMaxDuration = 60;
    private IAudioRecordListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mCancel;

    private AudioRecordManager() {
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecordManager();
        }
        return sInstance;
    }

    public void setAudioSavePath(String path) {
        mSavePath = path;
    }

    /**
     * In seconds.
     */
    public void setMaxVoiceDuration(int seconds) {
        mMaxDuration = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mListener = listener;
    }

    public void startRecord() {
        if (mRecorder != null || mListener == null) {
            return;
        }
        mFile = new File(mSavePath, "voice_" + System.currentTimeMillis() + ".aac");
        MediaRecorder recorder = new MediaRecorder();
        try {
            mFile.createNewFile();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            mFile.delete();
            return;
        }
        mRecorder = recorder;
        mCancel = false;
        mStartTime = SystemClock.elapsedRealtime();
        mListener.initTipView();
        mListener.setRecordingTipView();
        mListener.onStartRecord();
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Releasing now will drop the clip.
     */
    public void willCancelRecord() {
        if (mRecorder != null && !mCancel) {
            mCancel = true;
            mListener.setCancelTipView();
        }
    }

    public void continueRecord() {
        if (mRecorder != null && mCancel) {
            mCancel = false;
            mListener.setRecordingTipView();
        }
    }

    /**
     * Ends the recording: finishes the clip, or drops it when cancelled or too short.
     */
    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - mStartTime;
        mHandler.removeCallbacks(mTick);
        try {
            mRecorder.stop();
        } catch (RuntimeException ignored) {
        }
        mRecorder.release();
        mRecorder = null;
        IAudioRecordListener listener = mListener;
        if (mCancel) {
            mFile.delete();
            listener.destroyTipView();
        } else if (elapsed < TOO_SHORT_MS) {
            mFile.delete();
            listener.setAudioShortTipView();
            mHandler.postDelayed(listener::destroyTipView, 1000);
        } else {
            listener.destroyTipView();
            listener.onFinish(Uri.fromFile(mFile), (int) Math.min(elapsed / 1000, mMaxDuration));
        }
    }

    public void destroyRecord() {
        mCancel = true;
        stopRecord();
        mListener = null;
    }

    private void tick() {
        if (mRecorder == null) {
            return;
        }
        int left = mMaxDuration - (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        if (left <= 0) {
            mCancel = false;
            stopRecord();
            return;
        }
        if (!mCancel) {
            if (left <= 10) {
                mListener.setTimeoutTipView(left);
            }
            mListener.onAudioDBChanged(mRecorder.getMaxAmplitude() / 600);
        }
        mHandler.postDelayed(mTick, 1000);
    }
}
