/*
 * Runs a timed video match. A user whose stored sex value is 1 and whose real-person value is not
 * 1 gets a dialog that leads out of the screen or to verification. Otherwise the screen fetches a
 * list of candidate users and calls them one at a time through the shared call instance. When a
 * call ends before anyone entered, the next candidate is dialled. The first onUserEnter marks the
 * session connected, cancels the 50-second give-up timer and swaps the waiting fragment for the
 * call fragment, which then receives the later call events. An error code, a failed request, an
 * empty or used-up list, or the timer firing closes the screen with a toast.
 */
package com.welrorix.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.home.api.Api;
import com.welrorix.home.bean.MatchUserListBean;
import com.welrorix.home.databinding.ActivityVideoSpeedMatchingBinding;
import com.welrorix.home.fragment.TRTCVideoCallFragment;
import com.welrorix.home.fragment.VideoSpeedMatchFragment;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit.utils.ToastUtil;
import com.welrorix.tuikit_live.liteav.model.ITRTCAVCall;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallListener;
import com.welrorix.tuikit_live.live.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频速配
 */
public class VideoSpeedMatchingActivity extends MvvmBaseActivity<ActivityVideoSpeedMatchingBinding, MvvmBaseViewModel, Object> {
    @Override
    public int getLayoutId() {
        return com.welrorix.home.R.layout.activity_video_speed_matching;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }


    private VideoSpeedMatchFragment mVideoSpeedMatchFragment;
    private FragmentManager mFragmentManager;
    /**
     * Read from the "diamondsNum" intent extra, defaulting to 0, and passed to the waiting
     * fragment and to every groupCall.
     */
    private int diamondsConsumed;
    private ITRTCAVCall mITRTCAVCall;
    /**
     * Main-thread handler that holds the give-up timer and the posts forwarded to the call
     * fragment; all of its pending work is cleared in onUserEnter and onDestroy.
     */
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper());
    private TRTCVideoCallFragment mTRTCVideoCallFragment;
    /**
     * Set true only in onUserEnter and never reset; onCallEnd uses it to choose between ending the
     * call and dialling the next candidate, and the timer uses it to decide whether to close.
     */
    private boolean isConnected;
    /**
     * Queue of candidates not yet called; the head is removed before each call. For example, 3
     * returned users means one is called at once and 2 remain for retries after onCallEnd.
     */
    private List<MatchUserListBean.DataBean> mList = new ArrayList<>();
    private Dialog mDialog;
    private IMineProvider mIMineProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        diamondsConsumed = getIntent().getIntExtra("diamondsNum", 0);
        mVideoSpeedMatchFragment = VideoSpeedMatchFragment.newInstance();
        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.beginTransaction().replace(com.welrorix.home.R.id.fl, mVideoSpeedMatchFragment).commit();
        mVideoSpeedMatchFragment.setDiamondsConsumed(diamondsConsumed);
        // The early return skips the call fragment, the call instance, the timer and the request,
        // so mITRTCAVCall and mTRTCVideoCallFragment stay null on this path.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 1 && SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
            showRealPersonDialog();
            return;
        }
        mTRTCVideoCallFragment = TRTCVideoCallFragment.newInstance();
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(VideoSpeedMatchingActivity.this);
        // The listener added here is removed in onDestroy.
        mITRTCAVCall.addListener(mTRTCAVCallListener);
        mTRTCVideoCallFragment.setITRTCAVCall(mITRTCAVCall);
        mTRTCVideoCallFragment.setTRTCAVCallListener(mTRTCAVCallListener);
        // 50000 ms is one limit for the whole matching session, not one per candidate; only
        // onUserEnter cancels it.
        mHandler.postDelayed(() -> {
            if (!isConnected) {
                Toast.makeText(VideoSpeedMatchingActivity.this, "未匹配到合适的女生，请稍候再试", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, 50000);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).queryMatchUsers(), new BaseObserver<MatchUserListBean>(null) {
            @Override
            public void onSuccess(MatchUserListBean bean) {
                if (bean.code == 200) {
                    for (MatchUserListBean.DataBean dataBean : bean.getData()) {
                        mList.add(dataBean);
                    }
                    // Finishes and shows a toast when the server sends no candidates.
                    if (mList.isEmpty()) {
                        finish();
                        Toast.makeText(VideoSpeedMatchingActivity.this, "未匹配到合适的女生，请稍候再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    // Each call invites a one-element list holding a single candidate's id,
                    // converted to a string.
                    list.add(String.valueOf(mList.get(0).getUserId()));
                    mList.remove(0);
                    mITRTCAVCall.groupCall(list, 2, null,
                            true, 1, diamondsConsumed);
                } else {
                    finish();
                    Toast.makeText(VideoSpeedMatchingActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                finish();
                Toast.makeText(VideoSpeedMatchingActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog is built once and reused, and it cannot be cancelled, so the user must choose
     * close (which just finishes) or confirm (which opens the real-person page, then finishes).
     */
    private void showRealPersonDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(this, com.welrorix.home.R.style.dialog);
            mDialog.setContentView(com.welrorix.home.R.layout.dialog_not_real_person);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.findViewById(com.welrorix.home.R.id.iv_close).setOnClickListener(v -> {
                mDialog.dismiss();
                finish();
            });
            mDialog.findViewById(com.welrorix.home.R.id.tv_confirm).setOnClickListener(v -> {
                if (mIMineProvider == null) {
                    // The provider is looked up through the router on the first confirm and cached
                    // in the field.
                    mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                }
                mIMineProvider.startToRealPersonActivity();
                mDialog.dismiss();
                finish();
            });
        }
        mDialog.show();
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
        // Clears the give-up timer and any pending forwarded events, so none of them runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        // The call instance is null only when the real-person check returned early.
        if (mITRTCAVCall != null) {
            mITRTCAVCall.hangup();
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
    }

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {
        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, int scene, int roomId) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(String userId) {
            // Cancels the give-up timer first, so it cannot close a connected call.
            mHandler.removeCallbacksAndMessages(null);
            isConnected = true;
            // commitNow attaches the call fragment at once, and the enter event is then posted
            // through the main handler, so it reaches the fragment on a later main-thread turn.
            mFragmentManager.beginTransaction().replace(com.welrorix.home.R.id.fl, mTRTCVideoCallFragment).commitNow();
            runOnUiThread(() -> mHandler.postDelayed(() -> mTRTCVideoCallFragment.onUserEnter(userId), 0));
        }

        @Override
        public void onUserLeave(String userId) {
            runOnUiThread(() -> mTRTCVideoCallFragment.onUserLeave(userId));
        }

        @Override
        public void onReject(String userId) {
        }

        @Override
        public void onNoResp(String userId) {
        }

        @Override
        public void onLineBusy(String userId) {
        }

        @Override
        public void onCallingCancel() {
        }

        @Override
        public void onCallingTimeout() {
        }

        @Override
        public void onCallEnd() {
            runOnUiThread(() -> {
                // Once connected, a call end closes the screen through the call fragment, if that
                // fragment is attached.
                if (isConnected) {
                    if (mTRTCVideoCallFragment != null && mTRTCVideoCallFragment.isAdded()) {
                        mTRTCVideoCallFragment.finishActivity();
                    }
                } else {
                    // Not connected: if candidates remain, the next one is popped and dialled;
                    // with none left the screen closes with a toast.
                    if (mList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(mList.get(0).getUserId()));
                        mList.remove(0);
                        mITRTCAVCall.groupCall(list, 2, null,
                                true, 1, diamondsConsumed);
                    }else{
                        finish();
                        Toast.makeText(VideoSpeedMatchingActivity.this, "未匹配到合适的女生，请稍候再试", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            runOnUiThread(() -> {
                // Shows the error code and message in a long toast, then closes the screen through
                // the call fragment.
                ToastUtil.toastLongMessage(getString(R.string.send_error) + "[" + errorCode + "]:" + errorMsg);
                mTRTCVideoCallFragment.finishActivity();
            });
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            mHandler.postDelayed(() -> runOnUiThread(() -> mTRTCVideoCallFragment.onUserVideoAvailable(userId, isVideoAvailable)), 0);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        }


        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            runOnUiThread(() -> {
                // Volume updates are dropped until the call fragment is attached.
                if (mTRTCVideoCallFragment != null && mTRTCVideoCallFragment.isAdded()) {
                    mTRTCVideoCallFragment.onUserVoiceVolume(volumeMap);
                }
            });
        }
    };

    @Override
    public void onBackPressed() {
        // Back does nothing once the call fragment is attached; during the waiting phase it
        // behaves as usual.
        if (mTRTCVideoCallFragment.isAdded()) {

        } else {
            super.onBackPressed();
        }
    }
}
