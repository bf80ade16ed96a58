/*
 * Shows a paged, pull-to-refresh feed of posts from followed users and lets the user open a post's
 * detail, open its author's profile, toggle a like, or send a greeting. refresh loads page 1 and
 * replaces mList, loadMore appends the next page, and both pass each response through convertData,
 * which turns the comma-separated image string into a list and a layout type. The greeting list is
 * fetched on first use, cached in mGreetingListBean and reused by every greeting dialog, with the
 * chosen greeting held in currentPosition across dialogs. Two EventBus subscribers keep the rows'
 * isChat flags and the cached greetings in step with changes made elsewhere.
 */
package com.welrorix.dynamics.fragment;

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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.common.adapter.GreetingAdapter;
import com.welrorix.common.api.Api;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.bean.AccostMessageBean;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.activity.DynamicDetailActivity;
import com.welrorix.dynamics.adapter.DynamicsAdapter;
import com.welrorix.dynamics.bean.DynamicsListBean;
import com.welrorix.dynamics.databinding.DynamicFragmentBinding;
import com.welrorix.dynamics.viewModel.DynamicViewModel;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFollowsDynamicFragment extends MvvmBaseFragment<DynamicFragmentBinding, DynamicViewModel, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_fragment;
    }

    /**
     * mList is the single backing list handed to the adapter, so click positions index straight
     * into it and every change to it must be followed by a notify call.
     */
    DynamicsAdapter mAdapter;
    List<DynamicsListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Number of the last page loaded; refresh sets it back to 1, and loadMore raises it before the
     * request and lowers it again when nothing new arrives.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * A new Dialog is built on each showSayHelloDialog call; this field holds the latest one so
     * the button callbacks can dismiss it.
     */
    Dialog mSayHelloDialog;

    @Override
    public DynamicViewModel getViewModel() {
        // Requests in this fragment go straight through RetrofitUtil, so no view model is
        // supplied.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so both onEvent subscribers receive
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pulling down reloads from page 1; pulling up appends the next page.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        mAdapter = new DynamicsAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

        //点击动态详情
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The record and its index go to the detail screen through mLauncher, so the result
            // callback can put the returned record back at that same index.
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);

            intent.putExtra("RecordsBean", mList.get(position));
            intent.putExtra("position", position);
            mLauncher.launch(intent);
        });

        //点击头像，点赞，打招呼
        mAdapter.addChildClickViewIds(R.id.roundedImageView, R.id.tv_dianzan, R.id.iv_dashan);
        // Child clicks are told apart by view id: avatar opens the profile, like button toggles
        // the like, greeting button opens chat or the greeting dialog.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.roundedImageView) {
                // The provider is looked up once and cached, and the dialog's add-greeting button
                // reuses the same field.
                if (mIMineProvider == null) {
                    mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
                }
                mIMineProvider.startToUserCenterActivity(String.valueOf(mList.get(position).getUserId()), mList.get(position).getUserName(), mList.get(position).getHeadImage());
            } else if (view1.getId() == R.id.tv_dianzan) {
                dianZan(view1, position);
            } else if (view1.getId() == R.id.iv_dashan) {
                // A greeted user's row (isChat 1) opens the chat; others get the greeting dialog.
                if (mList.get(position).getIsChat() == 1) {
                    ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider").startToChatActivity(String.valueOf(mList.get(position).getUserId()), mList.get(position).getNickName(), mList.get(position).getHeadImage());
                } else {
                    sayHello(position);
                }
            }
        });
        // The first load runs only after mAdapter exists, because refresh notifies it on success.
        refresh();
    }

    private IMineProvider mIMineProvider;

    /**
     * The first call fetches the greetings and opens the dialog from that callback; later calls
     * reuse the cache. If the fetch fails the field stays null, so the next tap tries again.
     */
    private void sayHello(int position) {
        if (mGreetingListBean == null) {
            initGreetListBean(position);
        } else {
            showSayHelloDialog(position);
        }
    }

    /**
     * Needs mGreetingListBean to be loaded. The greeting adapter and currentPosition outlive each
     * dialog, so a greeting picked earlier is still selected when the dialog opens again.
     */
    private void showSayHelloDialog(int position) {
        mSayHelloDialog = new Dialog(getContext(), R.style.dialog);
        mSayHelloDialog.setContentView(R.layout.dialog_say_hello);
        RecyclerView recyclerView = mSayHelloDialog.findViewById(R.id.recyclerView);
        TextView tvAddSayHello = mSayHelloDialog.findViewById(R.id.tv_add_say_hello);
        tvAddSayHello.setOnClickListener(v -> {
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            mIMineProvider.startToAddGreetActivity();
            mSayHelloDialog.dismiss();
        });

        TextView tvSayHello = mSayHelloDialog.findViewById(R.id.tv_say_hello);
        tvSayHello.setOnClickListener(v -> {
            // currentPosition is -1 until a greeting row has been tapped.
            if (currentPosition == -1) {
                Toast.makeText(getContext(), "请选择一条搭讪语句", Toast.LENGTH_SHORT).show();
                return;
            }
            // The send button stays disabled until a callback runs, which blocks duplicate
            // greetings from repeated taps; both callbacks enable it again.
            tvSayHello.setEnabled(false);
            // Sends the selected greeting's content to the author of the feed row that opened this
            // dialog.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).batchAccost(mList.get(position).getUserId(), mGreetingListBean.getData().getRecords().get(currentPosition).getContent()), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    tvSayHello.setEnabled(true);
                    if (baseResponseBean.code == 200) {
                        Toast.makeText(getContext(), "已发送搭讪消息", Toast.LENGTH_SHORT).show();
                        mSayHelloDialog.dismiss();
                        //在回调中将角标显示
                        mList.get(position).setIsChat(1);
                        mAdapter.notifyItemChanged(position);
                        EventBus.getDefault().post(new AccostMessageBean(mList.get(position).getUserId()));
                    } else {
                        Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    tvSayHello.setEnabled(true);
                    Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                }
            });

        });

        // The greeting adapter is built only once, and only when there are records; with none, the
        // list stays empty and only the add-greeting button is useful.
        if (mGreetingListBean.getData().getRecords() != null && mGreetingListBean.getData().getRecords().size() > 0) {
            if (mGreetingAdapter == null) {
                mGreetingAdapter = new GreetingAdapter(mGreetingListBean.getData().getRecords());
                // Keeps one checked row. Example: with currentPosition 0, tapping row 2 checks row
                // 2, unchecks row 0, redraws both and sets currentPosition to 2. Tapping the row
                // already checked changes nothing, so a choice cannot be cleared by tapping.
                mGreetingAdapter.setOnItemClickListener((adapter, view, position1) -> {
                    if (currentPosition == -1) {
                        //第一次点击
                        mGreetingListBean.getData().getRecords().get(position1).setChecked(true);
                        currentPosition = position1;
                        mGreetingAdapter.notifyItemChanged(currentPosition);
                    } else {
                        if (currentPosition != position1) {
                            mGreetingListBean.getData().getRecords().get(position1).setChecked(true);
                            mGreetingListBean.getData().getRecords().get(currentPosition).setChecked(false);
                            mGreetingAdapter.notifyItemChanged(position1);
                            mGreetingAdapter.notifyItemChanged(currentPosition);
                            currentPosition = position1;
                        }
                    }
                });
            }

            recyclerView.setAdapter(mGreetingAdapter);
        }
        // Redraws the greeting rows each time the dialog opens, since their checked flags and
        // contents can change between shows.
        if (mGreetingAdapter != null) {
            mGreetingAdapter.notifyDataSetChanged();
        }
        mSayHelloDialog.show();
    }

    private GreetingListBean mGreetingListBean;
    private GreetingAdapter mGreetingAdapter;
    private int currentPosition = -1;

    /**
     * Caches the response and opens the dialog for the tapped row only when the code is 200; any
     * other code or a failure shows a toast and leaves the cache null.
     */
    private void initGreetListBean(int position) {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
            @Override
            public void onSuccess(GreetingListBean greetingListBean) {
                if (greetingListBean.code == 200) {
                    mGreetingListBean = greetingListBean;
                    showSayHelloDialog(position);
                } else {
                    Toast.makeText(getContext(), greetingListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Always asks for page 1. The list is cleared and currentPage reset only on a 200 response, so
     * a failed refresh keeps the rows already shown; the refresh spinner is stopped on every path.
     */
    private void refresh() {
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).followList(1, pageSize), new BaseObserver<DynamicsListBean>(null) {
            @Override
            public void onSuccess(DynamicsListBean dynamicsListBean) {
                mBinding.smartRefreshLayout.finishRefresh();

                if (dynamicsListBean.code == 200) {
                    //刷新数据
                    currentPage = 1;
                    mList.clear();
                    convertData(dynamicsListBean);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), dynamicsListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                mBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Example: with page 3 loaded, this asks for page 4. An empty page, a non-200 code or a
     * failure puts currentPage back to 3, so the next pull asks for page 4 again.
     */
    private void loadMore() {
        currentPage += 1;
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).followList(currentPage, pageSize), new BaseObserver<DynamicsListBean>(null) {
            @Override
            public void onSuccess(DynamicsListBean dynamicsListBean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (dynamicsListBean.code == 200) {
                    // An empty page means nothing new, so the list is left as it is and the
                    // counter is rolled back.
                    if (dynamicsListBean.data.getRecords().size() > 0) {
                        //刷新数据
                        convertData(dynamicsListBean);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        currentPage -= 1;
                    }
                } else {
                    currentPage -= 1;
                    Toast.makeText(getContext(), dynamicsListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                mBinding.smartRefreshLayout.finishLoadMore();
                currentPage -= 1;
            }
        });
    }

    /**
     * Appends records in server order, so refresh must clear mList first. Type is 0 with no url,
     * 1, 2 or 4 for those image counts, and 3 for any other count: "a,b,c" gives three entries and
     * type 3, "a,b,c,d" gives type 4.
     */
    private void convertData(DynamicsListBean dynamicsListBean) {
        for (DynamicsListBean.DataBean.RecordsBean bean : dynamicsListBean.data.getRecords()) {
            String url = bean.getUrl();
            String[] strings = TextUtils.isEmpty(url) ? new String[0] : url.split(",");
            List<String> list = new ArrayList<>();
            // A record without images keeps urlList unset and gets type 0.
            if (TextUtils.isEmpty(url)) {
                bean.setType(0);
            } else {
                for (String string : strings) {
                    list.add(string);
                }
                bean.setUrlList(list);
                switch (list.size()) {
                    case 1:
                        bean.setType(1);
                        break;
                    case 2:
                        bean.setType(2);
                        break;
                    case 4:
                        bean.setType(4);
                        break;
                    default:
                        bean.setType(3);
                }
            }
            mList.add(bean);
        }
    }


    /**
     * Sends the opposite of the current state: isLike 1 sends 0, any other value sends 1. On a 200
     * reply the model, icon and count are updated on the tapped view itself, without notifying the
     * adapter.
     */
    private void dianZan(View view, int position) {
        int isLike;
        if (mList.get(position).getIsLike() == 1) {
            isLike = 0;
        } else {
            isLike = 1;
        }
        TextView tvDianZan = (TextView) view;
        // Disabled until a callback runs so repeated taps cannot send overlapping toggles.
        tvDianZan.setEnabled(false);
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.dynamics.api.Api.class).handleLike(mList.get(position).getId(), isLike), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                tvDianZan.setEnabled(true);
                if (baseResponseBean.code == 200) {
                    mList.get(position).setIsLike(isLike);
                    if (isLike == 1) {
                        Toast.makeText(getContext(), "已点赞", Toast.LENGTH_SHORT).show();
                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dianzan_yes);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDianZan.setCompoundDrawables(drawable, null, null, null);
                        // The count is adjusted locally by one instead of being read back from the
                        // server.
                        mList.get(position).setLikes(mList.get(position).getLikes() + 1);
                    } else {
                        Toast.makeText(getContext(), "已取消点赞", Toast.LENGTH_SHORT).show();
                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dianzan_no);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDianZan.setCompoundDrawables(drawable, null, null, null);
                        mList.get(position).setLikes(mList.get(position).getLikes() - 1);
                    }
                    //更新点赞数
                    tvDianZan.setText(String.valueOf(mList.get(position).getLikes()));
                } else {
                    Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                tvDianZan.setEnabled(true);
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean pResult, List<Object> pValues) {

    }

    /**
     * Registered as a field initializer, since registerForActivityResult must be called before the
     * fragment is created. Only result code 1 is handled; the returned record replaces the one at
     * the returned index, and -1 means no index was sent back.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                if (result.getResultCode() == 1) {
                    //从详情页返回
                    DynamicsListBean.DataBean.RecordsBean recordsBean = data.getParcelableExtra("RecordsBean");
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        mList.remove(position);
                        mList.add(position, recordsBean);
                        mAdapter.notifyItemChanged(position);
                    }
                }
            });


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccostMessageBean bean) {
        // Every row whose author matches is marked, because one user can appear in several posts
        // of the feed.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUserId() == bean.getUserId()) {
                mList.get(i).setIsChat(1);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 有完成搭讪语句的增删，则刷新集合
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String message) {
        // Only "AddGreet" triggers a reload. With no cache yet the response is stored as is;
        // otherwise the cached records are replaced in place and the selection is cleared, since
        // the old index may now point at a different greeting. Failures are ignored.
        if (message.equals("AddGreet")) {
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectWordCallList(2, 1, 50), new BaseObserver<GreetingListBean>(null) {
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

    /**
     * Takes no arguments; all state is built when the view is created.
     */
    public static MyFollowsDynamicFragment newInstance() {
        return new MyFollowsDynamicFragment();
    }
}
