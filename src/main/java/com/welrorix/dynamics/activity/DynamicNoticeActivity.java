/*
 * Lists notice records fetched from getCommentOnMe in a paged, pull-to-refresh list, and opens
 * either the related post or its author's profile when tapped. onCreate wires the adapter and the
 * refresh and load-more listeners, then calls refresh() to load page 1. loadMore() appends later
 * pages, and both methods fill the shared mList that the adapter renders. Tapping a row first
 * fetches the full post by its id and rebuilds its picture list before starting
 * DynamicDetailActivity. An IM event listener is registered in onCreate and removed in onDestroy,
 * and it closes the screen when the user is forced offline.
 */
package com.welrorix.dynamics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.adapter.DynamicNoticeAdapter;
import com.welrorix.dynamics.api.Api;
import com.welrorix.dynamics.bean.DynamicNoticeListBean;
import com.welrorix.dynamics.bean.DynamicsListBean;
import com.welrorix.dynamics.databinding.ActivityDynamicNoticeBinding;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

//动态消息
public class DynamicNoticeActivity extends MvvmBaseActivity<ActivityDynamicNoticeBinding, MvvmBaseViewModel, Object> {

    /**
     * Last page loaded successfully. loadMore() bumps it before requesting and rolls it back when
     * nothing is appended, and refresh() sets it back to 1 on success.
     */
    private int currentPage = 1;
    /**
     * Records requested per call, shared by refresh() and loadMore().
     */
    private int pageSize = 10;

    private DynamicNoticeAdapter mAdapter;
    /**
     * Resolved on the first avatar tap and reused for later taps.
     */
    private IMineProvider mIMineProvider;

    /**
     * Closes this screen when the IM layer reports a forced offline; it is added in onCreate and
     * removed in onDestroy so it does not outlive the activity.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_notice;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; requests go straight through RetrofitUtil in this class.
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> dataList) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());

        // The adapter shares mList by reference, so later changes to mList only need a notify call
        // to show up.
        mAdapter = new DynamicNoticeAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The notice row carries only the post id, so the full post is fetched before the
            // detail screen opens.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getDynamicDetail(mList.get(position).getDynamicId()),
                    new BaseObserver<BaseResponseBean<DynamicsListBean.DataBean.RecordsBean>>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean<DynamicsListBean.DataBean.RecordsBean> responseBean) {
                            if (responseBean.code==200) {
                                Intent intent = new Intent(DynamicNoticeActivity.this, DynamicDetailActivity.class);
                                // The server sends pictures as one comma-separated string; an
                                // empty string yields no URLs rather than a single empty entry.
                                String[] split = TextUtils.isEmpty(responseBean.getData().getUrl()) ? new String[0] : responseBean.getData().getUrl().split(",");
                                List<String> urlList = new ArrayList<>();
                                if (!TextUtils.isEmpty(responseBean.getData().getUrl())) {
                                    for (int i = 0; i < split.length; i++) {
                                        urlList.add(split[i]);
                                    }
                                    // The detail screen reads urlList and the type set below from
                                    // the bean rather than the raw string.
                                    responseBean.getData().setUrlList(urlList);

                                    // display type follows the number of pictures, 0 = text only
                                    switch (urlList.size()) {
                                        case 1:
                                            responseBean.getData().setType(1);
                                            break;
                                        case 2:
                                            responseBean.getData().setType(2);
                                            break;
                                        case 4:
                                            responseBean.getData().setType(4);
                                            break;
                                        // Three URLs, e.g. "a,b,c", and any count above 4 land
                                        // here as type 3. A non-empty string always splits into at
                                        // least one URL, so type 0 only comes from the else
                                        // branch.
                                        default:
                                            responseBean.getData().setType(3);
                                            break;
                                    }
                                } else {
                                    responseBean.getData().setType(0);
                                }
                                // The rebuilt bean, with urlList and type filled in, is what the
                                // detail screen receives.
                                intent.putExtra("RecordsBean", responseBean.getData());
                                intent.putExtra("position",position);
                                startActivity(intent);
                            }else {
                                // A non-200 code still arrives through onSuccess, so the server
                                // message is shown and no screen opens.
                                Toast.makeText(DynamicNoticeActivity.this,responseBean.msg,Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            Toast.makeText(DynamicNoticeActivity.this,e.message,Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        // Only the avatar view triggers the child listener, which keeps it apart from the row
        // click that opens the post.
        mAdapter.addChildClickViewIds(R.id.roundedImageView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mIMineProvider == null) {
                // Looked up by route path on first use.
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }

            // Opens the profile of the notice's author using the id, name and avatar stored in the
            // row.
            mIMineProvider.startToUserCenterActivity(String.valueOf(mList.get(position).getUserId()), mList.get(position).getUserName(), mList.get(position).getHeadImage());

        });

        //刷新
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        //加载更多
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });

        // The initial load uses the same path as pull-to-refresh.
        refresh();
    }

    private void refresh() {
        // Always requests page 1, whatever currentPage holds.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getCommentOnMe(1, pageSize), new BaseObserver<DynamicNoticeListBean>(null) {
            @Override
            public void onSuccess(DynamicNoticeListBean responseBean) {
                // Stops the refresh spinner before the result is checked, so the spinner ends on
                // every outcome.
                mBinding.smartRefreshLayout.finishRefresh();
                if (responseBean.code==200) {
                    // The page counter is reset only once page 1 has actually arrived, and then
                    // the list is replaced wholesale.
                    currentPage = 1;
                    mList.clear();
                    mList.addAll(responseBean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(DynamicNoticeActivity.this,responseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(DynamicNoticeActivity.this,e.message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // Incremented before the request so the call asks for the next page; e.g. with currentPage
        // at 2 the request is for page 3.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getCommentOnMe(currentPage, pageSize), new BaseObserver<DynamicNoticeListBean>(null) {
            @Override
            public void onSuccess(DynamicNoticeListBean responseBean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (responseBean.code==200) {
                    if (responseBean.getData().getRecords().size() > 0) {
                        mList.addAll(responseBean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // An empty page means the end was reached, so the counter goes back, e.g.
                        // from 3 to 2, and the next load-more asks for page 3 again.
                        currentPage--;
                    }
                }else {
                    currentPage--;
                    Toast.makeText(DynamicNoticeActivity.this,responseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(DynamicNoticeActivity.this,e.message,Toast.LENGTH_SHORT).show();
                mBinding.smartRefreshLayout.finishLoadMore();
                // Undoes the increment so a retry requests the same page again.
                currentPage--;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addIMEventListener call in onCreate.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    /**
     * Backing list for the adapter; it is set at construction, so it exists before onCreate hands
     * it to the adapter.
     */
    private List<DynamicNoticeListBean.DataBean.RecordsBean> mList = new ArrayList<>();
}
