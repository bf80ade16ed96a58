/*
 * Shows the user's system messages as a paged list, fetched with findAllRecord(page, pageSize) and
 * displayed through an adapter built on mList. Pull-to-refresh reloads page 1 and replaces the
 * list, while load-more asks for the next page and appends it. currentPage records the last page
 * loaded: it is raised before a load-more request and lowered again if that request fails, returns
 * a non-200 code or comes back empty, so the next attempt asks for the same page. An IM listener
 * closes the screen on forced offline.
 */
package com.welrorix.message.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.R;
import com.welrorix.message.adapter.SystemMessageAdapter;
import com.welrorix.message.api.Api;
import com.welrorix.message.bean.SystemMessageListBean;
import com.welrorix.message.databinding.ActivitySystemMessageBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends MvvmBaseActivity<ActivitySystemMessageBinding, MvvmBaseViewModel, Object> {

    /**
     * Changed in place and followed by notifyDataSetChanged; the adapter is never handed a new
     * list.
     */
    private List<SystemMessageListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private SystemMessageAdapter mAdapter;

    /**
     * Ten records per request, for both refresh and load-more.
     */
    private int pageSize = 10;
    /**
     * 1-based page number of the last page appended.
     */
    private int currentPage = 1;

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> this.finish());

        mAdapter = new SystemMessageAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Refresh and load-more each run their own request, and each ends its own spinner.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        // First load runs as a refresh, so the list starts from page 1.
        refresh();
    }

    private void refresh() {
        // Always asks for page 1. currentPage is reset only on success, so a failed refresh leaves
        // the paging position as it was.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).findAllRecord(1, pageSize), new BaseObserver<SystemMessageListBean>(null) {
            @Override
            public void onSuccess(SystemMessageListBean baseBean) {
                // The refresh spinner is stopped in both callbacks, even when the response is an
                // error.
                mBinding.smartRefreshLayout.finishRefresh();
                if (baseBean.code == 200) {
                    currentPage = 1;
                    // Clearing before addAll replaces the list. For example, after three pages (30
                    // items), a refresh leaves the first 10.
                    mList.clear();
                    mList.addAll(baseBean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(SystemMessageActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(SystemMessageActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // Raised before the request. For example, currentPage 2 asks for page 3; if page 3 is
        // empty, it drops back to 2.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).findAllRecord(currentPage, pageSize), new BaseObserver<SystemMessageListBean>(null) {
            @Override
            public void onSuccess(SystemMessageListBean baseBean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (baseBean.code == 200) {
                    // An empty page is treated as no more data, but load-more is not turned off,
                    // so pulling again retries the same page.
                    if (baseBean.getData().getRecords().size() > 0) {
                        mList.addAll(baseBean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        currentPage--;
                    }
                } else {
                    currentPage--;
                    Toast.makeText(SystemMessageActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(SystemMessageActivity.this, e.message, Toast.LENGTH_SHORT).show();
                mBinding.smartRefreshLayout.finishLoadMore();
                // Rolled back so a retry after a network failure asks for the same page.
                currentPage--;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate so the listener no longer finishes this destroyed
        // activity.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List data) {

    }
}
