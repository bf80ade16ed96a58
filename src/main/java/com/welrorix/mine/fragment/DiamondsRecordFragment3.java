/*
 * Shows the user's records from the expensesList endpoint as a list that loads ten rows per page,
 * refreshed by pulling down and extended by pulling up. onViewCreated binds the adapter, registers
 * both listeners, and runs the first refresh. refresh loads page 1 and swaps the rows in mList.
 * loadMore loads the following page and appends it, then notifies the adapter. currentPage is
 * shared between the two methods: loadMore raises it before calling and lowers it again if the
 * page is empty or the call fails.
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
import com.welrorix.mine.adapter.DiamondsRecordAdapter3;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.DiamondsConsumeListBean;
import com.welrorix.mine.databinding.FragmentDiamondsRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class DiamondsRecordFragment3 extends MvvmBaseFragment<FragmentDiamondsRecordBinding, MvvmBaseViewModel,Object> {

    private int type;
    private DiamondsRecordAdapter3 mAdapter;
    private List<DiamondsConsumeListBean.DataBean.RecordsBean> mList=new ArrayList<>();
    /**
     * Number, counted from 1, of the last page added to mList. A successful refresh sets it to 1.
     */
    private int currentPage=1;
    /**
     * Page size for both requests. Only an empty page, never a short one, is treated as the end of
     * the records.
     */
    private int pageSize=10;

    public static DiamondsRecordFragment3 newInstance(int type) {
        DiamondsRecordFragment3 fragment = new DiamondsRecordFragment3();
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
        // Requires the arguments Bundle set by newInstance. If the fragment was constructed any
        // other way, getArguments() returns null and this line throws.
        type=getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter=new DiamondsRecordAdapter3(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        // Listeners are registered before the first load so that gestures work during it.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // Starts the first page load for the new view.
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
                .expensesList(
                        SpUtil.getInstance().getUserId(),
                        1,
                        pageSize
                ), new BaseObserver<DiamondsConsumeListBean>(null){
            @Override
            public void onSuccess(DiamondsConsumeListBean result){
                // The indicator is released before the code is checked, so both branches leave it
                // stopped.
                mBinding.smartRefreshLayout.finishRefresh();
                // A code other than 200 only shows result.msg; the rows and currentPage are left
                // untouched.
                if(result.code == 200){
                    // The counter resets only when page 1 actually arrived, so a failed refresh
                    // keeps the previous paging position.
                    currentPage=1;
                    // Clearing before adding makes the refresh a full replacement rather than a
                    // second copy of page 1.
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
        // The counter is raised before the request so the call asks for the next page. For
        // example, currentPage 1 becomes 2 and page 2 is fetched.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                .expensesList(
                        SpUtil.getInstance().getUserId(),
                        currentPage,
                        pageSize
                ), new BaseObserver<DiamondsConsumeListBean>(null){
            @Override
            public void onSuccess(DiamondsConsumeListBean result){
                mBinding.smartRefreshLayout.finishLoadMore();
                if(result.code == 200){
                    // Zero records means the list is finished. The counter returns from 2 to 1 so
                    // a later pull asks for page 2 again.
                    if(result.getData().getRecords().size()>0){
                        mList.addAll(result.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        currentPage--;
                    }
                }else {
                    // A non-200 reply returns the counter to the last appended page before showing
                    // the message.
                    currentPage--;
                    Toast.makeText(getContext(),result.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishLoadMore();
                Toast.makeText(getContext(),e.message,Toast.LENGTH_SHORT).show();
                // A failed call rolls the counter back as well, keeping it in step with the rows
                // in mList.
                currentPage--;
            }
        });
    }
}
