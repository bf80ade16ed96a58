/*
 * Runs the screen of a one-to-one paid video call. It shows the local camera when the view is
 * created and switches to the calling view when the remote user enters. It then runs a one-second
 * call timer on a background HandlerThread and a main-thread heartbeat that reports the room to
 * the server every 5 s and refreshes the diamond balance. Ending a call asks the server first,
 * then hangs up, finishes the activity and sends a signaling invite that carries the server's
 * call-end value. The gift dialog checks balance and membership, records the gift on the server,
 * sends a custom IM message and plays a Lottie animation. The host must call setITRTCAVCall before
 * the view is created, because showInvitingView uses it straight away.
 */
package com.welrorix.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.beans.GiftMessage;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.adapter.GiftsAdapter;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.bean.ChartHeartBean;
import com.welrorix.common.bean.GiftListBean;
import com.welrorix.common.bean.GiftPushMessageBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.utils.ToastUtil;
import com.welrorix.tuikit.utils.TUIKitConstants;
import com.welrorix.tuikit_live.liteav.api.Api;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.model.CallModel;
import com.welrorix.tuikit_live.liteav.model.ITRTCAVCall;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallListener;
import com.welrorix.tuikit_live.liteav.ui.videolayout.TRTCVideoLayout;
import com.welrorix.tuikit_live.liteav.ui.videolayout.TRTCVideoLayoutManager;
import com.welrorix.tuikit_live.live.R;
import com.welrorix.tuikit_live.live.utils.GlideEngine;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TRTCVideoCallFragment extends Fragment {
    private static final String TAG = TRTCVideoCallFragment.class.getSimpleName();
    //头像圆角
    private static final int RADIUS = 30;
    /**
     * Injected call object used for the camera, the room id of every server request, remote views
     * and hangup; only onDestroy checks it for null.
     */
    private ITRTCAVCall mITRTCAVCall;
    /**
     * Kept only so onDestroy can detach it from the call object.
     */
    private TRTCAVCallListener mTRTCAVCallListener;
    //摄像头方向
    private boolean mIsFrontCamera = true;
    /**
     * Read from ProfileManager in initData and used by showInvitingView to place the local
     * preview.
     */
    private UserModel mSelfModel;


    private Group group;
    private ImageView ivHangup;
    private ImageView ivGift;
    private ImageView ivTurn;


    //计时部分
    private Runnable mTimeRunnable;
    /**
     * Incremented on the timer thread and read inside the posted UI lambda, so the label shows the
     * value at the moment it runs.
     */
    private int mTimeCount;
    /**
     * Created in initData and quit in onDestroy; all timer ticks run on its looper, not on the
     * main thread.
     */
    private HandlerThread mTimeHandlerThread;
    private Handler mTimeHandler;
    private BottomSheetDialog mBottomSheetDialog;

    private Group mInvitingGroup;
    private TextView mTimeTv;
    private Group mSponsorGroup;
    RoundedImageView roundedImageView;
    TextView tvUserName;
    private TextView tvStatus;
    private Group groupUnitPrice;
    private ImageView ivJuBao;
    /**
     * Remote user id, null until onUserEnter; it is the receiver of gifts, gift messages and the
     * end-of-call invite.
     */
    private String mUserId;
    /**
     * Built once, after the first successful gift-list request, then reused; a failed request
     * leaves it null so the next tap retries.
     */
    private BottomSheetDialog mGiftsDialog;
    /**
     * Null until the gift dialog is built, which is why the heartbeat checks it before writing the
     * balance.
     */
    private TextView tvDiamondsNum;
    private TextView tvSendGift;
    private IMineProvider mIMineProvider;


    //心跳：每5秒上报一次并刷新余额
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper(), msg -> {
        // Each message sends one heartbeat for the current user and room. Only a 200 reply
        // schedules the next one, so the chain goes on only through success. Returning false
        // leaves the message to the Handler's default handling.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).chat_heart(SpUtil.getInstance().getUserId(), String.valueOf(mITRTCAVCall.getRoomId()), 0), new BaseObserver<ChartHeartBean>(null) {
            @Override
            public void onSuccess(ChartHeartBean bean) {
                // A reply that comes once the fragment is gone is dropped.
                if (!isAdded()) {
                    return;
                }
                // A 403 with a type other than 2 or 3 neither reschedules nor ends the call, so
                // the heartbeat stops at that point.
                if (bean.code == 200) {
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                    // The server balance replaces the local one and is saved to preferences, so it
                    // also corrects the local deduction made after a gift.
                    diamondsNum = bean.getData().getMoney();
                    SpUtil.getInstance().putInt(Constants.diamondsNum, diamondsNum);
                    if (tvDiamondsNum != null) {
                        tvDiamondsNum.setText("余额：" + diamondsNum);
                    }
                } else if (bean.code == 403) {
                    //可能余额不足、可能对方掉线
                    if (bean.getData().getType() == 2) {
                        Toast.makeText(getContext(), "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                        stopChatting();
                    } else if (bean.getData().getType() == 3) {
                        Toast.makeText(getContext(), "对方已掉线", Toast.LENGTH_SHORT).show();
                        stopChatting();
                    }
                } else {
                    Toast.makeText(getContext(), "网络连接中断", Toast.LENGTH_SHORT).show();
                    // Set before finishing so onDestroy skips hangup and only closes the camera
                    // and removes the listener.
                    isConnectionFaild = true;
                    finishActivity();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), "网络连接中断", Toast.LENGTH_SHORT).show();
                isConnectionFaild = true;
                finishActivity();
            }
        });
        return false;
    });
    /**
     * Read only in onDestroy to decide whether hangup is still needed.
     */
    private boolean isConnectionFaild;


    public static TRTCVideoCallFragment newInstance() {
        return new TRTCVideoCallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so gift pushes arrive for the fragment's whole
        // life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videocall_activity_online_call, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, since showInvitingView reads mSelfModel loaded there.
        initData();
        showInvitingView();
    }

    private void initView(View view) {
        ivHangup = view.findViewById(R.id.iv_hangup);
        ivGift = view.findViewById(R.id.iv_gift);
        ivTurn = view.findViewById(R.id.iv_turn);
        group = view.findViewById(R.id.group);
        mLayoutManagerTrtc = view.findViewById(R.id.trtc_layout_manager);
        mInvitingGroup = view.findViewById(R.id.group_inviting);
        mTimeTv = view.findViewById(R.id.tv_time);
        mSponsorGroup = view.findViewById(R.id.group_sponsor);
        roundedImageView = view.findViewById(R.id.roundedImageView);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvStatus = view.findViewById(R.id.tv_status);
        groupUnitPrice = view.findViewById(R.id.group_unit_price);
        ivJuBao = view.findViewById(R.id.iv_jubao);

        // Flips the flag and passes the new value, so the flag tracks the camera as long as only
        // this button switches it.
        ivTurn.setOnClickListener(v1 -> {
            if (mIsFrontCamera) {
                mIsFrontCamera = false;
                mITRTCAVCall.switchCamera(false);
            } else {
                mIsFrontCamera = true;
                mITRTCAVCall.switchCamera(true);
            }
        });

        ivGift.setOnClickListener(v -> {
                    showGiftDialog();
                }
        );
    }

    public void setITRTCAVCall(ITRTCAVCall model) {
        mITRTCAVCall = model;
    }

    public void setTRTCAVCallListener(TRTCAVCallListener listener) {
        mTRTCAVCallListener = listener;
    }

    public void finishActivity() {
        // Marks the shared call singleton as waiting for this activity to finish before the
        // activity is closed.
        TRTCAVCallImpl trtcavCall = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(getContext());
        trtcavCall.setWaitingLastActivityFinished(true);
        getActivity().finish();
    }

    /**
     * Called when the remote user joins. It starts the heartbeat at once, then does all view work
     * through runOnUiThread, so the caller's thread does not matter.
     */
    public void onUserEnter(String userId) {
        mUserId = userId;
        mHandler.sendEmptyMessage(1);
        ((Activity) getContext()).runOnUiThread(() -> {
            tvStatus.setVisibility(View.GONE);
            groupUnitPrice.setVisibility(View.GONE);
            ivJuBao.setVisibility(View.VISIBLE);
            showCallingView();
            // Placeholder model that uses the id as its name and an empty avatar, so
            // addUserToManager skips the avatar load until the real profile arrives below.
            UserModel model = new UserModel();
            model.userId = userId;
            model.phone = "";
            model.userName = userId;
            model.userAvatar = "";
            TRTCVideoLayout layout = addUserToManager(model);
            if (layout == null) {
                return;
            }
            // The remote tile starts without video; onUserVideoAvailable turns it on and binds the
            // stream.
            layout.setVideoAvailable(false);
            ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel model) {
                    // A userSex of 1 picks the boy placeholder; any other value picks the girl
                    // placeholder while the avatar loads or if it fails.
                    if (model.userSex == 1) {
                        GlideEngine.loadImage(roundedImageView, model.userAvatar, R.drawable.boy_default_head, RADIUS);
                    } else {
                        GlideEngine.loadImage(roundedImageView, model.userAvatar, R.drawable.girl_default_head, RADIUS);
                    }
                    // An empty profile name falls back to the user id.
                    if (TextUtils.isEmpty(model.userName)) {
                        tvUserName.setText(model.userId);
                    } else {
                        tvUserName.setText(model.userName);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtil.toastLongMessage(getString(R.string.get_user_info_tips_before) + userId + getString(R.string.get_user_info_tips_after));
                }
            });
        });
    }

    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        // Acts only for users that already have a tile, which onUserEnter allocates; events for
        // others are ignored.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
        if (layout != null) {
            layout.setVideoAvailable(isVideoAvailable);
            if (isVideoAvailable) {
                mITRTCAVCall.startRemoteView(userId, layout.getVideoView());
            } else {
                mITRTCAVCall.stopRemoteView(userId);
            }
        }
    }


    public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {

    }

    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        // Each entry updates that user's volume bar; ids with no tile are skipped.
        for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
            String userId = entry.getKey();
            int volumeProgress = entry.getValue();
            TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
            if (layout != null) {
                layout.setAudioVolumeProgress(volumeProgress);
            }
        }
    }

    public void onUserLeave(String userId) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Heartbeat messages are cleared first, so no server request is sent after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);//解除订阅
        // Removes the pending tick before the timer thread is quit below.
        stopTimeCount();
        if (mITRTCAVCall != null) {
            // Hangup is skipped after a connection failure, but the camera is closed and the
            // listener removed in every case.
            if (!isConnectionFaild) {
                mITRTCAVCall.hangup();
            }
            mITRTCAVCall.closeCamera();
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }

        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
    }


    private void initData() {
        // Dedicated looper for the call timer, kept off the main thread.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());
        mSelfModel = ProfileManager.getInstance().getUserModel();
    }


    public void showInvitingView() {
        // The layout manager is told the local id before the first tile is allocated, so it can
        // tell the local tile from remote ones.
        mLayoutManagerTrtc.setMySelfUserId(mSelfModel.userId);
        //自己
        TRTCVideoLayout layout = addUserToManager(mSelfModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        // Opens the front camera, which matches the initial mIsFrontCamera value of true.
        mITRTCAVCall.openCamera(true, layout.getVideoView());

        //按钮
        ivHangup.setVisibility(View.VISIBLE);
        // Hangup goes through stopChatting, so the server decides the end of the call before
        // anything local is torn down.
        ivHangup.setOnClickListener(view -> stopChatting());
        group.setVisibility(View.GONE);
        ivGift.setVisibility(View.GONE);
        //其他人
        hideOtherInvitingUserView();

        mSponsorGroup.setVisibility(View.GONE);
    }


    public void stopChatting() {
        // Heartbeats stop before the server request, so no beat is reported after stopping. If the
        // server does not end the call, the heartbeat resumes in 5 s and the call goes on.
        mHandler.removeCallbacksAndMessages(null);
        // Asks the server to end the room; on success the returned data is the call-end value
        // passed to hangUp.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).stopChatting(String.valueOf(mITRTCAVCall.getRoomId())), new BaseObserver<BaseResponseBean<String>>(null) {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                if (bean.code == 200) {
                    hangUp(bean.getData());
                } else {
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                    // On a refusal or failure the heartbeat, cleared above, is resumed 5 s later
                    // and the call continues.
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mHandler.sendEmptyMessageDelayed(1, 5000);
            }
        });
    }

    private void hangUp(String callEnd) {
        // Local hangup and finish run before the signaling message, so the remote side is told
        // only after this side has left.
        mITRTCAVCall.hangup();
        finishActivity();
        Map<String, Object> signalingInfo = new HashMap<>();
        signalingInfo.put(CallModel.SIGNALING_EXTRA_KEY_VERSION, TUIKitConstants.version);
        signalingInfo.put(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE, 2);
        signalingInfo.put(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID, CallModel.SIGNALING_EXTRA_VALUE_BUSINESS_ID);
        // callEnd must be a decimal integer string; parseInt throws otherwise, after hangup and
        // finish have already run.
        signalingInfo.put(CallModel.SIGNALING_EXTRA_KEY_CALL_END, Integer.parseInt(callEnd));
        String content = new Gson().toJson(signalingInfo);
        // Sends the end-of-call data to the remote user as a signaling invite with no offline push
        // info and timeout 0; both outcomes are ignored.
        V2TIMManager.getSignalingManager().invite(mUserId, content, false, null, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void showCallingView() {
        mSponsorGroup.setVisibility(View.GONE);
        ivHangup.setVisibility(View.VISIBLE);
        group.setVisibility(View.GONE);
        ivTurn.setVisibility(View.VISIBLE);
        ivGift.setVisibility(View.VISIBLE);
        // Starts the visible timer when the call view appears; repeated calls do not restart it.
        showTimeCount();
        hideOtherInvitingUserView();
    }


    private void showTimeCount() {
        // A non-null runnable means the timer is running, so a second call neither resets the
        // count nor posts a second tick chain.
        if (mTimeRunnable != null) {
            return;
        }
        // Starts at 00:00; the first increment comes one second later.
        mTimeCount = 0;
        mTimeTv.setText(getShowTime(0));
        if (mTimeRunnable == null) {
            mTimeRunnable = () -> {
                // Runs on the timer thread; only the label update is posted to the main thread.
                mTimeCount = mTimeCount + 1;
                if (mTimeTv != null) {
                    ((Activity) getContext()).runOnUiThread(() -> mTimeTv.setText(getShowTime(mTimeCount)));
                }
                // Each tick reschedules itself, so the chain runs until stopTimeCount removes it.
                mTimeHandler.postDelayed(mTimeRunnable, 1000);
            };
        }
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    private void stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        // Clearing the runnable lets a later showTimeCount start again from zero.
        mTimeRunnable = null;
    }

    private String getShowTime(int timeCount) {
        // Example: 125 s gives 2 min and 5 s, shown as 02:05; minutes are not capped, so 3600 s
        // shows 60:00.
        int min = timeCount / 60;
        int sec = timeCount % 60;
        return String.format("%02d:%02d", min, sec);
    }

    private void hideOtherInvitingUserView() {
        mInvitingGroup.setVisibility(View.GONE);
    }

    private TRTCVideoLayoutManager mLayoutManagerTrtc;

    private TRTCVideoLayout addUserToManager(UserModel userModel) {
        // The manager may hand back no tile; callers then skip all further setup for that user.
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(userModel.userId);
        if (layout == null) {
            return null;
        }
        layout.getUserNameTv().setText(userModel.userName);
        // An empty avatar keeps the layout's default image instead of loading one.
        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            GlideEngine.loadImage(layout.getHeadImg(), userModel.userAvatar, R.drawable.live_default_head_img, RADIUS);
        }
        return layout;
    }

    /**
     * Starts from the saved balance; the heartbeat replaces it and a sent gift lowers it locally.
     */
    private int diamondsNum = SpUtil.getInstance().getInt(Constants.diamondsNum);
    /**
     * -1 means no gift is selected; the value survives reopening the dialog because the dialog and
     * its list are reused.
     */
    private int currentPosition = -1;

    private void showGiftDialog() {
        if (mGiftsDialog == null) {
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getGifts(), new BaseObserver<GiftListBean>(null) {
                @Override
                public void onSuccess(GiftListBean bean) {
                    if (bean.code == 200) {
                        mGiftsDialog = new BottomSheetDialog(getContext(), R.style.dialog);
                        mGiftsDialog.setContentView(R.layout.dialog_gift);
                        tvDiamondsNum = mGiftsDialog.findViewById(R.id.tv_diamonds_num);
                        tvDiamondsNum.setText("余额：" + diamondsNum);
                        //充值
                        mGiftsDialog.findViewById(R.id.tv_charge).setOnClickListener(v -> {
                            if (mIMineProvider == null) {
                                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                            }
                            mIMineProvider.startToChargeActivity();
                        });

                        RecyclerView recyclerView = mGiftsDialog.findViewById(R.id.recyclerView);
                        // With horizontal orientation, a span count of 2 lays the gifts out in two
                        // rows that scroll sideways.
                        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        recyclerView.setLayoutManager(layoutManager);
                        GiftsAdapter adapter = new GiftsAdapter(bean.getData());
                        recyclerView.setAdapter(adapter);

                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            // Single selection: the first tap checks an item, tapping the same
                            // item does nothing, and another item moves the check. Example:
                            // picking 3 then 5 unchecks 3, checks 5, refreshes both and sets
                            // currentPosition to 5.
                            if (currentPosition == -1) {
                                bean.getData().get(position).setChecked(true);
                                adapter.notifyItemChanged(position);
                                currentPosition = position;
                            } else {
                                if (currentPosition == position) {
                                    return;
                                }
                                bean.getData().get(position).setChecked(true);
                                bean.getData().get(currentPosition).setChecked(false);
                                adapter.notifyItemChanged(currentPosition);
                                adapter.notifyItemChanged(position);
                                currentPosition = position;
                            }
                        });
                        tvSendGift = mGiftsDialog.findViewById(R.id.tv_send);
                        tvSendGift.setOnClickListener(v -> {
                            if (currentPosition == -1) {
                                Toast.makeText(getContext(), "请选择一种礼物", Toast.LENGTH_SHORT).show();
                            } else {
                                // Checked against the local balance, which may be up to one
                                // heartbeat old; the server request can still refuse.
                                if (diamondsNum < bean.getData().get(currentPosition).getPrice()) {
                                    Toast.makeText(getContext(), "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                //普通礼物，其余为会员专属
                                if (bean.getData().get(currentPosition).getType() == 0) {
                                    sendGift(bean.getData().get(currentPosition));
                                } else {
                                    // A member-only gift is sent only when the saved isVip value
                                    // is nonzero.
                                    if (SpUtil.getInstance().getInt(Constants.isVip) == 0) {
                                        Toast.makeText(getContext(), "会员专属礼物", Toast.LENGTH_SHORT).show();
                                    } else {
                                        sendGift(bean.getData().get(currentPosition));
                                    }
                                }
                            }
                        });
                        mGiftsDialog.show();
                    } else {
                        Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mGiftsDialog.show();
        }
    }


    private void sendGift(GiftListBean.DataBean dataBean) {
        // Disabled until every result path below re-enables it, so one tap cannot send the same
        // gift twice.
        tvSendGift.setEnabled(false);
        // Records one gift at its listed price on the server before any IM message is sent.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).saveUserGift(SpUtil.getInstance().getUserId(), mUserId, 1, dataBean.getId(), String.valueOf(dataBean.getPrice())), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                if (bean.code == 200) {
                    GiftMessage giftMessage = new GiftMessage();
                    giftMessage.fromUserId = SpUtil.getInstance().getUserId();
                    giftMessage.toUserId = mUserId;
                    giftMessage.fromUserName = SpUtil.getInstance().getString(Constants.userName);
                    // The receiver name is read from the header, so it is the profile name or the
                    // id fallback set in onUserEnter.
                    giftMessage.toUserName = tvUserName.getText().toString();
                    giftMessage.giftName = dataBean.getName();
                    giftMessage.url = dataBean.getBigImage();
                    giftMessage.giftNum = 1;
                    giftMessage.imageUrl = dataBean.getIcon();
                    String data = new Gson().toJson(giftMessage);
                    // Encoded with the platform's default charset.
                    byte[] giftMessageDate = data.getBytes();

                    //自定义礼物消息
                    V2TIMMessage sendMessageData = V2TIMManager.getMessageManager().createCustomMessage(giftMessageDate);
                    // Sent as a one-to-one message to mUserId, with no group id and no offline
                    // push info.
                    V2TIMManager.getMessageManager().sendMessage(sendMessageData, mUserId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            tvSendGift.setEnabled(true);
                            showLottieDialog(dataBean.getBigImage());
                            // The balance is lowered locally only after both the server record and
                            // the message succeed; the next heartbeat replaces it with the server
                            // value.
                            diamondsNum = diamondsNum - dataBean.getPrice();
                            tvDiamondsNum.setText("余额：" + diamondsNum);
                            SpUtil.getInstance().putInt(Constants.diamondsNum, diamondsNum);
                            // String events for other subscribers to refresh points and the chat
                            // hint.
                            EventBus.getDefault().post("points");
                            EventBus.getDefault().post("chat refresh");//刷新消息提示
                        }

                        @Override
                        public void onError(int code, String desc) {
                            tvSendGift.setEnabled(true);
                            Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    tvSendGift.setEnabled(true);
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                tvSendGift.setEnabled(true);
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Dialog mLottieDialog;
    private LottieAnimationView mLottieAnimationView;

    public void showLottieDialog(String giftUrl) {
        // Each call builds a new dialog, and the fields point only to the newest one; the
        // listeners keep their own.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        mLottieDialog = dialog;
        mLottieDialog.setContentView(R.layout.dialog_lottieview);
        LottieAnimationView animationView = mLottieDialog.findViewById(R.id.lottieView);
        mLottieAnimationView = animationView;
        //动画播放完毕时关闭弹窗
        mLottieAnimationView.addAnimatorUpdateListener(valueAnimator -> {
            // An animated fraction of 1.0 marks the last frame, which dismisses the dialog without
            // waiting for a tap.
            if (valueAnimator.getAnimatedFraction() == 1.0f) {
                animationView.clearAnimation();
                dialog.dismiss();
            }
        });
        // Stretches the dialog window to full screen so the animation covers the call view.
        WindowManager.LayoutParams params = mLottieDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mLottieDialog.getWindow().setAttributes(params);
        // The animation is loaded from the gift's URL and started before the dialog is shown.
        mLottieAnimationView.setAnimationFromUrl(giftUrl);
        mLottieAnimationView.playAnimation();
        mLottieDialog.show();
        // Clearing on dismiss also covers a dialog closed before the animation ends.
        mLottieDialog.setOnDismissListener(dialogInterface -> {
            animationView.clearAnimation();
        });
    }

    /**
     * POSTING runs on the poster's thread; that mode is also what EventBus needs before
     * cancelEventDelivery may be called.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GiftPushMessageBean bean) {
        showLottieDialog(bean.getData().getGift().getBigImage());
        // Cancelling stops the event from reaching subscribers that would receive it after this
        // one.
        EventBus.getDefault().cancelEventDelivery(bean);// 停止事件继续分发
    }
}
