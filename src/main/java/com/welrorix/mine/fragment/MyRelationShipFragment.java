/*
 * Shows a paged list of relationship records for the current user, filtered by an int type passed
 * in through the arguments. newInstance stores the type in a Bundle, onCreate reads it back, and
 * onViewCreated builds an adapter over the shared mList, wires the pull-to-refresh and load-more
 * listeners, then runs a first refresh. refresh always fetches page 1 and replaces the list, while
 * loadMore requests the next page and appends it. currentPage tracks the last page that loaded
 * successfully. Each response or failure stops the matching refresh-layout animation before the
 * result is handled.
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
import com.welrorix.mine.adapter.MyRelationshipAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.RelationshipListBean;
import com.welrorix.mine.databinding.FragmentMyRelationShipBinding;

import java.util.ArrayList;
import java.util.List;

public class MyRelationShipFragment extends MvvmBaseFragment<FragmentMyRelationShipBinding, MvvmBaseViewModel, Object> {

    private MyRelationshipAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and filled in place and the adapter
     * notified, so this same instance has to stay in use.
     */
    private List<RelationshipListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Last page successfully shown, counting from 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * Filter value sent with every request and given to the adapter; stays 0 when no arguments
     * were set.
     */
    private int type;

    public static MyRelationShipFragment newInstance(int type) {

        Bundle args = new Bundle();
        // Stored under key "type", which onCreate reads back; arguments survive fragment
        // re-creation, unlike values set on fields directly.
        args.putInt("type", type);
        MyRelationShipFragment fragment = new MyRelationShipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_relation_ship;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new MyRelationshipAdapter(mList);
        // The adapter receives the same type that filters the request, so its rows can depend on
        // it.
        mAdapter.setType(type);

        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });

        // Initial load once the view and listeners are ready.
        refresh();
    }

    /**
     * Requests page 1 with pageSize. On code 200 with non-null records, it swaps the list contents
     * and resets currentPage. Null records leave both the old list and currentPage as they were. A
     * non-200 code shows the server message instead.
     */
    private void refresh() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectFriend(SpUtil.getInstance().getUserId(), type, 1, pageSize),
                new BaseObserver<RelationshipListBean>(null) {
                    @Override
                    public void onSuccess(RelationshipListBean datas) {
                        // Runs before the code check so the spinner stops whatever the server
                        // answered.
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (datas.code == 200) {
                            if (datas.getData().getRecords() != null) {
                                mList.clear();
                                mList.addAll(datas.getData().getRecords());
                                mAdapter.notifyDataSetChanged();
                                currentPage = 1;
                            }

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
     * Advances the page before the request, and every outcome that appends nothing (no records,
     * non-200, failure) steps it back. Example: with pages 1 and 2 shown, currentPage is 2.
     * Pulling up asks for 3. If page 3 comes back empty, currentPage returns to 2, so the next
     * pull asks for 3 again.
     */
    private void loadMore() {
        currentPage += 1;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectFriend(SpUtil.getInstance().getUserId(), type, currentPage, pageSize),
                new BaseObserver<RelationshipListBean>(null) {
                    @Override
                    public void onSuccess(RelationshipListBean datas) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        if (datas.code == 200) {
                            // A null or empty record list is treated as the end of the data, so
                            // nothing is appended.
                            if (datas.getData().getRecords() != null && datas.getData().getRecords().size() > 0) {
                                mList.addAll(datas.getData().getRecords());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                currentPage -= 1;
                            }

                        } else {
                            currentPage -= 1;
                            Toast.makeText(getContext(), datas.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException exception) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        Toast.makeText(getContext(), exception.message, Toast.LENGTH_SHORT).show();
                        currentPage -= 1;
                    }
                });
    }


    /**
     * Data arrives through the Retrofit observers in refresh and loadMore, so this base-class
     * callback has no work.
     */
    @Override
    public void onLoadDataSuccess(com.welrorix.base.beans.BaseResponseBean data, List<Object> listData) {

    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }
}
