/*
 * Shows one user's posts as a paged list and lets the viewer like posts, open a detail screen,
 * greet the user or start a voice or video call. Posts are loaded from listByUser through
 * RetrofitUtil into mList. onCreate reads the target user from the intent, wires the
 * pull-to-refresh and load-more callbacks and triggers the first load; convertData turns each
 * server record into a typed entry before the adapter is notified. mList is the single list that
 * both the adapter and the detail-result callback index by position. The greeting flow fetches and
 * caches a phrase list, keeps the chosen index in currentPosition, and reloads that cache when an
 * "AddGreet" string event arrives over EventBus.
 */
package com.welrorix.dynamics.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.adapter.GreetingAdapter;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.bean.AccostMessageBean;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.adapter.DynamicsAdapter;
import com.welrorix.dynamics.api.Api;
import com.welrorix.dynamics.bean.DynamicsListBean;
import com.welrorix.dynamics.databinding.ActivityDynamicListBinding;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit_live.liteav.login.ProfileManager;
import com.welrorix.tuikit_live.liteav.login.UserModel;
import com.welrorix.tuikit_live.liteav.ui.TRTCAudioCallActivity;
import com.welrorix.tuikit_live.liteav.ui.TRTCVideoCallActivity;
import com.welrorix.tuikit_live.live.TUIKitLive;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs with no view model: getViewModel returns null and the base-class load callback is empty, so
 * all loading goes through the direct RetrofitUtil calls in this class.
 */
public class DynamicListActivity extends MvvmBaseActivity<ActivityDynamicListBinding, MvvmBaseViewModel, Object> {

    private DynamicsAdapter mAdapter;
    /**
     * Backing list handed to DynamicsAdapter; refresh clears it and loadMore appends to it, so
     * positions reported by the adapter index straight into it.
     */
    private      List<DynamicsListBean.DataBean.RecordsBean> mList        = new ArrayList<>();
    /**
     * Last page successfully shown. It starts at 1 and only loadMore raises it, and loadMore rolls
     * it back when a page fails or comes back empty.
     */
    private      int                                         currentPage  = 1;
    private      int                                         pageSize     = 10;
    BottomSheetDialog mBottomSheetDialog;
    Dialog            mSayHelloDialog;
    String            mUserId;
    private String mUserName;
    private              GreetingAdapter        mGreetingAdapter;
    private GreetingListBean  mGreetingListBean;
    private IMessageProvider mIMessageProvider;

    /**
     * Per-minute prices read from the intent extras, or -1 when the caller passed none.
     */
    int voicePrice;
    int videoPrice;
    private String headImageUrl;
    private IMineProvider mIMineProvider;

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in onCreate so the bus and the IM kit stop holding
        // this activity.
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    /**
     * Closes the screen when the IM kit reports the account was forced offline; it is added in
     * onCreate and removed in onDestroy.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        // The target user comes only from intent extras; mUserId is later passed to the list,
        // like, call and greeting requests.
        mUserId = getIntent().getStringExtra("userId");
        mUserName = getIntent().getStringExtra("userName");
        headImageUrl = getIntent().getStringExtra("headImageUrl");
        voicePrice = getIntent().getIntExtra("voicePrice",-1);
        videoPrice = getIntent().getIntExtra("videoPrice",-1);
        // Viewing one's own posts hides mBinding.group and uses a fixed title; otherwise the title
        // is the other user's name. equals also yields false when the userId extra is missing, so
        // that case takes the other-user branch.
        if (SpUtil.getInstance().getUserId().equals(mUserId)){
            mBinding.group.setVisibility(View.GONE);
            mBinding.commonTitleBar.getCenterTextView().setText("我的动态");
        }else {
            mBinding.commonTitleBar.getCenterTextView().setText(mUserName);
        }
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // The adapter is built on mList itself, so the clear and add calls elsewhere only need a
        // notify to show up on screen.
        mAdapter = new DynamicsAdapter(mList);

        mAdapter.setDaShanGone(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Sends the tapped record and its index to the detail screen; mLauncher uses the returned
        // index to swap the edited record back in.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(DynamicListActivity.this, DynamicDetailActivity.class);
            intent.putExtra("RecordsBean", mList.get(position));
            intent.putExtra("position",position);
            mLauncher.launch(intent);
        });
        // Only the views registered here raise child clicks, and only the like view has an action
        // below.
        mAdapter.addChildClickViewIds(R.id.roundedImageView, R.id.tv_dianzan, R.id.iv_dashan);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.roundedImageView) {


            } else if (view.getId() == R.id.tv_dianzan) {
                dianZan(view, position);
            } else if (view.getId() == R.id.iv_dashan) {

            }
        });
        // Loads page 1 straight away, because the refresh layout is not set to refresh by itself
        // in this code.
        refresh();
    }

    /**
     * Always asks for page 1 and replaces the list only on a 200 code, resetting currentPage
     * there, so a failed refresh leaves the old list and page count untouched. finishRefresh runs
     * on every outcome so the spinner stops.
     */
    private void refresh() {
        RetrofitUtil.execute(
                RetrofitUtil.getService(Api.class).listByUser(mUserId, 1, pageSize),
                new BaseObserver<DynamicsListBean>(null) {

                    @Override
                    public void onSuccess(DynamicsListBean dynamicsListBean) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (dynamicsListBean.code == 200) {
                            currentPage = 1;
                            mList.clear();
                            convertData(dynamicsListBean);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(DynamicListActivity.this, dynamicsListBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        Toast.makeText(DynamicListActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        mBinding.smartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void loadMore() {
        // Advances the page before the request and steps back on an empty page, a non-200 code or
        // a failure, so the next pull asks for the same page again. Example: at page 3 a pull asks
        // for page 4; an empty result sets currentPage back to 3.
        currentPage++;
        RetrofitUtil.execute(
                RetrofitUtil.getService(Api.class).listByUser(mUserId, currentPage, pageSize),
                new BaseObserver<DynamicsListBean>(null) {


                    @Override
                    public void onSuccess(DynamicsListBean dynamicsListBean) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        if (dynamicsListBean.code == 200) {
                            if (dynamicsListBean.data.getRecords().size() > 0) {
                                convertData(dynamicsListBean);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                currentPage--;
                            }
                        } else {
                            currentPage--;
                            Toast.makeText(DynamicListActivity.this, dynamicsListBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        Toast.makeText(DynamicListActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        mBinding.smartRefreshLayout.finishLoadMore();
                        currentPage--;
                    }
                });
    }

    /**
     * Splits each record's comma-separated url into urlList and sets type from the image count:
     * counts 1, 2 and 4 keep their value, any other count becomes 3, and an empty or null url
     * gives type 0 with no urlList set. Example: "a,b,c" gives three entries and type 3; since
     * String.split drops trailing empty strings, "a,b," gives two entries and type 2. Records are
     * appended to mList in server order.
     */
    private void convertData(DynamicsListBean dynamicsListBean) {
        for (DynamicsListBean.DataBean.RecordsBean recordsBean : dynamicsListBean.data.getRecords()) {
            String   url     = recordsBean.getUrl();
            String[] urlList = TextUtils.isEmpty(url) ? new String[0] : url.split(",");
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(url)) {
                for (int i = 0; i < urlList.length; i++) {
                    list.add(urlList[i]);
                }

                recordsBean.setUrlList(list);

                if (recordsBean.getUrlList().size() == 1) {
                    recordsBean.setType(1);
                } else if (recordsBean.getUrlList().size() == 2) {
                    recordsBean.setType(2);
                } else if (recordsBean.getUrlList().size() == 4) {
                    recordsBean.setType(4);
                } else {
                    recordsBean.setType(3);
                }

            } else {
                recordsBean.setType(0);
            }
            mList.add(recordsBean);
        }
    }

    private void dianZan(View view, int position) {
        // Requests the opposite of the current state: 1 means liked, so a liked post sends 0 and
        // any other value sends 1.
        int isLike = mList.get(position).getIsLike() == 1 ? 0 : 1;
        TextView tv = (TextView) view;
        // The view stays disabled until the request ends on either path, so repeated taps cannot
        // send overlapping requests for the same post.
        tv.setEnabled(false);
        RetrofitUtil.execute(
                RetrofitUtil.getService(Api.class).handleLike(mList.get(position).getId(), isLike),
                new BaseObserver<BaseResponseBean>(null) {

                    @Override
                    public void onSuccess(BaseResponseBean responseBean) {
                        tv.setEnabled(true);
                        if (responseBean.code == 200) {
                            // The model changes only after a 200 code, and the tapped TextView is
                            // updated directly instead of rebinding the row: the icon is swapped
                            // and the count moves by one. Example: an unliked post with 7 likes
                            // shows 8 with the filled icon.
                            mList.get(position).setIsLike(isLike);
                            if (isLike == 1) {
                                Toast.makeText(DynamicListActivity.this, "已点赞", Toast.LENGTH_SHORT).show();
                                Drawable drawable = getResources().getDrawable(R.drawable.dianzan_yes);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv.setCompoundDrawables(drawable, null, null, null);
                                mList.get(position).setLikes(mList.get(position).getLikes() + 1);
                            } else {
                                Toast.makeText(DynamicListActivity.this, "已取消点赞", Toast.LENGTH_SHORT).show();
                                Drawable drawable = getResources().getDrawable(R.drawable.dianzan_no);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv.setCompoundDrawables(drawable, null, null, null);
                                mList.get(position).setLikes(mList.get(position).getLikes() - 1);
                            }
                            tv.setText(String.valueOf(mList.get(position).getLikes()));

                        } else {
                            Toast.makeText(DynamicListActivity.this, responseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        tv.setEnabled(true);
                        Toast.makeText(DynamicListActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });

    }


    @Override
    public void onLoadDataSuccess(BaseResponseBean bean, List<Object> loadList) {

    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires. Result code 1 with a position other than -1 replaces that entry in
     * mList with the record returned by the detail screen and redraws only that row; other codes
     * are ignored.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        if (result.getResultCode() == 1) {
            DynamicsListBean.DataBean.RecordsBean recordsBean = data.getParcelableExtra("RecordsBean");
            int position = data.getIntExtra("position",-1);
            if (position != -1){
                mList.remove(position);
                mList.add(position,recordsBean);
                mAdapter.notifyItemChanged(position);
            }
        }
    });
    /**
     * Builds the call-choice sheet on first use and reuses it afterwards. The price texts are
     * fixed at build time from voicePrice and videoPrice.
     */
    private void showBottomSheetDialog() {
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
            mBottomSheetDialog.setContentView(R.layout.dialog_select_vedio_or_audio_call);
            Group groupAudio = mBottomSheetDialog.findViewById(R.id.group_audio);
            Group groupVideo = mBottomSheetDialog.findViewById(R.id.group_video);
            TextView tvAudioPrice = mBottomSheetDialog.findViewById(R.id.tv_audio_price);
            TextView tvVideoPrice = mBottomSheetDialog.findViewById(R.id.tv_video_price);
            tvAudioPrice.setText(voicePrice+"/分钟）");
            tvVideoPrice.setText(videoPrice+"/分钟）");
            // When the stored userSex is 1, both price groups are hidden. Only userSex 0 goes
            // through the diamond balance check before a call.
            if (SpUtil.getInstance().getInt(Constants.userSex)==1){
                groupAudio.setVisibility(View.GONE);
                groupVideo.setVisibility(View.GONE);
            }
            mBottomSheetDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                mBottomSheetDialog.dismiss();
            });
            mBottomSheetDialog.findViewById(R.id.view_video_call).setOnClickListener(v -> {
                if (SpUtil.getInstance().getInt(Constants.userSex)==0){
                    // Blocks the call when the stored diamond balance is below the per-minute
                    // video price, so at least one minute is covered.
                    if (SpUtil.getInstance().getInt(Constants.diamondsNum)<videoPrice){
                        //钻石余额不足
                        Toast.makeText(DynamicListActivity.this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The profile lookup supplies the UserModel the call screen needs. The sheet is
                // dismissed only when the lookup succeeds; a failure keeps it open and shows a
                // message.
                ProfileManager.getInstance().getUserInfoByUserId(mUserId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        mBottomSheetDialog.dismiss();
                        List<UserModel> list = new ArrayList<>();
                        list.add(userModel);
                        // userSex 0 calls with the price taken from the intent; anyone else calls
                        // with their own stored video price.
                        if (SpUtil.getInstance().getInt(Constants.userSex)==0){
                            TRTCVideoCallActivity.startCallSomeone(TUIKitLive.getAppContext(), list,videoPrice);
                        }else {
                            TRTCVideoCallActivity.startCallSomeone(TUIKitLive.getAppContext(), list, SpUtil.getInstance().getInt(Constants.videoPrice));
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Toast.makeText(DynamicListActivity.this, "呼叫失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            });
            mBottomSheetDialog.findViewById(R.id.view_audio_call).setOnClickListener(v -> {
                if (SpUtil.getInstance().getInt(Constants.userSex)==0){
                    // Same balance check as the video path, this time against voicePrice.
                    if (SpUtil.getInstance().getInt(Constants.diamondsNum)<voicePrice){
                        //钻石余额不足
                        Toast.makeText(DynamicListActivity.this, "钻石余额不足，请充值", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                ProfileManager.getInstance().getUserInfoByUserId(mUserId, new ProfileManager.GetUserInfoCallback() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        mBottomSheetDialog.dismiss();
                        List<UserModel> list = new ArrayList<>();
                        list.add(userModel);
                        // The price is chosen the same way as for the video call, using the voice
                        // values.
                        if (SpUtil.getInstance().getInt(Constants.userSex)==0){
                            TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), list, voicePrice);
                        }else {
                            TRTCAudioCallActivity.startCallSomeone(TUIKitLive.getAppContext(), list, SpUtil.getInstance().getInt(Constants.voicePrice));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Toast.makeText(DynamicListActivity.this, "呼叫失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }
        mBottomSheetDialog.show();
    }

    /**
     * Fetches the greeting phrases only the first time; later taps reuse mGreetingListBean and
     * open the dialog at once.
     */
    private void sayHello() {
        if (mGreetingListBean == null) {
            initGreetListBean();
        } else {
            showSayHelloDialog();
        }
    }
    /**
     * Index of the chosen phrase in the cached records, or -1 when none is chosen. It is kept
     * across dialogs and reset when an AddGreet event reloads the list.
     */
    private int currentPosition = -1;
    /**
     * Calls selectWordCallList with fixed arguments and caches the result only on a 200 code, then
     * opens the dialog; any other outcome only shows a message.
     */
    private void initGreetListBean() {
        RetrofitUtil.execute(
                RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectWordCallList(2, 1, 50),
                new BaseObserver<GreetingListBean>(null) {
                    @Override
                    public void onSuccess(GreetingListBean greetingListBean) {
                        if (greetingListBean.code == 200) {
                            mGreetingListBean = greetingListBean;
                            showSayHelloDialog();
                        } else {
                            Toast.makeText(DynamicListActivity.this, greetingListBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        Toast.makeText(DynamicListActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showSayHelloDialog() {
        // A new Dialog is created on every call, while the phrase adapter and currentPosition
        // carry over, so an earlier choice stays selected.
        mSayHelloDialog = new Dialog(this, R.style.dialog);
        mSayHelloDialog.setContentView(R.layout.dialog_say_hello);
        RecyclerView recyclerView = mSayHelloDialog.findViewById(R.id.recyclerView);
        // Opens the add-greeting screen through IMineProvider, which is fetched from the router
        // once and then reused, and closes this dialog.
        mSayHelloDialog.findViewById(R.id.tv_add_say_hello).setOnClickListener(v -> {
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            mIMineProvider.startToAddGreetActivity();
            mSayHelloDialog.dismiss();
        });

        TextView tvSayHello = mSayHelloDialog.findViewById(R.id.tv_say_hello);
        tvSayHello.setOnClickListener(v -> {
            // Sending requires a chosen phrase; the button then stays disabled until the request
            // ends on either path.
            if (currentPosition==-1){
                Toast.makeText(DynamicListActivity.this, "请选择一条搭讪语句", Toast.LENGTH_SHORT).show();
                return;
            }
            tvSayHello.setEnabled(false);
            // batchAccost receives mUserId parsed as an int, so mUserId must hold a decimal
            // integer, together with the content of the chosen record.
            RetrofitUtil.execute(
                    RetrofitUtil.getService(com.welrorix.common.api.Api.class).batchAccost(Integer.parseInt(mUserId), mGreetingListBean.getData().getRecords().get(currentPosition).getContent()),
                    new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            tvSayHello.setEnabled(true);
                            if (baseResponseBean.code == 200) {
                                // Switching the label away from the greeting text makes onClick
                                // route later taps on tvAccost to the chat screen. The
                                // AccostMessageBean posted afterwards carries the same numeric
                                // user id to other subscribers.
                                mBinding.tvAccost.setText("私信");
                                mBinding.tvAccost
                                        .setCompoundDrawablesWithIntrinsicBounds(null,
                                                getResources().getDrawable(R.drawable.siliao3),
                                                null, null);
                                Toast.makeText(DynamicListActivity.this, "已发送搭讪消息", Toast.LENGTH_SHORT).show();
                                mSayHelloDialog.dismiss();
                                EventBus.getDefault().post(new AccostMessageBean(Integer.parseInt(mUserId)));
                            } else {
                                Toast.makeText(DynamicListActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            tvSayHello.setEnabled(true);
                            Toast.makeText(DynamicListActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
        });


        // The adapter is made once, and only when there are phrases; with none, the list gets no
        // adapter. It carries the selection logic: a first tap checks one row, a tap on a
        // different row moves the check and redraws both rows, and tapping the checked row does
        // nothing.
        if (mGreetingListBean.getData().getRecords() != null && mGreetingListBean.getData().getRecords().size() > 0) {
            if (mGreetingAdapter == null) {
                mGreetingAdapter = new GreetingAdapter(mGreetingListBean.getData().getRecords());
                mGreetingAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (currentPosition == -1) {
                        mGreetingListBean.getData().getRecords().get(position).setChecked(true);
                        currentPosition = position;
                        mGreetingAdapter.notifyItemChanged(position);
                    } else if (currentPosition != position) {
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
        // Redraws the reused adapter so its rows reflect the current records and checked flags in
        // the new dialog.
        if (mGreetingAdapter != null)
            mGreetingAdapter.notifyDataSetChanged();

        mSayHelloDialog.show();
    }

    /**
     * Handles taps on tv_accost and view_make_call. The accost button's action depends on its
     * current label: greeting while it shows the greeting text, chat otherwise, with the message
     * provider fetched from the router once and then reused.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_accost) {
            if (mBinding.tvAccost.getText().toString().trim().equals("搭讪")) {
                //点击搭讪
                sayHello();
            } else {
                if (mIMessageProvider == null) {
                    mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                }
                mIMessageProvider.startToChatActivity(mUserId, mUserName,headImageUrl);
            }
        } else if (i == R.id.view_make_call) {
            showBottomSheetDialog();
        }
    }
    /**
     * Runs on the posting thread. An AddGreet tag reloads the phrases: the first load stores the
     * bean, and later loads refill the cached records list in place and clear currentPosition,
     * because old indices may now point at different phrases. Failures are ignored, and no dialog
     * is opened here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String tag) {
        if (tag.equals("AddGreet")) {
            RetrofitUtil.execute(
                    RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectWordCallList(2, 1, 50),
                    new BaseObserver<GreetingListBean>(null) {
                        @Override
                        public void onSuccess(GreetingListBean greetingListBean) {
                            if (greetingListBean.code == 200) {
                                if (mGreetingListBean == null) {
                                    mGreetingListBean = greetingListBean;
                                } else {
                                    mGreetingListBean.getData().getRecords().clear();
                                    mGreetingListBean.getData().getRecords().addAll(greetingListBean.getData().getRecords());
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
}
