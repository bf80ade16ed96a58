/*
 * Loads ranking data in one request and, only when the response code is 200, fills a two-tab pager
 * with a fortune-list fragment and a charm-list fragment, each given its own group from that
 * response. Any other code, or a failed request, only shows a toast with the server or error
 * message, and the pager stays empty. While the screen lives it listens for a forced IM logout,
 * registered in onCreate and removed in onDestroy, and closes itself when that happens.
 */
package com.welrorix.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.adapter.CommonFragmentPagerAdapter;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.home.R;
import com.welrorix.home.api.Api;
import com.welrorix.home.bean.RankingListBean;
import com.welrorix.home.databinding.ActivityRankingListBinding;
import com.welrorix.home.fragment.CharmListFragment;
import com.welrorix.home.fragment.FortuneListFragment;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends MvvmBaseActivity<ActivityRankingListBinding, MvvmBaseViewModel, Object> {
    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model backs this screen; its data is requested directly in onCreate.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    /**
     * The fragment list and title list are parallel: index 0 is the fortune fragment with the
     * first title and index 1 is the charm fragment with the second, so the add order below sets
     * the tab order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FortuneListFragment mFortuneListFragment;
    private CharmListFragment mCharmListFragment;
    private CommonFragmentPagerAdapter mPagerAdapter;
    private List<String> mTitles = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance that onCreate registered.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            // A forced logout closes this screen.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // The request starts in every onCreate, and the pager is built only inside the success
        // callback.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectCharmList(), new BaseObserver<RankingListBean>(null) {
            @Override
            public void onSuccess(RankingListBean bean) {
                if (bean.code == 200) {

                    mBinding.ivBack.setVisibility(View.VISIBLE);
                    /**
                     * 把每个Fragment对象添加到mFragmentLIst中
                     */
                    mFortuneListFragment = FortuneListFragment.newInstance();
                    mCharmListFragment = CharmListFragment.newInstance();
                    // The first ranking group feeds the fortune fragment and the second feeds the
                    // charm fragment; swapping them would swap what each tab shows.
                    mFortuneListFragment.setBean(bean.getData().getRankingListUserRankingVO1());
                    mCharmListFragment.setBean(bean.getData().getRankingListUserRankingVO2());
                    mFragmentList.add(mFortuneListFragment);
                    mFragmentList.add(mCharmListFragment);
                    /**
                     * 初始化标题数组,并把字符串添加进去，标题数组在实例化FragmentAdapter时，要用到
                     */
                    mTitles.add("财富榜");
                    mTitles.add("魅力榜");
                    // The adapter is set on the pager before tabLayout.setViewPager, so the tab
                    // strip is bound to a pager that already has its pages and titles.
                    mPagerAdapter = new CommonFragmentPagerAdapter(RankingListActivity.this, getSupportFragmentManager(), mFragmentList);
                    mPagerAdapter.setTitles(mTitles);
                    mBinding.viewPager.setAdapter(mPagerAdapter);
                    mBinding.tabLayout.setViewPager(mBinding.viewPager);
                } else {
                    Toast.makeText(RankingListActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(RankingListActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    public void onClick(View view) {
        // Only the back icon's id is handled; clicks from any other view do nothing.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
