/*
 * Runs a one-to-one chat screen with a single fixed peer through the V2TIM message manager,
 * showing history and live messages in a RecyclerView backed by a shared list. Opening the screen
 * marks the conversation read and loads history in pages of 20, and each pull-to-refresh fetches
 * the page older than the last one loaded. The user can send trimmed text, emoji picked from a
 * face panel, press-and-hold voice clips and one gallery image at a time, all through one send
 * routine that builds offline-push info. Incoming messages from the peer arrive through a TUIKit
 * event listener added in onCreate and removed in onDestroy. Recorder and player are stopped in
 * onStop and onDestroy.
 */
package com.welrorix.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.beans.MessageInfo;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.ClassicsHeader2;
import com.welrorix.common.Constants;
import com.welrorix.common.audio.AudioPlayManager;
import com.welrorix.common.audio.AudioRecordManager;
import com.welrorix.common.audio.IAudioRecordListener;
import com.welrorix.common.audio.customview.RecordVoicePopWindow;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.common.utils.GlideEngine;
import com.welrorix.common.utils.Utils;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.ChatMessageAdapter;
import com.welrorix.mine.databinding.ActivityCustomerServiceBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit.component.face.Emoji;
import com.welrorix.tuikit.component.face.FaceFragment;
import com.welrorix.tuikit.component.face.FaceManager;
import com.welrorix.tuikit.modules.message.MessageInfoUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base class's data binding with no view model; the shared list, the paging anchor and
 * the lazily created audio and emoji helpers all live as fields, so the activity is the single
 * owner of chat state.
 */
public class CustomerServiceActivity extends MvvmBaseActivity<ActivityCustomerServiceBinding, MvvmBaseViewModel, Object> {
    /**
     * Peer id used for every read mark, history request, outgoing send and incoming-message filter
     * in this class.
     */
    private String userId = "000000";
    /**
     * Backing list handed to the adapter below, so every add or clear here must be followed by an
     * adapter notify call for the screen to match.
     */
    private List<MessageInfo> mList = new ArrayList<>();
    private ChatMessageAdapter mAdapter = new ChatMessageAdapter(this, mList);
    /**
     * Last fully visible row, refreshed only when scrolling settles; used to keep the reading
     * position after an older page is prepended.
     */
    private int mLastItemVisiblePosition;
    /**
     * Paging anchor for history requests: null means no page has been loaded yet, otherwise it
     * holds the last message of the previous page.
     */
    private V2TIMMessage mLastV2TIMMessage;
    /**
     * Doubles as the flag that the recorder has been configured, since initAudioManager does its
     * setup only while this is null.
     */
    private File mAudioDir;
    private RecordVoicePopWindow mRecordVoicePopWindow;
    private FaceFragment mFaceFragment;
    private FragmentManager mFragmentManager;

    @Override
    public int getLayoutId() {
        // Layout resource id supplied to the base class for the data binding.
        return R.layout.activity_customer_service;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy; the listener appends to mList and touches the
        // binding, so it must not outlive the activity.
        TUIKit.addIMEventListener(mIMEventListener);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> finish());
        mBinding.commonTitleBar.getCenterTextView().setText("在线客服");
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(CustomerServiceActivity.this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Captured for the scroll listener below so it can read the last completely visible
        // position without casting each time.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastItemVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                }
            }
        });
        ClassicsHeader2 header = new ClassicsHeader2(this);
        mBinding.smartRefreshLayout.setRefreshHeader(header);
        // Each pull-to-refresh loads the page older than mLastV2TIMMessage; loadData ends the
        // refresh animation in both result paths.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        // Closes the emoji panel when the input is touched and returns false so the EditText still
        // gets the touch for focus and the keyboard.
        mBinding.et.setOnTouchListener((view, motionEvent) -> {
            if (mBinding.fl.getVisibility() == View.VISIBLE) {
                mBinding.fl.setVisibility(View.GONE);
            }
            return false;
        });
        mBinding.ivSendVoice.setOnTouchListener((view, event) -> {
            // Without the record permission the request is launched and false is returned, so no
            // recording starts; a grant configures the recorder through mLauncher, and the user
            // must press again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                mLauncher.launch(Manifest.permission.RECORD_AUDIO);
                return false;
            }
            switch (event.getAction()) {
                // Consuming ACTION_DOWN with true is what lets this listener receive the later
                // MOVE and UP events of the same press.
                case MotionEvent.ACTION_DOWN:
                    if (mBinding.fl.getVisibility() == View.VISIBLE) {
                        mBinding.fl.setVisibility(View.GONE);
                        hideFaceFragment();
                    }
                    initAudioManager();
                    AudioRecordManager.getInstance(CustomerServiceActivity.this).startRecord();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Dragging out of the button's zone (see isCancelled) switches the recorder to
                    // its will-cancel state; moving back resumes normal recording.
                    if (isCancelled(mBinding.ivSendVoice, event)) {
                        AudioRecordManager.getInstance(CustomerServiceActivity.this).willCancelRecord();
                    } else {
                        AudioRecordManager.getInstance(CustomerServiceActivity.this).continueRecord();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                // Both release and a system cancel end the recording; the recorder then reports
                // through the listener set in initAudioManager, whose onFinish sends the clip.
                case MotionEvent.ACTION_CANCEL:
                    AudioRecordManager.getInstance(CustomerServiceActivity.this).stopRecord();
                    return true;
                default:
                    break;
            }
            return false;
        });
        mAdapter.addChildClickViewIds(R.id.iv_user_icon_left, R.id.iv_user_icon_right, R.id.view_left, R.id.view_right);
        // Only the voice bubble views react: any clip already playing is stopped first, then the
        // sound URL is fetched asynchronously and played, with a toast if fetching fails.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.view_left || view.getId() == R.id.view_right) {
                AudioPlayManager.getInstance().stopPlay();
                mList.get(position).getTimMessage().getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        AudioPlayManager.getInstance().startPlay(CustomerServiceActivity.this, s, null);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Toast.makeText(CustomerServiceActivity.this, "播放失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        loadData();
    }

    /**
     * First call (anchor null) clears mList and shows the newest 20 messages scrolled to the
     * bottom; later calls prepend the next older 20 using mLastV2TIMMessage as anchor. An empty
     * result changes nothing, including the anchor.
     */
    private void loadData() {
        // History is requested once marking the conversation read completes, whether marking
        // succeeds or fails.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 20, mLastV2TIMMessage, new V2TIMSendCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        // The refresh indicator is ended before checking the result so it never
                        // stays spinning, even on an empty page.
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (v2TIMMessages.size() > 0) {
                            if (mLastV2TIMMessage == null) {
                                mList.clear();
                            }
                            // Each message is inserted at index 0, so the list ends up in reverse
                            // of the returned order; for a returned [A, B, C] the list starts C,
                            // B, A followed by the earlier rows.
                            for (V2TIMMessage v2TIMMessage : v2TIMMessages) {

                                MessageInfo messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
                                // Messages not excluded from last-message are shown; excluded ones
                                // are shown only if sent by the logged-in user. In both cases item
                                // type 2 is skipped.
                                if (!messageInfo.getTimMessage().getMessage().isExcludedFromLastMessage()) {
                                    if (messageInfo.getItemType() != 2) {
                                        mList.add(0, messageInfo);
                                    }
                                } else {
                                    if (messageInfo.getFromUser().equals(SpUtil.getInstance().getUserId())) {
                                        if (messageInfo.getItemType() != 2) {
                                            mList.add(0, messageInfo);
                                        }
                                    }
                                }

                            }
                            // A full refresh is used because rows were inserted at the front,
                            // shifting every existing position.
                            mAdapter.notifyDataSetChanged();
                            if (mLastV2TIMMessage == null) {
                                mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                            } else {
                                // Keeps the old reading position after prepending: with 20
                                // messages returned and row 5 last fully visible, the view scrolls
                                // to 20 + 5 + 1 = 26, then nudges 60 pixels back.
                                mBinding.recyclerView.scrollToPosition(v2TIMMessages.size() + mLastItemVisiblePosition + 1);
                                mBinding.recyclerView.scrollBy(0, -60);
                            }
                            // The last returned message becomes the anchor, so the next refresh
                            // asks for messages older than this page.
                            mLastV2TIMMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        mBinding.smartRefreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                // Delegating to onSuccess makes a failed read mark still load history, as the
                // comment above states.
                onSuccess();
            }
        });
    }

    /**
     * Configures the shared recorder once per activity: cache folder, the duration limit of 60 and
     * the listener that drives the popup and sends the finished clip. Later calls return at once
     * because mAudioDir is set.
     */
    private void initAudioManager() {
        if (mAudioDir == null) {
            // Recordings are saved under an audio_cache folder in the app's external cache
            // directory, created if it does not exist yet.
            mAudioDir = new File(getExternalCacheDir(), "audio_cache");
            if (!mAudioDir.exists()) {
                mAudioDir.mkdirs();
            }
            AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
            AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
            AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
                @Override
                public void initTipView() {
                    // The popup is created on the first tip request and reused; the other tip
                    // callbacks check it for null because they may run before this one.
                    if (mRecordVoicePopWindow == null) {
                        mRecordVoicePopWindow = new RecordVoicePopWindow(CustomerServiceActivity.this);
                    }
                    mRecordVoicePopWindow.showAsDropDown(mBinding.clRoot);
                }

                @Override
                public void onStartRecord() {

                }

                @Override
                public void setTimeoutTipView(int counter) {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.showTimeOutTipView(counter, "手指上滑，取消发送");
                    }
                }

                @Override
                public void setRecordingTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.showRecordingTipView("手指上滑，取消发送");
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
                        mRecordVoicePopWindow.showCancelTipView("松开手指，取消发送");
                    }
                }

                @Override
                public void destroyTipView() {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.dismiss();
                    }
                }

                @Override
                public void onFinish(Uri audioPath, int audioTimeLength) {
                    // The finished file path and length become a sound message sent as type 2,
                    // with its push description set to the voice label.
                    V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(audioPath.getPath(), audioTimeLength);
                    sendMessage(2, v2TIMMessage, false, false, null);
                }

                @Override
                public void onAudioDBChanged(int db) {
                    if (mRecordVoicePopWindow != null) {
                        mRecordVoicePopWindow.updateCurrentVolume(db);
                    }
                }
            });
        }
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; the base class receives null.
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any recording and playback in progress so neither keeps running
        // in the background.
        AudioRecordManager.getInstance(CustomerServiceActivity.this).stopRecord();
        AudioPlayManager.getInstance().stopPlay();
    }

    /**
     * True when the finger leaves the button sideways or rises more than 40 pixels above its top.
     * Example: button at x=100, width 80, top y=1000; a touch at rawY 950 (below 960) or rawX 190
     * (past 180) counts as cancelled.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    /**
     * Hides the keyboard for the input field's window and drops its focus.
     */
    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBinding.et.getWindowToken(), 0);
        mBinding.et.clearFocus();
    }

    /**
     * Hides the keyboard, then gives focus back to the input so the cursor position is kept for
     * emoji insertion, and shows the panel fragment, reusing it when the fragment manager already
     * holds it by tag.
     */
    private void showFaceFragment() {

        hideSoftInput();
        mBinding.et.requestFocus();

        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mFaceFragment = (FaceFragment) mFragmentManager.findFragmentByTag(FaceFragment.class.getName());
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    
                    // Deletes backwards from the cursor; at position 0 there is nothing to delete,
                    // so the method returns early.
                    int index = mBinding.et.getSelectionStart();

                    Editable editable = mBinding.et.getText();
                    if (index <= 0) {
                        return;
                    }
                    boolean isDelete = false;
                    //判断前一个字符是不是 ']',如果是，找到上一个与之匹配的'['，如果是表情就整体删除。
                    if (editable.charAt(index - 1) == ']') {
                        // Scans back to the nearest '['. Example: for "hi[smile]" with the cursor
                        // at 9, '[' is at 2 and "[smile]" is removed whole if FaceManager knows
                        // it; otherwise only the ']' is deleted.
                        for (int i = index - 2; i >= 0; i--) {
                            if (editable.charAt(i) == '[') {
                                if (FaceManager.isFaceChar(editable.subSequence(i, index).toString())) {
                                    editable.delete(i, index);
                                    isDelete = true;
                                }

                                // Stops at the first '[' found whether or not it formed a face, so
                                // a longer bracket pair further back is never considered.
                                break;
                            }
                        }
                    }

                    if (!isDelete) {
                        editable.delete(index - 1, index);
                    }

                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    // The emoji's filter text is inserted at the cursor, then the full text is
                    // passed to FaceManager so the face tokens are rendered in the field.
                    int index = mBinding.et.getSelectionStart();
                    Editable editable = mBinding.et.getText();
                    editable.insert(index, emoji.getFilter());
                    FaceManager.handlerEmojiText(mBinding.et, editable.toString(), true);
                }

                @Override
                public void onCustomFaceClick(int faceGroupIndex, Emoji emoji) {

                }
            });
        }
        // An added fragment is only shown again; a new one is added with commitNow so isAdded is
        // already true on the next toggle.
        if (mFaceFragment.isAdded()) {
            mFragmentManager.beginTransaction().show(mFaceFragment).commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().add(R.id.fl, mFaceFragment, FaceFragment.class.getName()).commitNowAllowingStateLoss();
        }
    }

    /**
     * Does nothing until the panel was created at least once; otherwise hides the fragment without
     * removing it, so reopening it is just a show.
     */
    private void hideFaceFragment() {
        if (mFaceFragment == null) {
            return;
        }
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment.isAdded()) {
            mFragmentManager.beginTransaction().hide(mFaceFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The base class's data callback is not used here, since this screen loads through the message
     * manager.
     */
    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> list) {
        
    }

    @Override
    protected void onRetryBtnClick() {

    }

    // messageType: 1 text, 2 audio, 3 picture
    private void sendMessage(int messageType, V2TIMMessage message, boolean lastMessage, boolean unReadCount, String pushString) {
        // The send button stays disabled until the send reports back, and both result paths
        // re-enable it, which prevents a second send while one is pending. Text and voice are
        // added to the list only after success, using the returned message.
        mBinding.tvSend.setEnabled(false);
        message.setExcludedFromLastMessage(lastMessage);
        message.setExcludedFromUnreadCount(unReadCount);
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        // The offline push uses the stored user name as its title; the description is the text for
        // type 1, a fixed label for types 2 and 3, and left unset for any other type.
        String name = SpUtil.getInstance().getString(Constants.userName);
        v2TIMOfflinePushInfo.setTitle(name);
        switch (messageType) {
            case 1:
                v2TIMOfflinePushInfo.setDesc(pushString);
                break;
            case 2:
                v2TIMOfflinePushInfo.setDesc("语音");
                break;
            case 3:
                v2TIMOfflinePushInfo.setDesc("图片");
                break;
        }

        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("message_3");
        v2TIMOfflinePushInfo.disablePush(false);

        V2TIMManager.getMessageManager().sendMessage(message, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false
                , v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        mBinding.tvSend.setEnabled(true);
                        // The input is cleared on every successful send, including voice and image
                        // sends.
                        mBinding.et.setText(null);
                        if (messageType != 3) {
                            MessageInfo messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage);
                            mList.add(messageInfo);
                            mAdapter.notifyItemInserted(mList.size() - 1);
                            mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        mBinding.tvSend.setEnabled(true);
                        Toast.makeText(CustomerServiceActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
        // Images are appended right away from the local message, before the send result arrives,
        // which is why onSuccess skips type 3.
        if (messageType == 3) {
            MessageInfo messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(message);
            mList.add(messageInfo);
            mAdapter.notifyItemInserted(mList.size() - 1);
            mBinding.recyclerView.scrollToPosition(mList.size() - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji panel and only leaves the screen when the panel is
        // already hidden.
        if (mBinding.fl.getVisibility() == View.VISIBLE) {
            mBinding.fl.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayManager.getInstance().stopPlay();
        AudioRecordManager.getInstance(this).stopRecord();
        // Besides stopping, the recorder is destroyed and the IM listener removed here, pairing
        // with the registration in onCreate.
        AudioRecordManager.getInstance(this).destroyRecord();
        TUIKit.removeIMEventListener(mIMEventListener);

    }

    /**
     * Handles only messages whose user id matches the peer, applying the same visibility rules as
     * history loading: excluded-from-last messages appear only if sent by the logged-in user, and
     * item type 2 is never shown.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
            if (userId.equals(msg.getUserID())) {
                MessageInfo messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(msg);
                if (messageInfo.getTimMessage().getMessage().isExcludedFromLastMessage()) {
                    if (messageInfo.getFromUser().equals(SpUtil.getInstance().getUserId())) {
                        if (messageInfo.getItemType() != 2) {
                            mList.add(messageInfo);
                            mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                            mAdapter.notifyItemInserted(mList.size() - 1);
                            // After the insert, every row is also marked changed so all visible
                            // rows are rebound with the new message present.
                            mAdapter.notifyItemRangeChanged(0, mList.size());
                        }
                    }
                } else {
                    if (messageInfo.getItemType() != 2) {
                        mList.add(messageInfo);
                        mBinding.recyclerView.scrollToPosition(mList.size() - 1);
                        mAdapter.notifyItemInserted(mList.size() - 1);
                        mAdapter.notifyItemRangeChanged(0, mList.size());
                    }
                }
                // The conversation is marked read again after each matching message; the outcome
                // of that call is ignored.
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

        @Override
        public void onForceOffline() {
            super.onForceOffline();
            // Closes the screen when the account is forced offline.
            finish();
        }
    };

    private void sendImageMessage() {
        // Opens the gallery for images only, at most one pick, with compression on and a 1:1 crop
        // ratio; the compressed path of each result is sent as type 3.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(1000)
                .maxSelectNum(1)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null result list sends nothing; the cancel callback does nothing
                        // either.
                        if (result != null) {
                            for (LocalMedia media : result) {
                                V2TIMMessage imageMessage = V2TIMManager.getMessageManager().createImageMessage(media.getCompressPath());
                                sendMessage(3, imageMessage, false, false, null);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Dispatches by view id: the emoji button toggles the panel, the send button sends non-blank
     * text, and the picture button closes the panel before opening the gallery.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_send_emoji) {
            if (mBinding.fl.getVisibility() == View.VISIBLE) {
                mBinding.fl.setVisibility(View.GONE);
                hideFaceFragment();
            } else {
                mBinding.fl.setVisibility(View.VISIBLE);
                showFaceFragment();
            }
        } else if (id == R.id.tv_send) {
            if (TextUtils.isEmpty(mBinding.et.getText().toString().trim())) {
                Toast.makeText(CustomerServiceActivity.this, "请输入文字/表情内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The message body is the trimmed text, while the push description receives the
            // untrimmed text.
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(mBinding.et.getText().toString().trim());
            sendMessage(1, v2TIMMessage, false, false, mBinding.et.getText().toString());
        } else if (id == R.id.iv_send_pic) {
            if (mBinding.fl.getVisibility() == View.VISIBLE) {
                mBinding.fl.setVisibility(View.GONE);
                hideFaceFragment();
            }
            sendImageMessage();
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires; a grant configures the recorder, and a refusal shows a dialog pointing to the
     * permission settings.
     */
    private ActivityResultLauncher<String> mLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGrant -> {
        if (isGrant) {
            initAudioManager();
        } else {
            Utils.showPermissionDialog(CustomerServiceActivity.this, "请前往权限管理页面，开启“录音”权限");
        }
    });
}
