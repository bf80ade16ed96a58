/*
 * Runs one side of a one-to-one video call, from ringing through billing to hang-up. The static
 * starters put the role, peer and per-minute price in the intent; onCreate drops stale callee
 * launches, and initData opens the local camera and sets up either the incoming ring or the
 * outgoing invitation. Accepting, rejecting and no-answer reach the server through callPhone
 * before the call object hears of them. When the other party enters, onUserEnter starts the 5 s
 * billing heartbeat on mHandler and the timer. stopChatting then closes the room on the server and
 * hangUp signals the peer.
 */
package com.welrorix.tuikit_live.liteav.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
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
import com.welrorix.tuikit.utils.TUIKitConstants;
import com.welrorix.tuikit.utils.ToastUtil;
import com.welrorix.tuikit_live.liteav.api.Api;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.model.CallModel;
import com.welrorix.tuikit_live.liteav.model.ITRTCAVCall;
import com.welrorix.tuikit_live.liteav.model.IntentParams;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallListener;
import com.welrorix.tuikit_live.liteav.ui.videolayout.TRTCVideoLayout;
import com.welrorix.tuikit_live.liteav.ui.videolayout.TRTCVideoLayoutManager;
import com.welrorix.tuikit_live.live.R;
import com.welrorix.tuikit_live.live.utils.GlideEngine;
import com.welrorix.tuikit_live.live.utils.PermissionUtils;
import com.welrorix.tuikit_live.live.utils.TUILiveLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频通话界面: your own camera in a tile, the other party's video once connected; the same
 * ringing, billing heartbeat, gifts and hang-up as the voice call screen.
 */
public class TRTCVideoCallActivity extends AppCompatActivity {
    private static final String TAG = TRTCVideoCallActivity.class.getName();
    /**
     * Intent extra keys and role values; the two starters write them, and onCreate and initData
     * read them back, with TYPE_BEING_CALLED as the fallback when PARAM_TYPE is missing.
     */
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_USER = "user_model";
    public static final String PARAM_BEINGCALL_USER = "beingcall_user_model";
    public static final String PARAM_OTHER_INVITING_USER = "other_inviting_user_model";
    public static final int TYPE_BEING_CALLED = 1;
    public static final int TYPE_CALL = 2;
    private static final int REQUEST_PERMISSION_CODE = 100;
    private static final int RADIUS = 30;
    /** callPhone's type of a video call (a voice call sends 0). */
    private static final int CALL_PHONE_TYPE_VIDEO = 1;

    private ITRTCAVCall mITRTCAVCall;
    private TRTCVideoLayoutManager mLayoutManagerTrtc;
    private ImageView ivHangup, ivGift, ivTurn, ivJuBao;
    private View viewAnswer;
    private Group group, groupSponsor, groupUnitPrice, groupInviting;
    private RoundedImageView roundedImageView;
    private TextView tvUserName, tvStatus, tvUnitPrice, tvUnitPrice2, mTimeTv;

    /**
     * Role from the intent; initData turns it into type.
     */
    private int mCallType;
    /** 0 the caller, 1 the callee, 3 the simulated ringing: sent with each heartbeat. */
    private int type;
    /**
     * Call route the callee gets from startBeingCall; it stays -1 on the caller side and is sent
     * as is with every callPhone.
     */
    private int callWay = -1;
    /**
     * Per-minute price in diamonds from the intent, -1 when the extra is absent; shown in the
     * header and passed to groupCall.
     */
    private int diamondsConsumed = -1;
    private IntentParams mIntentParams;
    private UserModel mSponsorUserModel;
    /**
     * The other party's user id: set from the callee or the sponsor in initData and again by
     * onUserEnter; gifts and the call-end signal go to it.
     */
    private String mPeerId;
    private boolean mIsFrontCamera = true;
    /**
     * Set when a heartbeat fails; makes onDestroy exit the room instead of hanging up.
     */
    private boolean isConnectionFaild;
    /**
     * Seconds shown by the call timer, advanced once a second by mTimeRunnable on mTimeHandler.
     */
    private int mTimeCount;
    /**
     * Created once by showCallingView; null until the call connects.
     */
    private Runnable mTimeRunnable;
    private final Handler mTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Local copy of the diamond balance, read from preferences when the screen is built;
     * heartbeats overwrite it with the server's value and sent gifts lower it.
     */
    private int diamondsNum = SpUtil.getInstance().getInt(Constants.diamondsNum);
    private BottomSheetDialog mGiftsDialog;
    private TextView tvDiamondsNum, tvSendGift;
    /**
     * Index of the selected gift in the fetched list, -1 while none is chosen.
     */
    private int currentPosition = -1;
    private IMineProvider mIMineProvider;

    /**
     * Each message sends one heartbeat; a 200 reply schedules the next in 5 s. A reply that comes
     * once the screen is gone is dropped.
     */
    private final Handler mHandler = Handler.createAsync(Looper.getMainLooper(), msg -> {
        // Any message starts one heartbeat with the room id and this side's type; runnables posted
        // with postDelayed, such as the 30 s ring timeout, bypass this callback, so they send
        // none.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                .chat_heart(SpUtil.getInstance().getUserId(), String.valueOf(mITRTCAVCall.getRoomId()), type), new BaseObserver<ChartHeartBean>(null) {
            @Override
            public void onSuccess(ChartHeartBean data) {
                if (isDestroyed()) {
                    return;
                }
                // On 200 the next heartbeat is queued first, then the server's balance replaces
                // the local one and, if the gift sheet exists, its label shows it.
                if (data.code == 200) {
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                    diamondsNum = data.getData().getMoney();
                    SpUtil.getInstance().putInt(Constants.diamondsNum, diamondsNum);
                    if (tvDiamondsNum != null) {
                        tvDiamondsNum.setText("余额：" + diamondsNum);
                    }
                } else if (data.code == 403) {
                    // A 403 of type 2 (balance spent) or 3 (peer gone) closes the call through
                    // stopChatting; a 403 of any other type queues no further heartbeat.
                    if (data.getData().getType() == 2) {
                        Toast.makeText(TRTCVideoCallActivity.this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                        stopChatting();
                    } else if (data.getData().getType() == 3) {
                        Toast.makeText(TRTCVideoCallActivity.this, "对方已掉线", Toast.LENGTH_SHORT).show();
                        stopChatting();
                    }
                } else {
                    // Any other code marks the connection lost and finishes, so onDestroy calls
                    // exitRoom rather than hangup.
                    Toast.makeText(TRTCVideoCallActivity.this, "网络连接中断", Toast.LENGTH_SHORT).show();
                    isConnectionFaild = true;
                    finishActivity();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                if (isDestroyed()) {
                    return;
                }
                Toast.makeText(TRTCVideoCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
                isConnectionFaild = true;
                finishActivity();
            }
        });
        // Returning false lets Handler.handleMessage run as well, which does nothing on this plain
        // Handler.
        return false;
    });

    private final TRTCAVCallListener mTRTCVideoCallListener = new TRTCAVCallListener() {
        @Override
        public void onError(int code, String msg) {
            // Any call error ends the screen, with the code and message in a long toast.
            ToastUtil.toastLongMessage(getString(R.string.error) + "[" + code + "]:" + msg);
            finishActivity();
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, int callRole, int callScene) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
            // The remote party has joined: its id becomes mPeerId, billing starts with the first
            // heartbeat and the in-call controls appear.
            mPeerId = userId;
            mHandler.sendEmptyMessage(1);
            showCallingView();
            UserModel model = new UserModel();
            model.userId = userId;
            model.userName = userId;
            // Its tile starts with video off until onUserVideoAvailable reports the stream, and
            // shows the id as name until the profile lookup returns.
            TRTCVideoLayout layout = addUserToManager(model);
            if (layout == null) {
                return;
            }
            layout.setVideoAvailable(false);
            ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                @Override
                public void onSuccess(UserModel model) {
                    // The looked-up name, or the id when the name is empty, goes to both the tile
                    // and the header, so later gift messages carry it as toUserName.
                    layout.getUserNameTv().setText(TextUtils.isEmpty(model.userName) ? model.userId : model.userName);
                    tvUserName.setText(layout.getUserNameTv().getText());
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtil.toastLongMessage(getString(R.string.get_user_info_tips_before) + userId + getString(R.string.get_user_info_tips_after));
                }
            });
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onReject(String userId) {
            // onReject, onNoResp and onLineBusy read the callee from mIntentParams, which initData
            // sets only on the caller side.
            Toast.makeText(TRTCVideoCallActivity.this, mIntentParams.mUserModels.get(0).userName + " 已拒绝", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNoResp(String userId) {
            Toast.makeText(TRTCVideoCallActivity.this, mIntentParams.mUserModels.get(0).userName + " 无应答", Toast.LENGTH_SHORT).show();
            // The server hears of the unanswered call with status 3, caller first and callee
            // second as in the callee's own calls; the stored own sex goes as is while the
            // profile's userSex is mapped, e.g. 1 becomes 0 and anything else 1.
            UserModel callee = mIntentParams.mUserModels.get(0);
            callPhone(SpUtil.getInstance().getUserId(), callee.userId, SpUtil.getInstance().getInt(Constants.userSex),
                    callee.userSex == 1 ? 0 : 1, 3, null);
        }

        @Override
        public void onLineBusy(String userId) {
            Toast.makeText(TRTCVideoCallActivity.this, mIntentParams.mUserModels.get(0).userName + " 忙线", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCallingCancel() {
            // Names the sponsor that initData's callee branch loads from the intent.
            Toast.makeText(TRTCVideoCallActivity.this, mSponsorUserModel.userName + " 已取消通话", Toast.LENGTH_SHORT).show();
            finishActivity();
        }

        @Override
        public void onCallingTimeout() {
            finishActivity();
        }

        @Override
        public void onCallEnd() {
            // Reloads the user's info from the server with the stored id and token, with no
            // callback, then closes.
            Constants.getUserInfo(SpUtil.getInstance().getUserId(), SpUtil.getInstance().getString(Constants.weChatToken), null);
            finishActivity();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            // Starts or stops drawing the remote stream into that user's tile; a user without a
            // tile is ignored.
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

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Each entry is a user id and its volume; ids without a tile are skipped.
            for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
                TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(entry.getKey());
                if (layout != null) {
                    layout.setAudioVolumeProgress(entry.getValue());
                }
            }
        }
    };

    /**
     * Opens the caller's screen; clearing the shared waiting flag lets the launch through, and
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startCallSomeone(Context context, List<UserModel> userModels, int diamondsConsumed) {
        TUILiveLog.i(TAG, "startCallSomeone");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_CALL);
        starter.putExtra(PARAM_USER, new IntentParams(userModels));
        starter.putExtra("diamondsConsumed", diamondsConsumed);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Opens the callee's ringing screen with the sponsor, the other invitees, the call route and
     * the per-minute price; it clears the same flag so onCreate does not drop it.
     */
    public static void startBeingCall(Context context, UserModel beingCallUserModel, List<UserModel> otherInvitingUserModel, int callWay, int diamonds) {
        TUILiveLog.i(TAG, "startBeingCall");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        starter.putExtra(PARAM_BEINGCALL_USER, beingCallUserModel);
        starter.putExtra(PARAM_OTHER_INVITING_USER, new IntentParams(otherInvitingUserModel));
        starter.putExtra("callWay", callWay);
        starter.putExtra("diamondsConsumed", diamonds);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the permission check, so every exit path, early ones included, is
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Without camera and microphone the screen asks for both and closes at once; plain
        // finish() leaves the waiting flag as it is, and mITRTCAVCall stays null, which onDestroy
        // checks.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)
                || !PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_CODE);
            ToastUtil.toastLongMessage(getString(R.string.audio_permission_error));
            finish();
            return;
        }
        mCallType = getIntent().getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        // finishActivity sets the shared flag and the starters clear it, so a callee launch that
        // arrives after the last screen finished, without a fresh startBeingCall, is dropped.
        if (mCallType == TYPE_BEING_CALLED
                && ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).isWaitingLastActivityFinished()) {
            TUILiveLog.w(TAG, "ignore activity launch");
            finishActivity();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.videocall_activity_online_call);
        initView();
        initData();
    }

    /**
     * Closes the screen and sets the shared waiting flag that onCreate checks; the permission exit
     * and the simulated ring close with plain finish() and leave it unchanged.
     */
    final void finishActivity() {
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).setWaitingLastActivityFinished(true);
        finish();
    }

    private void initView() {
        mLayoutManagerTrtc = findViewById(R.id.trtc_layout_manager);
        ivHangup = findViewById(R.id.iv_hangup);
        ivGift = findViewById(R.id.iv_gift);
        ivTurn = findViewById(R.id.iv_turn);
        ivJuBao = findViewById(R.id.iv_jubao);
        viewAnswer = findViewById(R.id.view_answer);
        group = findViewById(R.id.group);
        groupSponsor = findViewById(R.id.group_sponsor);
        groupUnitPrice = findViewById(R.id.group_unit_price);
        groupInviting = findViewById(R.id.group_inviting);
        roundedImageView = findViewById(R.id.roundedImageView);
        tvUserName = findViewById(R.id.tv_user_name);
        tvStatus = findViewById(R.id.tv_status);
        tvUnitPrice = findViewById(R.id.tv_unit_price);
        tvUnitPrice2 = findViewById(R.id.tv_unit_price2);
        mTimeTv = findViewById(R.id.tv_time);
        // Each tap flips between front and back camera; mITRTCAVCall is set in initData, which
        // runs right after initView.
        ivTurn.setOnClickListener(v -> {
            mIsFrontCamera = !mIsFrontCamera;
            mITRTCAVCall.switchCamera(mIsFrontCamera);
        });
        ivGift.setOnClickListener(v -> showGiftDialog());
    }

    private void initData() {
        // Registers with the shared call object; onDestroy removes the listener again.
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(this);
        mITRTCAVCall.addListener(mTRTCVideoCallListener);
        diamondsConsumed = getIntent().getIntExtra("diamondsConsumed", -1);
        // Your own camera shows from the start, in your own tile.
        UserModel self = ProfileManager.getInstance().getUserModel();
        mLayoutManagerTrtc.setMySelfUserId(self.userId);
        // A missing tile leaves the camera closed.
        TRTCVideoLayout layout = addUserToManager(self);
        if (layout != null) {
            layout.setVideoAvailable(true);
            mITRTCAVCall.openCamera(true, layout.getVideoView());
        }
        groupInviting.setVisibility(View.GONE);
        // Callee: sponsor from the intent, price in the header and the answer and reject controls;
        // billing waits for onUserEnter.
        if (mCallType == TYPE_BEING_CALLED) {
            type = TYPE_BEING_CALLED;
            callWay = getIntent().getIntExtra("callWay", -1);
            mSponsorUserModel = (UserModel) getIntent().getSerializableExtra(PARAM_BEINGCALL_USER);
            mPeerId = mSponsorUserModel.userId;
            tvUnitPrice.setText(diamondsConsumed + "/分钟");
            tvStatus.setText("邀请你进行视频通话...");
            showHeader(mSponsorUserModel);
            group.setVisibility(View.VISIBLE);
            groupUnitPrice.setVisibility(View.GONE);
            showWaitingResponseView();
        } else {
            // TYPE_CALL is the real caller (0); any other PARAM_TYPE value is the simulated ring
            // (3), which shows the callee but sends no invitation.
            type = mCallType == TYPE_CALL ? 0 : 3;
            mIntentParams = (IntentParams) getIntent().getSerializableExtra(PARAM_USER);
            tvUnitPrice2.setText("（" + diamondsConsumed + "/分钟）");
            tvStatus.setText("正在等待对方接听...");
            groupUnitPrice.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
            // Only the first user model is called, as a one-person group call with the video type
            // and the price.
            if (mIntentParams != null) {
                UserModel callee = mIntentParams.mUserModels.get(0);
                mPeerId = callee.userId;
                showHeader(callee);
                if (type == 0) {
                    mITRTCAVCall.groupCall(java.util.Collections.singletonList(callee.userId), ITRTCAVCall.TYPE_VIDEO_CALL,
                            null, false, 2, diamondsConsumed);
                }
            }
            ivHangup.setOnClickListener(v -> {
                // type 3 sent no invitation, so it only closes the screen.
                if (type == 3) {
                    finish();
                } else {
                    mITRTCAVCall.hangup();
                    finishActivity();
                }
            });
            if (type == 3) {
                // The simulated ringing ends unanswered after 30 s.
                mHandler.postDelayed(() -> {
                    Toast.makeText(TRTCVideoCallActivity.this, "对方无应答", Toast.LENGTH_SHORT).show();
                    finish();
                }, 30000);
            }
        }
    }

    private void showHeader(UserModel model) {
        // The name falls back to the id when empty; the default head follows sex, 1 giving the boy
        // image.
        tvUserName.setText(TextUtils.isEmpty(model.userName) ? model.userId : model.userName);
        GlideEngine.loadImage(roundedImageView, model.userAvatar,
                model.userSex == 1 ? R.drawable.boy_default_head : R.drawable.girl_default_head, RADIUS);
    }

    /** Answer or reject: the server hears of it first, then the caller. */
    private void showWaitingResponseView() {
        // Reject: status 2 goes to the server, and only on a 200 reply is the call rejected and
        // closed; a refusal or a failed request leaves the ring on screen.
        ivHangup.setOnClickListener(v -> callPhone(mSponsorUserModel.userId, SpUtil.getInstance().getUserId(),
                mSponsorUserModel.userSex == 1 ? 0 : 1, SpUtil.getInstance().getInt(Constants.userSex), 2, () -> {
                    mITRTCAVCall.reject();
                    finishActivity();
                }));
        viewAnswer.setOnClickListener(v -> {
            // A room id of 0 is taken as the sponsor having hung up, so the screen closes instead
            // of answering.
            if (mITRTCAVCall.getRoomId() == 0) {
                Toast.makeText(this, "对方已挂断", Toast.LENGTH_SHORT).show();
                finishActivity();
                return;
            }
            // Answer: status 1 goes first; accept and the in-call view follow only on a 200 reply.
            callPhone(mSponsorUserModel.userId, SpUtil.getInstance().getUserId(),
                    mSponsorUserModel.userSex == 1 ? 0 : 1, SpUtil.getInstance().getInt(Constants.userSex), 1, () -> {
                        mITRTCAVCall.accept();
                        showCallingView();
                    });
        });
    }

    /** Tells the server of the call's state; then, on a 200 reply, runs next (if any). */
    private void callPhone(String userId, String matchUserId, int userSex, int matchSex, int status, Runnable next) {
        // The room id goes as a string and the type is always video; on a non-200 reply the
        // server's message is shown and next is skipped, and a failed request only shows its
        // message.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).callPhone(userId, matchUserId, userSex, matchSex,
                String.valueOf(mITRTCAVCall.getRoomId()), CALL_PHONE_TYPE_VIDEO, status, callWay), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean data) {
                if (data.code != 200) {
                    Toast.makeText(TRTCVideoCallActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                } else if (next != null) {
                    next.run();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(TRTCVideoCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showCallingView() {
        group.setVisibility(View.GONE);
        groupSponsor.setVisibility(View.GONE);
        groupUnitPrice.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        ivTurn.setVisibility(View.VISIBLE);
        ivGift.setVisibility(View.VISIBLE);
        ivJuBao.setVisibility(View.VISIBLE);
        ivHangup.setOnClickListener(v -> stopChatting());
        // The timer is made once, so a second call (after accept and again on onUserEnter) neither
        // resets nor doubles it; each tick re-posts itself one second later.
        if (mTimeRunnable == null) {
            mTimeCount = 0;
            mTimeTv.setText(getShowTime(0));
            mTimeRunnable = () -> {
                mTimeCount++;
                mTimeTv.setText(getShowTime(mTimeCount));
                mTimeHandler.postDelayed(mTimeRunnable, 1000);
            };
            mTimeHandler.postDelayed(mTimeRunnable, 1000);
        }
    }

    private String getShowTime(int count) {
        // Minutes and seconds, e.g. 75 gives 01:15; past 99 minutes the minutes field just widens,
        // 6000 giving 100:00.
        return String.format("%02d:%02d", count / 60, count % 60);
    }

    private void stopChatting() {
        // Pending heartbeats and any posted runnable are dropped, so none fires while the stop
        // request is out.
        mHandler.removeCallbacksAndMessages(null);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).stopChatting(String.valueOf(mITRTCAVCall.getRoomId())),
                new BaseObserver<BaseResponseBean<String>>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> data) {
                        if (data.code == 200) {
                            // On 200 the data string is parsed to an int and passed to hangUp as
                            // the call-end value; anything else, or a failed request, restarts
                            // heartbeats in 5 s, so a 403 soon leads back here.
                            hangUp(Integer.parseInt(data.getData()));
                        } else {
                            mHandler.sendEmptyMessageDelayed(1, 5000);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mHandler.sendEmptyMessageDelayed(1, 5000);
                    }
                });
    }

    /** Ends the call here, then sends the call-end notice to the other party. */
    private void hangUp(int time) {
        // This side hangs up and finishes first; the signal only carries the end to the peer, and
        // its outcome is ignored.
        mITRTCAVCall.hangup();
        finishActivity();
        Map<String, Object> params = new HashMap<>();
        params.put(CallModel.SIGNALING_EXTRA_KEY_VERSION, TUIKitConstants.version);
        params.put(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE, ITRTCAVCall.TYPE_VIDEO_CALL);
        params.put(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID, CallModel.SIGNALING_EXTRA_VALUE_BUSINESS_ID);
        params.put(CallModel.SIGNALING_EXTRA_KEY_CALL_END, time);
        // invite's arguments: the peer, the JSON data, not online-only, no offline push info,
        // timeout 0.
        V2TIMManager.getSignalingManager().invite(mPeerId, new Gson().toJson(params), false, null, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private TRTCVideoLayout addUserToManager(UserModel userModel) {
        // The layout manager keys tiles by user id; when it gives none this returns null and
        // callers skip the tile.
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(userModel.userId);
        if (layout == null) {
            return null;
        }
        layout.getUserNameTv().setText(userModel.userName);
        // Without an avatar the tile keeps its own default head.
        if (!TextUtils.isEmpty(userModel.userAvatar)) {
            GlideEngine.loadImage(layout.getHeadImg(), userModel.userAvatar, R.drawable.live_default_head_img, RADIUS);
        }
        return layout;
    }

    private void showGiftDialog() {
        // The sheet is built once, on the first successful fetch, and reused; a failed fetch
        // leaves it null, so the next tap fetches again.
        if (mGiftsDialog != null) {
            mGiftsDialog.show();
            return;
        }
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getGifts(), new BaseObserver<GiftListBean>(null) {
            @Override
            public void onSuccess(GiftListBean bean) {
                if (bean.code != 200) {
                    Toast.makeText(TRTCVideoCallActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                mGiftsDialog = new BottomSheetDialog(TRTCVideoCallActivity.this, R.style.dialog);
                mGiftsDialog.setContentView(R.layout.dialog_gift);
                tvDiamondsNum = mGiftsDialog.findViewById(R.id.tv_diamonds_num);
                tvDiamondsNum.setText("余额：" + diamondsNum);
                mGiftsDialog.findViewById(R.id.tv_charge).setOnClickListener(v -> {
                    // The mine provider is looked up through the router on first use and kept.
                    if (mIMineProvider == null) {
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToChargeActivity();
                });
                RecyclerView recyclerView = mGiftsDialog.findViewById(R.id.recyclerView);
                // Two rows scrolling sideways.
                GridLayoutManager layoutManager = new GridLayoutManager(TRTCVideoCallActivity.this, 2);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                GiftsAdapter adapter = new GiftsAdapter(bean.getData());
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // One gift is selected at a time: picking 2 then 5 checks 5, unchecks 2 and
                    // leaves currentPosition at 5; tapping the selected one does nothing.
                    if (currentPosition == position) {
                        return;
                    }
                    bean.getData().get(position).setChecked(true);
                    adapter.notifyItemChanged(position);
                    if (currentPosition != -1) {
                        bean.getData().get(currentPosition).setChecked(false);
                        adapter.notifyItemChanged(currentPosition);
                    }
                    currentPosition = position;
                });
                tvSendGift = mGiftsDialog.findViewById(R.id.tv_send);
                tvSendGift.setOnClickListener(v -> {
                    if (currentPosition == -1) {
                        Toast.makeText(TRTCVideoCallActivity.this, "请选择一种礼物", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GiftListBean.DataBean gift = bean.getData().get(currentPosition);
                    // The price is checked against the local balance first, then any gift of
                    // non-zero type needs isVip set; only then is it sent.
                    if (diamondsNum < gift.getPrice()) {
                        Toast.makeText(TRTCVideoCallActivity.this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                    } else if (gift.getType() != 0 && SpUtil.getInstance().getInt(Constants.isVip) == 0) {
                        Toast.makeText(TRTCVideoCallActivity.this, "会员专属礼物", Toast.LENGTH_SHORT).show();
                    } else {
                        sendGift(gift);
                    }
                });
                mGiftsDialog.show();
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(TRTCVideoCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The server records the gift, then the IM message tells the other party. */
    private void sendGift(GiftListBean.DataBean gift) {
        // The send button stays disabled while the request is out, so a gift is not sent twice;
        // every outcome below enables it again.
        tvSendGift.setEnabled(false);
        // The server records one gift to mPeerId at its price first; only a 200 reply lets the IM
        // message go out.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).saveUserGift(SpUtil.getInstance().getUserId(), mPeerId, 1,
                gift.getId(), String.valueOf(gift.getPrice())), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean data) {
                if (data.code != 200) {
                    tvSendGift.setEnabled(true);
                    Toast.makeText(TRTCVideoCallActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                GiftMessage giftMessage = new GiftMessage();
                giftMessage.fromUserId = SpUtil.getInstance().getUserId();
                giftMessage.toUserId = mPeerId;
                giftMessage.fromUserName = SpUtil.getInstance().getString(Constants.userName);
                giftMessage.toUserName = tvUserName.getText().toString();
                giftMessage.giftName = gift.getName();
                giftMessage.url = gift.getBigImage();
                giftMessage.giftNum = 1;
                giftMessage.imageUrl = gift.getIcon();
                // The gift goes as a one-to-one custom message whose bytes are the JSON of
                // giftMessage.
                V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(giftMessage).getBytes());
                V2TIMManager.getMessageManager().sendMessage(message, mPeerId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        tvSendGift.setEnabled(true);
                        showLottieDialog(gift.getBigImage());
                        // The local balance drops by the price, e.g. 100 minus 30 leaves 70, until
                        // the next heartbeat brings the server's figure; the two posted strings
                        // tell other subscribers to refresh.
                        diamondsNum -= gift.getPrice();
                        tvDiamondsNum.setText("余额：" + diamondsNum);
                        SpUtil.getInstance().putInt(Constants.diamondsNum, diamondsNum);
                        EventBus.getDefault().post("points");
                        EventBus.getDefault().post("chat refresh");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        tvSendGift.setEnabled(true);
                        Toast.makeText(TRTCVideoCallActivity.this, desc, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                tvSendGift.setEnabled(true);
                Toast.makeText(TRTCVideoCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLottieDialog(String giftUrl) {
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_lottieview);
        LottieAnimationView animationView = dialog.findViewById(R.id.lottieView);
        // The dialog dismisses itself once the animation reaches its last frame.
        animationView.addAnimatorUpdateListener(animator -> {
            if (animator.getAnimatedFraction() == 1.0f) {
                animationView.clearAnimation();
                dialog.dismiss();
            }
        });
        // Full-screen so the animation covers the call.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        animationView.setAnimationFromUrl(giftUrl);
        animationView.playAnimation();
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GiftPushMessageBean event) {
        showLottieDialog(event.getData().getGift().getBigImage());
        // Cancelling stops subscribers of lower priority from also getting the push; EventBus
        // allows that only from a POSTING subscriber, hence the mode.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onBackPressed() {
        // 通话中屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued heartbeats, the ring timeout and timer ticks are dropped so none runs against the
        // destroyed screen; replies already in flight are caught by their isDestroyed checks.
        mHandler.removeCallbacksAndMessages(null);
        mTimeHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Null when onCreate closed early; a lost connection exits the room, otherwise the call is
        // hung up.
        if (mITRTCAVCall != null) {
            mITRTCAVCall.closeCamera();
            if (isConnectionFaild) {
                mITRTCAVCall.exitRoom();
            } else {
                mITRTCAVCall.hangup();
            }
            mITRTCAVCall.removeListener(mTRTCVideoCallListener);
        }
    }
}
