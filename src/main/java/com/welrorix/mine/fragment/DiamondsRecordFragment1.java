/*
 * Shows the user's records from the rechargeList endpoint as a list that loads ten rows per page,
 * with pull-to-refresh and pull-up load-more. onViewCreated sets up the adapter and both gesture
 * listeners, then calls refresh. refresh fetches page 1 and replaces the rows; loadMore fetches
 * the next page and appends it. Both callbacks change mList in place before notifying the adapter.
 * They also share currentPage, which loadMore advances before its request and rolls back when the
 * page comes back empty or the call fails.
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
import com.welrorix.mine.adapter.DiamondsRecordAdapter1;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.DiamondsChargeListBean;
import com.welrorix.mine.databinding.FragmentDiamondsRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class DiamondsRecordFragment1 extends MvvmBaseFragment<FragmentDiamondsRecordBinding, MvvmBaseViewModel,Object> {

    private int type;
    private DiamondsRecordAdapter1 mAdapter;
    private List<DiamondsChargeListBean.DataBean.RecordsBean> mList=new ArrayList<>();
    /**
     * 1-based number of the last page merged into mList. refresh sets it back to 1, and loadMore
     * moves it up or rolls it back.
     */
    private int currentPage=1;
    /**
     * Sent as the page size on every request. loadMore never compares a short page against it and
     * only treats an empty page as the end.
     */
    private int pageSize=10;

    public static DiamondsRecordFragment1 newInstance(int type) {
        DiamondsRecordFragment1 fragment = new DiamondsRecordFragment1();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diamonds_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be built through newInstance. Without an arguments Bundle,
        // getArguments() returns null and this line throws.
        type=getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter=new DiamondsRecordAdapter1(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Both listeners are attached before the first refresh, so the user can pull right away
        // while the first page is still loading.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        // Loads the first page as soon as the view exists.
        refresh();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> datas) {

    }

    private void refresh(){
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                .rechargeList(
                        SpUtil.getInstance().getUserId(),
                        1,
                        pageSize
                ), new BaseObserver<DiamondsChargeListBean>(null){
            @Override
            public void onSuccess(DiamondsChargeListBean result){
                // The refresh indicator is stopped before the code check, so it stops on both the
                // success and the error path.
                mBinding.smartRefreshLayout.finishRefresh();
                // On any code other than 200, the server message is shown and both the rows and
                // currentPage stay as they were.
                if(result.code == 200){
                    // The page is reset only on success, so a failed refresh keeps the depth
                    // already reached by loadMore.
                    currentPage=1;
                    // Clearing first makes a refresh replace the rows instead of adding a second
                    // copy of page 1.
                    mList.clear();
                    mList.addAll(result.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getContext(),result.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(getContext(),e.message,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void loadMore(){
        // The counter is raised before the request is built, so the call asks for the new page.
        // For example, after a refresh, currentPage goes from 1 to 2 and page 2 is requested.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                .rechargeList(
                        SpUtil.getInstance().getUserId(),
                        currentPage,
                        pageSize
                ), new BaseObserver<DiamondsChargeListBean>(null){
            @Override
            public void onSuccess(DiamondsChargeListBean result){
                mBinding.smartRefreshLayout.finishLoadMore();
                if(result.code == 200){
                    // An empty page means there are no more records. Rolling the counter back (2
                    // to 1 in the example above) makes the next pull ask for page 2 again.
                    if(result.getData().getRecords().size()>0){
                        mList.addAll(result.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        currentPage--;
                    }
                }else {
                    // A non-200 reply undoes the advance, so a later pull retries the same page.
                    currentPage--;
                    Toast.makeText(getContext(),result.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishLoadMore();
                Toast.makeText(getContext(),e.message,Toast.LENGTH_SHORT).show();
                // A transport or parse failure also undoes the advance, keeping currentPage equal
                // to the last page actually appended.
                currentPage--;
            }
        });
    }

}
