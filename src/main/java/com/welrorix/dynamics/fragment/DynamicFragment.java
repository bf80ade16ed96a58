package com.welrorix.dynamics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.common.adapter.BannerImageAdapter;
import com.welrorix.common.bean.DynamicPushMessageBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.activity.DynamicNoticeActivity;
import com.welrorix.dynamics.activity.ReleaseDynamicActivity;
import com.welrorix.dynamics.api.Api;
import com.welrorix.dynamics.bean.DynamicBannerBean;
import com.welrorix.dynamics.databinding.FragmentRootDynamicBinding;
import com.welrorix.dynamics.viewModel.DynamicViewModel;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The dynamics tab: the recommended and the followed feed as two pages, the entry to the notices
 * with the count of unread ones, the publish entry and the banner of system information.
 */
public class DynamicFragment extends MvvmBaseFragment<FragmentRootDynamicBinding, DynamicViewModel, Object> {
    /** The banner of the dynamics tab, in systemInformation's types. */
    private static final int BANNER_TYPE = 2;

    private final List<Fragment> mFragments = new ArrayList<>();

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_root_dynamic;
    }

    @Override
    public DynamicViewModel getViewModel() {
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
        mFragments.clear();
        mFragments.add(TuiJianDynamicFragment.newInstance());
        mFragments.add(new MyFollowsDynamicFragment());
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        mBinding.tvTuijian.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(0));
        mBinding.tvFollow.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(1));
        mBinding.tvNotice.setOnClickListener(v -> startActivity(new Intent(getContext(), DynamicNoticeActivity.class)));
        mBinding.tvRelease.setOnClickListener(v -> startActivity(new Intent(getContext(), ReleaseDynamicActivity.class)));
        initBanner();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** The unread count is read again each time the tab shows, e.g. back from the notices. */
    @Override
    public void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    /** A push of a like or a comment on my post: the count is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicPushMessageBean bean) {
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getUnReadOnMe(), new BaseObserver<BaseResponseBean<Integer>>(null) {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                if (bean.code == 200 && bean.getData() != null && bean.getData() > 0) {
                    mBinding.tvNoticeNum.setText(bean.getData() > 99 ? "99+" : String.valueOf(bean.getData()));
                    mBinding.tvNoticeNum.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvNoticeNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
            }
        });
    }

    /** The chosen tab's label is large and black, the other one smaller and grey. */
    private void selectTab(int position) {
        TextView selected = position == 0 ? mBinding.tvTuijian : mBinding.tvFollow;
        TextView other = position == 0 ? mBinding.tvFollow : mBinding.tvTuijian;
        selected.setTextSize(18);
        selected.setTextColor(ContextCompat.getColor(requireContext(), R.color._000000));
        other.setTextSize(15);
        other.setTextColor(ContextCompat.getColor(requireContext(), R.color._666666));
    }

    /** The banner shows only when there is system information with pictures. */
    private void initBanner() {
        mBinding.banner.setVisibility(View.GONE);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).systemInformation(BANNER_TYPE), new BaseObserver<DynamicBannerBean>(null) {
            @Override
            public void onSuccess(DynamicBannerBean bean) {
                if (bean.code == 200) {
                    List<String> images = new ArrayList<>();
                    for (DynamicBannerBean.DataBean info : bean.getData()) {
                        images.add(info.getImage());
                    }
                    if (!images.isEmpty()) {
                        mBinding.banner.setAdapter(new BannerImageAdapter(getContext(), images));
                        mBinding.banner.addBannerLifecycleObserver(getViewLifecycleOwner());
                        mBinding.banner.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
