/*
 * Shows a fixed result screen for real-name verification, with a title bar whose left view closes
 * it; it makes no requests and keeps no state. Like the submission screen, it registers an IM
 * listener in onCreate and removes it in onDestroy, so a forced offline also closes this screen.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityRealNameAuthenticationSuccessBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class RealNameAuthenticationSuccessActivity extends MvvmBaseActivity<ActivityRealNameAuthenticationSuccessBinding, MvvmBaseViewModel, Object> {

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
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        // The layout supplies all content; the binding is used only to style the title and wire
        // the back view.
        return R.layout.activity_real_name_authentication_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> data) {

    }
}
