/*
 * Shows the user's records from the awardList endpoint as a list that loads ten rows per page,
 * with pull-to-refresh and pull-up load-more. onViewCreated creates the adapter, attaches the
 * refresh and load-more listeners, and starts the first refresh. refresh asks for page 1 and
 * replaces every row. loadMore asks for currentPage + 1 and appends the rows. Both change mList in
 * place and then call notifyDataSetChanged. currentPage is advanced before each load-more request
 * and moved back when the result is empty or an error.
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
import com.welrorix.mine.adapter.DiamondsRecordAdapter2;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.DiamondsRewordListBean;
import com.welrorix.mine.databinding.FragmentDiamondsRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class DiamondsRecordFragment2 extends MvvmBaseFragment<FragmentDiamondsRecordBinding, MvvmBaseViewModel,Object> {

    private int type;
    private DiamondsRecordAdapter2 mAdapter;
    private List<DiamondsRewordListBean.DataBean.RecordsBean> mList=new ArrayList<>();
    /**
     * Last page shown, counted from 1. It is set to 1 by a successful refresh and changed by
     * loadMore.
     */
    private int currentPage=1;
    /**
     * Page size for both calls. The end of the list is detected only by an empty page, not by a
     * page shorter than this.
     */
    private int pageSize=10;

    public static DiamondsRecordFragment2 newInstance(int type) {
        DiamondsRecordFragment2 fragment = new DiamondsRecordFragment2();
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
        // Only works when created by newInstance. If no arguments were set, getArguments() is null
        // and this throws.
        type=getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter=new DiamondsRecordAdapter2(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        // The listeners go in before refresh() so that pulling works during the initial load.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // First page request, made once per view creation.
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
                .awardList(
                        SpUtil.getInstance().getUserId(),
                        1,
                        pageSize
                ), new BaseObserver<DiamondsRewordListBean>(null){
            @Override
            public void onSuccess(DiamondsRewordListBean result){
                // finishRefresh runs first so the spinner stops whatever code the reply carries.
                mBinding.smartRefreshLayout.finishRefresh();
                // Any code but 200 shows result.msg and keeps the current rows and page.
                if(result.code == 200){
                    // Only a successful reply resets the counter. A failed refresh leaves
                    // currentPage as loadMore last set it.
                    currentPage=1;
                    // Clearing first stops page 1 from being appended after rows already shown.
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
        // Incremented first so the request carries the next page. With currentPage at 3, page 4 is
        // requested.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                .awardList(
                        SpUtil.getInstance().getUserId(),
                        currentPage,
                        pageSize
                ), new BaseObserver<DiamondsRewordListBean>(null){
            @Override
            public void onSuccess(DiamondsRewordListBean result){
                mBinding.smartRefreshLayout.finishLoadMore();
                if(result.code == 200){
                    // An empty page marks the end. The counter goes back from 4 to 3, so the next
                    // pull requests page 4 again.
                    if(result.getData().getRecords().size()>0){
                        mList.addAll(result.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        currentPage--;
                    }
                }else {
                    // On a non-200 reply the advance is undone and the server message is shown.
                    currentPage--;
                    Toast.makeText(getContext(),result.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishLoadMore();
                Toast.makeText(getContext(),e.message,Toast.LENGTH_SHORT).show();
                // A failed call also undoes the advance, so no page is skipped on the next pull.
                currentPage--;
            }
        });
    }
}
