/*
 * Lets the user record a short voice introduction by holding a button, play it back, delete it and
 * upload it. With a "url" extra it opens in playback mode; without one it opens in recording mode.
 * A touch listener drives AudioRecordManager, and the recorder's onFinish callback switches the
 * screen to playback mode and stores the local file path in url. save() uploads that file and
 * returns the server url and duration with result code 5. The type field tells an untouched
 * incoming clip from a new recording, and isPlaying keeps the play icon in step with
 * AudioPlayManager across onStop, onClick and the completion callback.
 */
package com.welrorix.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.audio.AudioPlayManager;
import com.welrorix.common.audio.AudioRecordManager;
import com.welrorix.common.audio.IAudioPlayListener;
import com.welrorix.common.audio.IAudioRecordListener;
import com.welrorix.common.audio.customview.RecordVoicePopWindow;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityAudioIntroduceBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AudioIntroduceActivity extends MvvmBaseActivity<ActivityAudioIntroduceBinding, MvvmBaseViewModel, Object> {
    /**
     * Holds the incoming remote address, the local path of the latest recording, or null after
     * deletion; save() treats empty as nothing recorded.
     */
    private String url;
    /**
     * Length in seconds, shown with an "s" suffix; it comes from the extra (default 0) or from the
     * recorder's reported length.
     */
    private long duration;
    private boolean isPlaying;
    /**
     * Null until initAudioManager first runs, so it also marks whether the recorder has already
     * been configured.
     */
    private File mAudioDir;
    /**
     * 1 means the screen still shows the clip passed in, so save() just closes; 0 means a new or
     * deleted clip, so save() uploads or prompts.
     */
    private int type;
    private RecordVoicePopWindow mRecordVoicePopWindow;
    /**
     * Kept in a field so deleting a clip can reattach it after onFinish detached it.
     */
    private View.OnTouchListener mOnTouchListener;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. On grant it only configures the recorder; the user has to press again to
     * record.
     */
    ActivityResultLauncher<String> mLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {
            initAudioManager();
        } else {
            Utils.showPermissionDialog(AudioIntroduceActivity.this, "请前往权限管理页面，开启“录音”权限");
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_introduce;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Leaving the screen stops any recording and playback; the playback UI is reset only if a clip
     * was playing.
     */
    @Override
    public void onStop() {
        super.onStop();
        AudioRecordManager.getInstance(this).stopRecord();
        AudioPlayManager.getInstance().stopPlay();
        if (isPlaying) {
            isPlaying = false;
            mBinding.tvStatusMsg.setText("点击播放");
            mBinding.ivAudioStatus2.setImageResource(R.drawable.audio_introduce_play);
        }
    }

    /**
     * Releases the recorder after stopping it and removes the IM listener added in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayManager.getInstance().stopPlay();
        AudioRecordManager.getInstance(this).stopRecord();
        AudioRecordManager.getInstance(this).destroyRecord();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeIMEventListener in onDestroy.
        TUIKit.addIMEventListener(mIMEventListener);
        url = getIntent().getStringExtra("url");
        // Falls back to 0 when the caller passed no duration.
        duration = getIntent().getLongExtra("duration", 0);
        mBinding.commonTitleBar.getRightTextView()
                .setOnClickListener(v -> {
                    save();
                });
        mOnTouchListener = (v, event) -> {
            // Without permission, the press launches the request and returns false, so the rest of
            // this gesture is not delivered here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                mLauncher.launch(Manifest.permission.RECORD_AUDIO);
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // initAudioManager configures only on its first call, so calling it on
                        // every press costs nothing afterwards.
                        initAudioManager();
                        AudioRecordManager.getInstance(this).startRecord();
                        mBinding.ivAudioStatus.setImageResource(R.drawable.audio_introduce_recording);
                        mBinding.tvStatusMsg.setText("录音中");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Sliding off the button marks the recording for cancellation; sliding
                        // back resumes it. The label and icon follow each state.
                        if (isCancelled(mBinding.ivAudioStatus, event)) {
                            mBinding.ivAudioStatus.setImageResource(R.drawable.audio_introduce_record);
                            mBinding.tvStatusMsg.setText("长按录制");
                            AudioRecordManager.getInstance(this).willCancelRecord();
                        } else {
                            mBinding.ivAudioStatus.setImageResource(R.drawable.audio_introduce_recording);
                            mBinding.tvStatusMsg.setText("录音中");
                            AudioRecordManager.getInstance(this).continueRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // A system-cancelled gesture ends the recording the same way as lifting the
                    // finger.
                    case MotionEvent.ACTION_CANCEL:
                        mBinding.tvStatusMsg.setText("长按录制");
                        mBinding.ivAudioStatus.setImageResource(R.drawable.audio_introduce_record);
                        AudioRecordManager.getInstance(this).stopRecord();
                        break;
                    default:
                        // Other actions are left unconsumed.
                        return false;
                }
            }
            return true;
        };

        // No url means recording mode: greyed save text and the touch listener attached. Otherwise
        // the incoming clip is shown with its duration in both labels.
        if (TextUtils.isEmpty(url)) {
            mBinding.commonTitleBar.getRightTextView().setTextColor(Color.parseColor("#999999"));
            mBinding.group1.setVisibility(View.VISIBLE);
            mBinding.group2.setVisibility(View.GONE);
            mBinding.ivAudioStatus.setOnTouchListener(mOnTouchListener);
        } else {
            type = 1;
            mBinding.tvDuration.setText(duration + "s");
            mBinding.tvDuration2.setText(duration + "s");
            mBinding.commonTitleBar.getRightTextView().setTextColor(Color.parseColor("#333333"));
            mBinding.group1.setVisibility(View.GONE);
            mBinding.group2.setVisibility(View.VISIBLE);
            mBinding.ivAudioStatus.setImageResource(R.drawable.audio_introduce_playing2);
        }
    }

    /**
     * Compares the raw screen position of the touch with the view's on-screen bounds. Example: a
     * view at x=100, width 200, top y=500. rawX 350 exceeds 300, so true. rawY 450 is above 460,
     * so true. rawY 470 is false. The bottom edge is not checked, so dragging downward never
     * cancels.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    /**
     * Runs its setup once; the directory, the maximum duration of 20 and the listener stay set on
     * the shared recorder instance.
     */
    private void initAudioManager() {
        if (mAudioDir == null) {
            mAudioDir = new File(getExternalCacheDir(), "audio_cache");
            if (!mAudioDir.exists()) {
                mAudioDir.mkdirs();
            }

            AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
            AudioRecordManager.getInstance(this).setMaxVoiceDuration(20);
            AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
                @Override
                public void initTipView() {
                    // The popup is created on first use and reused for later recordings.
                    if (mRecordVoicePopWindow == null) {
                        mRecordVoicePopWindow = new RecordVoicePopWindow(AudioIntroduceActivity.this);
                    }
                    mRecordVoicePopWindow.showAsDropDown(mBinding.clRoot);
                }

                @Override
                public void setTimeoutTipView(int counter) {
                    // Each tip callback is ignored until initTipView has created the popup.
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.showTimeOutTipView(counter, "手指上滑，取消录制");
                    }
                }

                @Override
                public void setRecordingTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.showRecordingTipView("手指上滑，取消录制");
                    }
                }

                @Override
                public void setAudioShortTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.showRecordTooShortTipView();
                    }
                }

                @Override
                public void setCancelTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.showCancelTipView("松开手指，取消录制");
                    }
                }

                @Override
                public void destroyTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.dismiss();
                    }
                }

                @Override
                public void onStartRecord() {

                }

                @Override
                public void onFinish(Uri audioPath, int recordedDuration) {
                    type = 0;
                    duration = recordedDuration;
                    mBinding.ivAudioStatus.setOnTouchListener(null);
                    // A local file path; save() builds the upload File from it.
                    url = audioPath.getPath();
                    mBinding.ivAudioStatus.setImageResource(R.drawable.audio_introduce_playing2);
                    mBinding.tvDuration.setText(recordedDuration + "s");
                    mBinding.tvDuration2.setText(recordedDuration + "s");
                    mBinding.tvStatusMsg.setText("点击播放");
                    mBinding.group2.setVisibility(View.VISIBLE);
                    mBinding.group1.setVisibility(View.GONE);
                    mBinding.commonTitleBar.getRightTextView().setTextColor(Color.parseColor("#333333"));
                    mBinding.ivAudioStatus2.setImageResource(R.drawable.audio_introduce_play);
                }

                @Override
                public void onAudioDBChanged(int volume) {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.updateCurrentVolume(volume);
                    }
                }
            });
        }
    }

    /**
     * Three cases: an untouched incoming clip just closes, nothing recorded shows a prompt,
     * otherwise the local file is uploaded.
     */
    private void save() {
        if (type == 1) {
            finish();
        } else if (TextUtils.isEmpty(url)) {
            Toast.makeText(AudioIntroduceActivity.this, "请录制语音签名", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled to block repeated uploads; the failure paths re-enable it, while success
            // finishes the activity.
            mBinding.commonTitleBar.getRightTextView().setEnabled(false);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(this.url);
            RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            // Sent as the multipart form part named "file", using the recording's own file name.
            builder.addFormDataPart("file", file.getName(), requestFile);
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                            .uploadImage(builder.build()),
                    new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            // Success needs code 200 inside the body; any other code shows the
                            // server's msg and allows another try.
                            if (baseResponseBean.code == 200) {
                                Toast.makeText(AudioIntroduceActivity.this, "已发布", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // The caller gets the recorded duration and the server url under
                                // the same keys it passes in, with result code 5.
                                intent.putExtra("duration", duration);
                                intent.putExtra("url", baseResponseBean.url);
                                url = baseResponseBean.url;
                                setResult(5, intent);
                                finish();
                            } else {
                                mBinding.commonTitleBar.getRightTextView().setEnabled(true);
                                Toast.makeText(AudioIntroduceActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            mBinding.commonTitleBar.getRightTextView().setEnabled(true);
                            Toast.makeText(AudioIntroduceActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 即时通讯事件监听，被强制下线时关闭页面
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> extraList) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Play/pause buttons toggle playback of url; delete buttons return the screen to recording
     * mode.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_audio_status
                || view.getId() == R.id.iv_audio_status2) {
            if (isPlaying) {
                isPlaying = false;
                AudioPlayManager.getInstance().stopPlay();
                mBinding.tvStatusMsg.setText("点击播放");
                mBinding.ivAudioStatus2.setImageResource(R.drawable.audio_introduce_play);
            } else {
                isPlaying = true;
                mBinding.tvStatusMsg.setText("点击暂停");
                // Stops any earlier playback before starting, so two clips never overlap.
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(AudioIntroduceActivity.this, url, new IAudioPlayListener() {
                    @Override
                    public void onStart(String path) {

                    }

                    @Override
                    public void onStop(String path) {

                    }

                    @Override
                    public void onComplete(String path) {
                        // Natural end of playback resets the state so the next click plays again.
                        isPlaying = false;
                        mBinding.tvStatusMsg.setText("点击播放");
                        mBinding.ivAudioStatus2.setImageResource(R.drawable.audio_introduce_play);
                    }
                });
                mBinding.ivAudioStatus2.setImageResource(R.drawable.audio_introduce_stop);
            }
        } else if (view.getId() == R.id.iv_delete1
                || view.getId() == R.id.iv_delete2) {
            // Clearing url makes save() prompt for a recording. Reattaching the touch listener
            // re-enables hold-to-record.
            type = 0;
            isPlaying = false;
            AudioPlayManager.getInstance().stopPlay();
            url = null;
            mBinding.commonTitleBar.getRightTextView().setTextColor(Color.parseColor("#999999"));
            mBinding.tvDuration2.setText("0s");
            mBinding.tvStatusMsg.setText("长按录制");
            mBinding.group1.setVisibility(View.VISIBLE);
            mBinding.group2.setVisibility(View.GONE);
            mBinding.ivAudioStatus.setOnTouchListener(mOnTouchListener);
            mBinding.ivAudioStatus.setImageResource(R.drawable.audio_introduce_record);
        }
    }
}
