/*
 * Shows three pages of MyRelationShipFragment in a ViewPager, each built with its own argument,
 * under three header labels whose styling marks the current page. Two paths keep the labels and
 * the pager in step. Swiping fires onPageSelected, which restyles the labels. Tapping a label goes
 * through onClick, which restyles them and moves the pager. A listener added to TUIKit in onCreate
 * and removed in onDestroy closes the screen when onForceOffline is reported.
 */
package com.welrorix.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.adapter.CommonFragmentPagerAdapter;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityMyRelationshipBinding;
import com.welrorix.mine.fragment.MyRelationShipFragment;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：我的关系产</p>
 */
public class MyRelationshipActivity extends MvvmBaseActivity<ActivityMyRelationshipBinding, MvvmBaseViewModel, Object> {
    private CommonFragmentPagerAdapter mPagerAdapter;
    /**
     * Page order is fixed by insertion: indexes 0, 1 and 2 hold the fragments made with 1, 2 and
     * 3, and both the switch cases and the setCurrentItem calls in onClick depend on that order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_relationship;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean response, List<Object> t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same instance added in onCreate is removed here, so once the screen is destroyed
        // TUIKit no longer calls back into it.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        // mIMEventListener is already non-null here even though it is declared further down,
        // because instance field initializers run before onCreate is called.
        TUIKit.addIMEventListener(mIMEventListener);
        mFragments.add(MyRelationShipFragment.newInstance(1));
        mFragments.add(MyRelationShipFragment.newInstance(2));
        mFragments.add(MyRelationShipFragment.newInstance(3));

        // All three fragments are added before the adapter is built and attached, so the pager
        // starts with its full set of pages.
        mPagerAdapter = new CommonFragmentPagerAdapter(this, getSupportFragmentManager(), mFragments);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected label is bold at 20 sp with its image visible; the other two
                // drop to 17 sp, not bold, with their images gone. For example, swiping to
                // position 1 bolds tvFans and shows ivFans while tvFollow and tvFriends shrink
                // back. A position outside 0 to 2 matches no case and changes nothing. The
                // starting page never triggers this callback, so the labels' first look comes from
                // the layout.
                switch (position) {
                    case 0:
                        //关注
                        mBinding.tvFollow.getPaint().setFakeBoldText(true);
                        mBinding.tvFollow.setTextSize(20.f);
                        mBinding.ivFollow.setVisibility(View.VISIBLE);

                        mBinding.tvFans.getPaint().setFakeBoldText(false);
                        mBinding.tvFans.setTextSize(17.f);
                        mBinding.ivFans.setVisibility(View.GONE);

                        mBinding.tvFriends.getPaint().setFakeBoldText(false);
                        mBinding.tvFriends.setTextSize(17.f);
                        mBinding.ivFriends.setVisibility(View.GONE);
                        break;
                    case 1:
                        //粉丝
                        mBinding.tvFollow.getPaint().setFakeBoldText(false);
                        mBinding.tvFollow.setTextSize(17.f);
                        mBinding.ivFollow.setVisibility(View.GONE);

                        mBinding.tvFans.getPaint().setFakeBoldText(true);
                        mBinding.tvFans.setTextSize(20.f);
                        mBinding.ivFans.setVisibility(View.VISIBLE);

                        mBinding.tvFriends.getPaint().setFakeBoldText(false);
                        mBinding.tvFriends.setTextSize(17.f);
                        mBinding.ivFriends.setVisibility(View.GONE);
                        break;
                    case 2:
                        //好友
                        mBinding.tvFollow.getPaint().setFakeBoldText(false);
                        mBinding.tvFollow.setTextSize(17.f);
                        mBinding.ivFollow.setVisibility(View.GONE);

                        mBinding.tvFans.getPaint().setFakeBoldText(false);
                        mBinding.tvFans.setTextSize(17.f);
                        mBinding.ivFans.setVisibility(View.GONE);

                        mBinding.tvFriends.getPaint().setFakeBoldText(true);
                        mBinding.tvFriends.setTextSize(20.f);
                        mBinding.ivFriends.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Created with the instance rather than in onCreate, so one object is both added and later
     * removed, letting TUIKit drop exactly this listener.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    /**
     * Nothing in this class attaches this method to a view; it handles taps on the back button and
     * the three labels, matched by view id. Each label branch repeats the styling of the matching
     * onPageSelected case before calling setCurrentItem. ViewPager fires onPageSelected only when
     * the page actually changes, so tapping the label of the page already shown would otherwise
     * restyle nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_follow) {
            mBinding.tvFollow.getPaint().setFakeBoldText(true);
            mBinding.tvFollow.setTextSize(20.f);
            mBinding.ivFollow.setVisibility(View.VISIBLE);

            mBinding.tvFans.getPaint().setFakeBoldText(false);
            mBinding.tvFans.setTextSize(17.f);
            mBinding.ivFans.setVisibility(View.GONE);

            mBinding.tvFriends.getPaint().setFakeBoldText(false);
            mBinding.tvFriends.setTextSize(17.f);
            mBinding.ivFriends.setVisibility(View.GONE);
            // When this does change the page, onPageSelected(0) runs as well and applies the same
            // values again, which leaves the labels unchanged.
            mBinding.viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.tv_fans) {
            mBinding.tvFollow.getPaint().setFakeBoldText(false);
            mBinding.tvFollow.setTextSize(17.f);
            mBinding.ivFollow.setVisibility(View.GONE);

            mBinding.tvFans.getPaint().setFakeBoldText(true);
            mBinding.tvFans.setTextSize(20.f);
            mBinding.ivFans.setVisibility(View.VISIBLE);

            mBinding.tvFriends.getPaint().setFakeBoldText(false);
            mBinding.tvFriends.setTextSize(17.f);
            mBinding.ivFriends.setVisibility(View.GONE);
            mBinding.viewPager.setCurrentItem(1);
        } else if (view.getId() == R.id.tv_friends) {
            mBinding.tvFollow.getPaint().setFakeBoldText(false);
            mBinding.tvFollow.setTextSize(17.f);
            mBinding.ivFollow.setVisibility(View.GONE);

            mBinding.tvFans.getPaint().setFakeBoldText(false);
            mBinding.tvFans.setTextSize(17.f);
            mBinding.ivFans.setVisibility(View.GONE);

            mBinding.tvFriends.getPaint().setFakeBoldText(true);
            mBinding.tvFriends.setTextSize(20.f);
            mBinding.ivFriends.setVisibility(View.VISIBLE);
            mBinding.viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
