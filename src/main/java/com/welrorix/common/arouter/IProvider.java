package com.welrorix.common.arouter;

import android.content.Context;

/**
 * A module's entry points for the other modules. ARouterManager creates each provider once and
 * calls init with the application context before handing it out.
 */
public interface IProvider {
    void init(Context context);
}
