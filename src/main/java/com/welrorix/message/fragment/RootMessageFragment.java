package com.welrorix.message.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.R;
import com.welrorix.message.activity.SystemMessageActivity;
import com.welrorix.message.api.Api;
import com.welrorix.message.databinding.FragmentRootMessageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页：three tabs in the view pager (conversations, intimacy, call records), the banner asking
 * to turn notifications on while they are off, and the system-message icon with its unread count.
 */
public class RootMessageFragment extends MvvmBaseFragment<FragmentRootMessageBinding, MvvmBaseViewModel, Object> {

    private final List<Fragment> mFragments = new ArrayList<>();

    public static RootMessageFragment newInstance() {
        RootMessageFragment fragment = new RootMessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_root_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragments.clear();
        mFragments.add(ConversationFragment.newInstance());
        mFragments.add(CloseFragment.newInstance());
        mFragments.add(CallRecordFragment.newInstance());
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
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
                showTab(position);
            }
        });
        mBinding.tvMessage.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(0));
        mBinding.tvClose.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(1));
        mBinding.tvCallRecord.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(2));
        mBinding.ivSystemMessage.setOnClickListener(v -> startActivity(new Intent(getContext(), SystemMessageActivity.class)));
        mBinding.ivCloseNotification.setOnClickListener(v -> mBinding.cl.setVisibility(View.GONE));
        mBinding.tvOpen.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
            startActivity(intent);
        });
        mBinding.cl.setVisibility(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        showTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUnreadNum();
    }

    private void showTab(int position) {
        TextView[] tabs = {mBinding.tvMessage, mBinding.tvClose, mBinding.tvCallRecord};
        ImageView[] marks = {mBinding.ivMessage, mBinding.ivClose, mBinding.ivCallRecord};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            marks[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The count of unread system messages on the icon; none hides it. */
    private void loadUnreadNum() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).findUnReadNum(), new BaseObserver<BaseResponseBean<Integer>>(null) {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                if (mBinding == null) {
                    return;
                }
                if (bean.code == 200 && bean.getData() != null && bean.getData() > 0) {
                    mBinding.tvSystemNoticeNum.setVisibility(View.VISIBLE);
                    mBinding.tvSystemNoticeNum.setText(String.valueOf(bean.getData()));
                } else {
                    mBinding.tvSystemNoticeNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
            }
        });
    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }
}
