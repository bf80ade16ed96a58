/*
 * Runs audio speed matching. It shows a waiting fragment, fetches candidate users and dials them
 * one at a time until someone joins, then swaps in the call fragment. mList is the queue of
 * undialled candidates, shared by the fetch callback and onCallEnd. isConnected, set on the first
 * onUserEnter, decides whether a call end closes a finished call or moves on to the next
 * candidate. A user whose stored sex is 1 and whose real-person flag is not 1 gets a blocking
 * dialog instead, and none of the call setup runs.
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
import com.welrorix.home.fragment.AudioSpeedMatchFragment;
import com.welrorix.home.fragment.TRTCAudioCallFragment;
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

public class AudioSpeedMatchingActivity extends MvvmBaseActivity<ActivityVideoSpeedMatchingBinding, MvvmBaseViewModel, Object> {
    private AudioSpeedMatchFragment mAudioSpeedMatchFragment;
    private TRTCAudioCallFragment mTRTCAudioCallFragment;
    private FragmentManager mFragmentManager;
    private ITRTCAVCall mITRTCAVCall;
    /**
     * This main-looper handler carries both the 50-second timeout and the deferred onUserEnter
     * hand-off; onDestroy clears all of its messages.
     */
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper());
    /**
     * Once true, onCallEnd closes the call instead of dialling the next candidate, and the timeout
     * no longer finishes the activity.
     */
    private boolean isConnected;
    /**
     * Holds the candidates still to dial. Each dial removes the head, so the list shrinks to empty
     * as calls go unanswered.
     */
    private List<MatchUserListBean.DataBean> mList = new ArrayList<>();
    /**
     * Comes from the diamondsNum extra, or 0 when absent, and is passed to the waiting fragment
     * and to every groupCall.
     */
    private int diamondsConsumed;
    private Dialog mDialog;

    @Override
    public int getLayoutId() {
        return com.welrorix.home.R.layout.activity_video_speed_matching;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        diamondsConsumed = getIntent().getIntExtra("diamondsNum", 0);
        mAudioSpeedMatchFragment = AudioSpeedMatchFragment.newInstance();
        mFragmentManager = getSupportFragmentManager();
        // The waiting fragment goes into R.id.fl first; onUserEnter later replaces it with the
        // call fragment in the same container.
        mFragmentManager.beginTransaction().replace(com.welrorix.home.R.id.fl, mAudioSpeedMatchFragment).commit();
        mAudioSpeedMatchFragment.setDiamondsConsumed(diamondsConsumed);

        // This gate returns before the call object, call fragment, timer and query are created, so
        // all of them stay null for the rest of this activity.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {
            if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                showRealPersonDialog();
                return;
            }
        }

        mTRTCAudioCallFragment = TRTCAudioCallFragment.newInstance();
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(this);
        // The listener added here is removed again in onDestroy.
        mITRTCAVCall.addListener(mTRTCAVCallListener);
        mTRTCAudioCallFragment.setITRTCAVCall(mITRTCAVCall);
        mTRTCAudioCallFragment.setTRTCAVCallListener(mTRTCAVCallListener);

        // 1000 * 50 = 50000 ms. The delay is counted from onCreate across all dial attempts, not
        // per candidate.
        mHandler.postDelayed(() -> {
            //50s 未连接则自动退出
            if (!isConnected) {
                Toast.makeText(AudioSpeedMatchingActivity.this, "未匹配到合适的女生，请稍候再试", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, 1000 * 50);

        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).queryMatchUsers(), new BaseObserver<MatchUserListBean>(null) {
            @Override
            public void onSuccess(MatchUserListBean matchUserListBean) {
                // Only code 200 starts dialling. Other codes show the server message and leave the
                // screen waiting until the timeout.
                if (matchUserListBean.code == 200) {
                    for (MatchUserListBean.DataBean dataBean : matchUserListBean.getData()) {
                        mList.add(dataBean);
                    }

                    // An empty result ends matching immediately.
                    if (mList.isEmpty()) {
                        finish();
                        Toast.makeText(AudioSpeedMatchingActivity.this, "未匹配到合适的女生，请稍候再试", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Dials the head candidate and drops it from the queue. For example, with
                    // users [a, b, c], a is dialled now and [b, c] wait for onCallEnd.
                    List<String> list = new ArrayList<>();
                    list.add(String.valueOf(mList.get(0).getUserId()));
                    mList.remove(0);
                    mITRTCAVCall.groupCall(list, 1, null, true, 1, diamondsConsumed);
                } else {
                    Toast.makeText(AudioSpeedMatchingActivity.this, matchUserListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                // A failed request closes the screen and shows the error message.
                finish();
                Toast.makeText(AudioSpeedMatchingActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showRealPersonDialog() {
        // The dialog is built once and reused. Back and outside touches cannot cancel it, and both
        // buttons dismiss it and finish the activity.
        if (mDialog == null) {
            mDialog = new Dialog(this, com.welrorix.home.R.style.dialog);
            mDialog.setContentView(com.welrorix.home.R.layout.dialog_not_real_person);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.findViewById(com.welrorix.home.R.id.iv_close).setOnClickListener(view -> {
                mDialog.dismiss();
                finish();
            });
            mDialog.findViewById(com.welrorix.home.R.id.tv_confirm).setOnClickListener(view -> {
                // The mine provider is looked up through ARouterManager on the first confirm only.
                if (mIMineProvider == null) {
                    mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider" );
                }
                mIMineProvider.startToRealPersonActivity();
                mDialog.dismiss();
                finish();
            });
        }
        mDialog.show();
    }

    private IMineProvider mIMineProvider;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order: unregister IM events, drop the pending timeout and hand-off, then hang up and
        // detach the listener, but only if the call was set up.
        TUIKit.removeIMEventListener(mIMEventListener);
        mHandler.removeCallbacksAndMessages(null);
        if (mITRTCAVCall != null) {
            mITRTCAVCall.hangup();
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the call fragment is attached, so a live call has to be ended from
        // that fragment.
        if (!mTRTCAudioCallFragment.isAdded()) {
            super.onBackPressed();
        }
    }

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            // Being forced offline ends the matching screen.
            finish();
        }
    };

    private TRTCAVCallListener mTRTCAVCallListener = new TRTCAVCallListener() {
        @Override
        public void onUserEnter(String userId) {
            // Marking the call connected before the swap makes any later onCallEnd take the
            // connected branch and disarms the timeout.
            isConnected = true;
            // commitNow attaches the call fragment synchronously, so it is already added when the
            // posted onUserEnter reaches it.
            mFragmentManager.beginTransaction().replace(com.welrorix.home.R.id.fl, mTRTCAudioCallFragment).commitNow();
            runOnUiThread(() -> {
                // A delay of 0 still defers the call to a later main-looper message, after the
                // current one finishes.
                mHandler.postDelayed(() -> mTRTCAudioCallFragment.onUserEnter(userId), 0);
            });
        }

        @Override
        public void onCallEnd() {
            runOnUiThread(() -> {
                if (isConnected) {
                    // Once connected, closing is handed to the call fragment, but only while it is
                    // attached.
                    if (mTRTCAudioCallFragment != null && mTRTCAudioCallFragment.isAdded()) {
                        mTRTCAudioCallFragment.finishActivity();
                    }
                } else {
                    // 未接通时依次呼叫下一个匹配用户
                    if (mList.size() > 0) {
                        // For example, with [b, c] left, b is dialled and [c] remains; after c
                        // also ends unanswered, the list is empty and the next onCallEnd finishes
                        // the activity.
                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(mList.get(0).getUserId()));
                        mList.remove(0);
                        mITRTCAVCall.groupCall(list, 1, null, true, 1, diamondsConsumed);
                    } else {
                        finish();
                        Toast.makeText(AudioSpeedMatchingActivity.this, "未匹配到合适的女生，请稍候再试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onInvited(String sender, List<String> inviteeList, boolean isFromGroup, int callType, int roomId, int callId) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserLeave(String userId) {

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
        public void onError(int errorCode, String errorMsg) {
            runOnUiThread(() -> {
                // Shows the send_error text with the error code and message, then lets the call
                // fragment close the screen.
                ToastUtil.toastLongMessage(getString(R.string.send_error) + "[" + errorCode + "]:" + errorMsg);
                mTRTCAudioCallFragment.finishActivity();
            });
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }
    };

    @Override
    public void onLoadDataSuccess(BaseResponseBean t, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
