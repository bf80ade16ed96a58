/*
 * The account and security screen shows the stored mobile number masked and leads to rebinding the
 * number or cancelling the account. The number is read from preferences when the activity is
 * constructed and masked in onCreate. Rebinding is started through an activity-result launcher,
 * and a result code of 1 makes the screen reread and redisplay the number. Like the other screens,
 * it closes on a forced logout.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.login.MobileNumberBindingActivity;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityAccountAndSecurityBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class AccountAndSecurityActivity extends MvvmBaseActivity<ActivityAccountAndSecurityBinding, MvvmBaseViewModel, Object> {
    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_and_security;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean response, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 退出登录
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        //被其他终端踢下线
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

    /**
     * Read from preferences at construction, before onCreate runs, and read again after a result
     * code of 1 from the binding screen.
     */
    private String moblieNum = SpUtil.getInstance().getString(Constants.userMobile);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加退出登录的提示
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
        // Shows the first 3 and last 4 of an 11-character number, e.g. 13812345678 becomes
        // 138****5678. A shorter value, such as none stored yet, is shown as it is.
        mBinding.tvTelNum.setText(moblieNum.length() < 11 ? moblieNum : moblieNum.substring(0,3) + "****" + moblieNum.substring(7,11));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.view_bind_moblie) {
            // The binding screen is started through mLauncher so its result can update the number
            // shown here.
            Intent intent = new Intent(this, MobileNumberBindingActivity.class);
            intent.putExtra("type", 3);
            mLauncher.launch(intent);
        } else if (view.getId() == R.id.view_cancel_account) {
            // Account cancellation opens without waiting for a result.
            Intent intent = new Intent(this, CancelAccountActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. On result code 1 the number is reread and masked the
     * same way, for example 13912340000 becomes 139****0000; any other code leaves the display
     * unchanged.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        result.getData();
        if (result.getResultCode() == 1) {
            moblieNum = SpUtil.getInstance().getString(Constants.userMobile);
            mBinding.tvTelNum.setText(moblieNum.substring(0,3) + "****" + moblieNum.substring(7,11));
        }
    });


}
