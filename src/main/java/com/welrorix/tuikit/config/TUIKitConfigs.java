/*
 * Holds one app-wide settings object, created eagerly, whose general config supplies the IM SDK
 * app id to TUIKit.init.
 */
package com.welrorix.tuikit.config;

/**
 * TUIKit's settings, one set for the app.
 */
public class TUIKitConfigs {
    private static final TUIKitConfigs sConfigs = new TUIKitConfigs();

    private final GeneralConfig mGeneralConfig = new GeneralConfig();

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        return mGeneralConfig;
    }
}
