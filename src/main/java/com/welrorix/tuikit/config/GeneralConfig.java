package com.welrorix.tuikit.config;

public class GeneralConfig {
    /** The IM application's SDK app id: the setting "im.sdkappid" (a system property). */
    private final int sdkAppId = Integer.getInteger("im.sdkappid", 1400000000);

    public int getSDKAppId() {
        return sdkAppId;
    }
}
