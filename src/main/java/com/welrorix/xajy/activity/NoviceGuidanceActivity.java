/*
 * Shows the novice guidance screen, with no view model (getViewModel returns null). An IM event
 * listener is added in onCreate and removed in onDestroy. While it is registered, a forced offline
 * event closes this screen. The title bar's left view also closes the screen, and the status bar
 * is made transparent.
 */
package com.welrorix.xajy.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.xajy.R;
import com.welrorix.xajy.databinding.ActivityNoviceGuidanceBinding;

import java.util.List;

/**
 * 新手指引
 */
public class NoviceGuidanceActivity extends MvvmBaseActivity<ActivityNoviceGuidanceBinding, MvvmBaseViewModel,
        Object> {

    /**
     * Kept in a field so that onDestroy can remove the same instance that onCreate added.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            // The parent handler is called first, and the activity is finished afterwards.
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_novice_guidance;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal, the listener would keep a reference to the destroyed activity and
        // could still call finish on it.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // mBinding is read after super.onCreate, which is where the base class is expected to have
        // set it up from getLayoutId.
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }
}
