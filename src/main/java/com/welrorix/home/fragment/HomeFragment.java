/*
 * Runs a home screen that lists recommended users in a paged pull-to-refresh list, shows two
 * marquees of server notices and conversations, and starts audio or video matching after runtime
 * permissions and a price check. Paging state is kept in mList and currentPage: refresh replaces
 * the list with page 1, and loadMore appends the next page. Tapping a user's message icon either
 * opens chat or loads the greeting list once and shows a dialog that sends the chosen greeting.
 * EventBus events keep greeted flags and the greeting list current, so the fragment registers in
 * onCreate and unregisters in onDestroy.
 */
package com.welrorix.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.beans.ConversationInfo;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.adapter.GreetingAdapter;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.bean.AccostMessageBean;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.bean.NoticeBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.Utils;
import com.welrorix.home.R;
import com.welrorix.home.activity.AudioSpeedMatchingActivity;
import com.welrorix.home.activity.RankingListActivity;
import com.welrorix.home.activity.VideoSpeedMatchingActivity;
import com.welrorix.home.adapter.UserInfoListAdapter;
import com.welrorix.home.api.Api;
import com.welrorix.home.bean.MatchPriceBean;
import com.welrorix.home.bean.UserInfoListBean;
import com.welrorix.home.databinding.HomeFragmentBinding;
import com.welrorix.home.viewModel.HomeFemaleViewModel;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The third type argument is the row type of the recommended-user list; the base-class hooks
 * onLoadDataSuccess and onRetryBtnClick are empty, and the list is loaded through refresh and
 * loadMore instead.
 */
public class HomeFragment extends MvvmBaseFragment<HomeFragmentBinding, HomeFemaleViewModel, UserInfoListBean.DataBean> {

    /**
     * Looked up through ARouterManager on first use and then cached; each use site repeats the
     * null check before calling it.
     */
    private IMineProvider mIMineProvider;

    private IMessageProvider mIMessageProvider;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public HomeFemaleViewModel getViewModel() {
        return null;
    }

    /**
     * Backs mAdapter, and positions from adapter callbacks index straight into it, so each change
     * to it is followed by a notify on mAdapter.
     */
    List<UserInfoListBean.DataBean> mList = new ArrayList<>();

    UserInfoListAdapter mAdapter;


    /**
     * Page last loaded into mList. Example: after refresh it is 1; loadMore raises it to 2 before
     * requesting, and if page 2 comes back empty or fails it drops back to 1, so the next
     * load-more asks for page 2 again.
     */
    private int currentPage = 1;

    /**
     * Shared by refresh and loadMore, so each page request asks for up to 50 users.
     */
    private int pageSize = 50;

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<UserInfoListBean.DataBean> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * Built once, on the first dialog that has records, and reused by later dialogs; it wraps the
     * records list of mGreetingListBean, so in-place edits to that list reach it.
     */
    private GreetingAdapter mGreetingAdapter;

    /**
     * Null until the first successful greeting fetch; a later "AddGreet" reload refills its
     * records list in place instead of replacing the object.
     */
    private GreetingListBean mGreetingListBean;

    /**
     * Holds the most recent dialog; showSayHelloDialog builds a new one on each call, and its
     * button callbacks dismiss it through this field.
     */
    Dialog mSayHelloDialog;

    /**
     * Index of the checked greeting in mGreetingListBean's records, or -1 if none is checked. It
     * is kept across dialogs until the greetings are reloaded, so a greeting chosen earlier stays
     * selected the next time the dialog opens.
     */
    private int currentPosition = -1;

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment is created. On grant, a user whose stored userSex is 1 must have
     * isRealName set to 1, or a toast ends the flow before any request.
     */
    private ActivityResultLauncher<String> mAudioPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            if (SpUtil.getInstance().getInt(Constants.userSex) == 1 && SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                Toast.makeText(getContext(), "请先完成实名认证", Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabling the button blocks a second getSystemSet request and a second activity
            // launch while one is pending; both callbacks enable it again.
            mBinding.viewAudio.setEnabled(false);
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getSystemSet(), new BaseObserver<MatchPriceBean>(null) {
                @Override
                public void onSuccess(MatchPriceBean data) {
                    mBinding.viewAudio.setEnabled(true);
                    if (data.code == 200) {
                        // The balance check only applies when userSex is 0. Example: stored
                        // diamondsNum 30 and voicePrice 50 gives a toast and no activity; with 60
                        // diamonds the matching screen starts.
                        if (SpUtil.getInstance().getInt(Constants.userSex) == 0 && SpUtil.getInstance().getInt(Constants.diamondsNum) < data.getData().getVoicePrice()) {
                            Toast.makeText(getContext(), "钻石数量不足，请充值", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getContext(), AudioSpeedMatchingActivity.class);
                        // The extra named diamondsNum carries the voice price from the server, not
                        // the user's balance.
                        intent.putExtra("diamondsNum", data.getData().getVoicePrice());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    mBinding.viewAudio.setEnabled(true);
                    Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // A denied permission leads to a dialog that points the user to the permission
            // settings; no request is made.
            Utils.showPermissionDialog(getContext(), "请前往权限管理页面，开启“录音”权限");
        }
    });


    /**
     * The result map holds one entry per requested permission. The loop stops at the first denied
     * microphone or camera entry, so at most one settings dialog shows, and which one depends on
     * the map's iteration order.
     */
    private ActivityResultLauncher<String[]> mVideoPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            boolean isGranted = true;
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (entry.getKey().contains(Manifest.permission.RECORD_AUDIO) && !entry.getValue()) {
                    Utils.showPermissionDialog(getContext(), "请前往权限管理页面，开启“麦克风”权限");
                    isGranted = false;
                    break;
                } else if (entry.getKey().contains(Manifest.permission.CAMERA) && !entry.getValue()) {
                    Utils.showPermissionDialog(getContext(), "请前往权限管理页面，开启“相机”权限");
                    isGranted = false;
                    break;
                }
            }
            // From here the flow matches the audio launcher, but it uses viewVideo, videoPrice and
            // VideoSpeedMatchingActivity.
            if (isGranted) {
                if (SpUtil.getInstance().getInt(Constants.userSex) == 1 && SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                    Toast.makeText(getContext(), "请先完成实名认证", Toast.LENGTH_SHORT).show();
                    return;
                }
                mBinding.viewVideo.setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getSystemSet(), new BaseObserver<MatchPriceBean>(null) {
                    @Override
                    public void onSuccess(MatchPriceBean data) {
                        mBinding.viewVideo.setEnabled(true);
                        if (data.code == 200) {
                            // Example: userSex 0, diamondsNum 80 and videoPrice 100 gives the
                            // toast; the same balance against a price of 80 passes, since the
                            // check is strictly less-than.
                            if (SpUtil.getInstance().getInt(Constants.userSex) == 0 && SpUtil.getInstance().getInt(Constants.diamondsNum) < data.getData().getVideoPrice()) {
                                Toast.makeText(getContext(), "钻石数量不足，请充值", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(getContext(), VideoSpeedMatchingActivity.class);
                            intent.putExtra("diamondsNum", data.getData().getVideoPrice());
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.viewVideo.setEnabled(true);
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    });


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; while registered, both onEvent methods below receive
        // posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The video, audio and ranking views share onClick, which branches on the view id.
        mBinding.viewVideo.setOnClickListener(this::onClick);

        mBinding.viewAudio.setOnClickListener(this::onClick);

        mBinding.ivRankingList.setOnClickListener(this::onClick);

        // The "rankingList" flag is written by onClick once the ranking screen has been opened, so
        // the tip stays hidden on later visits too.
        if (SpUtil.getInstance().getInt("rankingList") == 1) {
            mBinding.tvTips.setVisibility(View.GONE);
        }
        // The adapter must exist before refresh runs below, because refresh's success callback
        // notifies mAdapter.
        mAdapter = new UserInfoListAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            // String.valueOf turns a null nickname or head image into the text "null" before it is
            // passed on.
            mIMineProvider.startToUserCenterActivity(String.valueOf(mList.get(position).getId()), String.valueOf(mList.get(position).getNickName()), String.valueOf(mList.get(position).getHeadImage()));
        });
        // Only taps on iv_send_message reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.iv_send_message);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // An accost value of 1 is what a successful greeting sets, so such rows open chat
            // directly instead of the greeting dialog.
            if (mList.get(position).getAccost() == 1) {
                if (mIMessageProvider == null) {
                    mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
                }
                mIMessageProvider.startToChatActivity(String.valueOf(mList.get(position).getId()), mList.get(position).getNickName(), mList.get(position).getHeadImage());
            } else {
                // For userSex 1 the checks run in order, isRealPerson and then isRealName, and
                // only the first failing one shows its toast; other users go straight to the
                // dialog.
                if (SpUtil.getInstance().getInt(Constants.userSex) == 1) {
                    if (SpUtil.getInstance().getInt(Constants.isRealPerson) != 1) {
                        Toast.makeText(getContext(), "请先完成真人认证", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (SpUtil.getInstance().getInt(Constants.isRealName) != 1) {
                        Toast.makeText(getContext(), "请先完成实名认证", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                sayHello(position);
            }
        });

        mBinding.marqueeViewNotice.setOnItemClickListener((position, textView) -> {
            // Positions line up with mNoticeBean because getNotice hands the same list to this
            // marquee. Notices whose sendSex equals the stored userSex are ignored.
            if (SpUtil.getInstance().getInt(Constants.userSex) == mNoticeBean.getData().get(position).getSendSex()) {
                return;
            }
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            mIMineProvider.startToUserCenterActivity(String.valueOf(mNoticeBean.getData().get(position).getSendId()), mNoticeBean.getData().get(position).getSendName(), mNoticeBean.getData().get(position).getSendHeadImage());
        });

        mBinding.marqueeViewMessage.setOnItemClickListener((position, textView) -> {
            if (mIMessageProvider == null) {
                mIMessageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
            }
            // Positions index mConversationInfoList, the list given to this marquee by
            // setConversationInfoList; the first icon URL serves as the head image.
            mIMessageProvider.startToChatActivity(mConversationInfoList.get(position).getId(), mConversationInfoList.get(position).getTitle(), mConversationInfoList.get(position).getIconUrlList().get(0).toString());
        });

        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the notices as well as page 1 of the list.
                getNotice();
                refresh();
            }
        });


        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });


        getNotice();

        // The progress dialog is closed when refresh's request succeeds or fails.
        showProgressDialog(false, "加载中");
        // Runs after the adapter is attached, and its callbacks close the progress dialog shown
        // just above.
        refresh();
    }

    /**
     * The greeting list is fetched on the first greeting attempt and then reused;
     * initGreetListBean opens the dialog itself once the fetch succeeds.
     */
    private void sayHello(int position) {
        if (mGreetingListBean == null) {
            initGreetListBean(position);
        } else {
            showSayHelloDialog(position);
        }
    }

    /**
     * The row position is captured by the button callbacks, so the greeting is sent to the user
     * that was tapped. Expects mGreetingListBean to be loaded, which sayHello and
     * initGreetListBean ensure.
     */
    private void showSayHelloDialog(int position) {
        mSayHelloDialog = new Dialog(getContext(), com.welrorix.home.R.style.dialog);
        mSayHelloDialog.setContentView(com.welrorix.home.R.layout.dialog_say_hello);
        RecyclerView recyclerView = mSayHelloDialog.findViewById(com.welrorix.home.R.id.recyclerView);

        TextView tv_add_say_hello = mSayHelloDialog.findViewById(com.welrorix.home.R.id.tv_add_say_hello);
        tv_add_say_hello.setOnClickListener(v -> {
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            // The new greeting is not added here; the "AddGreet" event handled by onEvent(String)
            // reloads the shared records list.
            mIMineProvider.startToAddGreetActivity();
            mSayHelloDialog.dismiss();
        });

        TextView tv_say_hello = mSayHelloDialog.findViewById(com.welrorix.home.R.id.tv_say_hello);
        tv_say_hello.setOnClickListener(v -> {
            // currentPosition indexes the shared records list; an "AddGreet" reload resets it to -1.
            if (currentPosition == -1) {
                Toast.makeText(getContext(), "请选择一条搭讪语句", Toast.LENGTH_SHORT).show();
            } else {
                // The button stays disabled until the request returns, which blocks duplicate
                // greetings.
                tv_say_hello.setEnabled(false);
                // Sends the content of the checked record to the id of the tapped row in mList.
                RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).batchAccost(mList.get(position).getId(), mGreetingListBean.getData().getRecords().get(currentPosition).getContent()), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean data) {
                        tv_say_hello.setEnabled(true);
                        if (data.code == 200) {
                            Toast.makeText(getContext(), "已发送搭讪消息", Toast.LENGTH_SHORT).show();
                            mSayHelloDialog.dismiss();
                            // The row is marked greeted locally at once; the event posted next
                            // also reaches this fragment's own onEvent, which sets the same flag
                            // on the first row with that id.
                            mList.get(position).setAccost(1);
                            mAdapter.notifyItemChanged(position);

                            EventBus.getDefault().post(new AccostMessageBean(mList.get(position).getId()));
                        } else {
                            Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        tv_say_hello.setEnabled(true);
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // With no records the dialog gets no adapter and shows only its buttons, and the greeting
        // button then reports that nothing is chosen.
        if (mGreetingListBean.getData().getRecords() != null && mGreetingListBean.getData().getRecords().size() > 0) {
            if (mGreetingAdapter == null) {
                mGreetingAdapter = new GreetingAdapter(mGreetingListBean.getData().getRecords());
                // Single choice: tapping a new row checks it and unchecks the old one. Example:
                // currentPosition 2, tap index 5, so record 5 is checked, record 2 unchecked, both
                // redrawn and currentPosition becomes 5. Tapping the checked row again changes
                // nothing, so a choice cannot be cleared.
                mGreetingAdapter.setOnItemClickListener((adapter, view2, index) -> {
                    if (currentPosition == -1) {
                        mGreetingListBean.getData().getRecords().get(index).setChecked(true);
                        currentPosition = index;
                        mGreetingAdapter.notifyItemChanged(index);
                    } else if (currentPosition != index) {
                        mGreetingListBean.getData().getRecords().get(index).setChecked(true);
                        mGreetingListBean.getData().getRecords().get(currentPosition).setChecked(false);
                        mGreetingAdapter.notifyItemChanged(index);
                        mGreetingAdapter.notifyItemChanged(currentPosition);
                        currentPosition = index;
                    }
                });
            }
            recyclerView.setAdapter(mGreetingAdapter);
        }

        if (mGreetingAdapter != null) {
            // Redraws rows from the shared records list, which may have been refilled by an
            // "AddGreet" reload since the adapter was built.
            mGreetingAdapter.notifyDataSetChanged();
        }

        mSayHelloDialog.show();
    }

    private void initGreetListBean(int position) {
        // Asks for page 1 with up to 50 entries. Only a 200 code stores the result and opens the
        // dialog; otherwise mGreetingListBean stays null, so the next tap fetches again.
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
            @Override
            public void onSuccess(GreetingListBean data) {
                if (data.code == 200) {
                    mGreetingListBean = data;
                    showSayHelloDialog(position);
                } else {
                    Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last successful notice response; the notice marquee's click handler reads rows from it by
     * position.
     */
    private NoticeBean mNoticeBean;

    /**
     * On a 200 code the response replaces mNoticeBean and the marquee restarts; an empty list
     * hides the marquee group. On error both the old data and the shown marquee are kept.
     */
    private void getNotice() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getNotice(), new BaseObserver<NoticeBean>(null) {
            @Override
            public void onSuccess(NoticeBean data) {
                if (data.code == 200) {
                    mNoticeBean = data;
                    if (data.getData().size() > 0) {
                        mBinding.marqueeViewNotice.startWithList(data.getData());
                        mBinding.groupMarquee.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.groupMarquee.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Always requests page 1. Both callbacks close the progress dialog and end the refresh
     * animation first, so neither stays up after an error. Only a 200 code resets currentPage and
     * replaces mList.
     */
    private void refresh() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectRecommend(1, pageSize), new BaseObserver<UserInfoListBean>(null) {
            @Override
            public void onSuccess(UserInfoListBean data) {
                closeProgressDialog();
                mBinding.smartRefreshLayout.finishRefresh();
                if (data.code == 200) {
                    currentPage = 1;
                    mList.clear();
                    mList.addAll(data.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                closeProgressDialog();
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // Incremented before the request so it asks for the next page; each non-adding outcome
        // below undoes the step.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectRecommend(currentPage, pageSize), new BaseObserver<UserInfoListBean>(null) {
            @Override
            public void onSuccess(UserInfoListBean data) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (data.code == 200) {
                    if (data.getData().size() > 0) {
                        mList.addAll(data.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page means nothing more to add, so the counter returns to the
                        // last page that held data.
                        currentPage--;
                    }
                } else {
                    currentPage--;
                    Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                mBinding.smartRefreshLayout.finishLoadMore();
                currentPage--;
            }
        });
    }

    private List<ConversationInfo> mConversationInfoList;

    /**
     * Called from outside the fragment and touches mBinding, so the view must exist. An empty list
     * makes the marquee invisible but keeps its space and leaves the previous list in
     * mConversationInfoList.
     */
    public void setConversationInfoList(List<ConversationInfo> conversationInfoList) {
        if (conversationInfoList.size() > 0) {
            mBinding.marqueeViewMessage.setVisibility(View.VISIBLE);
            mConversationInfoList = conversationInfoList;
            mBinding.marqueeViewMessage.startWithList(mConversationInfoList);
        } else {
            mBinding.marqueeViewMessage.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery before the view bindings below are cleared of marquee views and
        // animations.
        EventBus.getDefault().unregister(this);
        mBinding.marqueeViewNotice.removeAllViews();
        mBinding.marqueeViewNotice.clearAnimation();
        mBinding.marqueeViewMessage.clearAnimation();
        mBinding.marqueeViewMessage.clearAnimation();
    }

    /**
     * Video asks for microphone and camera in one request; audio asks only for the microphone.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_video) {
            mVideoPermissionsLauncher.launch(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
        } else if (id == R.id.view_audio) {
            mAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.iv_ranking_list) {
            startActivity(new Intent(getContext(), RankingListActivity.class));
            // Stored so onViewCreated hides the tip on later visits; it is hidden here right away
            // as well.
            SpUtil.getInstance().putInt("rankingList", 1);
            mBinding.tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * POSTING runs on the poster's thread, and this touches the adapter, so such events must be
     * posted from the main thread. The search stops at the first row whose id matches.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccostMessageBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == bean.getUserId()) {
                mList.get(i).setAccost(1);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Only the "AddGreet" message is handled. It reloads the greetings, refilling the existing
     * records list in place when one is loaded so mGreetingAdapter keeps the same list, and resets
     * currentPosition to -1; a failed reload leaves everything as it was.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String msg) {
        if (msg.equals("AddGreet")) {
            RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
                @Override
                public void onSuccess(GreetingListBean data) {
                    if (data.code == 200) {
                        if (mGreetingListBean == null) {
                            mGreetingListBean = data;
                        } else {
                            mGreetingListBean.getData().getRecords().clear();
                            mGreetingListBean.getData().getRecords().addAll(data.getData().getRecords());
                        }
                        currentPosition = -1;
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {

                }
            });
        }
    }
}
