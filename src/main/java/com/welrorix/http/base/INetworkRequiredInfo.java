package com.welrorix.http.base;

import android.app.Application;

/**
 * What the network layer needs to know of the app, handed to it once by the Application class
 * through RetrofitUtil.init.
 */
public interface INetworkRequiredInfo {
    String getAppVersionName();

    String getAppVersionCode();

    boolean isDebug();

    Application getApplicationContext();
}
