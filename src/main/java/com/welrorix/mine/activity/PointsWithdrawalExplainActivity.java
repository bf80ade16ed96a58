/*
 * Shows a static layout with a bold title and a left view that closes the screen, and finishes
 * itself when TUIKit reports onForceOffline through a listener added in onCreate and removed in
 * onDestroy.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityPointsWithdrawalExplainBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

/**
 * 描述：积分提现说明
 */
public class PointsWithdrawalExplainActivity extends MvvmBaseActivity<ActivityPointsWithdrawalExplainBinding, MvvmBaseViewModel, Object> {

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean bean, List<Object> list) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_withdrawal_explain;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and removing in onDestroy keeps the listener attached only while this
        // activity exists.
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> finish());
    }

    /**
     * Field initializers run before onCreate, so this listener exists when it is added, and the
     * same instance is the one removed in onDestroy.
     */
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
