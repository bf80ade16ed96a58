/*
 * Implements IMineProvider by picking the mine fragment from a stored sex value and by launching
 * the module's activities. init must run first: every start method builds an explicit Intent
 * against the stored context and starts it from there. Each launch sets FLAG_ACTIVITY_NEW_TASK.
 * The user-center and report launches also pass their string arguments as extras.
 */
package com.welrorix.mine.provider;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.login.MobileNumberBindingActivity;
import com.welrorix.mine.activity.AddGreetActivity;
import com.welrorix.mine.activity.ChargeActivity;
import com.welrorix.mine.activity.RealPersonAuthenticationActivity;
import com.welrorix.mine.activity.ReportActivity;
import com.welrorix.mine.activity.UserCenterActivity;
import com.welrorix.mine.fragment.MineFemaleFragment;
import com.welrorix.mine.fragment.MineMaleFragment;

public class MineProvider implements IMineProvider{

    /**
     * Set only by init and read by every start method, so a call made before init fails on a null
     * context.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public Fragment getMineFragment() {
        Fragment fragment = null;
        // Only a stored 0 selects the male fragment; any other value, such as 1 or -1, falls to
        // the female branch.
        int sex = SpUtil.getInstance().getInt(Constants.userSex);

        if(sex == 0){ //男性
            fragment = MineMaleFragment.newInstance();
        }else { //女性
            fragment = MineFemaleFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public void startToRealPersonActivity() {
        Intent intent = new Intent(mContext, RealPersonAuthenticationActivity.class);
        // Needed because the stored context need not be an Activity, and Android rejects starting
        // an activity from a non-Activity context without this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startToUserCenterActivity(String userId, String userName, String userImageUrl) {
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        // Arguments travel as string extras under these literal key names, so the receiving
        // activity must read the same keys.
        intent.putExtra("userId",userId);
        intent.putExtra("userName",userName);
        intent.putExtra("userImageUrl",userImageUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startToAddGreetActivity() {
        Intent intent = new Intent(mContext,AddGreetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startToReportActivity(String userId) {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("userId",userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startToChargeActivity() {
        Intent intent = new Intent(mContext, ChargeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startToMobileNumberBindingActivity() {
        Intent intent = new Intent(mContext, MobileNumberBindingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
