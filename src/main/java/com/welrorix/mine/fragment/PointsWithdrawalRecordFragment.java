/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more.
 * refresh() always fetches page 1 and replaces mList, while loadMore() advances currentPage and
 * appends the next page. Both share currentPage, pageSize and mList with the adapter, and each
 * callback first stops its own loading indicator. onViewCreated triggers the first refresh once
 * the adapter is attached.
 */
package com.welrorix.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.PointsWithdrawalRecordAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.PointsWithdrawalRecordListBean;
import com.welrorix.mine.databinding.FragmentPointsWithdrawalRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class PointsWithdrawalRecordFragment extends MvvmBaseFragment<FragmentPointsWithdrawalRecordBinding, MvvmBaseViewModel, Object> {
    private PointsWithdrawalRecordAdapter mAdapter;
    private List<PointsWithdrawalRecordListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Last page number that loaded successfully; loadMore rolls it back whenever a page brings
     * nothing.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * Attaches an empty argument bundle; no arguments are read.
     */
    public static PointsWithdrawalRecordFragment newInstance() {
        PointsWithdrawalRecordFragment fragment = new PointsWithdrawalRecordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_withdrawal_record;
    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new PointsWithdrawalRecordAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        refresh();
    }

    /**
     * Requests page 1 directly rather than currentPage. currentPage is reset to 1 only on success,
     * and a failed refresh leaves both the list and the page counter as they were.
     */
    private void refresh() {
        BaseObserver<PointsWithdrawalRecordListBean> observer = new BaseObserver<PointsWithdrawalRecordListBean>(null) {
            @Override
            public void onSuccess(PointsWithdrawalRecordListBean bean) {
                // The refresh indicator is stopped before the code check, so it ends whatever the
                // outcome.
                mBinding.smartRefreshLayout.finishRefresh();
                if (bean.code == 200) {
                    currentPage = 1;
                    mList.clear();
                    mList.addAll(bean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        };
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).withdrawList(SpUtil.getInstance().getUserId(),1,pageSize), observer);
    }

    /**
     * Increments currentPage before the request so the next page is asked for. For example,
     * currentPage 1 becomes 2 and page 2 is fetched.
     */
    private void loadMore() {
        currentPage++;
        BaseObserver<PointsWithdrawalRecordListBean> observer = new BaseObserver<PointsWithdrawalRecordListBean>(null) {
            @Override
            public void onSuccess(PointsWithdrawalRecordListBean bean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (bean.code == 200) {
                    // An empty page undoes the increment, so a later load-more asks for the same
                    // page again instead of skipping ahead.
                    if (bean.getData().getRecords().size() > 0) {
                        mList.addAll(bean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }else{
                        currentPage--;
                    }
                } else {
                    // A non-200 code and a transport failure both undo the increment as well,
                    // keeping currentPage equal to the last page actually appended.
                    currentPage--;
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishLoadMore();
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                currentPage--;
            }
        };
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).withdrawList(SpUtil.getInstance().getUserId(),currentPage,pageSize), observer);
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean bean, List<Object> addDataList) {

    }
}
