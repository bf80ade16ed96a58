package com.welrorix.xajy.provider;

import android.content.Context;
import android.content.Intent;

import com.welrorix.common.arouter.main.IMainProvider;
import com.welrorix.login.LoginAgainActivity;
import com.welrorix.xajy.activity.MainActivity;

/**
 * The main module's entry points: the main screen, and the log-in-again screen in a fresh task
 * (after a logout, nothing of the old session stays behind it). Starts from the context handed to
 * init, the application's.
 */
public class MainProvider implements IMainProvider {
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void startToMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startToLoginAgainActivity() {
        Intent intent = new Intent(mContext, LoginAgainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }
}
