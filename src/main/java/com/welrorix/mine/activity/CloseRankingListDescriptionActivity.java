/*
 * Shows a fixed description screen with a transparent status bar and loads no data. It closes
 * either when onClick is called or when the IM kit reports that the account was forced offline.
 */
package com.welrorix.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.mine.R;
import com.welrorix.mine.databinding.ActivityCloseRankingListDescriptionBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class CloseRankingListDescriptionActivity extends MvvmBaseActivity<ActivityCloseRankingListDescriptionBinding, MvvmBaseViewModel, Object> {

    /**
     * Finishes on a forced offline. It is registered in onCreate and removed in onDestroy, and
     * those two calls must stay paired.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_ranking_list_description;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    /**
     * Any view routed here closes the screen, whatever its id.
     */
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }
}
