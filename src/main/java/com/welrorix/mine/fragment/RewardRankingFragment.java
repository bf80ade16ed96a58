/*
 * Displays a reward ranking list whose data is pushed in from outside: the fragment makes no
 * request of its own. onViewCreated attaches the adapter to mList, and setRewardRankingListBean
 * later appends the ranking users and refreshes the view.
 */
package com.welrorix.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.RewardRankingAdapter;
import com.welrorix.mine.bean.RewardRankingListBean;
import com.welrorix.mine.databinding.FragmentRewardRankingBinding;

import java.util.ArrayList;
import java.util.List;

public class RewardRankingFragment extends MvvmBaseFragment<FragmentRewardRankingBinding, MvvmBaseViewModel, Object> {
    private RewardRankingAdapter mAdapter;
    private List<RewardRankingListBean.DataBean.SystemUserBean> mList = new ArrayList<>();
    private RewardRankingListBean mRewardRankingListBean;

    /**
     * Must be called only after onViewCreated has assigned mAdapter. Each call appends to mList
     * rather than replacing it, so two calls show both sets of users.
     */
    public void setRewardRankingListBean(RewardRankingListBean rewardRankingListBean) {
        mRewardRankingListBean = rewardRankingListBean;
        mList.addAll(mRewardRankingListBean.getData().getSystemUser());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches an empty argument bundle; no arguments are read.
     */
    public static RewardRankingFragment newInstance() {
        RewardRankingFragment fragment = new RewardRankingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward_ranking;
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

        // The adapter wraps the same mList instance that setRewardRankingListBean fills, so later
        // additions show after the notify.
        mAdapter = new RewardRankingAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean bean, List<Object> addDataList) {

    }
}
