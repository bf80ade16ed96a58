package com.welrorix.common.arouter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the module providers by route path, as the routing library would. The library finds
 * routes by scanning the APK's dex, which this host lacks, so the paths the code uses are mapped
 * here to their provider classes by name: a module that is not built yet gives null, as an unknown
 * route does, and breaks nothing. Each provider is created once per application and given the
 * application context through init.
 */
public class ARouterManager {
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/login/ILoginProvider", "com.welrorix.login.provider.LoginProvider");
        ROUTES.put("/mian/IMainProvider", "com.welrorix.xajy.provider.MainProvider");
        ROUTES.put("/dynamic/IDynamicProvider", "com.welrorix.dynamics.provider.DynamicProvider");
        ROUTES.put("/message/IMessageProvider", "com.welrorix.message.provider.MessageProvider");
        ROUTES.put("/mine/IMineProvider", "com.welrorix.mine.provider.MineProvider");
    }

    private static final Map<String, IProvider> sProviders = new HashMap<>();
    private static Context sContext;

    private ARouterManager() {
    }

    /**
     * Called by the Application class; providers made for an earlier application are dropped.
     */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        sProviders.clear();
    }

    /**
     * The provider of path, or null when the path is unknown or its module is not in the build.
     */
    public static synchronized <T> T provide(Class<T> clazz, String path) {
        IProvider provider = sProviders.get(path);
        if (provider == null) {
            String name = ROUTES.get(path);
            if (name == null) {
                return null;
            }
            try {
                provider = (IProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            provider.init(sContext);
            sProviders.put(path, provider);
        }
        return clazz.isInstance(provider) ? clazz.cast(provider) : null;
    }
}
