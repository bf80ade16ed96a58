/*
 * Shows the current user's profit records as a paged list with pull-to-refresh and load-more.
 * refresh() always asks for page 1 and replaces mList; loadMore() asks for the page after
 * currentPage and appends. currentPage is advanced before the load-more request and rolled back
 * when that request fails, returns an error code or returns an empty page, so the next load-more
 * asks for the same page again. Each callback stops its own spinner before looking at the result.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.MyBillAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.MyBillListBean;
import com.welrorix.mine.databinding.ActivityMyBillBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class MyBillActivity extends MvvmBaseActivity<ActivityMyBillBinding, MvvmBaseViewModel, Object> {


    private List<MyBillListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private MyBillAdapter mAdapter;

    /**
     * Number of the last page loaded successfully; page numbers start at 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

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

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

        mAdapter = new MyBillAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });


        // The first load runs through the same path as pull-to-refresh.
        refresh();
    }

    private void refresh() {
        // Asks for page 1 with the user id from SpUtil. currentPage is reset and the list replaced
        // only on a 200 code, so a failed refresh keeps the old rows and paging position.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).profitList(SpUtil.getInstance().getUserId(), 1, pageSize),
                new BaseObserver<MyBillListBean>(null) {
                    @Override
                    public void onSuccess(MyBillListBean bean) {
                        // The refresh spinner is stopped before the code check so it ends in every
                        // outcome.
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (bean.code == 200) {
                            currentPage = 1;
                            mList.clear();
                            mList.addAll(bean.getData().getRecords());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MyBillActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        Toast.makeText(MyBillActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadMore() {
        // Advanced before the request so the call asks for the next page. For example, after pages
        // 1 and 2 have loaded, currentPage becomes 3 here.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).profitList(SpUtil.getInstance().getUserId(), currentPage, pageSize),
                new BaseObserver<MyBillListBean>(null) {
                    @Override
                    public void onSuccess(MyBillListBean bean) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        if (bean.code == 200) {

                            // An empty page means there are no more records. The increment is
                            // undone so a later load-more asks for the same page again: in the
                            // example, 3 goes back to 2.
                            if (bean.getData().getRecords().size() > 0) {
                                mList.addAll(bean.getData().getRecords());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                currentPage--;
                            }


                        } else {
                            currentPage--;
                            Toast.makeText(MyBillActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        Toast.makeText(MyBillActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        // Rolled back on a network failure as well, so a retry asks for the same
                        // page.
                        currentPage--;
                    }
                });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> data) {

    }

}
