package com.welrorix.xajy;

import android.app.Application;

import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.imageloader.ZoomMediaLoader;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.config.TUIKitConfigs;
import com.welrorix.tuikit_live.live.TUIKitLive;

/**
 * Sets up what the screens need at the app's start: preferences, the network layer, routing, the
 * chat and call kits and the image preview's loader.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtil.init(this);
        RetrofitUtil.init(new NetworkRequestInfo(this));
        ARouterManager.init(this);
        TUIKit.init(this, TUIKitConfigs.getConfigs());
        TUIKitLive.init(this);
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new ZoomMediaLoader());
    }
}
