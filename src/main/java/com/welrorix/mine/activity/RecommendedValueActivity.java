/*
 * Shows recommendation statistics passed in through the intent as a parcelable
 * RecommendedValueBean.DataBean, without any network call. In onCreate each numeric field is
 * written to its own text view, and the defeat value is shown with a percent sign appended.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.RecommendedValueBean;
import com.welrorix.mine.databinding.ActivityRecommendedValueBinding;

import java.util.List;

public class RecommendedValueActivity extends MvvmBaseActivity<ActivityRecommendedValueBinding, MvvmBaseViewModel, Object> {

    /**
     * Set once in onCreate from the extra keyed RecommendedValueBean; the caller must supply it,
     * since every getter below is called on it directly.
     */
    private RecommendedValueBean.DataBean mDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommended_value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        mDataBean = getIntent().getParcelableExtra("RecommendedValueBean");
        mBinding.tvRecommendedValue.setText(String.valueOf(mDataBean.getUserRecommend()));
        mBinding.tvTRecommendedNum.setText(String.valueOf(mDataBean.getTodayRecommend()));
        mBinding.tvYRecommendedNum.setText(String.valueOf(mDataBean.getYesterdayRecommend()));
        mBinding.tvYRecommendedNumMost.setText(String.valueOf(mDataBean.getYesterdayTopRecommend()));
        mBinding.tvRecommendedNumAll.setText(String.valueOf(mDataBean.getTopRecommendValue()));
        mBinding.tvTWhoLikesMeNum.setText(String.valueOf(mDataBean.getTodayInterest()));
        mBinding.tvYWhoLikesMeNum.setText(String.valueOf(mDataBean.getYesterdayInterest()));
        mBinding.tvYWhoLikesMeNumMost.setText(String.valueOf(mDataBean.getYesterdayTopInterest()));
        // Concatenation shows the value as it is, so a defeat of 85 displays as 85%.
        mBinding.tvDefeat.setText(mDataBean.getDefeat() + "%");
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }

    /**
     * No view model, since the screen only renders the data from the intent.
     */
    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
