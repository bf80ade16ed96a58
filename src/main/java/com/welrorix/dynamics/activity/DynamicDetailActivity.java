/*
 * Shows one post in detail with its comment thread, and lets the viewer like it, comment on it or
 * reply to a comment, and greet or chat with its author. The post bean arrives in the intent and
 * initHeaderView1 renders it as the first header of the comment list. dianZan, the greeting flow
 * and comment sending all edit that bean in place, and onBackPressed hands it back with its list
 * position. Top-level comments page into mCommentsBeanList through refresh and loadMore. Replies
 * page into each comment's own otherComments list through showOtherComments and loadOtherComments.
 * Results are applied only on response code 200; other codes and failures mostly just raise a
 * toast.
 */
package com.welrorix.dynamics.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.previewlibrary.GPreviewBuilder;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.ThumbImgInfo;
import com.welrorix.common.adapter.GreetingAdapter;
import com.welrorix.common.api.Api;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.bean.AccostMessageBean;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.common.utils.KeyboardStateObserver;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.adapter.CommentsAdapter;
import com.welrorix.dynamics.adapter.DynamicPicsAdapter;
import com.welrorix.dynamics.adapter.OtherCommentsAdapter;
import com.welrorix.dynamics.bean.DynamicDetailCommentsBean;
import com.welrorix.dynamics.bean.DynamicsListBean;
import com.welrorix.dynamics.databinding.ActivityDynamicDetailBinding;
import com.welrorix.dynamics.databinding.HeaderviewDynamciDetailAllCommentsBinding;
import com.welrorix.dynamics.databinding.ItemDynamicListType0Binding;
import com.welrorix.dynamics.databinding.ItemDynamicListType1Binding;
import com.welrorix.dynamics.databinding.ItemDynamicListType2Binding;
import com.welrorix.dynamics.databinding.ItemDynamicListType3Binding;
import com.welrorix.dynamics.databinding.ItemDynamicListType4Binding;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit.component.face.Emoji;
import com.welrorix.tuikit.component.face.FaceFragment;
import com.welrorix.tuikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.util.KeyboardUtils;

public class DynamicDetailActivity extends MvvmBaseActivity<ActivityDynamicDetailBinding, MvvmBaseViewModel, Object> {
    private CommentsAdapter mAdapter;
    /**
     * Only the binding that matches mRecordsBean.getItemType() is inflated, and the other four
     * stay null. Any later code that touches a card binding must switch on the same item type, as
     * the comment-sent branch of onClick does.
     */
    private ItemDynamicListType0Binding mViewdatabinding0;
    private ItemDynamicListType1Binding mViewdatabinding1;
    private ItemDynamicListType2Binding mViewdatabinding2;
    private ItemDynamicListType3Binding mViewdatabinding3;
    private ItemDynamicListType4Binding mViewdatabinding4;
    /**
     * Second header, placed below the post card. Its tvCommentsNum shows the comment count in
     * parentheses, so it must be inflated before initHeaderView1 writes to it.
     */
    private HeaderviewDynamciDetailAllCommentsBinding mCommentsBinding;
    private View headerView1;
    private View headerView2;
    /**
     * Backing list for mAdapter, shared by reference. Click positions from the adapter index
     * straight into it. refresh replaces its contents, loadMore appends to it, and each entry also
     * carries its own reply list and reply page counter.
     */
    private List<DynamicDetailCommentsBean.DataBean.RecordsBean> mCommentsBeanList = new ArrayList<>();
    /**
     * Last top-level comment page requested. loadMore bumps it before the request and winds it
     * back when the page is empty or fails, so a retry asks for the same page again. Only a
     * successful refresh resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private IMessageProvider mIMessageProvider;
    private IMineProvider mIMineProvider;
    /**
     * Target of the next comment sent. 0 posts a new top-level comment on the post; any other
     * value is the id of the comment being replied to. Reply taps set it, and onKeyboardHide puts
     * it back to 0.
     */
    private long commentId;
    /**
     * Created lazily by initFaceFragment. onKeyboardShow touches it, and mFragmentManager, only
     * while fl is visible, and the shown code makes fl visible only after initFaceFragment has
     * filled both.
     */
    private FaceFragment mFaceFragment;
    /**
     * The post on display, read from the intent. Likes, the comment count and isChat are changed
     * on this object, and onBackPressed returns it to the caller.
     */
    DynamicsListBean.DataBean.RecordsBean mRecordsBean;
    /**
     * Greeting list cache, null until the first successful fetch in initGreetListBean. After that,
     * onEvent refills its records list rather than replacing it.
     */
    private GreetingListBean mGreetingListBean;
    private FragmentManager mFragmentManager;
    Dialog mSayHelloDialog;
    /**
     * Closes the screen when the IM layer reports a forced offline. It is added in onCreate and
     * removed in onDestroy, so it fires only while this activity is alive.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };
    /**
     * Row index of this post in the caller's list, or -1 when the intent has none. It is only
     * echoed back by onBackPressed.
     */
    private int position;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and still deliver onEvent to it.
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered early so that an "AddGreet" event posted while the greeting dialog is open
        // reaches onEvent.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        TUIKit.addIMEventListener(mIMEventListener);
        // The title bar's back view goes through onBackPressed rather than finish, so the edited
        // bean and position are still set as the result.
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> onBackPressed());
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        // Keeps the emoji panel and the soft keyboard apart, and clears the reply target when the
        // keyboard goes away.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                // If the emoji panel is open when the keyboard rises, the panel and the fragment
                // are hidden so the two never show at once.
                if (mBinding.fl.getVisibility() == View.VISIBLE) {
                    mBinding.fl.setVisibility(View.GONE);
                    mFragmentManager.beginTransaction().hide(mFaceFragment).commit();
                }
            }

            @Override
            public void onKeyboardHide() {
                // Dropping the keyboard abandons a reply: the next send becomes a top-level
                // comment, and the field gets its default hint back.
                commentId = 0L;
                mBinding.et.setHint("留下您的评论...");
            }
        });
        // Everything below reads mRecordsBean without a null check, so the caller must always pass
        // a "RecordsBean" parcelable.
        mRecordsBean = getIntent().getParcelableExtra("RecordsBean");
        position = getIntent().getIntExtra("position", -1);
        // Inflated before initHeaderView1 runs, because every card type writes the comment count
        // into mCommentsBinding.tvCommentsNum.
        mCommentsBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.headerview_dynamci_detail_all_comments,null,false);
        headerView2 = mCommentsBinding.getRoot();
        initHeaderView1();
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        mAdapter = new CommentsAdapter(mCommentsBeanList);
        // The adapter gets the post owner's id so it can compare it with the authors of the
        // comment rows.
        mAdapter.setUserId(mRecordsBean.getUserId());
        // Header order is fixed here: the post card first, then the comment-count header, then the
        // comment rows.
        mAdapter.addHeaderView(headerView1);
        mAdapter.addHeaderView(headerView2);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Only these three child views report clicks to the listener below. Its position argument
        // is a data index into mCommentsBeanList.
        mAdapter.addChildClickViewIds(R.id.circleImageView,R.id.tv_reply,R.id.tv_other_comments);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.circleImageView) {
                // The commenter's profile opens only when the signed-in user owns the post. For
                // anyone else, the avatar tap does nothing.
                if (mRecordsBean.getUserId() == Integer.parseInt(SpUtil.getInstance().getUserId())) {
                    if (mIMineProvider == null){
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToUserCenterActivity(String.valueOf(mCommentsBeanList.get(position).getCommentId()), mCommentsBeanList.get(position).getCommentName(), mCommentsBeanList.get(position).getHeadImage());
                }
            }else if (view.getId() == R.id.tv_reply) {
                // The keyboard is opened before the target and hint are set. onKeyboardShow leaves
                // commentId alone, so the chosen reply target survives the keyboard appearing.
                KeyboardUtils.open(mBinding.et);
                commentId = mCommentsBeanList.get(position).getId();
                mBinding.et.setHint("回复 @"+ mCommentsBeanList.get(position).getCommentName()+"：");
            }else if (view.getId() == R.id.tv_other_comments) {
                // The tapped TextView itself is passed along, because showOtherComments reads its
                // current label to decide whether to expand or collapse.
                showOtherComments(position,view,(CommentsAdapter) adapter);
            }
        });
        // First load of page 1 of the top-level comments. The pull-to-refresh and load-more
        // listeners above drive later loads.
        refresh();
    }

    /**
     * Chooses one of five card layouts by item type and fills it from mRecordsBean. The types
     * differ only in images: 0 has none, 1 and 2 show the first one or two URLs, 3 puts every URL
     * in a grid, and 4 shows exactly four. Each image type assumes getUrlList() holds at least
     * that many entries. Any other item type inflates nothing and leaves headerView1 null.
     */
    private void initHeaderView1() {
        // Preview list built in the same order as the URLs, so the index given to GPreviewBuilder
        // is the index of the tapped image. Every click listener below captures this same list.
        List<ThumbImgInfo> mThumbImgInfoList = new ArrayList<>();
        switch (mRecordsBean.getItemType()) {
            case 0:
                mViewdatabinding0 = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.item_dynamic_list_type0,null,false);
                headerView1 = mViewdatabinding0.getRoot();
                // Badges follow 0/1 flags on the bean: the real-person mark needs isOauth 1 and
                // the VIP mark needs isVip 1. Any other value hides them with GONE.
                if (mRecordsBean.getIsOauth() == 1){
                    mViewdatabinding0.ivRealPerson.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding0.ivRealPerson.setVisibility(View.GONE);
                }
                if (mRecordsBean.getIsVip() == 1){
                    mViewdatabinding0.ivVip.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding0.ivVip.setVisibility(View.GONE);
                }
                // Sex 1 gets the girl placeholder and every other value gets the boy one. Glide
                // shows the placeholder until the head image loads.
                if (mRecordsBean.getSex() ==1) {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into(mViewdatabinding0.roundedImageView);
                }else {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.boy_default_head).into(mViewdatabinding0.roundedImageView);
                }
                mViewdatabinding0.roundedImageView.setOnClickListener(v -> {
                    if (mIMineProvider == null){
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToUserCenterActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                });
                mViewdatabinding0.tvUserName.setText(mRecordsBean.getNickName());
                mViewdatabinding0.tvAge.setText(mRecordsBean.getAge()+"岁");
                // The sex badge tests 0 instead: sex 0 gets the blue background and male icon, and
                // every other value the pink background and female icon.
                if (mRecordsBean.getSex() == 0) {
                    mViewdatabinding0.view1.setBackgroundResource(R.drawable.bg_solid_69cbfd_7dp);
                    mViewdatabinding0.ivSex.setImageResource(R.drawable.male);
                }else {
                    mViewdatabinding0.view1.setBackgroundResource(R.drawable.bg_solid_ff97b7_7dp);
                    mViewdatabinding0.ivSex.setImageResource(R.drawable.female);
                }
                mViewdatabinding0.tvTime.setText(mRecordsBean.getSince());
                // Empty or null content collapses the text view, so a post with images only leaves
                // no blank line.
                if (TextUtils.isEmpty(mRecordsBean.getContent())) {
                    mViewdatabinding0.tvContent.setVisibility(View.GONE);
                }else {
                    mViewdatabinding0.tvContent.setText(mRecordsBean.getContent());
                }
                if (mRecordsBean.getIsLike() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_yes);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // first set to its minimum size; with empty bounds the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding0.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_no);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding0.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }
                mViewdatabinding0.tvDianzan.setText(String.valueOf(mRecordsBean.getLikes()));
                mViewdatabinding0.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                mCommentsBinding.tvCommentsNum.setText("("+mRecordsBean.getComments()+")");
                // dianZan is given this card's like view so it can swap the icon and count after
                // the server answers.
                mViewdatabinding0.tvDianzan.setOnClickListener(v -> dianZan(mViewdatabinding0.tvDianzan));
                // For the author's own post the greeting button is made INVISIBLE rather than
                // GONE, which keeps its space in the card layout.
                if (SpUtil.getInstance().getUserId().equals(String.valueOf(mRecordsBean.getUserId()))) {
                    mViewdatabinding0.ivDashan.setVisibility(View.INVISIBLE);
                }else {
                    // isChat 1 means a chat is already open with the author, so the button opens
                    // the chat screen. Otherwise it starts the greeting flow.
                    if (mRecordsBean.getIsChat() == 1) {
                        mViewdatabinding0.ivDashan.setImageResource(R.drawable.siliao5);
                        mViewdatabinding0.ivDashan.setOnClickListener(v -> {
                            if (mIMessageProvider == null){
                                mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                            }
                            mIMessageProvider.startToChatActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                        });
                    }else {
                        mViewdatabinding0.ivDashan.setImageResource(R.drawable.dashan5);
                        mViewdatabinding0.ivDashan.setOnClickListener(v -> {
                            // When the stored userSex is 1, both the real-person and real-name
                            // flags must be 1 before a greeting can be sent. Each check stops with
                            // its own toast. Users with any other userSex skip both checks.
                            if (SpUtil.getInstance().getInt(Constants.userSex) == 1){
                                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1){
                                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1){
                                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // The button itself is passed so the greeting flow can switch its icon
                            // to the chat one after a greeting succeeds.
                            sayHello(mViewdatabinding0.ivDashan);
                        });
                    }
                }
                break;
            // One-image card: same header logic as type 0, plus the first URL in roundedImageView1
            // and a one-entry preview list.
            case 1:
                mViewdatabinding1 = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.item_dynamic_list_type1,null,false);
                headerView1 = mViewdatabinding1.getRoot();
                if (mRecordsBean.getIsOauth() == 1){
                    mViewdatabinding1.ivRealPerson.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding1.ivRealPerson.setVisibility(View.GONE);
                }
                if (mRecordsBean.getIsVip() == 1){
                    mViewdatabinding1.ivVip.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding1.ivVip.setVisibility(View.GONE);
                }
                if (mRecordsBean.getSex() ==1) {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into(mViewdatabinding1.roundedImageView);
                }else {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.boy_default_head).into(mViewdatabinding1.roundedImageView);
                }
                mViewdatabinding1.roundedImageView.setOnClickListener(v -> {
                    if (mIMineProvider == null){
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToUserCenterActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                });
                Glide.with(this).load(mRecordsBean.getUrlList().get(0)).placeholder(R.drawable.pic_error).into(mViewdatabinding1.roundedImageView1);
                mThumbImgInfoList.add(new ThumbImgInfo(mRecordsBean.getUrlList().get(0)));
                // Tapping the image opens the previewer on index 0 of the single-entry list, with
                // scaling enabled.
                mViewdatabinding1.roundedImageView1.setOnClickListener(v -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(0)
                        .setIsScale(true)
                        .start());
                mViewdatabinding1.tvUserName.setText(mRecordsBean.getNickName());
                mViewdatabinding1.tvAge.setText(mRecordsBean.getAge()+"岁");
                if (mRecordsBean.getSex() == 0) {
                    mViewdatabinding1.view1.setBackgroundResource(R.drawable.bg_solid_69cbfd_7dp);
                    mViewdatabinding1.ivSex.setImageResource(R.drawable.male);
                }else {
                    mViewdatabinding1.view1.setBackgroundResource(R.drawable.bg_solid_ff97b7_7dp);
                    mViewdatabinding1.ivSex.setImageResource(R.drawable.female);
                }
                mViewdatabinding1.tvTime.setText(mRecordsBean.getSince());
                if (TextUtils.isEmpty(mRecordsBean.getContent())) {
                    mViewdatabinding1.tvContent.setVisibility(View.GONE);
                }else {
                    mViewdatabinding1.tvContent.setText(mRecordsBean.getContent());
                }
                if (mRecordsBean.getIsLike() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_yes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding1.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_no);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding1.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }
                mViewdatabinding1.tvDianzan.setText(String.valueOf(mRecordsBean.getLikes()));
                mViewdatabinding1.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                mCommentsBinding.tvCommentsNum.setText("("+mRecordsBean.getComments()+")");
                mViewdatabinding1.tvDianzan.setOnClickListener(v -> dianZan(mViewdatabinding1.tvDianzan));
                if (SpUtil.getInstance().getUserId().equals(String.valueOf(mRecordsBean.getUserId()))) {
                    mViewdatabinding1.ivDashan.setVisibility(View.INVISIBLE);
                }else {
                    if (mRecordsBean.getIsChat() == 1) {
                        mViewdatabinding1.ivDashan.setImageResource(R.drawable.siliao5);
                        mViewdatabinding1.ivDashan.setOnClickListener(v -> {
                            if (mIMessageProvider == null){
                                mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                            }
                            mIMessageProvider.startToChatActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                        });
                    }else {
                        mViewdatabinding1.ivDashan.setImageResource(R.drawable.dashan5);
                        mViewdatabinding1.ivDashan.setOnClickListener(v -> {
                            if (SpUtil.getInstance().getInt(Constants.userSex) == 1){
                                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1){
                                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1){
                                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            sayHello(mViewdatabinding1.ivDashan);
                        });
                    }
                }
                break;
            // Two-image card: URLs 0 and 1 fill two fixed views, and each view opens the previewer
            // at its own index.
            case 2:
                mViewdatabinding2 = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.item_dynamic_list_type2,null,false);
                headerView1 = mViewdatabinding2.getRoot();
                if (mRecordsBean.getIsOauth() == 1){
                    mViewdatabinding2.ivRealPerson.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding2.ivRealPerson.setVisibility(View.GONE);
                }
                if (mRecordsBean.getIsVip() == 1){
                    mViewdatabinding2.ivVip.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding2.ivVip.setVisibility(View.GONE);
                }
                if (mRecordsBean.getSex() ==1) {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into(mViewdatabinding2.roundedImageView);
                }else {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.boy_default_head).into(mViewdatabinding2.roundedImageView);
                }
                mViewdatabinding2.roundedImageView.setOnClickListener(v -> {
                    if (mIMineProvider == null){
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToUserCenterActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                });
                Glide.with(this).load(mRecordsBean.getUrlList().get(0)).placeholder(R.drawable.pic_error).into(mViewdatabinding2.roundedImageView1);
                Glide.with(this).load(mRecordsBean.getUrlList().get(1)).placeholder(R.drawable.pic_error).into(mViewdatabinding2.roundedImageView2);
                mThumbImgInfoList.add(new ThumbImgInfo(mRecordsBean.getUrlList().get(0)));
                mThumbImgInfoList.add(new ThumbImgInfo(mRecordsBean.getUrlList().get(1)));
                mViewdatabinding2.roundedImageView1.setOnClickListener(v -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(0)
                        .setIsScale(true)
                        .start());
                // The second image starts the preview at index 1 of the same two-entry list, so
                // swiping back reaches the first.
                mViewdatabinding2.roundedImageView2.setOnClickListener(v -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(1)
                        .setIsScale(true)
                        .start());
                mViewdatabinding2.tvUserName.setText(mRecordsBean.getNickName());
                mViewdatabinding2.tvAge.setText(mRecordsBean.getAge()+"岁");
                if (mRecordsBean.getSex() == 0) {
                    mViewdatabinding2.view1.setBackgroundResource(R.drawable.bg_solid_69cbfd_7dp);
                    mViewdatabinding2.ivSex.setImageResource(R.drawable.male);
                }else {
                    mViewdatabinding2.view1.setBackgroundResource(R.drawable.bg_solid_ff97b7_7dp);
                    mViewdatabinding2.ivSex.setImageResource(R.drawable.female);
                }
                mViewdatabinding2.tvTime.setText(mRecordsBean.getSince());
                if (TextUtils.isEmpty(mRecordsBean.getContent())) {
                    mViewdatabinding2.tvContent.setVisibility(View.GONE);
                }else {
                    mViewdatabinding2.tvContent.setText(mRecordsBean.getContent());
                }
                if (mRecordsBean.getIsLike() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_yes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding2.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_no);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding2.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }
                mViewdatabinding2.tvDianzan.setText(String.valueOf(mRecordsBean.getLikes()));
                mViewdatabinding2.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                mCommentsBinding.tvCommentsNum.setText("("+mRecordsBean.getComments()+")");
                mViewdatabinding2.tvDianzan.setOnClickListener(v -> dianZan(mViewdatabinding2.tvDianzan));
                if (SpUtil.getInstance().getUserId().equals(String.valueOf(mRecordsBean.getUserId()))) {
                    mViewdatabinding2.ivDashan.setVisibility(View.INVISIBLE);
                }else {
                    if (mRecordsBean.getIsChat() == 1) {
                        mViewdatabinding2.ivDashan.setImageResource(R.drawable.siliao5);
                        mViewdatabinding2.ivDashan.setOnClickListener(v -> {
                            if (mIMessageProvider == null){
                                mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                            }
                            mIMessageProvider.startToChatActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                        });
                    }else {
                        mViewdatabinding2.ivDashan.setImageResource(R.drawable.dashan5);
                        mViewdatabinding2.ivDashan.setOnClickListener(v -> {
                            if (SpUtil.getInstance().getInt(Constants.userSex) == 1){
                                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1){
                                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1){
                                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            sayHello(mViewdatabinding2.ivDashan);
                        });
                    }
                }
                break;
            // Grid card for any number of images: a three-column grid fed the whole URL list, with
            // the same header logic as the other types.
            case 3:
                mViewdatabinding3 = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.item_dynamic_list_type3,null,false);
                headerView1 = mViewdatabinding3.getRoot();
                if (mRecordsBean.getIsOauth() == 1){
                    mViewdatabinding3.ivRealPerson.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding3.ivRealPerson.setVisibility(View.GONE);
                }
                if (mRecordsBean.getIsVip() == 1){
                    mViewdatabinding3.ivVip.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding3.ivVip.setVisibility(View.GONE);
                }
                if (mRecordsBean.getSex() ==1) {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into(mViewdatabinding3.roundedImageView);
                }else {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.boy_default_head).into(mViewdatabinding3.roundedImageView);
                }
                mViewdatabinding3.roundedImageView.setOnClickListener(v -> {
                    if (mIMineProvider == null){
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToUserCenterActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                });
                mViewdatabinding3.tvUserName.setText(mRecordsBean.getNickName());
                mViewdatabinding3.tvAge.setText(mRecordsBean.getAge()+"岁");
                if (mRecordsBean.getSex() == 0) {
                    mViewdatabinding3.view1.setBackgroundResource(R.drawable.bg_solid_69cbfd_7dp);
                    mViewdatabinding3.ivSex.setImageResource(R.drawable.male);
                }else {
                    mViewdatabinding3.view1.setBackgroundResource(R.drawable.bg_solid_ff97b7_7dp);
                    mViewdatabinding3.ivSex.setImageResource(R.drawable.female);
                }
                mViewdatabinding3.tvTime.setText(mRecordsBean.getSince());
                if (TextUtils.isEmpty(mRecordsBean.getContent())) {
                    mViewdatabinding3.tvContent.setVisibility(View.GONE);
                }else {
                    mViewdatabinding3.tvContent.setText(mRecordsBean.getContent());
                }
                if (mRecordsBean.getIsLike() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_yes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding3.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_no);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding3.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }
                mViewdatabinding3.tvDianzan.setText(String.valueOf(mRecordsBean.getLikes()));
                mViewdatabinding3.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                mCommentsBinding.tvCommentsNum.setText("("+mRecordsBean.getComments()+")");
                mViewdatabinding3.tvDianzan.setOnClickListener(v -> dianZan(mViewdatabinding3.tvDianzan));
                if (SpUtil.getInstance().getUserId().equals(String.valueOf(mRecordsBean.getUserId()))) {
                    mViewdatabinding3.ivDashan.setVisibility(View.INVISIBLE);
                }else {
                    if (mRecordsBean.getIsChat() == 1) {
                        mViewdatabinding3.ivDashan.setImageResource(R.drawable.siliao5);
                        mViewdatabinding3.ivDashan.setOnClickListener(v -> {
                            if (mIMessageProvider == null){
                                mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                            }
                            mIMessageProvider.startToChatActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                        });
                    }else {
                        mViewdatabinding3.ivDashan.setImageResource(R.drawable.dashan5);
                        mViewdatabinding3.ivDashan.setOnClickListener(v -> {
                            if (SpUtil.getInstance().getInt(Constants.userSex) == 1){
                                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1){
                                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1){
                                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            sayHello(mViewdatabinding3.ivDashan);
                        });
                    }
                }
                // Vertical scrolling is turned off so the grid does not scroll on its own inside
                // the outer comment list, which scrolls the whole card instead.
                GridLayoutManager layoutManager = new GridLayoutManager(this,3){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mViewdatabinding3.recyclerView.setLayoutManager(layoutManager);
                // The adapter gets the bean's URL list directly, and the loop below builds the
                // preview list from the same URLs in the same order.
                DynamicPicsAdapter picsAdapter = new DynamicPicsAdapter(mRecordsBean.getUrlList());
                mViewdatabinding3.recyclerView.setAdapter(picsAdapter);
                for (String url : mRecordsBean.getUrlList()) {
                    mThumbImgInfoList.add(new ThumbImgInfo(url));
                }
                // The grid's item position is used directly as the preview index, which works
                // because both lists come from getUrlList() in the same order.
                picsAdapter.setOnItemClickListener((adapter, view, position) -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(position)
                        .setIsScale(true)
                        .start());
                break;
            // Four-image card: URLs 0 to 3 fill four fixed views. A list shorter than four entries
            // would fail on the get calls below.
            case 4:
                mViewdatabinding4 = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.item_dynamic_list_type4,null,false);
                headerView1 = mViewdatabinding4.getRoot();
                if (mRecordsBean.getIsOauth() == 1){
                    mViewdatabinding4.ivRealPerson.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding4.ivRealPerson.setVisibility(View.GONE);
                }
                if (mRecordsBean.getIsVip() == 1){
                    mViewdatabinding4.ivVip.setVisibility(View.VISIBLE);
                }else {
                    mViewdatabinding4.ivVip.setVisibility(View.GONE);
                }
                if (mRecordsBean.getSex() ==1) {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into(mViewdatabinding4.roundedImageView);
                }else {
                    Glide.with(this).load(mRecordsBean.getHeadImage()).placeholder(R.drawable.boy_default_head).into(mViewdatabinding4.roundedImageView);
                }
                mViewdatabinding4.roundedImageView.setOnClickListener(v -> {
                    if (mIMineProvider == null){
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToUserCenterActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                });
                // Each fixed view takes the URL at its own index, and its click opens the
                // previewer at that same index.
                Glide.with(this).load(mRecordsBean.getUrlList().get(0)).placeholder(R.drawable.pic_error).into(mViewdatabinding4.roundedImageView1);
                Glide.with(this).load(mRecordsBean.getUrlList().get(1)).placeholder(R.drawable.pic_error).into(mViewdatabinding4.roundedImageView2);
                Glide.with(this).load(mRecordsBean.getUrlList().get(2)).placeholder(R.drawable.pic_error).into(mViewdatabinding4.roundedImageView3);
                Glide.with(this).load(mRecordsBean.getUrlList().get(3)).placeholder(R.drawable.pic_error).into(mViewdatabinding4.roundedImageView4);
                mThumbImgInfoList.add(new ThumbImgInfo(mRecordsBean.getUrlList().get(0)));
                mThumbImgInfoList.add(new ThumbImgInfo(mRecordsBean.getUrlList().get(1)));
                mThumbImgInfoList.add(new ThumbImgInfo(mRecordsBean.getUrlList().get(2)));
                mThumbImgInfoList.add(new ThumbImgInfo(mRecordsBean.getUrlList().get(3)));
                mViewdatabinding4.roundedImageView1.setOnClickListener(v -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(0)
                        .setIsScale(true)
                        .start());
                mViewdatabinding4.roundedImageView2.setOnClickListener(v -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(1)
                        .setIsScale(true)
                        .start());
                mViewdatabinding4.roundedImageView3.setOnClickListener(v -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(2)
                        .setIsScale(true)
                        .start());
                mViewdatabinding4.roundedImageView4.setOnClickListener(v -> GPreviewBuilder.from(this)
                        .setData(mThumbImgInfoList)
                        .setCurrentIndex(3)
                        .setIsScale(true)
                        .start());
                mViewdatabinding4.tvUserName.setText(mRecordsBean.getNickName());
                mViewdatabinding4.tvAge.setText(mRecordsBean.getAge()+"岁");
                if (mRecordsBean.getSex() == 0) {
                    mViewdatabinding4.view1.setBackgroundResource(R.drawable.bg_solid_69cbfd_7dp);
                    mViewdatabinding4.ivSex.setImageResource(R.drawable.male);
                }else {
                    mViewdatabinding4.view1.setBackgroundResource(R.drawable.bg_solid_ff97b7_7dp);
                    mViewdatabinding4.ivSex.setImageResource(R.drawable.female);
                }
                mViewdatabinding4.tvTime.setText(mRecordsBean.getSince());
                if (TextUtils.isEmpty(mRecordsBean.getContent())) {
                    mViewdatabinding4.tvContent.setVisibility(View.GONE);
                }else {
                    mViewdatabinding4.tvContent.setText(mRecordsBean.getContent());
                }
                if (mRecordsBean.getIsLike() == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_yes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding4.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.dianzan_no);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mViewdatabinding4.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                }
                mViewdatabinding4.tvDianzan.setText(String.valueOf(mRecordsBean.getLikes()));
                mViewdatabinding4.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                mCommentsBinding.tvCommentsNum.setText("("+mRecordsBean.getComments()+")");
                mViewdatabinding4.tvDianzan.setOnClickListener(v -> dianZan(mViewdatabinding4.tvDianzan));
                if (SpUtil.getInstance().getUserId().equals(String.valueOf(mRecordsBean.getUserId()))) {
                    mViewdatabinding4.ivDashan.setVisibility(View.INVISIBLE);
                }else {
                    if (mRecordsBean.getIsChat() == 1) {
                        mViewdatabinding4.ivDashan.setImageResource(R.drawable.siliao5);
                        mViewdatabinding4.ivDashan.setOnClickListener(v -> {
                            if (mIMessageProvider == null){
                                mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                            }
                            mIMessageProvider.startToChatActivity(String.valueOf(mRecordsBean.getUserId()), mRecordsBean.getUserName(), mRecordsBean.getHeadImage());
                        });
                    }else {
                        mViewdatabinding4.ivDashan.setImageResource(R.drawable.dashan5);
                        mViewdatabinding4.ivDashan.setOnClickListener(v -> {
                            if (SpUtil.getInstance().getInt(Constants.userSex) == 1){
                                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1){
                                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1){
                                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            sayHello(mViewdatabinding4.ivDashan);
                        });
                    }
                }
                break;
        }
    }

    /**
     * 打招呼
     */
    private void sayHello(ImageView imageView) {
        // The greeting list is fetched only once. Later taps reuse the cache, which onEvent keeps
        // current when a greeting is added.
        if (mGreetingListBean  == null) {
            initGreetListBean(imageView);
        }else {
            showSayHelloDialog(imageView);
        }
    }

    /**
     * 显示打招呼弹窗
     */
    private void showSayHelloDialog(ImageView imageView) {
        // A new dialog is built on every call, while the greeting adapter and the selection index
        // are fields that outlive each dialog.
        mSayHelloDialog = new Dialog(this, R.style.dialog);
        mSayHelloDialog.setContentView(R.layout.dialog_say_hello);
        RecyclerView recyclerView = mSayHelloDialog.findViewById(R.id.recyclerView);
        // Opening the add-greeting screen dismisses this dialog. The new greeting reaches the
        // cached list through onEvent, not through this dialog.
        mSayHelloDialog.findViewById(R.id.tv_add_say_hello).setOnClickListener(v -> {
            if (mIMineProvider == null){
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            mIMineProvider.startToAddGreetActivity();
            mSayHelloDialog.dismiss();
        });
        TextView tvSayHello = mSayHelloDialog.findViewById(R.id.tv_say_hello);
        tvSayHello.setOnClickListener(v -> {
            // -1 means no greeting has been picked yet. The selection is kept between dialogs
            // until onEvent reloads the list.
            if (currentPosition == -1){
                Toast.makeText(this,"请选择一条搭讪语句",Toast.LENGTH_SHORT).show();
                return;
            }
            // The button is disabled for the duration of the request so a double tap cannot send
            // two greetings. Both callbacks enable it again.
            tvSayHello.setEnabled(false);
            // Sends the text of the chosen greeting to the post author. currentPosition indexes
            // the same records list that the adapter shows.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).batchAccost(mRecordsBean.getUserId(),mGreetingListBean.getData().getRecords().get(currentPosition).getContent()), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    tvSayHello.setEnabled(true);
                    if (baseResponseBean.code == 200) {
                        Toast.makeText(DynamicDetailActivity.this,"已发送搭讪消息",Toast.LENGTH_SHORT).show();
                        mSayHelloDialog.dismiss();
                        // Marking the bean as chatting switches the card's icon to chat here, and
                        // the flag goes back to the caller through onBackPressed.
                        mRecordsBean.setIsChat(1);
                        imageView.setImageResource(R.drawable.siliao5);
                        // Tells any other subscribers that this author has been greeted,
                        // identified by user id.
                        EventBus.getDefault().post(new AccostMessageBean(mRecordsBean.getUserId()));
                    }else {
                        Toast.makeText(DynamicDetailActivity.this, baseResponseBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException responseThrowable) {
                    tvSayHello.setEnabled(true);
                    Toast.makeText(DynamicDetailActivity.this, responseThrowable.message,Toast.LENGTH_SHORT).show();
                }
            });
        });
        // The adapter is set up only when the cached list has records; with an empty list the
        // dialog opens with an empty list view.
        if (mGreetingListBean.getData().getRecords() != null && mGreetingListBean.getData().getRecords().size()>0) {
            // The adapter wraps the cached records list by reference and is created once. Later
            // dialogs attach the same instance to their new RecyclerView.
            if (mGreetingAdapter == null) {
                mGreetingAdapter = new GreetingAdapter(mGreetingListBean.getData().getRecords());
                mGreetingAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Single choice: the first tap checks the item. Tapping another item checks
                    // it, unchecks the old one and redraws both rows. Tapping the checked item
                    // again does nothing. For example, with 2 checked, a tap on 5 leaves only 5
                    // checked and sets currentPosition to 5.
                    if (currentPosition == -1) {
                        mGreetingListBean.getData().getRecords().get(position).setChecked(true);
                        currentPosition = position;
                        mGreetingAdapter.notifyItemChanged(position);
                    }else {
                        if (currentPosition != position) {
                            mGreetingListBean.getData().getRecords().get(position).setChecked(true);
                            mGreetingListBean.getData().getRecords().get(currentPosition).setChecked(false);
                            mGreetingAdapter.notifyItemChanged(position);
                            mGreetingAdapter.notifyItemChanged(currentPosition);
                            currentPosition = position;
                        }
                    }
                });
            }
            recyclerView.setAdapter(mGreetingAdapter);
        }
        // Redraws everything, so records refilled by onEvent since the last dialog show their
        // current text and checked flags.
        if (mGreetingAdapter != null) {
            mGreetingAdapter.notifyDataSetChanged();
        }
        mSayHelloDialog.show();
    }

    private GreetingAdapter mGreetingAdapter;
    private int currentPosition = -1;

    private void initGreetListBean(ImageView imageView) {
        // On a 200 response the result is cached and the dialog is shown straight away. Any other
        // outcome only raises a toast, and the cache stays null, so the next tap fetches again.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectWordCallList(2,1,50), new BaseObserver<GreetingListBean>(null) {
            @Override
            public void onSuccess(GreetingListBean greetingListBean) {
                if (greetingListBean.code == 200) {
                    mGreetingListBean = greetingListBean;
                    showSayHelloDialog(imageView);
                }else {
                    Toast.makeText(DynamicDetailActivity.this, greetingListBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseThrowable) {
                Toast.makeText(DynamicDetailActivity.this, responseThrowable.message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refresh() {
        // Asks for page 1 of the post's comments. The second argument is 0 here, while
        // loadOtherComments passes 1 with a comment id to fetch replies.
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).getDynamicComments(mRecordsBean.getId(), 0 ,1,pageSize), new BaseObserver<DynamicDetailCommentsBean>(null) {
            @Override
            public void onSuccess(DynamicDetailCommentsBean dynamicDetailCommentsBean) {
                // The refresh spinner is stopped in both callbacks, whatever the response code.
                mBinding.smartRefreshLayout.finishRefresh();
                if (dynamicDetailCommentsBean.code == 200) {
                    // The page counter is reset and the list is replaced only on success. A failed
                    // refresh keeps the old rows and the old page number.
                    currentPage = 1;
                    mCommentsBeanList.clear();
                    mCommentsBeanList.addAll(dynamicDetailCommentsBean.data.getRecords());
                    mAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(DynamicDetailActivity.this, dynamicDetailCommentsBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseThrowable) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(DynamicDetailActivity.this, responseThrowable.message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // The page is bumped before the request. For example, with currentPage 3, page 4 is
        // fetched; if it comes back empty, the counter returns to 3, so the next load asks for
        // page 4 again.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).getDynamicComments(mRecordsBean.getId(), 0,currentPage,pageSize), new BaseObserver<DynamicDetailCommentsBean>(null) {
            @Override
            public void onSuccess(DynamicDetailCommentsBean dynamicDetailCommentsBean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (dynamicDetailCommentsBean.code == 200) {
                    // An empty page only rolls the counter back. The load-more footer is simply
                    // finished, not marked as having no more data.
                    if (dynamicDetailCommentsBean.data.getRecords().size() > 0) {
                        mCommentsBeanList.addAll(dynamicDetailCommentsBean.data.getRecords());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        currentPage--;
                    }
                }else {
                    currentPage--;
                    Toast.makeText(DynamicDetailActivity.this, dynamicDetailCommentsBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseThrowable) {
                mBinding.smartRefreshLayout.finishLoadMore();
                Toast.makeText(DynamicDetailActivity.this, responseThrowable.message,Toast.LENGTH_SHORT).show();
                // A failed request also rolls the counter back, so no page is skipped on the next
                // attempt.
                currentPage--;
            }
        });
    }

    private void showOtherComments(int position, View view, CommentsAdapter adapter) {
        // Toggles the reply list under one comment, based on the label of the tapped view. Replies
        // accumulate in that comment's otherComments list, and its own page counter tracks how far
        // loading has got.
        TextView tvOtherComments = (TextView) view;
        // The data index is shifted by one to reach the row's view, which accounts for the header
        // slot ahead of the comment rows. A row scrolled off screen can yield null here.
        ImageView ivArrow = (ImageView) adapter.getViewByPosition(position+1,R.id.iv_arrow);
        RecyclerView recyclerView = (RecyclerView) adapter.getViewByPosition(position+1,R.id.recyclerView);
        // A new reply adapter is built on every tap but wraps the same otherComments list, so
        // replies already loaded carry over.
        OtherCommentsAdapter mOtherCommentsAdapter = new OtherCommentsAdapter(mCommentsBeanList.get(position).getOtherComments());
        mOtherCommentsAdapter.setUserId(mRecordsBean.getUserId());
        mOtherCommentsAdapter.addChildClickViewIds(R.id.circleImageView,R.id.tv_reply);
        // Reply taps work like those on top-level rows: the avatar opens a profile only for the
        // post owner, and "reply" points commentId at that reply's id.
        mOtherCommentsAdapter.setOnItemChildClickListener((adapter1, view1, position1) -> {
            if (view1.getId() == R.id.circleImageView) {
                if (SpUtil.getInstance().getUserId().equals(String.valueOf(mRecordsBean.getUserId()))) {
                    if (mIMineProvider == null){
                        mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                    }
                    mIMineProvider.startToUserCenterActivity(mCommentsBeanList.get(position).getOtherComments().get(position1).getCommentId(), mCommentsBeanList.get(position).getOtherComments().get(position1).getCommentName(), mCommentsBeanList.get(position).getOtherComments().get(position1).getHeadImage());
                }
            }else if (view1.getId() == R.id.tv_reply){
                KeyboardUtils.open(mBinding.et);
                commentId = mCommentsBeanList.get(position).getOtherComments().get(position1).getId();
                mBinding.et.setHint("回复 @"+ mCommentsBeanList.get(position).getOtherComments().get(position1).getCommentName()+"：");
            }
        });
        // A label containing "展开" means the list is collapsed or partly loaded and the tap should
        // show more. Any other label collapses the list.
        if (tvOtherComments.getText().toString().contains("展开")) {
            // Worked case with 25 replies and a page size of 10. The first tap finds none loaded,
            // bumps the page and loads 10. Two more taps load pages 2 and 3, reaching 25. Once the
            // count equals the total, the label switches to "收起", so the next tap collapses the
            // list.
            if (mCommentsBeanList.get(position).getOtherComments().size() == 0) {//暂无其他回复
                mCommentsBeanList.get(position).setCurrentPage(mCommentsBeanList.get(position).getCurrentPage()+1);
                loadOtherComments(recyclerView,mOtherCommentsAdapter,position,tvOtherComments,ivArrow);
            }else if (mCommentsBeanList.get(position).getOtherComments().size() == mCommentsBeanList.get(position).getTotal()) {//已加载完所有回复
                recyclerView.setVisibility(View.VISIBLE);
                tvOtherComments.setText("收起");
                ivArrow.setImageResource(R.drawable.arrow_fold);
            }else {//未加载完所有回复
                // Partly loaded and visible, so this tap fetches the next page and appends it.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    mCommentsBeanList.get(position).setCurrentPage(mCommentsBeanList.get(position).getCurrentPage()+1);
                    loadOtherComments(recyclerView,mOtherCommentsAdapter,position,tvOtherComments,ivArrow);
                }else {
                    // Partly loaded but hidden: the stale replies are dropped and loading starts
                    // over from page 1.
                    recyclerView.setVisibility(View.VISIBLE);
                    mCommentsBeanList.get(position).getOtherComments().clear();
                    mCommentsBeanList.get(position).setCurrentPage(1);
                    loadOtherComments(recyclerView,mOtherCommentsAdapter,position,tvOtherComments,ivArrow);
                }
            }
        }else {
            // Collapsing only hides the view. The loaded replies and the page counter stay on the
            // comment, so the next expand uses them.
            recyclerView.setVisibility(View.GONE);
            tvOtherComments.setText("展开其他回复");
            ivArrow.setImageResource(R.drawable.arrow_spread);
        }
    }

    private void loadOtherComments(RecyclerView recyclerView, OtherCommentsAdapter mOtherCommentsAdapter, int position, TextView tvOtherComments, ImageView ivArrow) {
        // Requests the comment's current reply page. The callers have already moved the page
        // counter to the page they want.
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).getDynamicComments(mCommentsBeanList.get(position).getId(), 1,mCommentsBeanList.get(position).getCurrentPage(),pageSize), new BaseObserver<DynamicDetailCommentsBean>(null) {
            @Override
            public void onSuccess(DynamicDetailCommentsBean dynamicDetailCommentsBean) {
                if (dynamicDetailCommentsBean.code == 200) {
                    // Replies are appended to the comment's own list, which the adapter wraps. An
                    // empty page just rolls the counter back.
                    if (dynamicDetailCommentsBean.data.getRecords().size()>0) {
                        mCommentsBeanList.get(position).getOtherComments().addAll(dynamicDetailCommentsBean.data.getRecords());
                        mOtherCommentsAdapter.notifyDataSetChanged();
                    }else {
                        mCommentsBeanList.get(position).setCurrentPage(mCommentsBeanList.get(position).getCurrentPage()-1);
                    }
                    // The list is shown and the adapter attached on every 200 response, even an
                    // empty one, so the first expand always makes the list visible.
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(mOtherCommentsAdapter);
                    // Once every reply is loaded, the label and arrow switch to collapse. Until
                    // then the label keeps its expand text, so another tap fetches more.
                    if (mCommentsBeanList.get(position).getTotal() == mCommentsBeanList.get(position).getOtherComments().size()) {
                        tvOtherComments.setText("收起");
                        ivArrow.setImageResource(R.drawable.arrow_fold);
                    }
                }else {
                    mCommentsBeanList.get(position).setCurrentPage(mCommentsBeanList.get(position).getCurrentPage()-1);
                    Toast.makeText(DynamicDetailActivity.this, dynamicDetailCommentsBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseThrowable) {
                Toast.makeText(DynamicDetailActivity.this, responseThrowable.message,Toast.LENGTH_SHORT).show();
                // On failure, and on a non-200 code, the counter is rolled back so the same page
                // is asked for again.
                mCommentsBeanList.get(position).setCurrentPage(mCommentsBeanList.get(position).getCurrentPage()-1);
            }
        });
    }

    private void dianZan(TextView tvDianZan) {
        // The request asks for the opposite of the bean's current state: liked 1 sends 0, and
        // anything else sends 1.
        int isLike;
        if (mRecordsBean.getIsLike() == 1) {
            isLike = 0;
        }else {
            isLike = 1;
        }
        // Disabled until the server answers, so rapid taps cannot send a second toggle computed
        // from the same stale state.
        tvDianZan.setEnabled(false);
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).handleLike(mRecordsBean.getId(),isLike), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                tvDianZan.setEnabled(true);
                if (baseResponseBean.code == 200) {
                    // The bean changes only after success, so a failed toggle leaves icon, count
                    // and flag as they were. For example, unliked with 7 likes becomes liked with
                    // 8, shown as "8".
                    mRecordsBean.setIsLike(isLike);
                    if (isLike == 1) {
                        Toast.makeText(DynamicDetailActivity.this,"已点赞",Toast.LENGTH_SHORT).show();
                        Drawable drawable = getResources().getDrawable(R.drawable.dianzan_yes);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDianZan.setCompoundDrawables(drawable, null, null, null);
                        mRecordsBean.setLikes(mRecordsBean.getLikes()+1);
                    }else {
                        Toast.makeText(DynamicDetailActivity.this,"已取消点赞",Toast.LENGTH_SHORT).show();
                        Drawable drawable = getResources().getDrawable(R.drawable.dianzan_no);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDianZan.setCompoundDrawables(drawable, null, null, null);
                        mRecordsBean.setLikes(mRecordsBean.getLikes()-1);
                    }
                    tvDianZan.setText(String.valueOf(mRecordsBean.getLikes()));
                }else {
                    Toast.makeText(DynamicDetailActivity.this, baseResponseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseThrowable) {
                tvDianZan.setEnabled(true);
                Toast.makeText(DynamicDetailActivity.this, responseThrowable.message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the edited bean and its list position with result code 1, so the caller can update
     * that row. The title bar's back view leaves through here too.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("RecordsBean",mRecordsBean);
        intent.putExtra("position",position);
        setResult(1,intent);
        // The result is set before super.onBackPressed finishes the activity, which is when the
        // caller receives it.
        super.onBackPressed();
    }

    private void initFaceFragment() {
        // Sets up the fragment manager and the emoji fragment once. Both are needed by the panel
        // toggle in onClick and by onKeyboardShow.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        // Once the fragment exists, later calls return here, so the listener below is attached
        // only once.
        if (mFaceFragment != null) {
            return;
        }
        // An instance already in the manager under the class-name tag is reused, for example after
        // the activity is recreated. Otherwise a new one is made.
        mFaceFragment = (FaceFragment) mFragmentManager.findFragmentByTag(FaceFragment.class.getName());
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment.Instance();
        }
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                int index = mBinding.et.getSelectionStart();
                Editable editable = mBinding.et.getText();
                // With the cursor at the start there is nothing to delete.
                if (index <= 0) return;
                // A ']' before the cursor may close an emoji code. The scan walks back to the
                // nearest '['; if the text in between is a known face code, the whole code is
                // removed at once. For example, "ab[x]" with the cursor at 5 deletes 2 to 5 when
                // "[x]" is recognized.
                if (editable.charAt(index-1) == ']') {
                    for (int i = index-2;i>=0;i--) {
                        if (editable.charAt(i) == '[') {
                            String emojiStr = editable.subSequence(i,index).toString();
                            if (FaceManager.isFaceChar(emojiStr)) {
                                editable.delete(i,index);
                                return;
                            }
                            // The scan stops at the first '[' found, whether or not it matched,
                            // and falls through to delete one character.
                            break;
                        }
                    }
                }
                // Plain text, or a bracket pair that is not a face code, loses just the character
                // before the cursor.
                editable.delete(index-1, index);
            }

            @Override
            public void onEmojiClick(Emoji faceNewBean) {
                int index = mBinding.et.getSelectionStart();
                Editable editable = mBinding.et.getText();
                // The emoji's filter text is inserted at the cursor, and then the whole field text
                // goes through FaceManager so the codes are drawn as images.
                editable.insert(index, faceNewBean.getFilter());
                FaceManager.handlerEmojiText(mBinding.et ,editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int position, Emoji bean) {

            }
        });
    }

    /**
     * Click handler for the send button and the emoji-panel toggle. Views with any other id do
     * nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send) {
            // The owner may reply to comments on their own post but may not add a top-level
            // comment to it; commentId 0 marks a top-level comment.
            if (commentId == 0 && SpUtil.getInstance().getUserId().equals(String.valueOf(mRecordsBean.getUserId()))) {
                Toast.makeText(this,"不能评论自己的动态",Toast.LENGTH_SHORT).show();
                return;
            }
            // The same userSex gate as greetings: when userSex is 1, both verification flags must
            // be 1 before anything can be sent.
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1){
                if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1){
                    Toast.makeText(this,"请先完成真人认证",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (SpUtil.getInstance().getInt(Constants.isRealName) != 1){
                    Toast.makeText(this,"请先完成实名认证",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Whitespace-only input is rejected, but a valid comment is sent untrimmed.
            if (TextUtils.isEmpty(mBinding.et.getText().toString().trim())) {
                Toast.makeText(this,"请输入评论内容",Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabled while the request is pending, and enabled again in both callbacks, so one
            // tap sends one comment.
            mBinding.tvSend.setEnabled(false);
            RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).addComments(mRecordsBean.getId(), commentId, mBinding.et.getText().toString()), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseResponse) {
                    mBinding.tvSend.setEnabled(true);
                    if (baseResponse.code == 200) {
                        mBinding.et.setText(null);
                        mBinding.et.setHint("留下您的评论...");
                        Toast.makeText(DynamicDetailActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                        // The count is bumped locally and written into both headers. The bean
                        // carries the new count back to the caller's list.
                        mRecordsBean.setComments(mRecordsBean.getComments()+1);
                        mCommentsBinding.tvCommentsNum.setText("("+mRecordsBean.getComments()+")");
                        // Only the card binding for the post's item type was inflated, so the same
                        // type selects which one to update.
                        if (mRecordsBean.getItemType() == 0) {
                            mViewdatabinding0.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                        }else if (mRecordsBean.getItemType() == 1) {
                            mViewdatabinding1.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                        }else if (mRecordsBean.getItemType() == 2) {
                            mViewdatabinding2.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                        }else if (mRecordsBean.getItemType() == 3) {
                            mViewdatabinding3.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                        }else if (mRecordsBean.getItemType() == 4) {
                            mViewdatabinding4.tvCommentsNum.setText(String.valueOf(mRecordsBean.getComments()));
                        }
                        // Closing the keyboard here also lets the observer in onCreate reset
                        // commentId, because this method never clears it itself.
                        KeyboardUtils.close(DynamicDetailActivity.this);
                        // A full refresh reloads page 1 so the new comment appears, and drops any
                        // extra pages loaded before.
                        refresh();
                    }else {
                        Toast.makeText(DynamicDetailActivity.this,baseResponse.msg,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException responseThrowable) {
                    mBinding.tvSend.setEnabled(true);
                    Toast.makeText(DynamicDetailActivity.this, responseThrowable.message,Toast.LENGTH_SHORT).show();
                }
            });
        }else if (view.getId() == R.id.iv_send_emoji) {
            // The fragment is made ready before the toggle, because both branches use
            // mFragmentManager and mFaceFragment.
            initFaceFragment();
            // The frame's visibility doubles as the panel state. A second tap hides both the frame
            // and the fragment.
            if (mBinding.fl.getVisibility() == View.VISIBLE) {
                mBinding.fl.setVisibility(View.GONE);
                mFragmentManager.beginTransaction().hide(mFaceFragment).commit();
            }else {
                // The keyboard is closed before the panel opens, matching onKeyboardShow, which
                // closes the panel when the keyboard rises.
                KeyboardUtils.close(this);
                mBinding.fl.setVisibility(View.VISIBLE);
                // The fragment is added to fl under its class-name tag the first time, which lets
                // initFaceFragment find it again; later it is only shown.
                if (mFaceFragment.isAdded()) {
                    mFragmentManager.beginTransaction().show(mFaceFragment).commit();
                }else {
                    mFragmentManager.beginTransaction().add(R.id.fl, mFaceFragment, FaceFragment.class.getName()).commit();
                }
            }
        }
    }

    /**
     * POSTING mode runs this on the thread that posted the event. It receives every String posted
     * on the default bus and reacts only to "AddGreet".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String message){
        // Refetches the greeting list with the same arguments as initGreetListBean. Non-200
        // responses and failures are ignored without a toast.
        if (message.equals("AddGreet")) {
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectWordCallList(2,1,50), new BaseObserver<GreetingListBean>(null) {
                @Override
                public void onSuccess(GreetingListBean greetingListBean) {
                    if (greetingListBean.code == 200) {
                        // If a list is already cached, its records list is refilled in place, so
                        // mGreetingAdapter, which wraps that list, keeps pointing at current data.
                        if (mGreetingListBean == null) {
                            mGreetingListBean = greetingListBean;
                        }else {
                            mGreetingListBean.getData().getRecords().clear();
                            mGreetingListBean.getData().getRecords().addAll(greetingListBean.getData().getRecords());
                            // The selection is cleared because the index could now point to a
                            // different or missing greeting after the refill.
                            currentPosition = -1;
                        }
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException responseThrowable) { }
            });
        }
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; every request on this screen goes through RetrofitUtil directly.
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> mList) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

}
