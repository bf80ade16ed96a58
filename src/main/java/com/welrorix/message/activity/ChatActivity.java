/*
 * Runs a one-to-one chat screen with one peer, named by the userId extra, using the V2TIM
 * messaging SDK for history, sending and live messages. mList is the only data behind the
 * RecyclerView. loadData prepends pages of history, using mLastV2TIMMessage as a paging cursor,
 * while sent messages and those arriving through mIMEventListener are appended. Text, voice and
 * image sends pass a server billing call before the IM send, and gifts pass a server record call
 * before a custom IM message; both update the cached diamondsNum balance. Calls, images and gifts
 * are gated in onClick and gated again in the permission callbacks, and EventBus strings either
 * refresh the balance or reload the history from the newest page.
 */
package com.welrorix.message.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.beans.GiftMessage;
import com.welrorix.base.beans.MessageInfo;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.ClassicsHeader2;
import com.welrorix.common.Constants;
import com.welrorix.common.adapter.GiftsAdapter;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.audio.AudioPlayManager;
import com.welrorix.common.audio.AudioRecordManager;
import com.welrorix.common.audio.IAudioRecordListener;
import com.welrorix.common.audio.customview.RecordVoicePopWindow;
import com.welrorix.common.bean.GiftListBean;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.common.utils.GlideEngine;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.R;
import com.welrorix.message.adapter.ChatMessageAdapter;
import com.welrorix.message.api.Api;
import com.welrorix.message.bean.SendMessageBean;
import com.welrorix.message.bean.UserChatBean;
import com.welrorix.message.databinding.ActivityChatBinding;
import com.welrorix.message.viewModel.ChatActivityViewModel;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit.component.face.Emoji;
import com.welrorix.tuikit.component.face.FaceFragment;
import com.welrorix.tuikit.component.face.FaceManager;
import com.welrorix.tuikit.modules.message.MessageInfoUtil;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.model.IntentParams;
import com.welrorix.tuikit_live.liteav.ui.TRTCAudioCallActivity;
import com.welrorix.tuikit_live.liteav.ui.TRTCVideoCallActivity;
import com.welrorix.tuikit_live.live.TUIKitLive;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.util.KeyboardUtils;

/**
 * 聊天界面
 */
public class ChatActivity extends MvvmBaseActivity <ActivityChatBinding, ChatActivityViewModel, V2TIMMessage> {
    /**
     * Taken from the "conversationID" extra, or built as "c2c_" plus userId when that extra is
     * absent. In this class it is only forwarded to ChatSettingActivity.
     */
    private String conversationID;
    /**
     * Peer data read from the "UserChatBean" parcelable extra in onCreate: grade, follow and
     * blacklist flags, call prices, and the isVoice/isVideo switches. Follow and blacklist are
     * overwritten from the settings result, and sendMessage, sendImageMessage, sendGift and
     * onClick dereference it, so the extra must be present.
     */
    private UserChatBean.DataBean mDataBean;
    /**
     * Holds rows oldest first: index 0 is the top of the screen. History pages are inserted at the
     * front and new rows at the end. The adapter shares this same list, so every change here needs
     * a matching notify call.
     */
    private List<MessageInfo> mList=new ArrayList<>();
    /**
     * Built in a field initializer with the activity and the same list object as mList, so the
     * adapter sees changes to mList without a separate setter.
     */
    private ChatMessageAdapter mAdapter=new ChatMessageAdapter(this,mList);
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;
    /**
     * Stays null until the first initAudioManager call. Its non-null value is also the guard that
     * makes the recorder configuration run just once.
     */
    private File mAudioDir;
    private RecordVoicePopWindow mRecordVoicePopWindow;
    /**
     * Paging cursor for loadData. Null means the next load fetches the newest page and replaces
     * mList. Otherwise it holds the last message of the previous raw page, which becomes the
     * anchor for the next, older page.
     */
    private V2TIMMessage mLastV2TIMMessage;
    /**
     * Built once, after the first successful gift list fetch, and then reused. It stays null while
     * fetches fail, so every tap retries the request.
     */
    private BottomSheetDialog mGiftsDialog;
    /**
     * Both views are null until the gift dialog is built. onEvent and getUserInfo null-check
     * tvDiamondsNum for that reason, while sendGift reaches tvSendGift only from inside the
     * dialog.
     */
    private TextView tvDiamondsNum,tvSendGift;
    private String userName,userImageUrl,userId;
    /**
     * Sent to ChatSettingActivity on each open and replaced from its result, so a pin change made
     * there is carried to the next open.
     */
    private boolean isTop;
    /**
     * Index of the checked gift in the gift list, or -1 when none is checked. Because the dialog
     * is reused, the selection survives closing and reopening it.
     */
    private int currentPosition=-1;
    /**
     * This records which action a RECORD_AUDIO grant should continue: 0 means voice recording and
     * 1 means an audio call. It must be set before mAudioPermissionLauncher.launch.
     */
    private int type;
    /**
     * Resolved lazily through ARouterManager the first time the charge button is tapped, then
     * kept.
     */
    private IMineProvider mIMineProvider;
    /**
     * Cached balance, read from SpUtil when the activity is constructed. The gift dialog checks
     * against this field, while onClick reads SpUtil directly. Sends, gifts and the "points" event
     * keep the two in step by updating both.
     */
    private int diamondsNum= SpUtil.getInstance().getInt(Constants.diamondsNum);
    /**
     * Updated only when scrolling comes to rest, and 0 until then. loadData uses it to keep the
     * same rows in view after older messages are prepended.
     */
    private int mLastItemVisiblePosition;
    /**
     * These two fields point at the latest animation dialog and its view. Each showLottieDialog
     * call replaces them, while the listeners act on the local copies.
     */
    private Dialog mLottieDialog;
    private LottieAnimationView mLottieAnimationView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EventBus subscription and the IM listener added here are both removed in onDestroy.
        // Every registration must keep a matching removal there, or the finished activity stays
        // referenced.
        EventBus.getDefault().register(this);
        TUIKit.addIMEventListener(mIMEventListener);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        userId=getIntent().getStringExtra("userId");
        isTop=getIntent().getBooleanExtra("isTop",false);
        conversationID=getIntent().getStringExtra("conversationID");
        // With userId "42" and no conversationID extra, this gives "c2c_42".
        if (conversationID==null) conversationID="c2c_"+userId;
        userName=getIntent().getStringExtra("userName");
        userImageUrl=getIntent().getStringExtra("userImageUrl");

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        mBinding.commonTitleBar.getCenterTextView().setText(userName);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        // One Intent is shared by the title bar button and the left avatar click. Every extra is
        // written again on each click, so the latest isTop, follow and blacklist values are sent.
        Intent intent=new Intent(this, ChatSettingActivity.class);
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> {
            intent.putExtra("conversationID",conversationID);
            intent.putExtra("isTop",isTop);
            intent.putExtra("userId",userId);
            intent.putExtra("userName",userName);
            intent.putExtra("userImageUrl",userImageUrl);
            // mDataBean is read when the click happens, not when the listener is created. It is
            // assigned further down in onCreate, and onCreate finishes before any click can
            // arrive.
            intent.putExtra("followStatus",mDataBean.getFollow());
            intent.putExtra("isAddBlackList",mDataBean.getBlacklist());
            mChatSettingLauncher.launch(intent);

        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state records the position, so the value reflects where the list
                // settled and not a midway frame of a fling.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    // 列表滚动完毕
                    // 获取最后一个完全可见的条目位置
                    mLastItemVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                }
            }
        });
        mBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader2(this));
        // Pulling down calls loadData. Once the first page has loaded, the cursor is non-null, so
        // this fetches the next older page.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // Touching the input closes the face panel container. Returning false leaves the touch to
        // the EditText, so it still takes focus and places the cursor.
        mBinding.et.setOnTouchListener((v, event) -> {
            if (mBinding.fl.getVisibility() == View.VISIBLE){
                mBinding.fl.setVisibility(View.GONE);
            }
            return false;
        });
        mBinding.ivSendVoice.setOnTouchListener((v, event) -> {
            // Without the microphone permission, the request is launched with type 0. Its grant
            // callback only configures the recorder, so the user has to press again to record.
            // Returning false leaves this gesture unconsumed.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，动态申请权限
                type=0;
                mAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
                return false;
            }
            switch (event.getAction()){
                // On press, the face panel is closed, the recorder is configured (the first time
                // only), and recording starts.
                case MotionEvent.ACTION_DOWN:
                    if (mBinding.fl.getVisibility() == View.VISIBLE){
                        mBinding.fl.setVisibility(View.GONE);
                        hideFaceFragment();
                    }
                    initAudioManager();
                    AudioRecordManager.getInstance(this).startRecord();
                    break;
                // Release and cancel both stop recording. Any finished audio reaches sendMessage
                // through the onFinish callback set up in initAudioManager.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    AudioRecordManager.getInstance(this).stopRecord();
                    break;
                // While the finger moves, leaving the button area per isCancelled marks the
                // recording for cancel. Moving back continues it, so the user can change their
                // mind before lifting.
                case MotionEvent.ACTION_MOVE:
                    if (isCancelled(mBinding.ivSendVoice,event)){
                        AudioRecordManager.getInstance(this).willCancelRecord();
                    }else {
                        AudioRecordManager.getInstance(this).continueRecord();
                    }
                    break;
                default:
                    return false;
            }

            // Consuming the down event is what makes the later move and up events arrive at this
            // listener.
            return true;
        });
        // Four child views are registered. The listener acts on the left avatar (opens settings)
        // and on either message bubble (plays a voice message); the right avatar has no branch
        // there.
        mAdapter.addChildClickViewIds(R.id.iv_user_icon_left,R.id.iv_user_icon_right,R.id.view_left,R.id.view_right);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_user_icon_left){
                intent.putExtra("conversationID",conversationID);
                intent.putExtra("isTop",isTop);
                intent.putExtra("userId",userId);
                intent.putExtra("userName",userName);
                intent.putExtra("userImageUrl",userImageUrl);
                intent.putExtra("followStatus",mDataBean.getFollow());
                intent.putExtra("isAddBlackList",mDataBean.getBlacklist());
                mChatSettingLauncher.launch(intent);
            }else if (view.getId() == R.id.view_left || view.getId() == R.id.view_right){
                // Any voice already playing is stopped first. The sound URL is then fetched
                // asynchronously and played when it arrives, so a failure only shows a toast. The
                // row at this position must carry a sound element.
                AudioPlayManager.getInstance().stopPlay();
                mList.get(position).getTimMessage().getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        AudioPlayManager.getInstance().startPlay(ChatActivity.this, url, null);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(ChatActivity.this,"播放失败，请重试",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        mDataBean = getIntent().getParcelableExtra("UserChatBean");
        // Maps the closeness grade to a badge. Grades 0 and 1 share the close_value1 image, and 2
        // through 6 each have their own. Any other value, including negatives, falls to LV.7, so
        // grade 9 shows "LV.7" with close_value7.
        switch (mDataBean.getGrade()){
            case 0:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value1);
                mBinding.tvCloseLevel.setText("LV.0");
                break;
            case 1:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value1);
                mBinding.tvCloseLevel.setText("LV.1");
                break;
            case 2:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value2);
                mBinding.tvCloseLevel.setText("LV.2");
                break;
            case 3:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value3);
                mBinding.tvCloseLevel.setText("LV.3");
                break;
            case 4:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value4);
                mBinding.tvCloseLevel.setText("LV.4");
                break;
            case 5:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value5);
                mBinding.tvCloseLevel.setText("LV.5");
                break;
            case 6:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value6);
                mBinding.tvCloseLevel.setText("LV.6");
                break;
            default:
                mBinding.ivCloseLevel.setImageResource(R.drawable.close_value7);
                mBinding.tvCloseLevel.setText("LV.7");
                break;
        }

        // First load, with the cursor still null, so it fetches the newest page and scrolls to the
        // bottom.
        loadData();
    }
    /**
     * The unread count is marked read first, and history is fetched only if that succeeds. If
     * marking fails, the refresh spinner stops and the error text is shown, with no fetch.
     */
    private void loadData() {
        //发起未读消息已读上报
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //拉取消息
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId,20,mLastV2TIMMessage ,new V2TIMSendCallback<List<V2TIMMessage>>(){
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        // The spinner is stopped before the size check, so an empty page also ends
                        // the refresh.
                        mBinding.smartRefreshLayout.finishRefresh();
                        // An empty page changes neither the list nor the cursor, so another pull
                        // repeats the same request.
                        if (messages.size() > 0) {
                            // Clearing happens only for a first page. That covers the "chat
                            // refresh" event, which resets the cursor and reloads.
                            if (mLastV2TIMMessage == null) {
                                mList.clear();
                            }
                            // Each message is inserted at index 0, which reverses the page: a page
                            // [a, b, c] becomes [c, b, a, ...older rows already shown]. Messages
                            // excluded from the last-message slot are kept only when the current
                            // user sent them, and rows of item type 2 are skipped in both cases.
                            for (V2TIMMessage v2TIMMessage : messages) {
                                MessageInfo messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
                                if (messageInfo.getTimMessage().getMessage().isExcludedFromLastMessage()){
                                    if (messageInfo.getFromUser().equals(SpUtil.getInstance().getUserId())){
                                        if (messageInfo.getItemType()!=2){
                                            mList.add(0,messageInfo);
                                        }
                                    }
                                }else {
                                    if (messageInfo.getItemType()!=2){
                                        mList.add(0,messageInfo);
                                    }
                                }
                            }
                            // A full refresh is used because inserting at the front shifts every
                            // existing position.
                            mAdapter.notifyDataSetChanged();
                            if (mLastV2TIMMessage == null) {
                                // The first page jumps to the newest message at the bottom.
                                mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                            } else {
                                // After older messages are prepended, the rows that were on screen
                                // have moved down. For example, with a raw page of 20 and a last
                                // fully visible position of 5, the view jumps to position 26 and
                                // then moves 60 pixels toward the top. The offset uses messages.size(),
                                // the raw page size, not the number of rows actually inserted.
                                mBinding.recyclerView.scrollToPosition(messages.size()+mLastItemVisiblePosition+1);
                                mBinding.recyclerView.scrollBy(0,-60);
                            }
                            // The cursor takes the raw page's last element, whether or not the
                            // filters above let it into mList, so the filters cannot stall paging.
                            mLastV2TIMMessage=messages.get(messages.size()-1);

                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mBinding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(ChatActivity.this,desc,Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean t, List<V2TIMMessage> list) {

    }

    @Override
    protected ChatActivityViewModel getViewModel() {
        return null;
    }
    /**
     * Configures the shared AudioRecordManager once: save directory, a maximum duration of 60, and
     * a listener that drives the record pop window and sends the result. Later calls return at
     * once because mAudioDir is already set.
     */
    private void initAudioManager() {
        if (null == mAudioDir) {
            // The directory sits under the app's external cache as "audio_cache" and is created if
            // it is missing.
            mAudioDir = new File(getExternalCacheDir(), "audio_cache");
            if (!mAudioDir.exists()) {
                mAudioDir.mkdirs();
            }
            AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
            AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
            AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
                @Override
                public void initTipView() {
                    // The pop window is created on first use and reused for later recordings,
                    // anchored to the root layout.
                    if (mRecordVoicePopWindow == null) {
                        mRecordVoicePopWindow = new RecordVoicePopWindow(ChatActivity.this);
                    }
                    mRecordVoicePopWindow.showAsDropDown(mBinding.clRoot);
                }

                @Override
                public void setTimeoutTipView(int counter) {
                    if (null != mRecordVoicePopWindow) {
                        mRecordVoicePopWindow.showTimeOutTipView(counter, "手指上滑，取消发送");
                    }
                }

                @Override
                public void setRecordingTipView() {
                    if (null != mRecordVoicePopWindow) {
                        mRecordVoicePopWindow.showRecordingTipView("手指上滑，取消发送");
                    }
                }

                @Override
                public void setAudioShortTipView() {
                    if (null != mRecordVoicePopWindow) {
                        mRecordVoicePopWindow.showRecordTooShortTipView();
                    }
                }

                @Override
                public void setCancelTipView() {
                    if (null != mRecordVoicePopWindow) {
                        mRecordVoicePopWindow.showCancelTipView("松开手指，取消发送");
                    }
                }

                @Override
                public void destroyTipView() {
                    if (null != mRecordVoicePopWindow) {
                        mRecordVoicePopWindow.dismiss();
                    }
                }

                @Override
                public void onStartRecord() {

                }

                @Override
                public void onFinish(Uri audioPath, int duration) {
                    // A finished recording becomes a sound message built from the file path and
                    // duration. It is sent as type 2 with null content, so the push description
                    // comes from sendMessage's fixed voice label.
                    V2TIMMessage v2TIMMessage= V2TIMManager.getMessageManager().createSoundMessage(audioPath.getPath(),duration);
                    sendMessage(2,v2TIMMessage,false,false,null);
                }

                @Override
                public void onAudioDBChanged(int db) {
                    if (null != mRecordVoicePopWindow) {
                        mRecordVoicePopWindow.updateCurrentVolume(db);
                    }
                }
            });
        }
    }
    @Override
    public void onStop(){
        super.onStop();
        //音频停止录音
        AudioRecordManager.getInstance(this).stopRecord();
        //音频停止播放
        AudioPlayManager.getInstance().stopPlay();
    }
    /**
     * The finger counts as leaving when its raw x is left or right of the view, or its raw y is
     * more than 40 px above the view's top; moving below the view never cancels. Example: view at
     * x 100, width 80, top 1500. A touch at (150, 1470) continues, and one at (150, 1450) cancels
     * because 1450 is less than 1460.
     */
    private boolean isCancelled(View view, MotionEvent event) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()|| event.getRawY() < location[1] - 40;

    }
    /**
     * The first call fetches the gift list and builds the dialog. Later calls only refresh the
     * balance label and show the existing dialog again. A failed or non-200 fetch only shows a
     * toast and leaves mGiftsDialog null.
     */
    private void showGiftDialog(){
        if (mGiftsDialog==null){
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getGifts(), new BaseObserver<GiftListBean>(null) {
                @Override
                public void onSuccess(GiftListBean bean) {
                    if (bean.code==200){
                        mGiftsDialog=new BottomSheetDialog(ChatActivity.this,R.style.dialog);
                        mGiftsDialog.setContentView(R.layout.dialog_gift);
                        tvDiamondsNum=mGiftsDialog.findViewById(R.id.tv_diamonds_num);
                        tvDiamondsNum.setText("余额："+diamondsNum);
                        mGiftsDialog.findViewById(R.id.tv_charge).setOnClickListener(v -> {
                            if (mIMineProvider==null) mIMineProvider= ARouterManager.provide(IMineProvider.class,"/mine/IMineProvider");
                            mIMineProvider.startToChargeActivity();
                        });
                        RecyclerView recyclerView=mGiftsDialog.findViewById(R.id.recyclerView);
                        // Two spans with horizontal orientation give two rows of gifts that scroll
                        // sideways.
                        GridLayoutManager layoutManager=new GridLayoutManager(ChatActivity.this,2);
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        recyclerView.setLayoutManager(layoutManager);
                        GiftsAdapter adapter=new GiftsAdapter(bean.getData());
                        recyclerView.setAdapter(adapter);
                        // Keeps a single selection. The first tap checks a gift. Tapping a
                        // different gift checks it, unchecks the old one and rebinds both. Tapping
                        // the checked gift again changes nothing, so it cannot be unchecked.
                        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                            if (currentPosition==-1){
                                bean.getData().get(position).setChecked(true);
                                adapter.notifyItemChanged(position);
                                currentPosition=position;
                            }else {
                                if (currentPosition!=position){
                                    bean.getData().get(position).setChecked(true);
                                    bean.getData().get(currentPosition).setChecked(false);
                                    adapter.notifyItemChanged(currentPosition);
                                    adapter.notifyItemChanged(position);
                                    currentPosition=position;
                                }
                            }
                        });
                        tvSendGift=mGiftsDialog.findViewById(R.id.tv_send);
                        tvSendGift.setOnClickListener(v -> {
                            // The send button checks in order: a gift is selected, the cached
                            // balance covers the price, and then the gift's type. Type 0 can be
                            // sent by anyone, while any other type needs a non-zero isVip flag.
                            // With a balance of 50 and a price of 66, the insufficient-balance
                            // toast is shown.
                            if (currentPosition==-1){
                                Toast.makeText(ChatActivity.this,"请选择一种礼物",Toast.LENGTH_SHORT).show();
                            }else {
                                if (diamondsNum<bean.getData().get(currentPosition).getPrice()){
                                    Toast.makeText(ChatActivity.this,"钻石余额不足，请充值",Toast.LENGTH_SHORT).show();
                                }else {
                                    if (bean.getData().get(currentPosition).getType()==0){
                                        sendGift(bean.getData().get(currentPosition));
                                    }else {
                                        if (SpUtil.getInstance().getInt(Constants.isVip)==0){
                                            Toast.makeText(ChatActivity.this,"会员专属礼物",Toast.LENGTH_SHORT).show();
                                        }else {
                                            sendGift(bean.getData().get(currentPosition));
                                        }
                                    }
                                }
                            }
                        });
                        mGiftsDialog.show();
                    }else{
                        Toast.makeText(ChatActivity.this,bean.msg,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    Toast.makeText(ChatActivity.this,e.message,Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // The reused dialog keeps its previous selection and check marks; only the balance
            // text is refreshed from the field.
            tvDiamondsNum.setText("余额："+diamondsNum);
            mGiftsDialog.show();
        }
    }
    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Hides the keyboard using the input's window token and drops focus from the input.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.et.getWindowToken(),0);
        mBinding.et.clearFocus();
    }

    /**
     * 展示表情页面
     */
    private void showFaceFragment() {
        // After the keyboard is hidden, focus goes back to the input so that the cursor position
        // the emoji listener reads from getSelectionStart stays in the text field.
        hideSoftInput();
        mBinding.et.requestFocus();
        if (null == mFragmentManager) {
            mFragmentManager = getSupportFragmentManager();
        }
        // The fragment is looked up by its class-name tag so a second instance is not added. The
        // emoji listener is attached only when a new instance is created here.
        mFaceFragment = (FaceFragment) mFragmentManager.findFragmentByTag(FaceFragment.class.getName());
        if (null == mFaceFragment) {
            mFaceFragment = new FaceFragment();
            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    // Deletes backward from the cursor and does nothing at position 0. When the
                    // character before the cursor is ']', it looks back for the nearest '['. If
                    // FaceManager recognizes the bracketed text as a face, the whole token is
                    // removed. Otherwise a single character is removed.
                    int index = mBinding.et.getSelectionStart();
                    Editable editable = mBinding.et.getText();
                    if (index <= 0) {
                        return;
                    }
                    boolean isFaceText = false;
                    if (editable.charAt(index - 1) == (']')) {
                        // 找到最近的一个'['
                        for (int i = index - 2; i >= 0; i--) {
                            if (editable.charAt(i) == '[') {
                                CharSequence faceText = editable.subSequence(i, index);
                                if (FaceManager.isFaceChar(faceText.toString())) {
                                    // 如果是表情
                                    isFaceText = true;
                                    // Example: text "hi[xx]" with the cursor at 6. ']' sits at
                                    // index 5 and '[' at index 2, so subSequence(2, 6) is "[xx]".
                                    // If that is a known face, delete(2, 6) leaves "hi".
                                    editable.delete(i, index);
                                }
                                // The scan stops at the nearest '[' whether or not it forms a
                                // face, so only the closest bracket pair is ever tested.
                                break;
                            }
                        }
                    }
                    // 删除一个字符
                    if (!isFaceText) {
                        editable.delete(index - 1, index);
                    }
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    int index = mBinding.et.getSelectionStart();
                    Editable editable = mBinding.et.getText();
                    // The emoji's filter text is inserted at the cursor, and the whole text is
                    // then passed to FaceManager to render faces in the field.
                    editable.insert(index, emoji.getFilter());
                    FaceManager.handlerEmojiText(mBinding.et, editable.toString(), true);
                }

                @Override
                public void onCustomFaceClick(int position, Emoji emoji) {

                }
            });
        }
        // A fragment already added is only shown, with an async commit. A new one is added into
        // the fl container with commitNow, so isAdded is already true when the next call checks
        // it.
        if (mFaceFragment.isAdded()) {
            mFragmentManager.beginTransaction()
                    .show(mFaceFragment)
                    .commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction()
                    .add(R.id.fl, mFaceFragment, FaceFragment.class.getName())
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * 隐藏表情页面
     */
    private void hideFaceFragment() {
        // Does nothing if the fragment was never created, and hides it only when it is added.
        // Callers hide the fl container separately.
        if (mFaceFragment == null) {
            return;
        }
        if (null == mFragmentManager) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment.isAdded()) {
            mFragmentManager.beginTransaction()
                    .hide(mFaceFragment)
                    .commitAllowingStateLoss();
        }
    }
    /**
     * type is the billing category callers pass: 1 for text, 2 for voice, 3 for images. content is
     * non-null only for text. The order is blacklist check, billing call, then the IM send only
     * when billing returns code 200. The new balance from the billing reply is stored only after
     * the IM send succeeds.
     */
    private void sendMessage(int type,V2TIMMessage v2TIMMessage,boolean excludedFromLastMessage,boolean excludedFromUnreadCount,String content){
        if (mDataBean.getOppositeBlack()==1){
            Toast.makeText(this,"您已被拉入对方黑名单",Toast.LENGTH_SHORT).show();
        }else {
            // The send button is disabled only for the billing request and re-enabled on either
            // billing outcome, not held through the IM send.
            mBinding.tvSend.setEnabled(false);
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).chatBilling(SpUtil.getInstance().getUserId(),userId,SpUtil.getInstance().getInt(Constants.userSex),type,content), new BaseObserver<SendMessageBean>(null) {
                @Override
                public void onSuccess(SendMessageBean sendMessageBean) {
                    mBinding.tvSend.setEnabled(true);
                    if (sendMessageBean.code==200){
                        //设置消息是否不作为会话的最后一条消息
                        v2TIMMessage.setExcludedFromLastMessage(excludedFromLastMessage);
                        //设置消息是否不计入会话的未读数
                        v2TIMMessage.setExcludedFromUnreadCount(excludedFromUnreadCount);
                        //配置消息离线推送内容
                        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                        v2TIMOfflinePushInfo.setTitle(SpUtil.getInstance().getString(Constants.userName));
                        // The push title is the sender's stored name. Text uses its own content as
                        // the description, voice and image use fixed labels, and any other type
                        // leaves the description unset.
                        switch (type){
                            case 1:
                                v2TIMOfflinePushInfo.setDesc(content);
                                break;
                            case 2:
                                v2TIMOfflinePushInfo.setDesc("语音");
                                break;
                            case 3:
                                v2TIMOfflinePushInfo.setDesc("图片");
                                break;
                        }
                        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("message_3");
                        v2TIMOfflinePushInfo.disablePush(false); //不禁用离线推送
                        //发送消息
                        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage1) {
                                // On IM success, the balance is taken from the billing reply, not
                                // computed locally, and saved to SpUtil. The input is cleared for
                                // every type, including voice and image.
                                diamondsNum=sendMessageBean.getData().getDiamond();
                                SpUtil.getInstance().putInt(Constants.diamondsNum,diamondsNum);
                                mBinding.et.setText(null);
                                // Text and voice rows are appended from the sent message in this
                                // callback. Images are skipped here because they are appended
                                // right after the send call below.
                                if (type!=3){
                                    MessageInfo messageInfo=MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage1);
                                    mList.add(messageInfo);
                                    mAdapter.notifyItemInserted(mList.size() - 1);
                                    mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                                }
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Toast.makeText(ChatActivity.this,desc,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onProgress(int progress) {

                            }
                        });
                        // Image rows are appended as soon as the send is issued, from the message
                        // object built before sending, so they appear while the upload is still
                        // running and are not added a second time on success.
                        if (type==3){
                            MessageInfo messageInfo=MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
                            mList.add(messageInfo);
                            mAdapter.notifyItemInserted(mList.size() - 1);
                            mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                        }
                    }else {
                        Toast.makeText(ChatActivity.this,sendMessageBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    mBinding.tvSend.setEnabled(true);
                    Toast.makeText(ChatActivity.this,e.message,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    private void sendImageMessage(){
        if (mDataBean.getOppositeBlack()==1){
            Toast.makeText(this,"您已被拉入对方黑名单",Toast.LENGTH_SHORT).show();
        }else {
            // Opens the image picker with one selection, compression and a 1:1 crop ratio. Each
            // result is sent from its compressed path through sendMessage as type 3, so each
            // picked image gets its own billing call. A null result list does nothing.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .minimumCompressSize(1000)
                    .maxSelectNum(1)
                    .withAspectRatio(1,1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result!=null){
                                for (LocalMedia media:result){
                                    V2TIMMessage imageMessage=V2TIMManager.getMessageManager().createImageMessage(media.getCompressPath());
                                    sendMessage(3,imageMessage,false,false,null);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }
    /**
     * The server records the gift first. Only when it returns code 200 is the custom IM message
     * sent. tvSendGift is disabled until the outcome, so a double tap sends one gift.
     */
    private void sendGift(GiftListBean.DataBean dataBean){
        if (mDataBean.getOppositeBlack()==1){
            Toast.makeText(this,"您已被拉入对方黑名单",Toast.LENGTH_SHORT).show();
        }else {
            tvSendGift.setEnabled(false);
            // Records the gift on the server with sender id, receiver id, 0, the gift id and the
            // price as a string. The custom IM message is sent only inside the success branch.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).saveUserGift(SpUtil.getInstance().getUserId(), userId, 0, dataBean.getId(), String.valueOf(dataBean.getPrice())), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    if (bean.code==200){
                        // The gift is sent as Gson JSON in a custom message with giftNum fixed at
                        // 1. Its url field, set from getBigImage, is the animation that
                        // showLottieDialog plays, both here and for incoming rows of item type 10
                        // in onNewMessage.
                        GiftMessage giftMessage = new GiftMessage();
                        giftMessage.fromUserId = SpUtil.getInstance().getUserId();
                        giftMessage.toUserId = userId;
                        giftMessage.fromUserName = SpUtil.getInstance().getString(Constants.userName);
                        giftMessage.toUserName = userName;
                        giftMessage.giftName = dataBean.getName();
                        giftMessage.url=dataBean.getBigImage();
                        giftMessage.giftNum=1;
                        giftMessage.imageUrl=dataBean.getIcon();
                        String data = new Gson().toJson(giftMessage);
                        // 创建一个自定义消息
                        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
                        // 发送消息
                        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int i) {

                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage1) {
                                tvSendGift.setEnabled(true);
                                mBinding.et.setText(null);
                                MessageInfo messageInfo=MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage1);
                                mList.add(messageInfo);
                                mAdapter.notifyItemInserted(mList.size() - 1);
                                mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                                showLottieDialog(dataBean.getBigImage());
                                // The balance is reduced locally by the gift price rather than
                                // read back from the server: 100 minus a price of 30 leaves 70,
                                // which is shown and saved.
                                diamondsNum-=dataBean.getPrice();
                                tvDiamondsNum.setText("余额："+diamondsNum);
                                SpUtil.getInstance().putInt(Constants.diamondsNum,diamondsNum);
                                // The "points" post also reaches this activity's own onEvent,
                                // which rereads the balance from SpUtil and then calls
                                // getUserInfo.
                                EventBus.getDefault().post("points");
                            }

                            @Override
                            public void onError(int code, String desc) {
                                tvSendGift.setEnabled(true);
                                Toast.makeText(ChatActivity.this,desc,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else {
                        tvSendGift.setEnabled(true);
                        Toast.makeText(ChatActivity.this,bean.msg,Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    tvSendGift.setEnabled(true);
                    Toast.makeText(ChatActivity.this,e.message,Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Every action here applies the same gates. When userSex is 1, the real-person and then the
     * real-name flag must both be 1. When userSex is 0, the stored balance must be at least the
     * peer's getVideoPrice() for a video call and getVoicePrice() for every other action.
     */
    public void onClick(View view) {
        // The emoji button toggles the fl container and the face fragment together. Only the
        // real-person and real-name checks apply here.
        if(view.getId()==R.id.iv_send_emoji){
            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (mBinding.fl.getVisibility() == View.VISIBLE){
                mBinding.fl.setVisibility(View.GONE);
                hideFaceFragment();
            }else {
                mBinding.fl.setVisibility(View.VISIBLE);
                showFaceFragment();
            }
        }else if(view.getId()==R.id.tv_send){
            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // An input that is empty after trimming gets a toast. The IM message uses the trimmed
            // text, while billing and the push description receive the untrimmed text.
            if (TextUtils.isEmpty(mBinding.et.getText().toString().trim())){
                Toast.makeText(this,"请输入文字/表情内容",Toast.LENGTH_SHORT).show();
            }else {
                // Text messages are gated on the peer's voice price, read from SpUtil rather than
                // the diamondsNum field.
                if (SpUtil.getInstance().getInt(Constants.userSex)==0&&SpUtil.getInstance().getInt(Constants.diamondsNum)<mDataBean.getVoicePrice()){
                    Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                } else {
                    V2TIMMessage v2TIMMessage=V2TIMManager.getMessageManager().createTextMessage(mBinding.et.getText().toString().trim());
                    sendMessage(1,v2TIMMessage,false,false,mBinding.et.getText().toString());
                }
            }
        }else if(view.getId()==R.id.iv_audio_call){
            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                    return;
                }
            }


            // Audio call order: balance check, blacklist check, close the face panel, then the
            // permission check. Without the permission, the call continues in
            // mAudioPermissionLauncher.
            if (SpUtil.getInstance().getInt(Constants.userSex)==0&&SpUtil.getInstance().getInt(Constants.diamondsNum)<mDataBean.getVoicePrice()){
                Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
            }else {
                if (mDataBean.getOppositeBlack()==1){
                    Toast.makeText(this,"您已被拉入对方黑名单",Toast.LENGTH_SHORT).show();
                }else {
                    if (mBinding.fl.getVisibility() == View.VISIBLE){
                        mBinding.fl.setVisibility(View.GONE);
                        hideFaceFragment();
                    }
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                        // 已有权限
                        ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                            @Override
                            public void onSuccess(UserModel model) {
                                List<UserModel> otherSides = new ArrayList<>();
                                otherSides.add(model);
                                if (mDataBean.getIsVoice()==1){
                                    if (SpUtil.getInstance().getInt(Constants.userSex)==0) {
                                        TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), otherSides,mDataBean.getVoicePrice());
                                    }else {
                                        TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), otherSides,SpUtil.getInstance().getInt(Constants.voicePrice));
                                    }
                                }else {
                                    Intent intent = new Intent(ChatActivity.this,TRTCAudioCallActivity.class);
                                    intent.putExtra("type", 3);
                                    IntentParams params = new IntentParams(otherSides);
                                    intent.putExtra("user_model", params);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {

                            }
                        });

                    }else{
                        // 申请权限，授权后发起语音通话
                        type=1;
                        mAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
                    }
                }
            }
        }else if(view.getId()==R.id.iv_video_call){
            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (SpUtil.getInstance().getInt(Constants.userSex)==0&&SpUtil.getInstance().getInt(Constants.diamondsNum)<mDataBean.getVideoPrice()){
                Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
            }else {
                if (mDataBean.getOppositeBlack()==1){
                    Toast.makeText(this,"您已被拉入对方黑名单",Toast.LENGTH_SHORT).show();
                }else {
                    if (mBinding.fl.getVisibility() == View.VISIBLE){
                        mBinding.fl.setVisibility(View.GONE);
                        hideFaceFragment();
                    }
                    // A video call needs both permissions. The flow continues in
                    // mVideoPermissionsCallback, which repeats the gate checks after the user
                    // answers.
                    mVideoPermissionsLauncher.launch(new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                    });
                }
            }
        }else if(view.getId()==R.id.iv_send_pic){
            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Sending an image is gated on the peer's voice price, like text, and then opens the
            // picker through sendImageMessage.
            if (SpUtil.getInstance().getInt(Constants.userSex)==0&&SpUtil.getInstance().getInt(Constants.diamondsNum)<mDataBean.getVoicePrice()){
                Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
            }else {
                if (mBinding.fl.getVisibility() == View.VISIBLE){
                    mBinding.fl.setVisibility(View.GONE);
                    hideFaceFragment();
                }
                sendImageMessage();
            }
        }else if(view.getId()==R.id.iv_send_gift){
            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The gift button is also gated on the peer's voice price. Both branches open the gift
            // dialog, and the first also closes the face panel.
            if (SpUtil.getInstance().getInt(Constants.userSex)==0&&SpUtil.getInstance().getInt(Constants.diamondsNum)<mDataBean.getVoicePrice()){
                Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
            }else {
                if (mBinding.fl.getVisibility() == View.VISIBLE){
                    mBinding.fl.setVisibility(View.GONE);
                    hideFaceFragment();
                    showGiftDialog();
                }else {
                    showGiftDialog();
                }
            }
        }
    }
    /**
     * Registered in a field initializer, because registerForActivityResult has to be called before
     * the activity starts. With type 0 a grant only configures the recorder. With type 1 the gates
     * are checked again, since the callback runs later, and the call is placed as in onClick. A
     * denial opens a dialog pointing to the permission settings.
     */
    private ActivityResultLauncher<String> mAudioPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted){
                        if (type==0){
                            initAudioManager();
                        }else {
                            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                                if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (SpUtil.getInstance().getInt(Constants.userSex)==0&&SpUtil.getInstance().getInt(Constants.diamondsNum)<mDataBean.getVoicePrice()){
                                Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                            }else {
                                //拿到参与者信息后发起通话
                                ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                                    @Override
                                    public void onSuccess(UserModel model) {
                                        List<UserModel> otherSides = new ArrayList<>();
                                        otherSides.add(model);
                                        if (mDataBean.getIsVoice()==1){
                                            if (SpUtil.getInstance().getInt(Constants.userSex)==0) {
                                                TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), otherSides,mDataBean.getVoicePrice());
                                            }else {
                                                TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), otherSides,SpUtil.getInstance().getInt(Constants.voicePrice));
                                            }
                                        }else {
                                            Intent intent = new Intent(ChatActivity.this,TRTCAudioCallActivity.class);
                                            intent.putExtra("type", 3);
                                            IntentParams params = new IntentParams(otherSides);
                                            intent.putExtra("user_model", params);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {

                                    }
                                });
                            }
                        }
                    }else {
                        Utils.showPermissionDialog(this,"请前往权限管理页面，开启“录音”权限");
                    }

            });
    /**
     * The map holds one entry per requested permission, and the loop stops at the first one
     * denied, so only one settings dialog is shown. Keys are matched with contains(). This field
     * must stay declared above mVideoPermissionsLauncher, because field initializers run in order
     * and mVideoPermissionsLauncher registers this callback while the object is being constructed.
     */
    private ActivityResultCallback<Map<String,Boolean>> mVideoPermissionsCallback= new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> resultMap) {
            // isAllGranted starts true, so an empty result map, or keys matching neither
            // permission, count as granted.
            boolean isAllGranted = true;
            //遍历每一个申请结果，判断是否全部同意
            for (Map.Entry<String, Boolean> entry : resultMap.entrySet()) {
                if (entry.getKey().contains(Manifest.permission.RECORD_AUDIO)) {
                    if (!entry.getValue()){
                        Utils.showPermissionDialog(ChatActivity.this, "请前往权限管理页面，开启“麦克风”权限");
                        isAllGranted = false;
                        break;
                    }

                } else if (entry.getKey().contains(Manifest.permission.CAMERA)) {
                    if (!entry.getValue()){
                        Utils.showPermissionDialog(ChatActivity.this, "请前往权限管理页面，开启“相机”权限");
                        isAllGranted = false;
                        break;
                    }
                }

            }
            // After both grants, the gates are checked again with the video price. When isVideo is
            // 1, the price passed to startCallSomeone is chosen by userSex as for audio calls.
            // Otherwise TRTCVideoCallActivity opens with extra type 3.
            if (isAllGranted) {
                if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                    if(SpUtil.getInstance().getInt(Constants.isRealPerson)!=1){
                        Toast.makeText(ChatActivity.this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(SpUtil.getInstance().getInt(Constants.isRealName)!=1){
                        Toast.makeText(ChatActivity.this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (SpUtil.getInstance().getInt(Constants.userSex)==0&&SpUtil.getInstance().getInt(Constants.diamondsNum)<mDataBean.getVideoPrice()){
                    Toast.makeText(ChatActivity.this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                }else {
                    //拿到参与者信息后发起通话
                    ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                        @Override
                        public void onSuccess(UserModel model) {
                            List<UserModel> otherSides = new ArrayList<>();
                            otherSides.add(model);

                            if (mDataBean.getIsVideo()==1){
                                if (SpUtil.getInstance().getInt(Constants.userSex)==0) {
                                    TRTCVideoCallActivity.startCallSomeone(TUIKitLive.getAppContext(), otherSides,mDataBean.getVideoPrice());
                                }else {
                                    TRTCVideoCallActivity.startCallSomeone(TUIKitLive.getAppContext(), otherSides,SpUtil.getInstance().getInt(Constants.videoPrice));
                                }
                            }else {
                                Intent intent = new Intent(ChatActivity.this, TRTCVideoCallActivity.class);
                                intent.putExtra("type", 3);
                                IntentParams params = new IntentParams(otherSides);
                                intent.putExtra("user_model", params);
                                startActivity(intent);
                            }
                        }
                        @Override
                        public void onFailed(int code, String msg) {
                        }
                    });
                }
            }
        }
    };
    private ActivityResultLauncher<String[]> mVideoPermissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),mVideoPermissionsCallback);
    @Override
    public void onBackPressed() {
        // Back first closes the fl container. The face fragment is not hidden here, so
        // showFaceFragment later shows it again inside the reopened container.
        if (mBinding.fl.getVisibility() == View.VISIBLE){
            mBinding.fl.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }

    }
    /**
     * POSTING delivers on the thread that posted. "points" rereads the balance and refreshes the
     * label if the dialog exists, then fetches user info. "chat refresh" resets the cursor and
     * reloads the newest page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String s) {
        if (s.equals("points")) {
            diamondsNum= SpUtil.getInstance().getInt(Constants.diamondsNum);
            if (tvDiamondsNum!=null) tvDiamondsNum.setText("余额："+diamondsNum);
            getUserInfo();
        }
        if (s.equals("chat refresh")) {
            mLastV2TIMMessage=null;
            loadData();
            // cancelEventDelivery is allowed only from a POSTING subscriber while the event is
            // being handled. It stops lower-priority subscribers from receiving this "chat
            // refresh".
            EventBus.getDefault().cancelEventDelivery(s);
        }
    }
    /**
     * A new dialog is created on each call. url is passed to setAnimationFromUrl. The dialog
     * closes itself when the animated fraction reaches exactly 1.
     */
    public void showLottieDialog(String url){
        // Each gift animation gets its own full-screen dialog. The update listener dismisses it
        // when the fraction reaches 1, and the dismiss listener clears the animation however the
        // dialog closes.
        Dialog dialog = new Dialog(this, R.style.dialog);
        mLottieDialog = dialog;
        mLottieDialog.setContentView(R.layout.dialog_lottieview);
        LottieAnimationView animationView = mLottieDialog.findViewById(R.id.lottieView);
        mLottieAnimationView=animationView;
        mLottieAnimationView.addAnimatorUpdateListener(animation -> {
            if (animation.getAnimatedFraction()==1){//0-1
                animationView.clearAnimation();
                dialog.dismiss();
            }
        });
        // Width and height are set to MATCH_PARENT before show so the animation covers the screen.
        WindowManager.LayoutParams lp = mLottieDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置对话框的宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置对话框的高度
        mLottieDialog.getWindow().setAttributes(lp);

        mLottieAnimationView.setAnimationFromUrl(url);
        mLottieAnimationView.playAnimation();
        mLottieDialog.show();

        mLottieDialog.setOnDismissListener(dialogInterface -> animationView.clearAnimation());
    }

    @Override
    public void onDestroy(){
        // Stops playback and recording and releases the recorder, then undoes both registrations
        // made in onCreate.
        super.onDestroy();
        //音频停止播放
        AudioPlayManager.getInstance().stopPlay();
        AudioRecordManager.getInstance(this).stopRecord();
        AudioRecordManager.getInstance(this).destroyRecord();
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(mIMEventListener);
    }
    /**
     * Being forced offline closes the screen. Only new messages whose user id matches the peer are
     * handled; messages from other chats are ignored.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }

        @Override
        public void onNewMessage(V2TIMMessage timMessage) {
            super.onNewMessage(timMessage);
            if (userId.equals(timMessage.getUserID())){
                MessageInfo messageInfo=MessageInfoUtil.TIMMessage2MessageInfo(timMessage);
                // Uses the same rules as loadData: excluded messages are shown only when the
                // current user sent them, and item type 2 is skipped. Rows of item type 10 also
                // close the keyboard and play the gift's animation from its url.
                if (messageInfo.getTimMessage().getMessage().isExcludedFromLastMessage()){
                    if (messageInfo.getFromUser().equals(SpUtil.getInstance().getUserId())){
                        if (messageInfo.getItemType()!=2){
                            mList.add(messageInfo);
                            mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                            mAdapter.notifyItemInserted(mList.size() - 1);
                            // Rebinds every row after the insert, not just the new one.
                            mAdapter.notifyItemRangeChanged(0,mList.size());
                        }
                    }
                }else {
                    if (messageInfo.getItemType()!=2){
                        mList.add(messageInfo);
                        mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                        mAdapter.notifyItemInserted(mList.size() - 1);
                        mAdapter.notifyItemRangeChanged(0,mList.size());
                        if (messageInfo.getItemType()==10){
                            GiftMessage giftMessage=messageInfo.getGiftMessage();
                            KeyboardUtils.close(ChatActivity.this);
                            showLottieDialog(giftMessage.url);
                        }
                    }
                }
                //将未读数变成0
                V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
        }
    };
    /**
     * Requests user info with the stored user id and token. On success the balance is reread from
     * SpUtil, not from userInfoBean, and the label is refreshed if it exists. Errors are ignored.
     */
    public void getUserInfo() {
        Constants.getUserInfo(SpUtil.getInstance().getUserId(), SpUtil.getInstance().getString(Constants.weChatToken), new Constants.UserInfoListener() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                diamondsNum= SpUtil.getInstance().getInt(Constants.diamondsNum);
                if (tvDiamondsNum!=null) tvDiamondsNum.setText("余额："+diamondsNum);
            }

            @Override
            public void onError(ExceptionHandle.ResponseException e) {

            }
        });
    }
    private ActivityResultLauncher<Intent> mChatSettingLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    // Only result code 1 is handled. A "clear" flag empties the list. The
                    // blacklist, isTop and follow values are updated, each defaulting to its
                    // current value when the extra is missing.
                    if (result.getResultCode()==1){
                        if (data.getBooleanExtra("clear",false)){
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        int isAddBlackList=data.getIntExtra("isAddBlackList",mDataBean.getBlacklist());
                        mDataBean.setBlacklist(isAddBlackList);
                        isTop=data.getBooleanExtra("isTop",isTop);
                        int follow=data.getIntExtra("followStatus",mDataBean.getFollow());
                        mDataBean.setFollow(follow);
                    }

            });
}
