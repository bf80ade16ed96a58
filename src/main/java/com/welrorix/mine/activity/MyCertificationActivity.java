/*
 * Shows the real-person and real-name verification statuses stored as integers in SpUtil and lets
 * the user start the matching verification screen. Codes 1, 0, 2 and -1 map to labels for
 * certified, under review, failed and not certified; any other value leaves the label as laid out.
 * onClick starts a verification screen only when its status is -1 or 2. The result callback marks
 * the matching status as under review and disables its row.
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
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityMyCertificationBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class MyCertificationActivity extends MvvmBaseActivity<ActivityMyCertificationBinding, MvvmBaseViewModel, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_certification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

        // The real-person status is read from SpUtil each time it is compared; it is not read from
        // the server here.
        if (SpUtil.getInstance().getInt(Constants.isRealPerson) == 1) {
            mBinding.tvRealPersonStatus.setText("已认证");
        } else if (SpUtil.getInstance().getInt(Constants.isRealPerson) == 0) {
            mBinding.tvRealPersonStatus.setText("审核中");
        } else if (SpUtil.getInstance().getInt(Constants.isRealPerson) == 2) {
            mBinding.tvRealPersonStatus.setText("审核失败");
        } else if (SpUtil.getInstance().getInt(Constants.isRealPerson) == -1) {
            mBinding.tvRealPersonStatus.setText("未认证");
        }

        if (SpUtil.getInstance().getInt(Constants.isRealName) == 1) {
            mBinding.tvRealNameStatus.setText("已认证");
        } else if (SpUtil.getInstance().getInt(Constants.isRealName) == 0) {
            mBinding.tvRealNameStatus.setText("审核中");
        } else if (SpUtil.getInstance().getInt(Constants.isRealName) == 2) {
            mBinding.tvRealNameStatus.setText("审核失败");
        } else if (SpUtil.getInstance().getInt(Constants.isRealName) == -1) {
            mBinding.tvRealNameStatus.setText("未认证");
        }


    }

    /**
     * Handles clicks on the two rows and on their status labels. A verification screen opens only
     * for not certified (-1) or failed (2), so rows that are certified or under review ignore
     * taps.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_1 || id == R.id.tv_real_person_status) {
            if (SpUtil.getInstance().getInt(Constants.isRealPerson) == -1 || SpUtil.getInstance().getInt(Constants.isRealPerson) == 2) {
                Intent intent = new Intent(this, RealPersonAuthenticationActivity.class);
                mLauncher.launch(intent);
            }
        } else if (id == R.id.cl_2 || id == R.id.tv_real_name_status) {
            if (SpUtil.getInstance().getInt(Constants.isRealName) == -1 || SpUtil.getInstance().getInt(Constants.isRealName) == 2) {
                Intent intent = new Intent(this, RealNameAuthenticationActivity.class);
                mLauncher.launch(intent);
            }
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> mLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                result.getData();
                // Result code 3 updates the real-person row and code 5 the real-name row; any
                // other code changes nothing. Disabling both the row and its label blocks another
                // launch from this screen instance.
                if (result.getResultCode() == 3) {
                    mBinding.tvRealPersonStatus.setText("审核中");
                    mBinding.cl1.setEnabled(false);
                    mBinding.tvRealPersonStatus.setEnabled(false);
                } else if (result.getResultCode() == 5) {
                    mBinding.tvRealNameStatus.setText("审核中");
                    mBinding.cl2.setEnabled(false);
                    mBinding.tvRealNameStatus.setEnabled(false);
                }

            });

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> data) {

    }

}
