package com.welrorix.xajy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.dynamic.IDynamicProvider;
import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.home.fragment.HomeFragment;
import com.welrorix.login.LoginActivity;
import com.welrorix.xajy.R;
import com.welrorix.xajy.databinding.ActivityMainBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: four tabs (home, dynamics, messages, mine) over one container. The home tab is
 * this module's HomeFragment; the others come from their modules' providers, and a tab whose
 * module is not in the build stays inert. It is registered on EventBus while it exists.
 */
public class MainActivity extends MvvmBaseActivity<ActivityMainBinding, MvvmBaseViewModel, Object> {

    private HomeFragment mHomeFragment;
    private Fragment mDynamicFragment;
    private Fragment mMessageFragment;
    private Fragment mMineFragment;
    private Fragment mCurrentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBinding.tvHome.setOnClickListener(this::onClick);
        mBinding.tvDynamics.setOnClickListener(this::onClick);
        mBinding.tvMessage.setOnClickListener(this::onClick);
        mBinding.tvMine.setOnClickListener(this::onClick);

        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_container) {
                    restored.remove(f);
                }
            }
            restored.commitNow();
        }
        mHomeFragment = HomeFragment.newInstance();
        IDynamicProvider dynamicProvider = ARouterManager.provide(IDynamicProvider.class, "/dynamic/IDynamicProvider");
        if (dynamicProvider != null) {
            mDynamicFragment = dynamicProvider.getDynamicFragment();
        }
        IMessageProvider messageProvider = ARouterManager.provide(IMessageProvider.class, "/message/IMessageProvider");
        if (messageProvider != null) {
            mMessageFragment = messageProvider.getMessageFragment();
        }
        IMineProvider mineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
        if (mineProvider != null) {
            mMineFragment = mineProvider.getMineFragment();
        }
        showTab(mBinding.tvHome, mHomeFragment);

        // The server's homeGuidance, saved at login: 0 until the user has seen the guidance.
        if (SpUtil.getInstance().getInt(Constants.noviceGuidanceStatus) == 0) {
            startActivity(new Intent(this, NoviceGuidanceActivity.class));
        }
    }

    public void onClick(View v) {
        if (v == mBinding.tvHome) {
            showTab(mBinding.tvHome, mHomeFragment);
        } else if (v == mBinding.tvDynamics) {
            showTab(mBinding.tvDynamics, mDynamicFragment);
        } else if (v == mBinding.tvMessage) {
            showTab(mBinding.tvMessage, mMessageFragment);
        } else if (v == mBinding.tvMine) {
            showTab(mBinding.tvMine, mMineFragment);
        }
    }

    /**
     * Shows fragment in the container, adding it the first time, and marks its tab. A null
     * fragment (its module is not built) leaves everything as it is.
     */
    private void showTab(TextView tab, Fragment fragment) {
        if (fragment == null || fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment);
        }
        transaction.commitNow();
        mCurrentFragment = fragment;
        for (TextView t : new TextView[]{mBinding.tvHome, mBinding.tvDynamics, mBinding.tvMessage, mBinding.tvMine}) {
            t.setTextColor(ContextCompat.getColor(this, t == tab ? R.color.ff6b98 : R.color._666666));
        }
    }

    /**
     * "cancelAccount": this account was cancelled, so it is logged out as CancelAccountActivity
     * does it; "say_hello": the task center asks to greet someone, which is done from the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("cancelAccount")) {
            Toast.makeText(this, "您的账号已注销", Toast.LENGTH_SHORT).show();
            SpUtil.getInstance().putLoginStatus(0);
            SpUtil.getInstance().putToken(null);
            SpUtil.getInstance().putUserId(null);
            startActivity(new Intent(this, LoginActivity.class));
            for (Activity activity : new ArrayList<>(mActivityList)) {
                activity.finish();
            }
        } else if (msg.equals("say_hello")) {
            showTab(mBinding.tvHome, mHomeFragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
