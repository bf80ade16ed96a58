/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets each row
 * remove its user from the list. refresh always loads page 1 and replaces the list, while loadMore
 * appends the next page. mList is the list the adapter was given, so every change to it is
 * followed by an adapter notify call. An instant-messaging listener closes the screen when the
 * account is forced offline; it is added in onCreate and removed in onDestroy.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.BlackListAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.BlackListBean;
import com.welrorix.mine.databinding.ActivityBlackListBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends MvvmBaseActivity<ActivityBlackListBinding, MvvmBaseViewModel, Object> {

    /**
     * Passed to the adapter, so the adapter reads and displays this same list.
     */
    List<BlackListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    BlackListAdapter mAdapter;
    /**
     * Last page that loaded successfully; pages start at 1 and pageSize rows are requested each
     * time.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除监听
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加监听
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());

        mAdapter = new BlackListAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        mAdapter.addChildClickViewIds(R.id.tv_remove);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped remove button stays disabled until the request finishes, so the same user
            // cannot be sent twice.
            view.setEnabled(false);
            BlackListBean.DataBean.RecordsBean item = mList.get(position);
            // The user id is sent as a string, with 0 as the second argument of the blacklist
            // call.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).blackList(String.valueOf(item.getUserId()),0), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    view.setEnabled(true);
                    if (baseResponseBean.code == 200){
                        Toast.makeText(BlackListActivity.this,"该用户已从黑名单移除", Toast.LENGTH_SHORT).show();
                        // Removes the row of the clicked item at its current position, if still listed.
                        int index = mList.indexOf(item);
                        // The row is looked up again by its object because the list can be
                        // refreshed or extended while the request runs; a row that is no longer
                        // present is left alone.
                        if (index >= 0) {
                            mList.remove(index);
                            mAdapter.notifyItemRemoved(index);
                            // Rebinds the rows after the removed one so their positions stay
                            // correct; removing index 2 from 6 items leaves 5, so rows 2 to 4
                            // (three rows) are rebound.
                            mAdapter.notifyItemRangeChanged(index,mList.size() - index);
                        }
                    }else {
                        Toast.makeText(BlackListActivity.this,baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    view.setEnabled(true);
                    Toast.makeText(BlackListActivity.this,e.message, Toast.LENGTH_SHORT).show();
                }
            });
        });

        // First load when the screen opens.
        refresh();
    }

    private void refresh() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTUserBlacklist(
                1,pageSize
        ), new BaseObserver<BlackListBean>(null) {
            @Override
            public void onSuccess(BlackListBean blackListBean) {
                mBinding.smartRefreshLayout.finishRefresh();
                // The page counter and the list are reset only on success; after a failure the
                // rows shown and currentPage stay as they were.
                if (blackListBean.code == 200){
                    currentPage = 1;

                    mList.clear();
                    mList.addAll(blackListBean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(BlackListActivity.this,blackListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(BlackListActivity.this,e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // The counter moves forward before the request, and every path that adds no rows moves it
        // back. With pages 1 and 2 loaded, loadMore asks for page 3; if page 3 is empty,
        // currentPage returns to 2 and the next attempt asks for page 3 again.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTUserBlacklist(
                currentPage,pageSize
        ), new BaseObserver<BlackListBean>(null) {
            @Override
            public void onSuccess(BlackListBean blackListBean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (blackListBean.code == 200){
                    if (blackListBean.getData().getRecords().size() > 0){
                        mList.addAll(blackListBean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        currentPage--;
                    }
                }else {
                    currentPage--;
                    Toast.makeText(BlackListActivity.this,blackListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                // A network failure only rolls back the page counter, with no message shown.
                mBinding.smartRefreshLayout.finishLoadMore();
                currentPage--;
            }
        });
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; all loading goes straight through RetrofitUtil.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }
}
