/*
 * Calls into the dynamic module, got from ARouterManager.provide, which returns null when that
 * module is not built.
 */
package com.welrorix.common.arouter.dynamic;

import androidx.fragment.app.Fragment;

import com.welrorix.common.arouter.IProvider;

public interface IDynamicProvider extends IProvider {
    Fragment getDynamicFragment();

    void startToDynamicListActivity(String userId, String userName, String headImageUrl, int voicePrice, int videoPrice);

    void startToReleaseDynamicActivity();
}
