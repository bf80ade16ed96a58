/*
 * Builds the fortune ranking screen from one RankingListUserRankingVO1Bean given through setBean.
 * When the view is created, it makes three RankingListFragment pages, sets them with their titles
 * on a pager adapter, and links the tab strip to the pager. CharmListFragment makes its pages with
 * the same static rankingList helper. Nothing is loaded here: the load and retry callbacks are
 * empty.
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
import com.welrorix.home.databinding.FragmentFortuneListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 财富榜: the wealth ranking's day, week and month lists, each a RankingListFragment under its
 * tab. setBean must be called before the view is created.
 */
public class FortuneListFragment extends MvvmBaseFragment<FragmentFortuneListBinding, MvvmBaseViewModel, Object> {

    /**
     * Must be set before onViewCreated, where a null bean or a null getOneselfRankingVO throws
     * NullPointerException.
     */
    private RankingListBean.DataBean.RankingListUserRankingVO1Bean mBean;

    public static FortuneListFragment newInstance() {
        return new FortuneListFragment();
    }

    public void setBean(RankingListBean.DataBean.RankingListUserRankingVO1Bean bean) {
        mBean = bean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fortune_list;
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
        // Day, week and month in that order; the user's own rank in each is rankingNumVO1 to VO3.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(rankingList(0, mBean.getRankingListDay(), mBean.getOneselfRankingVO().getRankingNumVO1()));
        fragments.add(rankingList(1, mBean.getRankingListWeek(), mBean.getOneselfRankingVO().getRankingNumVO2()));
        fragments.add(rankingList(2, mBean.getRankingListMonth(), mBean.getOneselfRankingVO().getRankingNumVO3()));
        // The titles pair with the pages by index, so reordering one list means reordering the
        // other.
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getContext(), getChildFragmentManager(), fragments);
        adapter.setTitles(Arrays.asList("日榜", "周榜", "月榜"));
        mBinding.viewPager.setAdapter(adapter);
        // This must follow setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
    }

    /**
     * Makes one page from an already fetched list and the user's own rank in it, with page as the
     * tab index 0 to 2. The list and the rank reach the fragment through setters called after
     * newInstance.
     */
    static RankingListFragment rankingList(int page, List<RankingListBean.DataBean.RankingBean> list,
                                           RankingListBean.DataBean.RankingNumBean own) {
        RankingListFragment fragment = RankingListFragment.newInstance(0, page);
        fragment.setList(list);
        fragment.setRankingNumBean(own);
        return fragment;
    }
}
