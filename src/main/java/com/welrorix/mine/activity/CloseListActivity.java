/*
 * Shows a paged, pull-to-refresh list of records fetched from selectAllDesc for the user id passed
 * in the launching intent. refresh and loadMore are the only methods that change mList and
 * currentPage: refresh replaces the list with page 1, and loadMore appends the next page. The
 * adapter is built from mList, and each change to mList is followed by notifyDataSetChanged. The
 * title bar's right image button opens the ranking description screen.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.bean.CloseListBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.QinMiBangAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityCloseListBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class CloseListActivity extends MvvmBaseActivity<ActivityCloseListBinding, MvvmBaseViewModel, Object> {

    private List<CloseListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private QinMiBangAdapter mAdapter;
    /**
     * Last page that loaded successfully. loadMore raises it before requesting and lowers it again
     * when the request yields no new records.
     */
    private int currentPage = 1;
    /**
     * Page size shared by refresh and loadMore.
     */
    private int pageSize = 10;
    /**
     * Read from the "userId" intent extra and sent unchanged with every request; it is null if the
     * extra is absent.
     */
    private String userId;

    /**
     * Closes this screen when the IM kit reports a forced offline. It is registered in onCreate
     * and removed in onDestroy.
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
        return R.layout.activity_close_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getRightImageButton().setOnClickListener(v -> {
            startActivity(new Intent(CloseListActivity.this, CloseRankingListDescriptionActivity.class));
        });
        userId = getIntent().getStringExtra("userId");
        mAdapter = new QinMiBangAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
        // The first load takes the same path as pull-to-refresh.
        refresh();
    }

    /**
     * Always asks for page 1. The spinner is stopped in both callbacks, but only a 200 code resets
     * currentPage and replaces the list, so a failed refresh keeps the rows already shown.
     */
    private void refresh(){
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectAllDesc(userId, 1, pageSize), new BaseObserver<CloseListBean>(null) {
            @Override
            public void onSuccess(CloseListBean closeListBean) {
                mBinding.smartRefreshLayout.finishRefresh();
                if (closeListBean.code == 200) {
                    currentPage = 1;
                    mList.clear();
                    mList.addAll(closeListBean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CloseListActivity.this, closeListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(CloseListActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Raises the page number first and then requests that page. For example, with page 2 loaded a
     * pull asks for page 3. If it returns records they are appended; an empty page, a non-200 code
     * or a failure sets currentPage back to 2, so the next pull asks for page 3 again.
     */
    private void loadMore(){
        currentPage += 1;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectAllDesc(userId, currentPage, pageSize), new BaseObserver<CloseListBean>(null) {
            @Override
            public void onSuccess(CloseListBean closeListBean) {
                // The load-more spinner is stopped before any branch, so it ends whatever the
                // response is.
                mBinding.smartRefreshLayout.finishLoadMore();
                if (closeListBean.code == 200) {
                    if(closeListBean.getData().getRecords().size() > 0){
                        mList.addAll(closeListBean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        currentPage -= 1;
                    }
                } else {
                    currentPage -= 1;
                    Toast.makeText(CloseListActivity.this, closeListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException responseException) {
                mBinding.smartRefreshLayout.finishLoadMore();
                currentPage -= 1;
                Toast.makeText(CloseListActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }
}
