/*
 * Shows the user's points and their money value, both taken from the stored preference, and opens
 * the withdrawal, exchange and bill screens. Both figures are written in onCreate and rewritten
 * whenever a "points" string event arrives on EventBus. The EventBus registration made in onCreate
 * is undone in onDestroy, together with the forced-offline listener.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityMyProfitBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProfitActivity extends MvvmBaseActivity<ActivityMyProfitBinding, MvvmBaseViewModel, Object> {

    private IMEventListener mIMEventListener = new IMEventListener() {
        //被强制下线
        @Override
        public void onForceOffline() {
            super.onForceOffline();

            finish();
        }
    };

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);

        EventBus.getDefault().register(this);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        // Both figures come from the same stored float, and the money value is that float divided
        // by 100, so 2550.0 shows as "2550.0" and "25.5元".
        mBinding.tvMyPoints.setText(String.valueOf(SpUtil.getInstance().getFloat(Constants.money)));
        mBinding.tvMoney.setText(SpUtil.getInstance().getFloat(Constants.money) / 100 + "元");
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Sends each of the three taps to its screen; any other view is ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_points_withdrawal) {
            //跳转到积分提现
            startActivity(new Intent(this, PointsWithdrawalActivity.class));
        } else if (v.getId() == R.id.tv_points_exchange) {
            //跳转到积分兑换
            startActivity(new Intent(this, PointsExchangeDiamondActivity.class));
        } else if (v.getId() == R.id.tv_look_over_bill) {
            //跳转到我的账单
            startActivity(new Intent(this, MyBillActivity.class));
        }
    }

    /**
     * Any string event other than "points" is ignored. POSTING runs this handler on the thread
     * that posted the event, so the "points" event must be posted from the main thread for the
     * setText calls to work.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String event) {
        if (event.equals("points")) {
            mBinding.tvMyPoints.setText(String.valueOf(SpUtil.getInstance().getFloat(Constants.money)));
            mBinding.tvMoney.setText(SpUtil.getInstance().getFloat(Constants.money) / 100 + "元");
        }
    }
}
