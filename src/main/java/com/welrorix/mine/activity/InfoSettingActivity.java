/*
 * Loads the user's notification and visibility settings from the server, shows them on five
 * toggles, lets the toggles edit the loaded copy, and sends all five values back on save.
 * mInfoSettingBean stays null until a load returns code 200; until then the toggle handlers and
 * save() return without doing anything. Each setting is an int flag, where 1 means on and 0 means
 * off. The screen closes when IM reports a forced offline.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.InfoSettingBean;
import com.welrorix.mine.databinding.ActivityInfoSettingBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class InfoSettingActivity extends MvvmBaseActivity<ActivityInfoSettingBinding, MvvmBaseViewModel, Object> {
    /**
     * The server's copy of the settings, edited in place by the toggle handlers and read by
     * save().
     */
    private InfoSettingBean mInfoSettingBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_setting;
    }

    // IM登录状态监听
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            // Closes the screen on a forced IM offline; the listener is unregistered in onDestroy.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IM登录状态监听
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> save());

        mBinding.sb2.setOnToggleChanged(on -> {
            // Toggles changed before the load finishes are not recorded.
            if (mInfoSettingBean == null) return;
            if (on) {
                // Writes 1 for on and 0 for off, matching the == 1 checks used when the settings
                // are loaded.
                mInfoSettingBean.getData().setGiftInform(1);
            } else {
                mInfoSettingBean.getData().setGiftInform(0);
            }
        });

        mBinding.sb3.setOnToggleChanged(on -> {
            if (mInfoSettingBean == null) return;
            if (on) {
                mInfoSettingBean.getData().setWealthVisible(1);
            } else {
                mInfoSettingBean.getData().setWealthVisible(0);
            }
        });

        mBinding.sb4.setOnToggleChanged(on -> {
            if (mInfoSettingBean == null) return;
            if (on) {
                mInfoSettingBean.getData().setCharmVisible(1);
            } else {
                mInfoSettingBean.getData().setCharmVisible(0);
            }
        });

        mBinding.sb5.setOnToggleChanged(on -> {
            if (mInfoSettingBean == null) return;
            if (on) {
                mInfoSettingBean.getData().setIntimateVisible(1);
            } else {
                mInfoSettingBean.getData().setIntimateVisible(0);
            }
        });

        mBinding.sb6.setOnToggleChanged(on -> {
            if (mInfoSettingBean == null) return;
            if (on) {
                mInfoSettingBean.getData().setIsUp(1);
            } else {
                mInfoSettingBean.getData().setIsUp(0);
            }
        });

        // Requested once, in onCreate. If it fails or returns another code, mInfoSettingBean stays
        // null, so save() does nothing.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectMessageSet(), new BaseObserver<InfoSettingBean>(null) {
            @Override
            public void onSuccess(InfoSettingBean infoSettingBean) {
                if (infoSettingBean.code == 200) {
                    mInfoSettingBean = infoSettingBean;

                    // A switch is only turned on when its flag is 1; any other value leaves it in
                    // its initial layout state.
                    if (infoSettingBean.getData().getGiftInform() == 1) {
                        mBinding.sb2.setToggleOn();
                    }

                    if (infoSettingBean.getData().getWealthVisible() == 1) {
                        mBinding.sb3.setToggleOn();
                    }

                    if (infoSettingBean.getData().getCharmVisible() == 1) {
                        mBinding.sb4.setToggleOn();
                    }

                    if (infoSettingBean.getData().getIntimateVisible() == 1) {
                        mBinding.sb5.setToggleOn();
                    }

                    if (infoSettingBean.getData().getIsUp() == 1) {
                        mBinding.sb6.setToggleOn();
                    }
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // IM登录状态监听
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    public void save() {
        // Nothing to send until the settings have been loaded.
        if (mInfoSettingBean == null) return;
        // The save button is disabled while the request is in flight and re-enabled in both
        // callbacks, so the user can retry after an error.
        mBinding.commonTitleBar.getRightCustomView().setEnabled(false);
        // Arguments in order: gift notice, wealth, charm, intimate, isUp.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).updateMessageSet(mInfoSettingBean.getData().getGiftInform(),
                mInfoSettingBean.getData().getWealthVisible(), mInfoSettingBean.getData().getCharmVisible(), mInfoSettingBean.getData().getIntimateVisible(),
                mInfoSettingBean.getData().getIsUp()), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                if (baseResponseBean.code == 200) {
                    Toast.makeText(InfoSettingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // Closes only on code 200; other codes show the server message and leave the
                    // screen open.
                    finish();
                } else {
                    Toast.makeText(InfoSettingActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                Toast.makeText(InfoSettingActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model; the load and save go directly through RetrofitUtil.
        return null;
    }
}
