/*
 * Shows a title bar and a three-page pager of diamond records, each page its own fragment built
 * with its own number, joined to a tab strip through one shared adapter. An IM listener added in
 * onCreate and removed in onDestroy closes the screen when the IM layer reports a forced offline.
 * No view model or data load is used: getViewModel returns null and the load and retry callbacks
 * do nothing.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.adapter.CommonFragmentPagerAdapter;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityDiamondsRecordBinding;
import com.welrorix.mine.fragment.DiamondsRecordFragment1;
import com.welrorix.mine.fragment.DiamondsRecordFragment2;
import com.welrorix.mine.fragment.DiamondsRecordFragment3;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class DiamondsRecordActivity extends MvvmBaseActivity<ActivityDiamondsRecordBinding, MvvmBaseViewModel, Object> {

    /**
     * Pages and titles are matched by index, so this list and mStringList must keep the same
     * length and order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mStringList = new ArrayList<>();
    private CommonFragmentPagerAdapter mPagerAdapter;

    /**
     * Kept in a field so the same instance passed to addIMEventListener can be removed again in
     * onDestroy.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_diamonds_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        // Tab titles, added in the same order as the fragments below, so title 0 labels fragment1,
        // title 1 labels fragment2 and title 2 labels fragment3.
        mStringList.add("充值");
        mStringList.add("奖励");
        mStringList.add("消耗");

        DiamondsRecordFragment1 fragment1 = DiamondsRecordFragment1.newInstance(1);
        DiamondsRecordFragment2 fragment2 = DiamondsRecordFragment2.newInstance(2);
        DiamondsRecordFragment3 fragment3 = DiamondsRecordFragment3.newInstance(3);

        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);

        mPagerAdapter = new CommonFragmentPagerAdapter(this, getSupportFragmentManager(), mFragmentList);
        mPagerAdapter.setTitles(mStringList);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // Runs after the adapter is set, so the tab strip is bound to a pager that already holds
        // its pages and titles.
        mBinding.tabLayout.setViewPager(mBinding.viewPager);


    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> datas) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
