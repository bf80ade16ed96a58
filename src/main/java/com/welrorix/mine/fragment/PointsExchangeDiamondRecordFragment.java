/*
 * Shows the user's history of points-to-diamond exchanges as a paged list with pull-to-refresh and
 * load-more. refresh asks for page 1 and replaces mList, while loadMore appends the next page.
 * currentPage holds the last page successfully shown. It moves forward before each load-more
 * request and moves back when that request appends nothing. Each response or failure stops the
 * matching refresh-layout animation before the result is handled.
 */
package com.welrorix.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.PointsExchangeDiamondsRecordAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.PointsExchangeDiamondRecordListBean;
import com.welrorix.mine.databinding.FragmentPointsExchangeDiamondRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class PointsExchangeDiamondRecordFragment extends MvvmBaseFragment<FragmentPointsExchangeDiamondRecordBinding, MvvmBaseViewModel, Object> {

    private PointsExchangeDiamondsRecordAdapter mAdapter;
    /**
     * Shared with the adapter and changed in place, followed by a notify call, so it must not be
     * reassigned.
     */
    private List<PointsExchangeDiamondRecordListBean.DataBean.RecordsBean> mList = new ArrayList<>();

    /**
     * Page numbers start at 1; pageSize is sent with every request.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    public static PointsExchangeDiamondRecordFragment newInstance() {

        Bundle args = new Bundle();

        PointsExchangeDiamondRecordFragment fragment = new PointsExchangeDiamondRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_exchange_diamond_record;
    }


    public PointsExchangeDiamondRecordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The adapter is attached before any request runs, so the first response already has a
        // list to fill.
        mAdapter = new PointsExchangeDiamondsRecordAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });

        // First load of page 1 when the view is created.
        refresh();
    }

    /**
     * Always requests page 1. A code of 200 replaces the whole list, while any other code keeps
     * the current list and shows the server message.
     */
    private void refresh() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).exchangeList(SpUtil.getInstance().getUserId(), 1, pageSize),
                new BaseObserver<PointsExchangeDiamondRecordListBean>(null) {
                    @Override
                    public void onSuccess(PointsExchangeDiamondRecordListBean datas) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (datas.code == 200) {
                            // Reset so the next load-more asks for page 2.
                            currentPage = 1;
                            mList.clear();
                            mList.addAll(datas.getData().getRecords());

                            mAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getContext(), datas.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException exception) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        Toast.makeText(getContext(), exception.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Example: after pages 1 and 2 are shown, currentPage is 2, so pulling up requests page 3. If
     * page 3 has no records, currentPage goes back to 2 and the next pull asks for page 3 again.
     */
    private void loadMore() {
        currentPage += 1;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).exchangeList(SpUtil.getInstance().getUserId(), currentPage, pageSize),
                new BaseObserver<PointsExchangeDiamondRecordListBean>(null) {
                    @Override
                    public void onSuccess(PointsExchangeDiamondRecordListBean datas) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        if (datas.code == 200) {
                            // An empty page marks the end of the history, so nothing is appended
                            // and the page counter is rolled back.
                            if (datas.getData().getRecords().size() > 0) {
                                mList.addAll(datas.getData().getRecords());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                currentPage -= 1;
                            }

                        } else {
                            // A non-200 code also rolls back, so the same page is requested next
                            // time.
                            currentPage -= 1;
                            Toast.makeText(getContext(), datas.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException exception) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        Toast.makeText(getContext(), exception.message, Toast.LENGTH_SHORT).show();
                        // Network or parsing failures roll back the same way, after the toast
                        // shows the error message.
                        currentPage -= 1;
                    }
                });
    }

    /**
     * List data arrives through the Retrofit observers above, so this base-class callback is left
     * empty.
     */
    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> listData) {

    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }
}
