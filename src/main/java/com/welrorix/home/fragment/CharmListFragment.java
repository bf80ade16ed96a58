/*
 * Builds the charm ranking screen from one RankingListUserRankingVO2Bean given through setBean.
 * When the view is created, it makes three pages through FortuneListFragment.rankingList, puts
 * them with their titles in a pager adapter, and links the tab strip to the pager. Nothing is
 * loaded here: the load and retry callbacks are empty and no view model is supplied.
 */
package com.welrorix.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.adapter.CommonFragmentPagerAdapter;
import com.welrorix.home.R;
import com.welrorix.home.bean.RankingListBean;
import com.welrorix.home.databinding.FragmentCharmListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 魅力榜: the charm ranking's day, week and month lists, each a RankingListFragment under its tab.
 * setBean must be called before the view is created.
 */
public class CharmListFragment extends MvvmBaseFragment<FragmentCharmListBinding, MvvmBaseViewModel, Object> {

    /**
     * Read only in onViewCreated, where a null bean or a null getOneselfRankingVO throws
     * NullPointerException.
     */
    private RankingListBean.DataBean.RankingListUserRankingVO2Bean mBean;

    public static CharmListFragment newInstance() {
        return new CharmListFragment();
    }

    public void setBean(RankingListBean.DataBean.RankingListUserRankingVO2Bean bean) {
        mBean = bean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charm_list;
    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        // The position in this list is the tab position, 0 day, 1 week and 2 month, and it matches
        // both the titles below and the page number passed in.
        fragments.add(FortuneListFragment.rankingList(0, mBean.getRankingListDay(), mBean.getOneselfRankingVO().getRankingNumVO1()));
        fragments.add(FortuneListFragment.rankingList(1, mBean.getRankingListWeek(), mBean.getOneselfRankingVO().getRankingNumVO2()));
        fragments.add(FortuneListFragment.rankingList(2, mBean.getRankingListMonth(), mBean.getOneselfRankingVO().getRankingNumVO3()));
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getContext(), getChildFragmentManager(), fragments);
        adapter.setTitles(Arrays.asList("日榜", "周榜", "月榜"));
        mBinding.viewPager.setAdapter(adapter);
        // This must follow setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
    }
}
