package com.welrorix.tuikit_live.liteav.demo.beauty.utils;

import com.google.gson.Gson;
import com.welrorix.tuikit_live.liteav.demo.beauty.model.BeautyInfo;
import com.welrorix.tuikit_live.live.TUIKitLive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the beauty panel's data from the app's assets.
 */
public class BeautyUtils {
    /** The text of the asset file name, or null if it can't be read. */
    public static String readAssetsFile(String name) {
        try (InputStream in = TUIKitLive.getAppContext().getAssets().open(name)) {
            byte[] buffer = new byte[in.available()];
            int read = 0;
            while (read < buffer.length) {
                read += in.read(buffer, read, buffer.length - read);
            }
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static BeautyInfo createBeautyInfo(String json) {
        return new Gson().fromJson(json, BeautyInfo.class);
    }
}
