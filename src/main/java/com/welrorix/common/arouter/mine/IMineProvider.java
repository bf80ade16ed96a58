/*
 * Gives other modules the mine tab fragment and opens that module's screens: user center, report,
 * charge, greeting, real-person and number binding.
 */
package com.welrorix.common.arouter.mine;

import androidx.fragment.app.Fragment;

import com.welrorix.common.arouter.IProvider;

public interface IMineProvider extends IProvider {
    Fragment getMineFragment();

    void startToRealPersonActivity();

    void startToUserCenterActivity(String userId, String userName, String userImageUrl);

    void startToAddGreetActivity();

    void startToReportActivity(String userId);

    void startToChargeActivity();

    void startToMobileNumberBindingActivity();
}
