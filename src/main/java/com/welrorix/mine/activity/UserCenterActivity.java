/*
 * Shows the profile page of the user whose id arrives in the "userId" intent extra. A single
 * selectByUserDetails request made in onCreate fills the page, and its result is kept in
 * mUserCenterBean. onClick sends taps by view id to follow toggling, chat, accost, call, report
 * and blacklist actions, and most of these read mUserCenterBean, so they expect that load to have
 * succeeded first. For a viewer whose stored sex value is 1, these actions first require stored
 * real-person and real-name flags equal to 1. Popups and dialogs are built lazily and cached in
 * fields; the greeting list is fetched on the first accost and refreshed when an "AddGreet" string
 * event arrives; an AccostMessageBean event swaps the accost button for the chat button.
 */
package com.welrorix.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.previewlibrary.GPreviewBuilder;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.DrawableIndicator;
import com.welrorix.common.ThumbImgInfo;
import com.welrorix.common.adapter.BannerImageAdapter2;
import com.welrorix.common.adapter.GreetingAdapter;
import com.welrorix.common.adapter.MyLabelAdapter;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.dynamic.IDynamicProvider;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.audio.AudioPlayManager;
import com.welrorix.common.audio.IAudioPlayListener;
import com.welrorix.common.bean.AccostMessageBean;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.bean.MyLabelBean;
import com.welrorix.common.bean.UserCenterBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.MyGiftsAdapter;
import com.welrorix.mine.adapter.QinMiBangAdapter;
import com.welrorix.mine.adapter.RecentDynamcisAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityUserCenterBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.ui.TRTCAudioCallActivity;
import com.welrorix.tuikit_live.liteav.ui.TRTCVideoCallActivity;
import com.welrorix.tuikit_live.live.TUIKitLive;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Uses the MVVM base class without a view model: getViewModel returns null and the load callbacks
 * are empty. Every piece of data instead comes from direct RetrofitUtil calls whose observers
 * write straight into the binding.
 */
public class UserCenterActivity extends MvvmBaseActivity<ActivityUserCenterBinding, MvvmBaseViewModel, Object> {

    /**
     * Read from the intent in onCreate and used as the request parameter for profile, follow,
     * blacklist, call and accost requests. It must be non-null for the own-profile check, and it
     * must be a decimal integer string when the accost request parses it.
     */
    private String userId;
    /**
     * Assigned only when the detail response has code 200. Click handlers and the call sheet
     * dereference it without a null check, so they depend on that load having completed.
     */
    UserCenterBean mUserCenterBean;
    private QinMiBangAdapter mQinMiBangAdapter;
    private MyGiftsAdapter mMyGiftsAdapter;
    private IMessageProvider mIMessageProvider;
    private IMineProvider mIMineProvider;
    private IDynamicProvider mIDynamicProvider;
    /**
     * Built on the first tap of the more-info button and reused afterwards; a successful blacklist
     * dismisses it together with the blacklist dialog.
     */
    BasePopupWindow mPopupWindow;
    /**
     * Built once, so the voice and video prices printed in it stay fixed at the values read the
     * first time it opens.
     */
    BottomSheetDialog mBottomSheetDialog;
    /**
     * These two values come from intent extras rather than from the loaded profile, and they are
     * passed unchanged to the chat and dynamic-list screens.
     */
    private String userName;
    private String userImageUrl;
    /**
     * Tracks whether the voice introduction is treated as playing. It becomes true as soon as
     * playback is requested, before onStart fires, and becomes false on completion, on onStop of
     * the activity, or when the play button stops playback.
     */
    private boolean isPlaying;
    private RecentDynamcisAdapter mRecentDynamcisAdapter;
    /**
     * Receives at most four dynamic image URLs. It is only ever appended to, and that happens once
     * per successful load.
     */
    private List<String> mRecentDynamicsList = new ArrayList<>();
    private MyLabelAdapter mMyLabelAdapter;
    /**
     * Holds the target's labels followed by their interests, in one list for the flexbox label
     * grid.
     */
    private List<MyLabelBean.DataBean.LabelBean> mMyLabelBeanList = new ArrayList<>();
    /**
     * A null value means the greeting list has not been fetched yet; sayHello uses this to choose
     * between fetching the list and showing the dialog directly.
     */
    private GreetingListBean mGreetingListBean;
    /**
     * mSayHelloDialog is rebuilt on every showSayHelloDialog call, while mAddBlackListDialog is
     * built once and reused.
     */
    Dialog mSayHelloDialog, mAddBlackListDialog;

    /**
     * Registered in onCreate and removed in onDestroy. When the IM layer reports a forced offline,
     * this page closes itself.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        //下线通知
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    /**
     * Registers with EventBus and the IM listener before the request is sent, so accost and
     * offline events are handled even while the profile is loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        TUIKit.addIMEventListener(mIMEventListener);
        userId = getIntent().getStringExtra("userId");
        userName =getIntent().getStringExtra("userName");
        userImageUrl=getIntent().getStringExtra("userImageUrl");
        // The one profile request for the page. Every view except the static layout is set inside
        // onSuccess, and only when the code is 200.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectByUserDetails(userId), new BaseObserver<UserCenterBean>(null) {
            @Override
            public void onSuccess(UserCenterBean bean) {
                if (bean.code == 200) {
                    mUserCenterBean = bean;
                    // Viewing your own profile hides the bottom action group and the accost, chat
                    // and more-info buttons. The other branch shows them, and then the sex and
                    // accost checks below may hide accost or chat again.
                    if (userId.equals(SpUtil.getInstance().getUserId())) {
                        mBinding.groupBottom.setVisibility(View.GONE);
                        mBinding.tvDashan.setVisibility(View.GONE);
                        mBinding.tvSixin.setVisibility(View.GONE);
                        mBinding.ivMoreInfo.setVisibility(View.GONE);

                    } else {
                        mBinding.groupBottom.setVisibility(View.VISIBLE);
                        mBinding.tvDashan.setVisibility(View.VISIBLE);
                        mBinding.tvSixin.setVisibility(View.VISIBLE);
                        mBinding.ivMoreInfo.setVisibility(View.VISIBLE);
                        // The accost flag decides between the accost and chat buttons. Example:
                        // accost == 1 shows only chat for any viewer. Any other accost value shows
                        // only accost when the viewer's stored sex is 0, and shows both buttons
                        // when it is anything else.
                        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {//当前用户是女
                            if (mUserCenterBean.getData().getAccost() == 1) {
                                mBinding.tvDashan.setVisibility(View.GONE);
                                mBinding.tvSixin.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.tvDashan.setVisibility(View.VISIBLE);
                                mBinding.tvSixin.setVisibility(View.GONE);
                            }
                        } else {
                            if (mUserCenterBean.getData().getAccost() == 1) {
                                mBinding.tvDashan.setVisibility(View.GONE);
                                mBinding.tvSixin.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.tvDashan.setVisibility(View.VISIBLE);
                                mBinding.tvSixin.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    //处理音频介绍
                    if (!TextUtils.isEmpty(mUserCenterBean.getData().getVoiceIntroduce())) {
                        // The voice introduction starts playing automatically as soon as the
                        // profile loads with a non-empty URL. Tapping the play button then stops
                        // it, because isPlaying is already true.
                        mBinding.groupAudioIntroduce.setVisibility(View.VISIBLE);
                        mBinding.tvDuration.setText(mUserCenterBean.getData().getSecondLength() + "s");
                        // Set before startPlay so that a tap on play while the clip is still
                        // loading stops playback rather than starting a second one.
                        isPlaying = true;
                        AudioPlayManager.getInstance().startPlay(UserCenterActivity.this, mUserCenterBean.getData().getVoiceIntroduce(), new IAudioPlayListener() {
                            @Override
                            public void onStart(String filePath) {
                                mBinding.ivPlay.setImageResource(R.drawable.audio_introduce_playing2);
                            }

                            @Override
                            public void onStop(String filePath) {
                            }

                            @Override
                            public void onComplete(String filePath) {
                                isPlaying = false;
                                mBinding.ivPlay.setImageResource(R.drawable.usercent_play);
                            }
                        });
                    }

                    //初始化Banner
                    List<String> imageUrls = new ArrayList<>();
                    // The head image always comes first, followed by the album photos in order.
                    // thumbImgInfos is built in the same order, so a banner position maps to the
                    // same index in the preview. Example: a head image and two photos give three
                    // entries, and tapping position 2 previews the second photo.
                    List<ThumbImgInfo> thumbImgInfos = new ArrayList<>();
                    imageUrls.add(mUserCenterBean.getData().getTuser().getHeadImage());
                    thumbImgInfos.add(new ThumbImgInfo(mUserCenterBean.getData().getTuser().getHeadImage()));
                    if (mUserCenterBean.getData().getTuserPhoto().size() > 0) {
                        for (int i = 0; i < mUserCenterBean.getData().getTuserPhoto().size(); i++) {
                            imageUrls.add(mUserCenterBean.getData().getTuserPhoto().get(i).getImageUrl());
                        }

                        // Starts at index 1 because the head image already has its ThumbImgInfo.
                        // This keeps the two lists the same length.
                        for (String url : imageUrls.subList(1, imageUrls.size())) {
                            thumbImgInfos.add(new ThumbImgInfo(url));
                        }
                    }

                    BannerImageAdapter2 bannerImageAdapter = new BannerImageAdapter2(UserCenterActivity.this, imageUrls);
                    mBinding.banner.setAdapter(bannerImageAdapter);
                    // Ties the banner's auto-play to this activity's lifecycle.
                    mBinding.banner.addBannerLifecycleObserver(UserCenterActivity.this);//添加生命周期观察者
                    DrawableIndicator indicator = new DrawableIndicator(UserCenterActivity.this, R.drawable.indicator_1, R.drawable.indicator_2);
                    // The indicator switches between the two drawables for the current page. The
                    // click listener opens the zoomable preview at the tapped position, using
                    // thumbImgInfos.
                    mBinding.banner.setIndicator(indicator);
                    //设置banner的点击事件
                    mBinding.banner.setOnBannerListener((data, position) -> GPreviewBuilder.from(UserCenterActivity.this)
                            .setData(thumbImgInfos)
                            .setCurrentIndex(position)
                            .setIsScale(true)
                            .start());
                    mBinding.banner.start();

                    //是否已关注
                    if (mUserCenterBean.getData().getAttention() == 1) {
                        // An attention value of 1 means the viewer already follows this user. The
                        // same drawable and text pairs are applied again when a follow tap
                        // succeeds in onClick.
                        mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.yiguanzhu), null, null);
                        mBinding.tvGuanzhu.setText("已关注");
                    } else {
                        mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.guanzhu), null, null);
                        mBinding.tvGuanzhu.setText("关注");
                    }

                    mBinding.tvUserName.setText(mUserCenterBean.getData().getTuser().getNickName());
                    // VIP users get the badge and a gold name colour; everyone else gets the badge
                    // hidden and a dark grey name.
                    if (mUserCenterBean.getData().getTuser().getIsVip() == 1) {//是会员
                        mBinding.ivVipStatus.setVisibility(View.VISIBLE);
                        mBinding.tvUserName.setTextColor(Color.parseColor("#f3b65a"));
                    } else {
                        mBinding.ivVipStatus.setVisibility(View.GONE);
                        mBinding.tvUserName.setTextColor(Color.parseColor("#333333"));
                    }
                    // A target sex value of 0 gets the male icon on a blue background; any other
                    // value gets the female icon on a pink background.
                    if (mUserCenterBean.getData().getTuser().getSex() == 0) {
                        mBinding.ivSex.setImageResource(R.drawable.male);
                        mBinding.view1.setBackgroundResource(R.drawable.bg_solid_4fb8ef_7dp);
                    } else {
                        mBinding.ivSex.setImageResource(R.drawable.female);
                        mBinding.view1.setBackgroundResource(R.drawable.bg_solid_ff6b98_7dp);
                    }
                    // Age and, further down, the zodiac text are both derived by Utils from the
                    // same birthday value.
                    mBinding.tvAge.setText(Utils.getAge(mUserCenterBean.getData().getTuser().getBirthday()) + "岁");
                    // Only ever made visible here, so when the attestation value is not 1 the
                    // badge keeps whatever visibility the layout declares.
                    if (mUserCenterBean.getData().getAttestation() == 1) {
                        mBinding.ivRealPerson.setVisibility(View.VISIBLE);
                    }
                    // Takes at most the first four dynamic images for a one-row, four-column grid.
                    // Example: six URLs add indices 0 to 3, while three URLs are all added. An
                    // empty list hides the grid.
                    if (mUserCenterBean.getData().getDynamicPicture().getDynamicUrl().size() > 0) {
                        mBinding.rvRecentDynamics.setVisibility(View.VISIBLE);
                        if (mUserCenterBean.getData().getDynamicPicture().getDynamicUrl().size() > 4) {//取前四张
                            mRecentDynamicsList.add(mUserCenterBean.getData().getDynamicPicture().getDynamicUrl().get(0));
                            mRecentDynamicsList.add(mUserCenterBean.getData().getDynamicPicture().getDynamicUrl().get(1));
                            mRecentDynamicsList.add(mUserCenterBean.getData().getDynamicPicture().getDynamicUrl().get(2));
                            mRecentDynamicsList.add(mUserCenterBean.getData().getDynamicPicture().getDynamicUrl().get(3));
                        } else {
                            mRecentDynamicsList.addAll(mUserCenterBean.getData().getDynamicPicture().getDynamicUrl());
                        }
                        mRecentDynamcisAdapter = new RecentDynamcisAdapter(mRecentDynamicsList);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(UserCenterActivity.this, 4);
                        mBinding.rvRecentDynamics.setLayoutManager(gridLayoutManager);
                        mBinding.rvRecentDynamics.setAdapter(mRecentDynamcisAdapter);
                    } else {
                        mBinding.rvRecentDynamics.setVisibility(View.GONE);
                    }

                    mBinding.tvXingzuo.setText(Utils.getXingZuo(mUserCenterBean.getData().getTuser().getBirthday()));
                    mBinding.tvFollowNum.setText(String.valueOf(mUserCenterBean.getData().getAttentionNumVO().getAttentionNum()));
                    mBinding.tvFansNum.setText(String.valueOf(mUserCenterBean.getData().getAttentionNumVO().getFansNum()));
                    mBinding.tvFriendsNum.setText(String.valueOf(mUserCenterBean.getData().getAttentionNumVO().getFriendNum()));
                    //财富等级
                    if (mUserCenterBean.getData().getUserGradeVO().getTdictWealthGrade() == null ||
                            mUserCenterBean.getData().getUserGradeVO().getTdictWealthGrade().getWealthGrade() == -1) {
                        // A missing wealth grade or a grade of -1 hides the label view and shows
                        // the "hidden" text. Example: grade 5 prints "5", and grade -1 prints the
                        // hidden text.
                        mBinding.textview6.setVisibility(View.GONE);
                        mBinding.tvWealthLevel.setText("已隐藏");
                    } else {
                        mBinding.tvWealthLevel.setText(String.valueOf(mUserCenterBean.getData().getUserGradeVO().getTdictWealthGrade().getWealthGrade()));

                    }
                    //魅力等级
                    if (mUserCenterBean.getData().getUserGradeVO().getTdictCharmGrade() == null ||
                            mUserCenterBean.getData().getUserGradeVO().getTdictCharmGrade().getCharmGrade() == -1) {
                        // Applies the same rule to the charm grade: null or -1 hides the label
                        // view and shows the hidden text.
                        mBinding.textview7.setVisibility(View.GONE);
                        mBinding.tvCharmLevel.setText("已隐藏");
                    } else {
                        mBinding.tvCharmLevel.setText(String.valueOf(mUserCenterBean.getData().getUserGradeVO().getTdictCharmGrade().getCharmGrade()));
                    }

                    // Shows the numeric id from the loaded user record, not the intent extra.
                    mBinding.tvUserId.setText(String.valueOf(mUserCenterBean.getData().getTuser().getId()));
                    mBinding.tvLocation.setText(mUserCenterBean.getData().getTuser().getCity());
                    //我的标签
                    if (mUserCenterBean.getData().getDictLabelVO().getLabel().size() == 0 && mUserCenterBean.getData().getDictLabelVO().getInterest().size() == 0) {
                        // The label section is hidden only when both labels and interests are
                        // empty. Otherwise labels come first, then interests, in a single adapter.
                        mBinding.groupMyLabel.setVisibility(View.GONE);
                    } else {
                        mBinding.groupMyLabel.setVisibility(View.VISIBLE);
                        mMyLabelBeanList.addAll(mUserCenterBean.getData().getDictLabelVO().getLabel());
                        mMyLabelBeanList.addAll(mUserCenterBean.getData().getDictLabelVO().getInterest());
                        // Turning off vertical scrolling means this list does not scroll
                        // vertically on its own.
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(UserCenterActivity.this) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        mBinding.rvMyLabel.setLayoutManager(flexboxLayoutManager);
                        mMyLabelAdapter = new MyLabelAdapter(mMyLabelBeanList);
                        mBinding.rvMyLabel.setAdapter(mMyLabelAdapter);
                    }
                    //个性签名
                    if (TextUtils.isEmpty(mUserCenterBean.getData().getTuser().getMonologue())) {
                        mBinding.groupPersonalSiganature.setVisibility(View.GONE);
                    } else {
                        mBinding.groupPersonalSiganature.setVisibility(View.VISIBLE);
                        mBinding.tvPersonalSignature.setText(mUserCenterBean.getData().getTuser().getMonologue());
                    }
                    //亲密榜
                    if (mUserCenterBean.getData().getTopThree().size() > 0) {
                        // The intimacy ranking uses the topThree list as-is and a vertical list
                        // with scrolling disabled. An empty list hides the whole group.
                        mBinding.groupQinmibang.setVisibility(View.VISIBLE);
                        mQinMiBangAdapter = new QinMiBangAdapter(mUserCenterBean.getData().getTopThree());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserCenterActivity.this) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        mBinding.rvQinmibang.setLayoutManager(linearLayoutManager);
                        mBinding.rvQinmibang.setAdapter(mQinMiBangAdapter);
                    } else {
                        mBinding.groupQinmibang.setVisibility(View.GONE);
                    }
                    //我的礼物
                    if (mUserCenterBean.getData().getUserReceiveGift().size() > 0) {
                        // Received gifts are laid out horizontally. An empty list hides the gift
                        // group.
                        mBinding.groupGifts.setVisibility(View.VISIBLE);
                        mMyGiftsAdapter = new MyGiftsAdapter(mUserCenterBean.getData().getUserReceiveGift());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserCenterActivity.this);
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        mBinding.rvMyGifts.setLayoutManager(linearLayoutManager);
                        mBinding.rvMyGifts.setAdapter(mMyGiftsAdapter);
                    } else {
                        mBinding.groupGifts.setVisibility(View.GONE);
                    }

                } else {
                    // For any code other than 200 only the server message is shown, and the page
                    // keeps its layout defaults with mUserCenterBean still null.
                    Toast.makeText(UserCenterActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(UserCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStop() {
        // Leaving the page stops the voice introduction and resets the icon to play. Coming back
        // does not resume playback; the user has to tap play again.
        super.onStop();
        AudioPlayManager.getInstance().stopPlay();
        isPlaying = false;
        mBinding.ivPlay.setImageResource(R.drawable.usercent_play);
    }

    @Override
    public void onDestroy() {
        // Undoes each registration made in onCreate. Without this, EventBus and TUIKit would still
        // deliver events to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    /**
     * No view model is used; every request in this class goes through RetrofitUtil directly.
     */
    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Left empty because no base-class loading flow is used here.
     */
    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> resultList) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void showPopupWinow() {

        // The popup is inflated and wired once, then reused on later taps; each time it is
        // anchored to the more-info icon and aligned bottom and end.
        if (mPopupWindow == null) {
            // BasePopup 3 takes its content in setContentView; 2's onCreateContentView is gone.
            mPopupWindow = new BasePopupWindow(this) {
                {
                    setContentView(R.layout.popupwindow_more_info);
                }
            };
            mPopupWindow.setPopupGravity(Gravity.BOTTOM | Gravity.END);
            mPopupWindow.setBackgroundColor(Color.TRANSPARENT);
            mPopupWindow.findViewById(R.id.view_jubao).setOnClickListener(v -> {
                // Opens the report screen for this user and closes the popup.
                Intent intent = new Intent(UserCenterActivity.this, ReportActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                mPopupWindow.dismiss();
            });

            mPopupWindow.findViewById(R.id.view_lahei).setOnClickListener(v -> {
                // Opens the blacklist confirmation while leaving the popup up; the popup is
                // dismissed only after the blacklist request succeeds.
                showAddBlackListDialog();
            });
            mPopupWindow.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        }
        mPopupWindow.showPopupWindow(mBinding.ivMoreInfo);
    }

    private void showAddBlackListDialog() {
        // Built once; the confirm, cancel and close handlers are attached only on that first
        // build.
        if (mAddBlackListDialog == null) {
            mAddBlackListDialog = new Dialog(UserCenterActivity.this, R.style.dialog);
            mAddBlackListDialog.setContentView(R.layout.dialog_lahei);

            mAddBlackListDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                mAddBlackListDialog.dismiss();
            });
            mAddBlackListDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                mAddBlackListDialog.dismiss();
            });
            TextView tvConfirm = mAddBlackListDialog.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(v -> {
                // Disabled while the blacklist request is in flight so repeated taps cannot send
                // duplicates. It is re-enabled on both success and failure so the user can retry.
                tvConfirm.setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).blackList(userId, 1), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean bean) {
                        tvConfirm.setEnabled(true);
                        if (bean.code == 200) {
                            Toast.makeText(UserCenterActivity.this, "该用户已被拉入黑名单", Toast.LENGTH_SHORT).show();
                            mAddBlackListDialog.dismiss();
                            // Closes both the confirmation dialog and the more-info popup after a
                            // successful blacklist.
                            mPopupWindow.dismiss();
                        } else {
                            Toast.makeText(UserCenterActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        tvConfirm.setEnabled(true);
                        Toast.makeText(UserCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }
        mAddBlackListDialog.show();
    }

    private void showBottomSheetDialog() {
        // The sheet reads the prices from mUserCenterBean when it is first built, so it needs a
        // loaded profile and keeps those prices afterwards.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(UserCenterActivity.this,R.style.dialog);
            mBottomSheetDialog.setContentView(R.layout.dialog_select_vedio_or_audio_call);
            Group groupAudio = mBottomSheetDialog.findViewById(R.id.group_audio);
            Group groupVideo = mBottomSheetDialog.findViewById(R.id.group_video);
            TextView tvAudioPrice = mBottomSheetDialog.findViewById(R.id.tv_audio_price);
            TextView tvVideoPrice = mBottomSheetDialog.findViewById(R.id.tv_video_price);
            // Each price is printed followed by a per-minute suffix.
            tvAudioPrice.setText(mUserCenterBean.getData().getVoicePrice() + "/分钟）");
            tvVideoPrice.setText(mUserCenterBean.getData().getVideoPrice() + "/分钟）");
            // Viewers whose stored sex value is 1 get the audio and video price rows hidden.
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {
                groupAudio.setVisibility(View.GONE);
                groupVideo.setVisibility(View.GONE);
            }
            mBottomSheetDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                mBottomSheetDialog.dismiss();
            });
            mBottomSheetDialog.findViewById(R.id.view_video_call).setOnClickListener(v -> {
                //判断钻石是否充足
                if (SpUtil.getInstance().getInt(Constants.userSex) == 0 && SpUtil.getInstance().getInt(Constants.diamondsNum) < mUserCenterBean.getData().getVideoPrice()) {
                    // Reached only when the viewer's sex value is 0 and their stored diamond
                    // balance is below the target's video price. Example: a balance of 30 against
                    // a price of 50 shows this toast and starts no call.
                    Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resolves the target's call profile first. The sheet is dismissed and the call
                // started only on success; on failure the sheet stays open and the message is
                // shown.
                ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel data) {
                        mBottomSheetDialog.dismiss();
                        List<UserModel> userModels = new ArrayList<>();
                        userModels.add(data);
                        // A viewer with sex value 0 passes the target's video price to the call
                        // screen; any other viewer passes their own stored videoPrice.
                        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {//女发起
                            TRTCVideoCallActivity.startCallSomeone(TUIKitLive.getAppContext(), userModels, mUserCenterBean.getData().getVideoPrice());
                        } else {
                            TRTCVideoCallActivity.startCallSomeone(TUIKitLive.getAppContext(), userModels, SpUtil.getInstance().getInt(Constants.videoPrice));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Toast.makeText(UserCenterActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                });
            });
            // Mirrors the video branch, using voicePrice for the balance check and for the price
            // passed to the audio call screen.
            mBottomSheetDialog.findViewById(R.id.view_audio_call).setOnClickListener(v -> {
                //判断钻石是否充足
                if (SpUtil.getInstance().getInt(Constants.userSex) == 0 && SpUtil.getInstance().getInt(Constants.diamondsNum) < mUserCenterBean.getData().getVoicePrice()) {
                    Toast.makeText(this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                    return;
                }
                ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel data) {
                        mBottomSheetDialog.dismiss();
                        List<UserModel> userModels = new ArrayList<>();
                        userModels.add(data);
                        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {//女发起
                            TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), userModels, mUserCenterBean.getData().getVoicePrice());
                        } else {
                            TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), userModels, SpUtil.getInstance().getInt(Constants.voicePrice));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Toast.makeText(UserCenterActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }
        mBottomSheetDialog.show();
    }

    private void sayHello() {
        // On the first accost the greeting list is fetched and the dialog is opened from the
        // response. Later taps open the dialog straight from the cached list.
        if (mGreetingListBean == null) {
            initGreetListBean();
        } else {
            showSayHelloDialog();
        }
    }


    private void initGreetListBean() {
        // Uses the same request arguments as the refresh in the "AddGreet" event handler. The
        // dialog opens only when the code is 200; otherwise a toast is shown.
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
            @Override
            public void onSuccess(GreetingListBean bean) {
                if (bean.code == 200) {
                    mGreetingListBean = bean;
                    showSayHelloDialog();
                } else {
                    Toast.makeText(UserCenterActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(UserCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSayHelloDialog() {
        // A new dialog is created on every call, but mGreetingAdapter and currentPosition persist,
        // so the previous selection is still shown the next time the dialog opens.
        mSayHelloDialog = new Dialog(UserCenterActivity.this, R.style.dialog);
        mSayHelloDialog.setContentView(R.layout.dialog_say_hello);
        RecyclerView recyclerView = mSayHelloDialog.findViewById(R.id.recyclerView);
        // The mine provider is resolved through ARouter on first use and cached. After a greeting
        // is added elsewhere, the "AddGreet" event reloads the list.
        mSayHelloDialog.findViewById(R.id.tv_add_say_hello).setOnClickListener(v -> {
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            mIMineProvider.startToAddGreetActivity();
            mSayHelloDialog.dismiss();
        });
        TextView tvSayHello = mSayHelloDialog.findViewById(R.id.tv_say_hello);
        tvSayHello.setOnClickListener(v -> {
            // A value of -1 means no greeting is selected, so nothing is sent.
            if (currentPosition == -1) {
                Toast.makeText(UserCenterActivity.this, "请选择一条搭讪语句", Toast.LENGTH_SHORT).show();
                return;
            }
            tvSayHello.setEnabled(false);
            // Sends the selected greeting's text to this user. userId is parsed as an int here, so
            // a non-numeric id throws NumberFormatException.
            RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).batchAccost(Integer.parseInt(userId), mGreetingListBean.getData().getRecords().get(currentPosition).getContent()), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    tvSayHello.setEnabled(true);
                    if (bean.code == 200) {
                        Toast.makeText(UserCenterActivity.this, "已发送搭讪消息", Toast.LENGTH_SHORT).show();
                        mSayHelloDialog.dismiss();
                        // After a successful accost the accost button gives way to chat. The
                        // AccostMessageBean post also reaches this activity's own subscriber,
                        // which applies the same swap.
                        mBinding.tvDashan.setVisibility(View.GONE);
                        mBinding.tvSixin.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new AccostMessageBean(mUserCenterBean.getData().getTuser().getId()));
                    } else {
                        Toast.makeText(UserCenterActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    tvSayHello.setEnabled(true);
                    Toast.makeText(UserCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
                }
            });
        });
        // The adapter is created and attached only when there are records; with an empty or null
        // list the dialog shows an empty RecyclerView.
        if (mGreetingListBean.getData().getRecords() != null && mGreetingListBean.getData().getRecords().size() > 0) {
            if (mGreetingAdapter == null) {
                mGreetingAdapter = new GreetingAdapter(mGreetingListBean.getData().getRecords());
                // Single-selection logic. The first tap on position 2 checks it and stores 2. A
                // later tap on 5 checks 5, unchecks 2 and refreshes both rows. Tapping the
                // selected row again changes nothing, so the selection cannot be cleared here.
                mGreetingAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (currentPosition == -1) {
                        mGreetingListBean.getData().getRecords().get(position).setChecked(true);
                        currentPosition = position;
                        mGreetingAdapter.notifyItemChanged(position);
                        return;
                    }

                    if (currentPosition != position) {
                        mGreetingListBean.getData().getRecords().get(position).setChecked(true);
                        mGreetingListBean.getData().getRecords().get(currentPosition).setChecked(false);
                        mGreetingAdapter.notifyItemChanged(position);
                        mGreetingAdapter.notifyItemChanged(currentPosition);
                        currentPosition = position;
                    }
                });
            }

            recyclerView.setAdapter(mGreetingAdapter);
        }
        // Refreshes the rows in case the "AddGreet" handler refilled the records list since the
        // adapter was built.
        if (mGreetingAdapter != null) {
            mGreetingAdapter.notifyDataSetChanged();
        }
        mSayHelloDialog.show();
    }

    /**
     * Sends each tap by view id. Every branch except play and back first runs the same gate: for a
     * viewer with sex value 1, the real-person flag and then the real-name flag must equal 1, and
     * the first one that fails shows its toast and stops.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.iv_play) {
            // Toggles playback. Stopping resets the icon at once; starting swaps the icon when the
            // player reports onStart.
            if (isPlaying) {
                AudioPlayManager.getInstance().stopPlay();
                mBinding.ivPlay.setImageResource(R.drawable.usercent_play);
                isPlaying = false;
            } else {
                AudioPlayManager.getInstance().startPlay(UserCenterActivity.this, mUserCenterBean.getData().getVoiceIntroduce(), new IAudioPlayListener() {
                    @Override
                    public void onStart(String filePath) {
                        mBinding.ivPlay.setImageResource(R.drawable.audio_introduce_playing2);
                    }

                    @Override
                    public void onStop(String filePath) {

                    }

                    @Override
                    public void onComplete(String filePath) {
                        isPlaying = false;
                        mBinding.ivPlay.setImageResource(R.drawable.usercent_play);
                    }

                });
                // Set after startPlay is requested rather than in onStart, so a second tap during
                // loading is handled as a stop.
                isPlaying = true;
            }
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_more_info) {
            // This gate is repeated in each gated branch below. Viewers with any sex value other
            // than 1 skip it.
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {//用户为男性股，进行实名认证与真人验证的判定
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成真人认证", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            showPopupWinow();

        } else if (view.getId() == R.id.view_recent_dynamics) {
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {//用户为男性股，进行实名认证与真人验证的判定
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成真人认证", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            //跳转到动态列表页面
            if (mIDynamicProvider == null) {
                // The dynamic provider is resolved through ARouter on first use and cached.
                mIDynamicProvider = ARouterManager.provide(IDynamicProvider.class, "/dynamic/IDynamicProvider");
            }
            // Passes the intent's name and image together with the loaded voice and video prices,
            // so the profile must already be loaded.
            mIDynamicProvider.startToDynamicListActivity(userId,userName,userImageUrl, mUserCenterBean.getData().getVoicePrice(), mUserCenterBean.getData().getVideoPrice());
        } else if (view.getId() == R.id.view_my_qinmibang) {//查看亲密榜
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {//用户为男性股，进行实名认证与真人验证的判定
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成真人认证", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Opens the intimacy list for this user.
            Intent intent = new Intent(UserCenterActivity.this, CloseListActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_guanzhu) {
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {//用户为男性股，进行实名认证与真人验证的判定
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成真人认证", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The type sent is 0 when the viewer already follows the user, which unfollows, and 1
            // otherwise, which follows.
            int type = 0;
            if (mUserCenterBean.getData().getAttention() == 1) {
                type = 0;
            } else {
                type = 1;
            }
            // Disabled until the request returns, so a double tap cannot send the toggle twice.
            mBinding.tvGuanzhu.setEnabled(false);
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).followCancel(userId, type), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    mBinding.tvGuanzhu.setEnabled(true);
                    if (bean.code == 200) {
                        // Flips the local attention flag and updates the button to match, based on
                        // the state before the request. Example: attention 1 becomes 0 and the
                        // button shows the follow icon and text.
                        if (mUserCenterBean.getData().getAttention() == 1) {
                            Toast.makeText(UserCenterActivity.this, "已取消关注", Toast.LENGTH_SHORT).show();
                            mUserCenterBean.getData().setAttention(0);
                            mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.guanzhu), null, null);
                            mBinding.tvGuanzhu.setText("关注");
                        } else {
                            Toast.makeText(UserCenterActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                            mUserCenterBean.getData().setAttention(1);
                            mBinding.tvGuanzhu.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.yiguanzhu), null, null);
                            mBinding.tvGuanzhu.setText("已关注");
                        }

                    } else Toast.makeText(UserCenterActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    mBinding.tvGuanzhu.setEnabled(true);
                    Toast.makeText(UserCenterActivity.this, e.message, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (view.getId() == R.id.tv_sixin) {
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {//用户为男性股，进行实名认证与真人验证的判定
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成真人认证", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // 开始与对方聊天
            if (mIMessageProvider == null) {
                // The message provider is resolved through ARouter on first use and cached.
                mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
            }
            // Opens chat using the intent's name and image; it does not read the loaded profile.
            mIMessageProvider.startToChatActivity(userId,userName,userImageUrl);

        } else if (view.getId() == R.id.tv_dashan) {
            // Once the gate passes, the accost dialog flow starts.
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {//用户为男性股，进行实名认证与真人验证的判定
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成真人认证", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            //搭讪
            sayHello();

        } else if (view.getId() == R.id.view_ring_up) {
            // Once the gate passes, the call sheet opens; it reads prices from the loaded profile.
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {//用户为男性股，进行实名认证与真人验证的判定
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成真人认证", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(UserCenterActivity.this, "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            //打电话
            showBottomSheetDialog();

        }
    }

    /**
     * POSTING delivers the event on the thread that posted it. Any AccostMessageBean, whatever
     * user id it carries, switches this page from accost to chat.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccostMessageBean bean) {
        mBinding.tvDashan.setVisibility(View.GONE);
        mBinding.tvSixin.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String msg) {
        // Only the "AddGreet" string triggers a reload; every other string event is ignored, and a
        // failed reload is ignored too.
        if (msg.equals("AddGreet")) {
            RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
                @Override
                public void onSuccess(GreetingListBean bean) {
                    if (bean.code == 200) {
                        // If no list was cached yet, the response becomes the cache as it is, and
                        // the dialog is not opened.
                        if (mGreetingListBean == null) mGreetingListBean = bean;
                        else {
                            // Refills the cached records in place, so the list object that was
                            // handed to GreetingAdapter stays the one being updated.
                            mGreetingListBean.getData().getRecords().clear();
                            mGreetingListBean.getData().getRecords().addAll(bean.getData().getRecords());
                            // Resets the selection because the old index may point to a different
                            // greeting, or past the end, in the new records.
                            currentPosition = -1;
                        }

                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {

                }
            });
        }
    }

    /**
     * The index of the selected greeting in the cached records, or -1 when none is selected. It is
     * shared by the item click listener, the send button and the event refresh.
     */
    private int currentPosition = -1;
    /**
     * Created the first time the dialog opens with a non-empty list, then reattached to each new
     * dialog's RecyclerView.
     */
    private GreetingAdapter mGreetingAdapter;
}
