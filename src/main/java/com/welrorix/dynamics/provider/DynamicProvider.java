/*
 * Backs the IDynamicProvider interface with this module's feed fragment and its two activities.
 * init must run first, because both start methods build their Intent from the stored context. Both
 * start methods add FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an
 * activity. The list launch passes the user id, name, head image URL and the two prices as extras.
 */
package com.welrorix.dynamics.provider;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welrorix.common.arouter.dynamic.IDynamicProvider;
import com.welrorix.dynamics.activity.DynamicListActivity;
import com.welrorix.dynamics.activity.ReleaseDynamicActivity;
import com.welrorix.dynamics.fragment.DynamicFragment;

public class DynamicProvider implements IDynamicProvider {
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public Fragment getDynamicFragment() {
        // A new fragment instance is created on every call; nothing is cached here.
        return DynamicFragment.newInstance();
    }

    @Override
    public void startToDynamicListActivity(String userId, String userName, String headImageUrl,
                                           int voicePrice, int videoPrice) {
        Intent intent = new Intent(mContext, DynamicListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("headImageUrl", headImageUrl);
        intent.putExtra("voicePrice", voicePrice);
        intent.putExtra("videoPrice", videoPrice);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void startToReleaseDynamicActivity() {
        Intent intent = new Intent(mContext, ReleaseDynamicActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
