/*
 * Shows one full-screen detail image picked by the "position" intent extra, with the status bar
 * made transparent. It loads no data and has no view model, and onClick simply closes it.
 */
package com.welrorix.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.message.R;
import com.welrorix.message.databinding.ActivityBannerDetailBinding;

import java.util.List;

public class BannerDetailActivity extends MvvmBaseActivity<ActivityBannerDetailBinding, MvvmBaseViewModel, Object> {

    /**
     * Only read inside onCreate, where it selects which drawable the ImageView shows.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // A missing extra defaults to 0, so the first detail image is shown.
        position = getIntent().getIntExtra("position", 0);
        // Only 0 to 3 map to an image; any other value matches no case and leaves the ImageView as
        // the layout defines it.
        switch (position) {
            case 0:
                mBinding.iv.setImageResource(R.drawable.banner_detail_1);
                break;
            case 1:
                mBinding.iv.setImageResource(R.drawable.banner_detail_2);
                break;
            case 2:
                mBinding.iv.setImageResource(R.drawable.banner_detail_3);
                break;
            case 3:
                mBinding.iv.setImageResource(R.drawable.banner_detail_4);
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> data) {

    }

    /**
     * Ignores which view was tapped; any click bound here closes the screen.
     */
    public void onClick(View v) {
        this.finish();
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // Returns no view model because this screen never fetches data.
        return null;
    }

}
