/*
 * Hosts two pages in a ViewPager under a tab strip, PointsExchangeDiamondFragment first and
 * PointsExchangeDiamondRecordFragment second, and shows the stored points balance above them.
 * onCreate builds the fragment list and a matching title list, hands both to one
 * CommonFragmentPagerAdapter and binds the tab strip to the pager. A listener added to TUIKit
 * there and removed in onDestroy finishes the screen on onForceOffline.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.adapter.CommonFragmentPagerAdapter;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityPointsExchangeDiamondBinding;
import com.welrorix.mine.fragment.PointsExchangeDiamondFragment;
import com.welrorix.mine.fragment.PointsExchangeDiamondRecordFragment;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：兑换钻石
 */
public class PointsExchangeDiamondActivity extends MvvmBaseActivity<ActivityPointsExchangeDiamondBinding, MvvmBaseViewModel, Object> {

    private PointsExchangeDiamondFragment mPointsExchangeDiamondFragment;
    private PointsExchangeDiamondRecordFragment mPointsExchangeDiamondRecordFragment;
    private CommonFragmentPagerAdapter mPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with mFragments by index, so both lists have to gain entries in the same order.
     */
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean bean, List<Object> list) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_exchange_diamond;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mIMEventListener is already set here despite being declared below, since field
        // initializers run before onCreate.
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> finish());

        mPointsExchangeDiamondFragment = PointsExchangeDiamondFragment.newInstance();
        mPointsExchangeDiamondRecordFragment = PointsExchangeDiamondRecordFragment.newInstance();
        mFragments.add(mPointsExchangeDiamondFragment);
        mFragments.add(mPointsExchangeDiamondRecordFragment);
        mPagerAdapter = new CommonFragmentPagerAdapter(this, getSupportFragmentManager(), mFragments);
        mTitles.add("兑换钻石");
        mTitles.add("兑换记录");
        // Titles go onto the adapter before it reaches the pager, and the tab strip is bound last,
        // so the strip is built from an adapter that already carries both titles.
        mPagerAdapter.setTitles(mTitles);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);

        // The balance is read once from SpUtil under Constants.money and printed with
        // String.valueOf, so a stored 12.5f shows as 12.5 and 0 shows as 0.0. Nothing in this
        // class refreshes it while the screen stays open.
        mBinding.tvMyPoints.setText(String.valueOf(SpUtil.getInstance().getFloat(Constants.money)));
    }

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    protected void onRetryBtnClick() {

    }
}
