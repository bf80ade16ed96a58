/*
 * Runs a one-to-one audio call screen for both the caller and the callee, built on the shared call
 * engine singleton that TRTCAVCallImpl.sharedInstance returns. onCreate checks the microphone
 * permission, then initData reads the launch intent, registers the engine listener and shows
 * either the ringing layout (incoming) or the inviting layout (outgoing). Answering, or the remote
 * user entering, switches to the in-call layout and starts a one-second timer on a background
 * HandlerThread and a five-second billing heartbeat on the main Handler, whose server replies
 * update the diamond balance and can end the call through stopChatting. Gifts are picked from a
 * bottom sheet, recorded on the server, sent as a custom IM message and played as a Lottie
 * animation. finishActivity raises the engine's waiting flag that onCreate checks, and onDestroy
 * releases timers, ringtone, vibration and the engine listener.
 */
package com.welrorix.tuikit_live.liteav.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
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
import com.welrorix.common.utils.BlurTransformation;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.utils.TUIKitConstants;
import com.welrorix.tuikit.utils.ToastUtil;
import com.welrorix.tuikit_live.liteav.api.Api;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.model.CallModel;
import com.welrorix.tuikit_live.liteav.model.ITRTCAVCall;
import com.welrorix.tuikit_live.liteav.model.IntentParams;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallListener;
import com.welrorix.tuikit_live.live.R;
import com.welrorix.tuikit_live.live.utils.GlideEngine;
import com.welrorix.tuikit_live.live.utils.PermissionUtils;
import com.welrorix.tuikit_live.live.utils.TUILiveLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音通话界面
 */
public class TRTCAudioCallActivity extends AppCompatActivity {
    private static final String TAG = TRTCAudioCallActivity.class.getName();
    /**
     * Fetched through ARouterManager only the first time the charge button in the gift dialog is
     * tapped, then reused.
     */
    private IMineProvider mIMineProvider;

    /**
     * Intent extra keys shared by the static start methods and initData: outgoing calls carry an
     * IntentParams under PARAM_USER, incoming calls carry the caller's UserModel under
     * PARAM_BEINGCALL_USER.
     */
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_USER = "user_model";
    public static final String PARAM_OTHER_INVITING_USER = "other_inviting_user_model";
    public static final String PARAM_BEINGCALL_USER = "beingcall_user_model";
    public static final String PARAM_GROUP_ID = "group_id";
    /**
     * TYPE_BEING_CALLED is also the default when PARAM_TYPE is missing, so a launch without a type
     * is handled as an incoming call.
     */
    public static final int TYPE_BEING_CALLED = 1;
    public static final int TYPE_CALL = 2;

    private static final int REQUEST_PERMISSION_CODE = 99;
    /**
     * Corner radius handed to GlideEngine.loadImage for the incoming caller's avatar.
     */
    private static final int RADIUS = 30;


    /**
     * Null when the device has no default ringtone; every use in this class checks for null first.
     */
    Ringtone mRingtone;
    /**
     * Stays null until initData runs, which onCreate skips on its early returns, so onDestroy
     * null-checks it.
     */
    ITRTCAVCall mITRTCAVCall;

    private ImageView ivBG;//背景
    private TextView mTimeTv;//通话时常
    private ImageView ivHangup;//挂断
    private ImageView ivGift;//礼物
    private ImageView ivVoice;//免提
    private ImageView ivJuBao;//举报
    /**
     * Answer/reject controls, visible only while ringing; showCallingView hides them.
     */
    private Group group;//接听/拒绝 整体

    private View viewAnswer;//接听

    private TextView tvUserName;//昵称
    private TextView tvStatus;//状态
    private TextView tvUnitPrice;//接通余额
    private TextView tvUnitPrice2;//呼叫
    private RoundedImageView roundedImageView;//头像

    private Group groupUnitPrice;//接通余额 / 呼叫 整体

    /**
     * Starts false and is flipped only by the speaker button; onUserEnter sets the engine to
     * earpiece without changing this field.
     */
    private boolean isHandsFree;            //是否是免提状态
    /**
     * The caller, set only for incoming calls; gift sending and the call-end signal use it
     * whenever type is not 0.
     */
    private UserModel mSponsorUserModel;
    /**
     * Seconds since showTimeCount started; incremented on the timer thread and read inside
     * runOnUiThread.
     */
    private int mTimeCount;                    //通话时间计数
    /**
     * Non-null while the counter runs, which is what stops showTimeCount from starting a second
     * chain.
     */
    private Runnable mTimeRunnable;
    /**
     * Posts to mTimeHandlerThread, not the main thread, so UI updates from it go through
     * runOnUiThread.
     */
    private Handler mTimeHandler;
    private HandlerThread mTimeHandlerThread;
    /**
     * Null unless startCallSomePeople put PARAM_GROUP_ID; forwarded as is to groupCall.
     */
    private String mGroupId;
    /**
     * Set in initData to 1 for incoming, 0 for outgoing and 3 for any other PARAM_TYPE; sent in
     * every heartbeat, picks the gift and call-end recipient (0 means the outgoing target), and 3
     * skips the engine invite.
     */
    private int type;

    Vibrator mVibrator;

    /**
     * Replaced by each showLottieDialog call, so it only points at the newest animation dialog.
     */
    private Dialog mLottieDialog;//礼物动画
    private LottieAnimationView mLottieAnimationView;//礼物动画

    /**
     * Built once after the first successful gift list load and then reused; tvDiamondsNum and
     * tvSendGift stay null until it is built.
     */
    private BottomSheetDialog mGiftsDialog; //礼物列表dialog
    private TextView tvDiamondsNum; //钻石余额
    private TextView tvSendGift; //发送礼物

    /**
     * Read from the intent in onCreate and again in initData.
     */
    private int mCallType;
    /**
     * Outgoing-call targets; every use in this class takes only the first user model.
     */
    private IntentParams mIntentParams;

    //是否是连接断开
    private boolean isConnectionFaild;

    /**
     * Filled only from the incoming-call intent, -1 otherwise, and forwarded unchanged in
     * callPhone requests.
     */
    private int callWay = -1;

    /**
     * Per-minute price from the intent, -1 when the extra is absent; shown in the price labels and
     * passed to groupCall.
     */
    private int diamondsConsumed = -1;//消耗多少

    /**
     * Main-thread billing heartbeat: any message sent to it fires one chat_heart request, and only
     * a code 200 reply schedules the next one 5000 ms later, so the chain lasts while replies stay
     * 200. Runnables posted with postDelayed bypass this callback, so the 30 s no-answer runnable
     * in initData does not start a heartbeat. createAsync makes its messages asynchronous on the
     * main looper.
     */
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Reports the local user id, the engine room id and type on each beat.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                            .chat_heart(SpUtil.getInstance().getUserId(), String.valueOf(mITRTCAVCall.getRoomId()), type)
                    , new BaseObserver<ChartHeartBean>(null) {
                        @Override
                        public void onSuccess(ChartHeartBean data) {
                            // A reply that comes once the screen is gone is dropped.
                            if (isDestroyed()) {
                                return;
                            }
                            // On 200 the next beat is armed first, then the returned balance is
                            // stored in SpUtil and in diamondsNum, and the dialog label is
                            // refreshed only if the dialog has been built.
                            if (data.code == 200) {
                                mHandler.sendEmptyMessageDelayed(1, 5000);
                                SpUtil.getInstance().putInt(Constants.diamondsNum, data.getData().getMoney());
                                diamondsNum = data.getData().getMoney();
                                if (tvDiamondsNum != null) {
                                    tvDiamondsNum.setText("\u4f59\u989d\uff1a" + diamondsNum);
                                }

                            } else if (data.code == 403) {
                                // A 403 with data type 2 or 3 ends the call through stopChatting;
                                // any other 403 type schedules no next beat, so the heartbeat
                                // stops with the call still open.
                                if (data.getData().getType() == 2) {
                                    // 余额不足
                                    Toast.makeText(TRTCAudioCallActivity.this, "\u94bb\u77f3\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c", Toast.LENGTH_SHORT).show();
                                    stopChatting();
                                } else if (data.getData().getType() == 3) {
                                    // 对方已掉线
                                    Toast.makeText(TRTCAudioCallActivity.this, "\u5bf9\u65b9\u5df2\u6389\u7ebf", Toast.LENGTH_SHORT).show();
                                    stopChatting();
                                }

                            } else {
                                // Any other code is treated as a lost connection: the flag makes
                                // onDestroy call exitRoom instead of hangup.
                                Toast.makeText(TRTCAudioCallActivity.this, "\u7f51\u7edc\u8fde\u63a5\u4e2d\u65ad", Toast.LENGTH_SHORT).show();
                                isConnectionFaild = true;
                                finishActivity();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            if (isDestroyed()) {
                                return;
                            }
                            // A request failure is handled like a lost connection, with the same
                            // exitRoom path in onDestroy.
                            Toast.makeText(TRTCAudioCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
                            isConnectionFaild = true;
                            finishActivity();
                        }
                    });

            // Returning false lets Handler.handleMessage run as well, which does nothing in a
            // plain Handler.
            return false;
        }
    });
    /**
     * Engine callbacks for this screen; several are left empty and only the ones with bodies
     * change the screen or reach the server.
     */
    private TRTCAVCallListener mTRTCAudioCallListener = new TRTCAVCallListener() {
        @Override
        public void onError(int code, String msg) {
            // Any engine error is shown with its code and closes the screen.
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
            // The remote user joined: on the UI thread the first heartbeat is sent at once, the
            // engine is set to earpiece and the in-call layout is shown; if accept already showed
            // it, the mTimeRunnable guard keeps a single timer.
            runOnUiThread(() -> {
                mHandler.sendEmptyMessage(1);
                mITRTCAVCall.setHandsFree(false);
                showCallingView();
            });
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onReject(String userId) {
            // Reads the first outgoing target, so it relies on mIntentParams, which only outgoing
            // calls set.
            Toast.makeText(TRTCAudioCallActivity.this, mIntentParams.mUserModels.get(0).userName + " \u5df2\u62d2\u7edd", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLineBusy(String userId) {
            Toast.makeText(TRTCAudioCallActivity.this, mIntentParams.mUserModels.get(0).userName + " \u5fd9\u7ebf", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCallingCancel() {
            // Uses mSponsorUserModel, which only incoming calls set.
            Toast.makeText(TRTCAudioCallActivity.this, mSponsorUserModel.userName + " \u5df2\u53d6\u6d88\u901a\u8bdd", Toast.LENGTH_SHORT).show();
            finishActivity();
        }

        @Override
        public void onCallingTimeout() {
            finishActivity();
        }

        @Override
        public void onCallEnd() {
            // Refreshes the local user's info from the stored user id and token before closing, so
            // the post-call balance is reloaded.
            Constants.getUserInfo(SpUtil.getInstance().getUserId(), SpUtil.getInstance().getString(Constants.weChatToken), null);
            finishActivity();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onNoResp(String userId) {
            // Reports a no-answer result to the server with the local user as caller; action 3
            // sits beside 1 (answer) and 2 (reject) used in showWaitingResponseView. The sex
            // argument maps 1 to 0 and every other value to 1, and the reply is ignored.
            Toast.makeText(TRTCAudioCallActivity.this, mIntentParams.mUserModels.get(0).userName + " \u65e0\u5e94\u7b54", Toast.LENGTH_SHORT).show();
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                            .callPhone(SpUtil.getInstance().getUserId(),
                                    mIntentParams.mUserModels.get(0).userId,
                                    SpUtil.getInstance().getInt(Constants.userSex),
                                    mIntentParams.mUserModels.get(0).userSex == 1 ? 0 : 1,
                                    String.valueOf(mITRTCAVCall.getRoomId()),
                                    0, 3, callWay)
                    , new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean data) {
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {

                        }
                    });
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
        }
    };

    /**
     * Index of the selected gift, -1 until the first pick; shared by the item-click and send
     * listeners.
     */
    private int currentPosition = -1;

    /**
     * Read from SpUtil when the Activity object is built; lowered locally after each sent gift and
     * replaced by each successful heartbeat.
     */
    private int diamondsNum = SpUtil.getInstance().getInt(Constants.diamondsNum);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUILiveLog.i(TAG, "onCreate");
        EventBus.getDefault().register(this);
        // 检查录音权限
        if (!PermissionUtils.checkPermission(TRTCAudioCallActivity.this, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.requestPermission(TRTCAudioCallActivity.this, Manifest.permission.RECORD_AUDIO, REQUEST_PERMISSION_CODE);
            ToastUtil.toastLongMessage(getString(R.string.audio_permission_error));
            finish();
            return;
        }

        Intent intent = getIntent();
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        TUILiveLog.i(TAG, "mCallType: " + mCallType);
        // An incoming launch is dropped while the engine flag is raised, which happens when a call
        // screen ran finishActivity and no start method has cleared it since.
        if (mCallType == TYPE_BEING_CALLED
                && ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).isWaitingLastActivityFinished()) {
            TUILiveLog.w(TAG, "ignore activity launch");
            finishActivity();
            return;
        }

        // cancelAll removes every notification this app has posted, including any incoming-call
        // notice.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // requestWindowFeature must run before setContentView, which is why it sits here and not
        // after the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.audiocall_activity_call_main);
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // Order matters: initData writes into views that initView looks up, and initListener uses
        // both ivVoice and the engine from initData.
        initView();
        initData();
        initListener();
    }

    /**
     * Raising the engine flag before finish makes onCreate drop any incoming-call launch that
     * arrives before a start method clears it again.
     */
    final void finishActivity() {
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).setWaitingLastActivityFinished(true);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        TUILiveLog.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        TUILiveLog.i(TAG, "onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        TUILiveLog.i(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        TUILiveLog.i(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending heartbeats and the 30 s no-answer runnable so none fire against a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        stopTimeCount();
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mRingtone != null) {
            mRingtone.stop();
        }

        if (mITRTCAVCall != null) {
            //销毁通话队列
            if (isConnectionFaild) {
                mITRTCAVCall.exitRoom();
            } else {
                mITRTCAVCall.hangup();
            }

            // The engine is a shared singleton, so the listener must be removed or it would keep
            // calling into this finished Activity.
            mITRTCAVCall.removeListener(mTRTCAudioCallListener);
        }
        // Quit after stopTimeCount has removed the runnable, so the thread ends with no tick
        // pending.
        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
    }

    /**
     * Starts an outgoing call; each start method clears the engine waiting flag first, and
     * FLAG_ACTIVITY_NEW_TASK allows launching from a non-Activity context.
     */
    public static void startCallSomeone(Context context, List<UserModel> userModels, int diamondsConsumed) {
        TUILiveLog.i(TAG, "startCallSomeone");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, TRTCAudioCallActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_CALL);
        starter.putExtra(PARAM_USER, new IntentParams(userModels));
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("diamondsConsumed", diamondsConsumed);
        context.startActivity(starter);
    }

    /**
     * Passes no price extra, so diamondsConsumed reads -1 in initData; startInviting invites only
     * the first entry of the list.
     */
    public static void startCallSomePeople(Context context, List<UserModel> userModels, String groupId) {
        TUILiveLog.i(TAG, "startCallSomePeople");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent starter = new Intent(context, TRTCAudioCallActivity.class);
        starter.putExtra(PARAM_GROUP_ID, groupId);
        starter.putExtra(PARAM_TYPE, TYPE_CALL);
        starter.putExtra(PARAM_USER, new IntentParams(userModels));
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Starts the incoming-call screen for the caller userModel, passing callWay and the per-minute
     * price along.
     */
    public static void startBeingCall(Context context, UserModel userModel, List<UserModel> userModels, int callWay, int diamonds) {
        TUILiveLog.i(TAG, "startBeingCall");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);

        Intent starter = new Intent(context, TRTCAudioCallActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        starter.putExtra(PARAM_BEINGCALL_USER, userModel);
        starter.putExtra(PARAM_OTHER_INVITING_USER, new IntentParams(userModels));
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("callWay", callWay);
        starter.putExtra("diamondsConsumed", diamonds);
        context.startActivity(starter);
    }


    ///////////////////////////////////////////////////////////////////////////////////
//
//                              控件内部事件
//
///////////////////////////////////////////////////////////////////////////////////
    private void initListener() {
        // Flips the speaker flag, applies it to the engine and sets the activated state so the
        // icon reflects the mode.
        ivVoice.setOnClickListener(v -> {
            //免提控制
            isHandsFree = !isHandsFree;
            mITRTCAVCall.setHandsFree(isHandsFree);
            ivVoice.setActivated(isHandsFree);
            ToastUtil.toastLongMessage(getString(isHandsFree ? R.string.use_speakers : R.string.use_handset));
        });

        // Syncs the icon with the initial false state before any tap.
        ivVoice.setActivated(isHandsFree);
    }

    private void initData() {
        // Same singleton used by every call screen; the listener added here is removed in
        // onDestroy.
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(this);
        mITRTCAVCall.addListener(mTRTCAudioCallListener);

        // The call timer ticks on this background thread; it is quit in onDestroy.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());
        Intent intent = getIntent();
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        mGroupId = intent.getStringExtra(PARAM_GROUP_ID);
        diamondsConsumed = getIntent().getIntExtra("diamondsConsumed", -1);

        // Incoming branch: shows answer/reject controls, hides the caller-side price group and
        // starts ringing and vibrating.
        if (mCallType == TYPE_BEING_CALLED) {//接收
            tvUnitPrice.setText(diamondsConsumed + "/\u5206\u949f");
            type = TYPE_BEING_CALLED;
            callWay = getIntent().getIntExtra("callWay", -1);
            group.setVisibility(View.VISIBLE);
            tvStatus.setText("\u9080\u8bf7\u4f60\u8fdb\u884c\u8bed\u97f3\u901a\u8bdd...");
            groupUnitPrice.setVisibility(View.GONE);
            mSponsorUserModel = (UserModel) intent.getSerializableExtra(PARAM_BEINGCALL_USER);
            // userSex 1 picks the boy placeholder and any other value the girl one; the avatar is
            // loaded twice, rounded with RADIUS and blurred with radius 50 as the background.
            if (mSponsorUserModel.userSex == 1) {
                GlideEngine.loadImage(roundedImageView, mSponsorUserModel.userAvatar, R.drawable.boy_default_head, RADIUS);
                Glide.with(this)
                        .load(mSponsorUserModel.userAvatar)
                        .transform(new BlurTransformation(this, 50))
                        .placeholder(R.drawable.boy_default_head)
                        .into(ivBG);
            } else {
                GlideEngine.loadImage(roundedImageView, mSponsorUserModel.userAvatar, R.drawable.girl_default_head, RADIUS);
                Glide.with(this)
                        .load(mSponsorUserModel.userAvatar)
                        .transform(new BlurTransformation(this, 50))
                        .placeholder(R.drawable.girl_default_head)
                        .into(ivBG);
            }
            tvUserName.setText(mSponsorUserModel.userName);
            showWaitingResponseView();
            // Pattern {0, 1000, 1000} with repeat index 0 means start at once, vibrate 1 s, pause
            // 1 s, and loop from the start until cancel.
            mVibrator.vibrate(new long[]{0, 1000, 1000}, 0);
            if (mRingtone != null) mRingtone.play(); // null where no default ringtone is set
        } else if (mCallType == TYPE_CALL) {//拨打
            tvUnitPrice2.setText(diamondsConsumed + "/\u5206\u949f\uff09");
            type = 0;

            tvStatus.setText("\u6b63\u5728\u7b49\u5f85\u5bf9\u65b9\u63a5\u542c...");
            groupUnitPrice.setVisibility(View.VISIBLE);
            mIntentParams = (IntentParams) intent.getSerializableExtra(PARAM_USER);
            // startInviting reads PARAM_USER again itself; this check only decides whether
            // inviting starts at all.
            if (mIntentParams != null) {
                startInviting();
                showInvitingView();

            }
        } else {
            // Any other PARAM_TYPE gives type 3: startInviting skips the engine call, and after
            // 30000 ms the screen closes through plain finish, leaving the engine waiting flag
            // unchanged.
            tvUnitPrice2.setText(diamondsConsumed + "/\u5206\u949f\uff09");
            type = 3;
            tvStatus.setText("\u6b63\u5728\u7b49\u5f85\u5bf9\u65b9\u63a5\u542c...");
            groupUnitPrice.setVisibility(View.VISIBLE);
            startInviting();
            showInvitingView();
            mHandler.postDelayed(() -> {
                Toast.makeText(TRTCAudioCallActivity.this, "\u5bf9\u65b9\u65e0\u5e94\u7b54", Toast.LENGTH_SHORT).show();
                finish();
            }, 30000);
        }
    }

    /**
     * Looks up the first target's IM profile; the engine invite is placed only after that lookup
     * succeeds, so a lookup error closes the screen without inviting anyone.
     */
    private void startInviting() {
        ArrayList<String> list = new ArrayList<>();
        mIntentParams = (IntentParams) getIntent().getSerializableExtra(PARAM_USER);
        list.add(mIntentParams.mUserModels.get(0).userId);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TRTCAudioCallActivity.this, "\u547c\u53eb\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                finishActivity();
                TUILiveLog.w(TAG, "getUsersInfo code:" + "|desc:" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (type != 3) {
                    // Type 3 gets the profile display but never an engine invite.
                    mITRTCAVCall.groupCall(list, ITRTCAVCall.TYPE_AUDIO_CALL, mGroupId, false, 2, diamondsConsumed);
                }

                // Name and avatar are filled only when exactly one profile comes back; otherwise
                // tvUserName keeps its layout text.
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() != 1) {
                    TUILiveLog.w(TAG, "getUsersInfo v2TIMUserFullInfos error");
                } else {
                    // Falls back to the user id when the nickname is empty.
                    if (!TextUtils.isEmpty(v2TIMUserFullInfos.get(0).getNickName())) {
                        tvUserName.setText(v2TIMUserFullInfos.get(0).getNickName());
                    } else {
                        tvUserName.setText(v2TIMUserFullInfos.get(0).getUserID());
                    }

                    // Gender 1 uses the boy placeholder on load error and any other value the girl
                    // one, for both the blurred background and the round avatar.
                    if (v2TIMUserFullInfos.get(0).getGender() == 1) {
                        Glide.with(TRTCAudioCallActivity.this).load(v2TIMUserFullInfos.get(0).getFaceUrl()).error(R.drawable.boy_default_head).transform(new BlurTransformation(TRTCAudioCallActivity.this, 50)).into(ivBG);
                        Glide.with(TRTCAudioCallActivity.this).load(v2TIMUserFullInfos.get(0).getFaceUrl()).error(R.drawable.boy_default_head).into(roundedImageView);
                    } else {
                        Glide.with(TRTCAudioCallActivity.this).load(v2TIMUserFullInfos.get(0).getFaceUrl()).error(R.drawable.girl_default_head).transform(new BlurTransformation(TRTCAudioCallActivity.this, 50)).into(ivBG);
                        Glide.with(TRTCAudioCallActivity.this).load(v2TIMUserFullInfos.get(0).getFaceUrl()).error(R.drawable.girl_default_head).into(roundedImageView);
                    }
                }
            }
        });
    }


    ///////////////////////////////////////////////////////////////////////////////////
//
//                              UI
//
///////////////////////////////////////////////////////////////////////////////////
    private void initView() {
        ivBG = findViewById(R.id.iv_backgroud);
        mTimeTv = findViewById(R.id.tv_time);
        ivHangup = findViewById(R.id.iv_hangup);
        ivGift = findViewById(R.id.iv_gift);
        ivVoice = findViewById(R.id.iv_voice);
        viewAnswer = findViewById(R.id.view_answer);
        group = findViewById(R.id.group);
        roundedImageView = findViewById(R.id.roundedImageView);
        tvUserName = findViewById(R.id.tv_user_name);
        tvStatus = findViewById(R.id.tv_status);
        tvUnitPrice = findViewById(R.id.tv_unit_price);
        tvUnitPrice2 = findViewById(R.id.tv_unit_price2);
        groupUnitPrice = findViewById(R.id.group_unit_price);
        ivJuBao = findViewById(R.id.iv_jubao);
        // The gift button stays hidden until showCallingView makes it visible.
        ivGift.setOnClickListener(view -> {
            showGiftDialog();
        });
    }

    /**
     * The first tap loads the list and builds the dialog; later taps reuse it with no reload, so
     * prices stay as first loaded. After a failed load mGiftsDialog stays null and the next tap
     * tries again.
     */
    private void showGiftDialog() {
        if (mGiftsDialog == null) {
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                    .getGifts(), new BaseObserver<GiftListBean>(null) {
                @Override
                public void onSuccess(GiftListBean data) {
                    if (data.code == 200) {
                        mGiftsDialog = new BottomSheetDialog(TRTCAudioCallActivity.this, R.style.dialog);
                        mGiftsDialog.setContentView(R.layout.dialog_gift);
                        tvDiamondsNum = mGiftsDialog.findViewById(R.id.tv_diamonds_num);
                        // Starts from the current diamondsNum; later heartbeats and sends keep
                        // this label up to date.
                        tvDiamondsNum.setText("\u4f59\u989d\uff1a" + diamondsNum);
                        mGiftsDialog.findViewById(R.id.tv_charge).setOnClickListener(v -> {
                            if (mIMineProvider == null) {
                                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                            }
                            mIMineProvider.startToChargeActivity();
                        });
                        RecyclerView recyclerView = mGiftsDialog.findViewById(R.id.recyclerView);
                        // With HORIZONTAL orientation the span count of 2 means two rows, so for
                        // example 7 gifts fill 4 columns that scroll sideways.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(TRTCAudioCallActivity.this, 2);
                        // 设置layoutManager的排列方向
                        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        // 将layoutManager依附到RecyclerView上
                        recyclerView.setLayoutManager(gridLayoutManager);
                        List<GiftListBean.DataBean> list = data.getData();
                        GiftsAdapter adapter = new GiftsAdapter(list);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            // Single selection: the first tap checks an item, a tap on another
                            // item unchecks the old one and refreshes both rows, and re-tapping
                            // the selected item changes nothing.
                            if (currentPosition == -1) {
                                data.getData().get(position).setChecked(true);
                                adapter.notifyItemChanged(position);
                                currentPosition = position;
                            } else {
                                if (currentPosition != position) {
                                    data.getData().get(position).setChecked(true);
                                    data.getData().get(currentPosition).setChecked(false);
                                    adapter.notifyItemChanged(currentPosition);
                                    adapter.notifyItemChanged(position);
                                    currentPosition = position;
                                }
                            }
                        });
                        tvSendGift = mGiftsDialog.findViewById(R.id.tv_send);

                        tvSendGift.setOnClickListener(v -> {
                            // Checks in order: a gift is selected, the local balance covers its
                            // price (a balance of 50 against a price of 66 stops here with no
                            // request), and gifts of type other than 0 need a non-zero isVip flag.
                            if (currentPosition == -1) {
                                Toast.makeText(TRTCAudioCallActivity.this, "\u8bf7\u9009\u62e9\u4e00\u79cd\u793c\u7269", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (diamondsNum < data.getData().get(currentPosition).getPrice()) {
                                Toast.makeText(TRTCAudioCallActivity.this, "\u94bb\u77f3\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (data.getData().get(currentPosition).getType() == 0) {
                                sendGift(data.getData().get(currentPosition));
                            } else {
                                if (SpUtil.getInstance().getInt(Constants.isVip) == 0) {
                                    Toast.makeText(TRTCAudioCallActivity.this, "\u4f1a\u5458\u4e13\u5c5e\u793c\u7269", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                sendGift(data.getData().get(currentPosition));
                            }
                        });
                        mGiftsDialog.show();

                    } else {
                        Toast.makeText(TRTCAudioCallActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    Toast.makeText(TRTCAudioCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mGiftsDialog.show();
        }

    }

    /**
     * The send button is disabled until the outcome is known, and every success and failure path
     * below enables it again, so one tap sends at most one gift at a time.
     */
    private void sendGift(GiftListBean.DataBean dataBean) {
        tvSendGift.setEnabled(false);
        String receiverId;
        // Type 0 means the local user placed the call, so the gift goes to the first outgoing
        // target; otherwise it goes to the caller.
        if (type == 0) {
            receiverId = mIntentParams.mUserModels.get(0).userId;
        } else {
            receiverId = mSponsorUserModel.userId;
        }
        // The server records the gift first, with quantity 1 and the price as a string; the IM
        // message is sent only after a code 200.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                        .saveUserGift(SpUtil.getInstance().getUserId(), receiverId, 1, dataBean.getId(), String.valueOf(dataBean.getPrice()))
                , new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean data) {
                        if (data.code == 200) {
                            // The gift is serialized to JSON with Gson and sent as a custom
                            // one-to-one message whose bytes the receiving side parses.
                            GiftMessage giftMessage = new GiftMessage();
                            giftMessage.fromUserId = SpUtil.getInstance().getUserId();
                            giftMessage.toUserId = receiverId;
                            giftMessage.fromUserName = SpUtil.getInstance().getString(Constants.userName);
                            giftMessage.toUserName = tvUserName.getText().toString();
                            giftMessage.giftName = dataBean.getName();
                            giftMessage.url = dataBean.getBigImage();
                            giftMessage.giftNum = 1;
                            giftMessage.imageUrl = dataBean.getIcon();
                            String message = new Gson().toJson(giftMessage);
                            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(message.getBytes());
                            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, receiverId, null,
                                    0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                        @Override
                                        public void onProgress(int i) {

                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            tvSendGift.setEnabled(true);
                                            Toast.makeText(TRTCAudioCallActivity.this, s, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                            tvSendGift.setEnabled(true);
                                            showLottieDialog(dataBean.getBigImage());
                                            // The balance is lowered locally only after the IM
                                            // send succeeds, e.g. 200 minus a price of 66 leaves
                                            // 134, which is stored and then announced on EventBus
                                            // with two string events.
                                            diamondsNum = diamondsNum - dataBean.getPrice();
                                            tvDiamondsNum.setText("\u4f59\u989d\uff1a" + diamondsNum);
                                            SpUtil.getInstance().putInt(Constants.diamondsNum, diamondsNum);
                                            EventBus.getDefault().post("points");
                                            EventBus.getDefault().post("chat refresh");
                                        }
                                    });
                        } else {
                            tvSendGift.setEnabled(true);
                            Toast.makeText(TRTCAudioCallActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        tvSendGift.setEnabled(true);
                        Toast.makeText(TRTCAudioCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each call builds a new full-screen dialog and plays the animation loaded from giftUrl.
     */
    public void showLottieDialog(String giftUrl) {
        Dialog dialog = new Dialog(this, R.style.dialog);
        mLottieDialog = dialog;
        mLottieDialog.setContentView(R.layout.dialog_lottieview);
        LottieAnimationView animationView = mLottieDialog.findViewById(R.id.lottieView);
        mLottieAnimationView = animationView;
        // The update listener closes the dialog once the animated fraction reaches exactly 1.0,
        // the end of the animation.
        mLottieAnimationView.addAnimatorUpdateListener(valueAnimator -> {
            if (valueAnimator.getAnimatedFraction() == 1.0f) {
                //动画播放完毕的时候
                animationView.clearAnimation();
                dialog.dismiss();
            }
        });
        //获取弹窗所在的窗体，铺满全屏
        Window dialogWindow = mLottieDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // MATCH_PARENT on both sides makes the dialog window cover the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mLottieDialog.getWindow().setAttributes(layoutParams);
        mLottieAnimationView.setAnimationFromUrl(giftUrl);
        mLottieAnimationView.playAnimation();
        mLottieDialog.show();
        // Clears the animation however the dialog is dismissed.
        mLottieDialog.setOnDismissListener(dialogInterface -> {
            animationView.clearAnimation();
        });
    }

    @Override
    public void onBackPressed() {
        // 通话中屏蔽返回键
    }

    /**
     * 显示等待应答的场景
     */
    public void showWaitingResponseView() {
        // Reject sends action 2 with the caller first and the local user second, the reverse of
        // onNoResp; ringing stops and the engine rejects only after a code 200, so on any other
        // reply the screen stays ringing.
        group.setVisibility(View.VISIBLE);
        ivHangup.setOnClickListener((v) -> {
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                            .callPhone(mSponsorUserModel.userId,
                                    SpUtil.getInstance().getUserId(),
                                    mSponsorUserModel.userSex == 1 ? 0 : 1,
                                    SpUtil.getInstance().getInt(Constants.userSex),
                                    String.valueOf(mITRTCAVCall.getRoomId()), 0, 2, callWay)
                    , new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean data) {
                            if (data.code == 200) {
                                mVibrator.cancel();
                                if (mRingtone != null) mRingtone.stop();
                                mITRTCAVCall.reject();
                                finishActivity();
                            } else {
                                Toast.makeText(TRTCAudioCallActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            Toast.makeText(TRTCAudioCallActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        viewAnswer.setOnClickListener((v) -> {
            // A room id of 0 is taken to mean the caller has already hung up, so the screen closes
            // without calling the server.
            if (mITRTCAVCall.getRoomId() == 0) {
                 Toast.makeText(TRTCAudioCallActivity.this, "\u5bf9\u65b9\u5df2\u6302\u65ad", Toast.LENGTH_SHORT).show();
                finishActivity();
                return;
            }
            // Answer sends action 1; the engine accepts and the in-call layout appears only after
            // a code 200.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                            .callPhone(mSponsorUserModel.userId,
                                    SpUtil.getInstance().getUserId(),
                                    mSponsorUserModel.userSex == 1 ? 0 : 1,
                                    SpUtil.getInstance().getInt(Constants.userSex),
                                    String.valueOf(mITRTCAVCall.getRoomId()), 0, 1, callWay)
                    , new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean data) {
                            if (data.code == 200) {
                                mVibrator.cancel();
                                if (mRingtone != null) mRingtone.stop();
                                mITRTCAVCall.accept();
                                showCallingView();
                            } else {
                                Toast.makeText(TRTCAudioCallActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            Toast.makeText(TRTCAudioCallActivity.this, e.message, Toast.LENGTH_SHORT).show();

                        }
                    });

        });
    }


    /**
     * While inviting, hangup for type 3 only closes the screen because no engine invite was
     * placed; otherwise the engine cancels the invite before the screen closes.
     */
    public void showInvitingView() {
        ivHangup.setOnClickListener((v) -> {
            if (type == 3) {
                finish();
            } else {
                mITRTCAVCall.hangup();
                finishActivity();
            }
        });
    }

    /**
     * Swaps to in-call controls and routes hangup through stopChatting so the server settles the
     * call before the engine hangs up.
     */
    public void showCallingView() {
        ivJuBao.setVisibility(View.VISIBLE);
        group.setVisibility(View.GONE);
        ivVoice.setVisibility(View.VISIBLE);
        ivGift.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.GONE);
        groupUnitPrice.setVisibility(View.GONE);
        ivHangup.setOnClickListener((v) -> {
            stopChatting();
        });

        showTimeCount();
    }

    /**
     * Returns early if already running; each tick runs on the timer thread, increments the count,
     * pushes the text to the UI thread and reposts itself 1000 ms later.
     */
    private void showTimeCount() {
        if (mTimeRunnable != null) {
            return;
        }
        mTimeCount = 0;
        mTimeTv.setVisibility(View.VISIBLE);
        mTimeTv.setText(getShowTime(mTimeCount));
        mTimeRunnable = () -> {
            mTimeCount++;
            if (mTimeTv != null) {
                runOnUiThread(() -> mTimeTv.setText(getShowTime(mTimeCount)));
            }
            mTimeHandler.postDelayed(mTimeRunnable, 1000);
        };
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * Clearing mTimeRunnable lets a later showTimeCount start a fresh count from zero.
     */
    private void stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        mTimeRunnable = null;
    }

    /**
     * Minutes are not capped at 60: a count of 75 shows 01:15 and 3725 shows 62:05.
     */
    private String getShowTime(int count) {
        return String.format("%02d:%02d", count / 60, count % 60);
    }

    /**
     * Pending heartbeats are removed first so no beat overlaps the end request; if the server
     * refuses or the request fails, the heartbeat is re-armed in 5 s and the call goes on.
     */
    private void stopChatting() {
        mHandler.removeCallbacksAndMessages(null);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                        .stopChatting(String.valueOf(mITRTCAVCall.getRoomId())), new BaseObserver<BaseResponseBean<String>>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> data) {

                        if (data.code == 200) {
                            // data must be a decimal integer string, the call length handed to
                            // hangUp; Integer.parseInt throws on anything else.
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

    /**
     * Hangs up and starts closing first; finish only takes effect later, so the signaling message
     * below is still sent.
     */
    private void hangUp(int time) {
        mITRTCAVCall.hangup();
        finishActivity();
        Map<String, Object> params = new HashMap<>();
        // The payload carries version, audio call type, business id and the server's call length
        // under the end key, serialized with Gson.
        params.put(CallModel.SIGNALING_EXTRA_KEY_VERSION, TUIKitConstants.version);
        params.put(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE, ITRTCAVCall.TYPE_AUDIO_CALL);
        params.put(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID, CallModel.SIGNALING_EXTRA_VALUE_BUSINESS_ID);
        params.put(CallModel.SIGNALING_EXTRA_KEY_CALL_END, time);
        String jsonString = new Gson().toJson(params);
        String userID;
        // Type 0 sends the end signal to the outgoing target, any other type to the caller; both
        // callbacks are empty, so the result is ignored.
        if (type == 0) {
            userID = mIntentParams.mUserModels.get(0).userId;
        } else {
            userID = mSponsorUserModel.userId;
        }
        V2TIMManager.getSignalingManager().invite(userID, jsonString, false, null, 0, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * POSTING runs this on the posting thread, and showLottieDialog builds UI, so the event has to
     * be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GiftPushMessageBean event) {
        showLottieDialog(event.getData().getGift().getBigImage());
        // cancelEventDelivery is allowed only in POSTING mode and keeps lower-priority subscribers
        // from getting this gift push.
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
