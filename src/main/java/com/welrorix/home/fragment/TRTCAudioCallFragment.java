/*
 * Runs the screen of a one-to-one voice call and keeps the call billed through a server heartbeat.
 * The host sets the call object and listener first. Then onUserEnter stores the peer id, starts
 * the heartbeat, loads the peer's profile and switches to the in-call view, where a timer counts
 * seconds on a background HandlerThread. Hanging up goes through the server in stopChatting, then
 * hangUp sends the peer a signaling message. Gifts are picked, paid on the server and sent as
 * custom IM messages, and gifts from EventBus play as Lottie animations; onDestroy tears all of
 * this down.
 */
package com.welrorix.home.fragment;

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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.welrorix.tuikit_live.liteav.model.CallModel;
import com.welrorix.tuikit_live.liteav.model.ITRTCAVCall;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallImpl;
import com.welrorix.tuikit_live.liteav.model.TRTCAVCallListener;
import com.welrorix.tuikit_live.liteav.ui.TRTCAudioCallActivity;
import com.welrorix.tuikit_live.live.R;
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
 * 双人语音通话页面
 */
public class TRTCAudioCallFragment extends Fragment {
    static final String TAG = TRTCAudioCallActivity.class.getName();
    RoundedImageView roundedImageView;
    TextView tvUserName;
    ImageView ivBG;
    /**
     * ivJuBao is made visible only when the call connects; group and groupUnitPrice are hidden at
     * that point.
     */
    private ImageView ivHangup, ivVoice, ivGift, ivJuBao;
    private Group groupUnitPrice;
    private Group group;
    /**
     * 计算通话时长
     */
    private Handler mTimeHandler;
    /**
     * Thread behind mTimeHandler: started in initData, quit in onDestroy, so the one-second ticks
     * never run on the main thread.
     */
    private HandlerThread mTimeHandlerThread;
    /**
     * Non-null while the timer is running; showTimeCount uses this to refuse a second start.
     */
    private Runnable mTimeRunnable;
    /**
     * Seconds since the in-call view appeared, counted up on the timer thread.
     */
    private int mTimeCount;
    /**
     * Set by the host through setITRTCAVCall; the heartbeat, onUserEnter and the speaker button
     * dereference it without a null check, so it must be set before any of them runs.
     */
    private ITRTCAVCall mITRTCAVCall;
    private TRTCAVCallListener mTRTCAVCallListener;
    private TextView mTimeTv;
    private TextView tvStatus;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Speaker state; false means earpiece, which is also what onUserEnter sets on the call.
     */
    private boolean isHandsFree;
    /**
     * Built once, on the first successful gift-list load, and reused afterwards without fetching
     * the list again.
     */
    private BottomSheetDialog mGiftsDialog;
    /**
     * Peer id stored by onUserEnter; it is the target of the call-end invite in hangUp and of
     * every gift.
     */
    private String mUserId;
    /**
     * Set only by the heartbeat's failure branches, so that onDestroy does not call hangup() on a
     * link already known to be broken.
     */
    private boolean isConnectionFaild;
    /**
     * Point at the most recent animation dialog; each showLottieDialog call replaces both.
     */
    private Dialog mLottieDialog;
    private LottieAnimationView mLottieAnimationView;
    /**
     * Resolved through ARouter on the first tap on the charge button, then kept.
     */
    private IMineProvider mIMineProvider;

    /**
     * Heartbeat loop: each message 1 sends one chat_heart request, and only a 200 reply queues the
     * next tick 5000 ms later, so ticks never overlap. The server balance from each reply replaces
     * the local diamondsNum. A 403 of type 2 (balance too low) or type 3 (peer offline) ends the
     * call through stopChatting. Any other reply code, or a request failure, sets
     * isConnectionFaild so onDestroy skips hangup(), then closes the activity. A reply that comes
     * once the fragment is gone is dropped.
     */
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper(), msg -> {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).
                chat_heart(SpUtil.getInstance().getUserId(), String.valueOf(mITRTCAVCall.getRoomId()), 0), new BaseObserver<ChartHeartBean>(null) {
            @Override
            public void onSuccess(ChartHeartBean chartHeartBean) {
                if (!isAdded()) {
                    return;
                }
                if (chartHeartBean.code == 200) {
                    // The next tick is queued before the balance is handled, so the 5 s cadence
                    // does not depend on the UI update.
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                    SpUtil.getInstance().putInt(Constants.diamondsNum, chartHeartBean.getData().getMoney());
                    diamondsNum = chartHeartBean.getData().getMoney();
                    if (tvDiamondsNum != null) {
                        tvDiamondsNum.setText("余额：" + diamondsNum);
                    }
                } else if (chartHeartBean.code == 403) {
                    // A 403 with any type other than 2 or 3 matches neither branch, so no tick is
                    // queued and the heartbeat stops while the call stays open.
                    if (chartHeartBean.getData().getType() == 2) {
                        Toast.makeText(getContext(), "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                        stopChatting();
                    } else if (chartHeartBean.getData().getType() == 3) {
                        Toast.makeText(getContext(), "对方已掉线", Toast.LENGTH_SHORT).show();
                        stopChatting();
                    }
                } else {
                    Toast.makeText(getContext(), "网络连接中断", Toast.LENGTH_SHORT).show();
                    isConnectionFaild = true;
                    finishActivity();
                }


            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), "网络连接中断", Toast.LENGTH_SHORT).show();
                isConnectionFaild = true;
                finishActivity();
            }
        });
        // Returning false from the callback lets the Handler's own handleMessage run as well; the
        // base Handler's handleMessage does nothing.
        return false;
    });
    /**
     * Null until the gift dialog is built, which is why the heartbeat checks it before writing the
     * balance.
     */
    private TextView tvDiamondsNum;
    private TextView tvSendGift;
    /**
     * Index of the selected gift in the loaded list, or -1 for none; it survives hiding and
     * reshowing the reused dialog.
     */
    private int currentPosition = -1;
    /**
     * Read from preferences when the fragment is constructed; heartbeat replies and gift sends
     * then keep it and the preference in step.
     */
    private int diamondsNum = SpUtil.getInstance().getInt(Constants.diamondsNum);


    public static TRTCAudioCallFragment newInstance() {
        return new TRTCAudioCallFragment();
    }

    /**
     * Pending heartbeats are removed before the server is asked to stop, so a tick cannot land
     * while the stop request is in flight. Only a 200 reply goes on to hangUp, with the server's
     * data string; otherwise the heartbeat resumes in 5 s and the call goes on.
     */
    private void stopChatting() {
        mHandler.removeCallbacksAndMessages(null);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).stopChatting(String.valueOf(mITRTCAVCall.getRoomId())), new BaseObserver<BaseResponseBean<String>>(null) {
            @Override
            public void onSuccess(BaseResponseBean<String> responseBean) {
                if (responseBean.code == 200) {
                    // The server's data string becomes the call-end value that hangUp sends to the
                    // peer.
                    hangUp(responseBean.getData());
                } else {
                    Toast.makeText(getContext(), responseBean.msg, Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                }

            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                mHandler.sendEmptyMessageDelayed(1, 5000);
            }
        });

    }

    /**
     * Ends the call locally and closes the activity, then tells the peer through a signaling
     * invite whose JSON carries version, call type 1, business id and the call-end value. callEnd
     * must be a decimal integer string: "120" becomes 120 in the JSON, while null or a non-numeric
     * value makes parseInt throw after hangup and finish have already run. The invite's result is
     * ignored in both callbacks.
     */
    private void hangUp(String callEnd) {
        mITRTCAVCall.hangup();
        finishActivity();
        Map<String, Object> param = new HashMap<>();
        param.put(CallModel.SIGNALING_EXTRA_KEY_VERSION, TUIKitConstants.version);
        param.put(CallModel.SIGNALING_EXTRA_KEY_CALL_TYPE, 1);
        param.put(CallModel.SIGNALING_EXTRA_KEY_BUSINESS_ID, CallModel.SIGNALING_EXTRA_VALUE_BUSINESS_ID);
        param.put(CallModel.SIGNALING_EXTRA_KEY_CALL_END, Integer.parseInt(callEnd));
        Gson json = new Gson();
        // 在Java里面使用Gson需要创建一个Gson实例
        String data = json.toJson(param);

        // The invite goes to mUserId with online-only off and no offline push info.
        V2TIMManager.getSignalingManager().invite(mUserId, data, false, null, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    /**
     * Called when the peer joins the room. It stores the peer id, fires the first heartbeat at
     * once on the main-looper handler, and does the view work on the UI thread.
     */
    public void onUserEnter(String userId) {
        mUserId = userId;
        // Only this first tick is sent without a delay; each later tick is queued by a 200 reply.
        mHandler.sendEmptyMessage(1);
        getActivity().runOnUiThread(() -> {

            List<String> uidList = new ArrayList<>();
            uidList.add(userId);

            V2TIMManager.getInstance().getUsersInfo(uidList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    // Exactly one profile is expected for the one requested id; anything else is
                    // logged and the views keep their defaults.
                    if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() != 1) {
                        TUILiveLog.w(TAG, "getUsersInfo v2TIMUserFullInfos error");
                        return;
                    }
                    if (!TextUtils.isEmpty(v2TIMUserFullInfos.get(0).getNickName())) {
                        tvUserName.setText(v2TIMUserFullInfos.get(0).getNickName());
                    }
                    // Gender 1 gets the boy placeholder and every other value gets the girl one.
                    // The same face URL fills a background blurred with radius 50 and the round
                    // avatar.
                    if (v2TIMUserFullInfos.get(0).getGender() == 1) {
                        Glide.with(getContext()).load(v2TIMUserFullInfos.get(0).getFaceUrl()).transform(new BlurTransformation(getContext(), 50)).placeholder(R.drawable.boy_default_head).into(ivBG);
                        Glide.with(getContext()).load(v2TIMUserFullInfos.get(0).getFaceUrl()).placeholder(R.drawable.boy_default_head).into(roundedImageView);
                    } else {
                        Glide.with(getContext()).load(v2TIMUserFullInfos.get(0).getFaceUrl()).transform(new BlurTransformation(getContext(), 50)).placeholder(R.drawable.girl_default_head).into(ivBG);
                        Glide.with(getContext()).load(v2TIMUserFullInfos.get(0).getFaceUrl()).placeholder(R.drawable.girl_default_head).into(roundedImageView);
                    }


                }

                @Override
                public void onError(int code, String desc) {
                    TUILiveLog.w(TAG, "getUsersInfo code:" + "|desc:" + desc);
                }
            });
            // The call object is put back on the earpiece, in line with isHandsFree starting
            // false.
            mITRTCAVCall.setHandsFree(false);
            // showCallingView starts the timer, so initData must already have created
            // mTimeHandler.
            showCallingView();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive gift pushes; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, before onViewCreated runs initData.
        View inflate = inflater.inflate(R.layout.audiocall_activity_call_main, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void setITRTCAVCall(ITRTCAVCall call) {
        mITRTCAVCall = call;
    }

    public void setTRTCAVCallListener(TRTCAVCallListener listener) {
        mTRTCAVCallListener = listener;
    }

    /**
     * Flags the shared TRTCAVCallImpl as waiting for the last activity to finish, then closes the
     * host activity; getActivity() is null once the fragment is detached.
     */
    public void finishActivity() {
        ((TRTCAVCallImpl) (TRTCAVCallImpl.sharedInstance(getContext()))).setWaitingLastActivityFinished(true);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending heartbeats are dropped first, so no tick fires while the call is torn down.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // The timer is stopped before its thread is quit further down.
        stopTimeCount();
        if (mITRTCAVCall != null) {
            if (!isConnectionFaild) {
                // The call is hung up here unless the heartbeat has already found the connection
                // broken.
                mITRTCAVCall.hangup();
            }
            mITRTCAVCall.removeListener(mTRTCAVCallListener);
        }
        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
    }

    private void initData() {
        // The timer gets its own looper; it must exist before showTimeCount posts to mTimeHandler.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());
    }

    private void initView(View rootView) {
        ivBG = rootView.findViewById(R.id.iv_backgroud);
        mTimeTv = rootView.findViewById(R.id.tv_time);
        ivHangup = rootView.findViewById(R.id.iv_hangup);
        ivGift = rootView.findViewById(R.id.iv_gift);
        ivVoice = rootView.findViewById(R.id.iv_voice);
        group = rootView.findViewById(R.id.group);
        roundedImageView = rootView.findViewById(R.id.roundedImageView);
        tvUserName = rootView.findViewById(R.id.tv_user_name);
        tvStatus = rootView.findViewById(R.id.tv_status);
        groupUnitPrice = rootView.findViewById(R.id.group_unit_price);
        ivJuBao = rootView.findViewById(R.id.iv_jubao);
        ivGift.setOnClickListener((v) -> showGiftDialog());
        ivVoice.setOnClickListener((v) -> {
            // Each tap flips between speaker and earpiece; the activated state drives the icon and
            // a toast names the new output.
            isHandsFree = !isHandsFree;
            mITRTCAVCall.setHandsFree(isHandsFree);
            ivVoice.setActivated(isHandsFree);
            ToastUtil.toastLongMessage(getString(isHandsFree ? R.string.use_speakers : R.string.use_handset));
        });
        ivVoice.setActivated(isHandsFree);
        // Hang-up is routed through stopChatting, so the call ends only after the server returns
        // 200.
        ivHangup.setOnClickListener((v) -> stopChatting());
    }

    /**
     * Hides the waiting status, group and price, shows the in-call controls and starts the call
     * timer.
     */
    public void showCallingView() {
        ivJuBao.setVisibility(View.VISIBLE);
        group.setVisibility(View.GONE);
        ivVoice.setVisibility(View.VISIBLE);
        ivGift.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.GONE);
        groupUnitPrice.setVisibility(View.GONE);
        showTimeCount();
    }

    private void showTimeCount() {
        // A second call while the timer runs does nothing, so the count is not reset and no second
        // tick chain starts.
        if (mTimeRunnable != null) {
            return;
        }
        mTimeCount = 0;
        mTimeTv.setVisibility(View.VISIBLE);
        mTimeTv.setText(getShowTime(mTimeCount));
        if (mTimeRunnable == null) {
            // Runs on the timer thread: it increments the count, sends the text update to the UI
            // thread, then queues itself again 1000 ms later.
            mTimeRunnable = () -> {
                mTimeCount++;
                if (mTimeTv != null) {
                    getActivity().runOnUiThread(() -> mTimeTv.setText(getShowTime(mTimeCount)));
                }
                mTimeHandler.postDelayed(mTimeRunnable, 1000);
            };
        }
        // The first tick comes after one second, so the label shows 00:00 and then 00:01.
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * Removing the runnable and clearing the reference lets a later showTimeCount start again from
     * 00:00.
     */
    private void stopTimeCount() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
        }
        mTimeRunnable = null;
    }

    /**
     * Formats seconds as minutes:seconds with no hour part: 125 gives 02:05, and 3725 gives 62:05
     * because 3725 / 60 = 62 and 3725 % 60 = 5.
     */
    private String getShowTime(int timeCount) {
        return String.format("%02d:%02d", timeCount / 60, timeCount % 60);
    }

    private void showGiftDialog() {
        // Only the first open hits the network; later opens show the same dialog with the same
        // gift list and selection.
        if (mGiftsDialog == null) {
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getGifts(), new BaseObserver<GiftListBean>(null) {
                @Override
                public void onSuccess(GiftListBean giftListBean) {
                    mGiftsDialog = new BottomSheetDialog(getContext(), R.style.dialog);
                    mGiftsDialog.setContentView(R.layout.dialog_gift);
                    // Holding this view also lets heartbeat replies refresh the balance shown
                    // while the dialog is open.
                    tvDiamondsNum = mGiftsDialog.findViewById(R.id.tv_diamonds_num);
                    tvDiamondsNum.setText("余额：" + diamondsNum);
                    mGiftsDialog.findViewById(R.id.tv_charge).setOnClickListener(v -> {
                        if (mIMineProvider == null) {
                            mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                        }
                        mIMineProvider.startToChargeActivity();
                    });
                    RecyclerView recyclerView = mGiftsDialog.findViewById(R.id.recyclerView);
                    // With horizontal orientation the span count of 2 means two rows that scroll
                    // sideways.
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                    GiftsAdapter giftsAdapter = new GiftsAdapter(giftListBean.getData());
                    recyclerView.setAdapter(giftsAdapter);
                    giftsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                            // Single selection: the first tap checks an item, a tap on another
                            // item moves the check and redraws both rows, and a tap on the checked
                            // item changes nothing.
                            if (currentPosition == -1) {
                                giftListBean.getData().get(position).setChecked(true);
                                giftsAdapter.notifyItemChanged(position);
                                currentPosition = position;

                            } else if (currentPosition != position) {
                                giftListBean.getData().get(position).setChecked(true);
                                giftListBean.getData().get(currentPosition).setChecked(false);
                                giftsAdapter.notifyItemChanged(currentPosition);
                                giftsAdapter.notifyItemChanged(position);
                                currentPosition = position;
                            }
                        }
                    });
                    tvSendGift = mGiftsDialog.findViewById(R.id.tv_send);
                    tvSendGift.setOnClickListener(v -> {
                        // Checks run in order: something is selected, the local balance covers the
                        // price, then type 0 gifts go out for anyone while other types need isVip
                        // non-zero. For example, a balance of 50 against a price of 80 stops at
                        // the balance check.
                        if (currentPosition == -1) {
                            Toast.makeText(getContext(), "请选择一种礼物", Toast.LENGTH_SHORT).show();

                        } else {
                            if (diamondsNum < giftListBean.getData().get(currentPosition).getPrice()) {
                                Toast.makeText(getContext(), "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                            } else {
                                if (giftListBean.getData().get(currentPosition).getType() == 0) {
                                    sendGift(giftListBean.getData().get(currentPosition));
                                } else {
                                    if (SpUtil.getInstance().getInt(Constants.isVip) == 0) {
                                        Toast.makeText(getContext(), "会员专属礼物", Toast.LENGTH_SHORT).show();
                                    } else {
                                        sendGift(giftListBean.getData().get(currentPosition));
                                    }
                                }
                            }
                        }

                    });
                    mGiftsDialog.show();
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException responseException) {
                    Toast.makeText(getContext(), responseException.message, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            mGiftsDialog.show();
        }

    }

    /**
     * The send button is disabled until the server record and the IM message both finish, and
     * every failure path enables it again, so one tap sends at most one gift. The server records a
     * count of 1 with the price as a string, and only a 200 reply leads to the IM message.
     */
    private void sendGift(GiftListBean.DataBean dataBean) {
        tvSendGift.setEnabled(false);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).saveUserGift(
                SpUtil.getInstance().getUserId(), mUserId, 1, dataBean.getId(), String.valueOf(dataBean.getPrice())), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                if (responseBean.code == 200) {
                    GiftMessage giftMessage = new GiftMessage();
                    giftMessage.fromUserId = SpUtil.getInstance().getUserId();
                    giftMessage.toUserId = mUserId;
                    giftMessage.fromUserName = SpUtil.getInstance().getString(Constants.userName);
                    // The receiver name is whatever the name label shows, filled in by the profile
                    // lookup in onUserEnter.
                    giftMessage.toUserName = tvUserName.getText().toString();
                    giftMessage.giftName = dataBean.getName();
                    giftMessage.url = dataBean.getBigImage();
                    giftMessage.giftNum = 1;
                    giftMessage.imageUrl = dataBean.getIcon();
                    Gson json = new Gson();
                    String data = json.toJson(giftMessage);

                    // The gift JSON is encoded with the platform default charset, which is UTF-8
                    // on Android.
                    V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
// 发送消息，此处 id 为接收方 userID
                    V2TIMManager.getMessageManager().sendMessage(message, mUserId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            tvSendGift.setEnabled(true);
                            showLottieDialog(dataBean.getBigImage());
                            // The balance is cut locally only after the IM send succeeds, e.g. 500
                            // - 80 = 420, shown and saved; the next heartbeat replaces it with the
                            // server's figure.
                            diamondsNum = diamondsNum - dataBean.getPrice();
                            tvDiamondsNum.setText("余额：" + diamondsNum);
                            SpUtil.getInstance().putInt(Constants.diamondsNum, diamondsNum);
                            // Two plain string events go to other EventBus subscribers.
                            EventBus.getDefault().post("points");
                            EventBus.getDefault().post("chat refresh");

                        }

                        @Override
                        public void onError(int code, String desc) {
                            tvSendGift.setEnabled(true);
                            Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                    });

                } else {
                    tvSendGift.setEnabled(true);
                    Toast.makeText(getContext(), responseBean.msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                tvSendGift.setEnabled(true);
                Toast.makeText(getContext(), responseException.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call builds a new full-screen dialog that plays the Lottie animation loaded from the
     * URL and dismisses itself when the animated fraction reaches exactly 1; dismissal also clears
     * the animation.
     */
    public void showLottieDialog(String url) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        mLottieDialog = dialog;
        mLottieDialog.setContentView(R.layout.dialog_lottieview);
        LottieAnimationView animationView = mLottieDialog.findViewById(R.id.lottieView);
        mLottieAnimationView = animationView;
        mLottieAnimationView.addAnimatorUpdateListener(animation -> {
            if (animation.getAnimatedFraction() == 1) {
                animationView.clearAnimation();
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams attributes = mLottieDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        mLottieDialog.getWindow().setAttributes(attributes);
        mLottieAnimationView.setAnimationFromUrl(url);
        mLottieAnimationView.playAnimation();
        mLottieDialog.show();

        mLottieDialog.setOnDismissListener(dialogInterface -> animationView.clearAnimation());

    }

    /**
     * POSTING mode runs on the poster's thread, and EventBus accepts cancelEventDelivery only from
     * a POSTING handler; the cancel keeps lower-priority subscribers from receiving the same gift
     * push.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GiftPushMessageBean giftPushMessageBean) {
        showLottieDialog(giftPushMessageBean.getData().getGift().getBigImage());
        EventBus.getDefault().cancelEventDelivery(giftPushMessageBean);

    }

}
