/*
 * Lets the user switch voice calls and video calls on or off. The settings bean is fetched in
 * onCreate, its two flags (0 for off, any other value for on) set the two toggles, and each toggle
 * then writes 1 or 0 back into that same bean. save sends both flags from the bean and closes the
 * screen when the server returns 200. The title bar's right view triggers the save, which is
 * ignored until the fetch has succeeded; the screen also closes when the instant-messaging account
 * is forced offline.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.UserChargeSettingBean;
import com.welrorix.mine.databinding.ActivityCallSettingBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class CallSettingActivity extends MvvmBaseActivity<ActivityCallSettingBinding, MvvmBaseViewModel, Object> {
    /**
     * Null until the fetch in onCreate returns code 200; after that it holds the flags the toggles
     * edit and save sends.
     */
    private UserChargeSettingBean mUserChargeSettingBean;
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除监听
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //添加监听
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());

        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> save());

        // Switched on stores 1 and switched off stores 0 in the voice flag of the fetched bean.
        mBinding.sb1.setOnToggleChanged(on -> {
            if (on){
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVoice(1);
            }else {
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVoice(0);
            }
        });

        // Same mapping as the voice toggle, for the video flag.
        mBinding.sb2.setOnToggleChanged(on -> {
            if (on){
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVideo(1);
            }else {
                mUserChargeSettingBean.getData().getChargeSetVO().setIsVideo(0);
            }
        });

        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTUserSet(), new BaseObserver<UserChargeSettingBean>(null) {
            @Override
            public void onSuccess(UserChargeSettingBean userChargeSettingBean) {

                if (userChargeSettingBean.code == 200){
                    mUserChargeSettingBean = userChargeSettingBean;

                    // Only 0 shows a toggle as off; any other stored value shows it as on.
                    if ((mUserChargeSettingBean.getData().getChargeSetVO().getIsVoice() == 0)){
                        mBinding.sb1.setToggleOff();
                    }else {
                        mBinding.sb1.setToggleOn();
                    }

                    if ((mUserChargeSettingBean.getData().getChargeSetVO().getIsVideo() == 0)){
                        mBinding.sb2.setToggleOff();
                    }else {
                        mBinding.sb2.setToggleOn();
                    }

                    //开关状态设置后延迟显示
                    mBinding.sb2.postDelayed(()->{
                        mBinding.sb1.setVisibility(View.VISIBLE);
                        mBinding.sb2.setVisibility(View.VISIBLE);

                    },150);

                }else {
                    Toast.makeText(CallSettingActivity.this,userChargeSettingBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(CallSettingActivity.this,e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void save() {
        // Returns without saving when the settings were never loaded, so there are no flags to
        // send.
        if (mUserChargeSettingBean == null) {
            return;
        }
        // Disabled while the request runs so repeated taps cannot send duplicate updates.
        mBinding.commonTitleBar.getRightCustomView().setEnabled(false);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).updateChargeSetVO(
                mUserChargeSettingBean.getData().getChargeSetVO().getIsVoice(),
                mUserChargeSettingBean.getData().getChargeSetVO().getIsVideo()
        ), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                // Enabled again before the code is checked, so after a rejected save the user can
                // retry.
                mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                if (baseResponseBean.code == 200){
                    Toast.makeText(CallSettingActivity.this,"保存成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only when the server returns 200; any other code leaves it
                    // open and shows the server's message.
                    finish();
                }else {
                    Toast.makeText(CallSettingActivity.this,baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                Toast.makeText(CallSettingActivity.this,e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }
}
