/*
 * Shows the settings menu, opening a sub-screen for each menu entry and handling logout. Logout
 * runs in a fixed order: the server logout request first, then, on code 200, the IM logout. After
 * that the IM kit is uninitialised, the app routes to its login-again screen, the stored login
 * status is set to 2, and XG and vendor push registrations are removed. A forced-offline IM event
 * closes the screen; that listener is added in onCreate and removed in onDestroy.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.heytap.msp.push.HeytapPushManager;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.main.IMainProvider;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BrandUtil;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.WebViewActivity;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivitySettingBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit.base.IUIKitCallBack;
import com.tencent.android.tpush.XGPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 用途：设置
 */
public class SettingActivity extends MvvmBaseActivity<ActivitySettingBinding, MvvmBaseViewModel, Object> {

    /**
     * Looked up through ARouterManager only after the IM logout succeeds.
     */
    private IMainProvider iMainProvider;
    // 其他地方登录
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; the logout request goes through RetrofitUtil directly.
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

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

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

    }

    /**
     * Not wired in onCreate. It picks the action from the clicked view's id and does nothing for
     * ids not listed.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.fl_1) {
            startActivity(new Intent(this, AccountAndSecurityActivity.class));
        } else if (view.getId() == R.id.fl_2) {
            startActivity(new Intent(this, BlackListActivity.class));
        } else if (view.getId() == R.id.fl_3) {
            startActivity(new Intent(this, InfoSettingActivity.class));
        } else if (view.getId() == R.id.fl_4) {
            startActivity(new Intent(this, BeautySettingActivity.class));
        } else if (view.getId() == R.id.fl_5) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (view.getId() == R.id.fl_6) {
            // The user agreement page is shown in WebViewActivity, at RetrofitUtil.BASE_URL2
            // followed by the page name.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", RetrofitUtil.BASE_URL2 + "user-agreement.html");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_logout) {
            // The server session is ended first; the IM logout and local clean-up run only if the
            // server replies with code 200.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).logout(), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    if (bean.code == 200) {
                        TUIKit.logout(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // The clean-up steps run only inside this success callback, so a
                                // failed IM logout leaves the stored login status and push
                                // registrations unchanged and just shows a retry message.
                                TUIKit.unInit();
                                iMainProvider = ARouterManager.provide(IMainProvider.class, "/mian/IMainProvider");
                                iMainProvider.startToLoginAgainActivity();
                                SpUtil.getInstance().putLoginStatus(2);
                                //注销信鸽
                                XGPushManager.unregisterPush(SettingActivity.this);
                                // 解绑厂商推送
                                unRegisterThridPush();
                            }

                            @Override
                            public void onError(String module, final int errCode, final String errMsg) {
                                Toast.makeText(SettingActivity.this, "退出登录失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(SettingActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    Toast.makeText(SettingActivity.this, e.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 机型判定: 解注册厂商推送
     */
    private void unRegisterThridPush() {
        // Checks the device brand in order and stops at the first match; a Xiaomi device
        // unregisters MiPush and an Oppo device unregisters Heytap push.
        if (BrandUtil.isBrandXiaoMi()) {
            MiPushClient.unregisterPush(this);
        } else if (BrandUtil.isBrandHuawei()) {
        } else if (BrandUtil.isBrandMeizu()) {
        } else if (BrandUtil.isBrandOppo()) {
            HeytapPushManager.unRegister();
        } else if (BrandUtil.isBrandVivo()) {
        }
    }
}
