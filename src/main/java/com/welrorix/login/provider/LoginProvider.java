/*
 * Opens LoginActivity from the context stored by init, which must run first; the new-task flag
 * lets startActivity work when that context is not an Activity.
 */
package com.welrorix.login.provider;

import android.content.Context;
import android.content.Intent;

import com.welrorix.common.arouter.login.ILoginProvider;
import com.welrorix.login.LoginActivity;

public class LoginProvider implements ILoginProvider {
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void startToLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
