/*
 * Shows the user's invitation summary (reward amount and invite count) above a list of invited
 * users. When the view is created it binds MyInvitesAdapter to mList and requests page 1 with a
 * page size of 200 through RetrofitUtil. A response with code 200 fills the two labels and
 * replaces the list; any other code, or a failure, shows the message as a toast.
 */
package com.welrorix.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.MyInvitesAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.MyInvitesListBean;
import com.welrorix.mine.databinding.FragmentMyInvitesBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:我的邀请
 */
public class MyInvitesFragment extends MvvmBaseFragment<FragmentMyInvitesBinding, MvvmBaseViewModel, Object> {
    /**
     * The adapter is given this same list instance, so updates must change its contents in place
     * rather than assign a new list.
     */
    private List<MyInvitesListBean.DataBean.UserListBean.RecordsBean> mList = new ArrayList<>();
    private MyInvitesAdapter mAdapter;

    public MyInvitesFragment() {
    }

    public static MyInvitesFragment newInstance() {
        MyInvitesFragment fragment = new MyInvitesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_invites;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new MyInvitesAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Only this single page is requested, so at most 200 invited users are listed and nothing
        // loads more.
        selectMyInvitation(1,200);
    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> datas) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void selectMyInvitation(int current, int pageSize) {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                .selectMyInvitation(current, pageSize), new BaseObserver<MyInvitesListBean>(null) {
            @Override
            public void onSuccess(MyInvitesListBean bean) {
                // Only code 200 counts as success. For example, a 500 leaves the labels and list
                // untouched and toasts bean.msg.
                if (bean.code == 200) {
                    mBinding.tvRewardMoney.setText(bean.getData().getMoney()+"元");
                    mBinding.tvInviteFriendsNum.setText(bean.getData().getNumber()+"人");
                    // Records replace the list contents, and the full refresh
                    // redraws every row.
                    mList.clear();
                    mList.addAll(bean.getData().getUserList().getRecords());
                    mAdapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                // e.message comes from ExceptionHandle's response exception; the list keeps its
                // previous contents on failure.
                if (getContext() != null) {
                    Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
