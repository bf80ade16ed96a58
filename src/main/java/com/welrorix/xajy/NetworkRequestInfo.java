/*
 * Supplies the HTTP layer, through INetworkRequiredInfo, with the version name, the version code
 * as text, the debug flag from BuildConfig, and the Application passed in when this object is
 * created.
 */
package com.welrorix.xajy;

import android.app.Application;

import com.welrorix.http.base.INetworkRequiredInfo;

public class NetworkRequestInfo implements INetworkRequiredInfo {

    private Application mApplication;

    public NetworkRequestInfo(Application application) {
        mApplication = application;
    }

    @Override
    public String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String getAppVersionCode() {
        // The int code is turned to text, so VERSION_CODE 2 is returned as "2".
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }
}
