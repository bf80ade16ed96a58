/*
 * Shows the user's wealth and charm grades and switches between them with two tab titles. onCreate
 * sets a transparent status bar, loads the stored avatar with a placeholder chosen by the stored
 * sex, and requests the grade data. On a 200 response it keeps the result in mMyLevelBean and
 * fills in the wealth figures. onClick redraws the same level, value, distance and progress views
 * from that stored result for the tapped tab and slides an underline beneath it. A forced-offline
 * event closes the screen.
 */
package com.welrorix.mine.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.common.utils.DisplayUtils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.MyLevelBean;
import com.welrorix.mine.databinding.ActivityMyLevelBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class MyLevelActivity extends MvvmBaseActivity<ActivityMyLevelBinding, MvvmBaseViewModel, Object> {

    private MyLevelBean mMyLevelBean;

    /**
     * Finishes the screen on a forced offline; it is registered in onCreate and removed in
     * onDestroy.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        //被强制下线
        @Override
        public void onForceOffline() {
            super.onForceOffline();

            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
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
        // A stored sex of 0 picks the boy placeholder and any other value picks the girl one; the
        // placeholder shows while the icon loads.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
            Glide.with(this)
                    .load(SpUtil.getInstance().getString(Constants.userIcon))
                    .placeholder(R.drawable.boy_default_head)
                    .into(mBinding.circleImageView);
        } else {
            Glide.with(this)
                    .load(SpUtil.getInstance().getString(Constants.userIcon))
                    .placeholder(R.drawable.girl_default_head)
                    .into(mBinding.circleImageView);
        }

        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectMyGrade(SpUtil.getInstance().getUserId()),
                new BaseObserver<MyLevelBean>(null) {
                    @Override
                    public void onSuccess(MyLevelBean myLevelBean) {
                        if (myLevelBean.code == 200) {
                            // Kept for onClick, which reads it on every tab switch and ignores tab
                            // taps while it is null. It stays null until a response with code 200 arrives.
                            mMyLevelBean = myLevelBean;
                            // The response fills in only the wealth figures; the charm figures
                            // appear after the charm tab is tapped.
                            mBinding.tvLevel.setText("Lv." + mMyLevelBean.getData().getTdictWealthGrade().getWealthGrade());
                            mBinding.tvLevel2.setText("Lv." + mMyLevelBean.getData().getTdictWealthGrade().getWealthGrade());
                            mBinding.tvValue.setText("财富值：" + mMyLevelBean.getData().getTdictWealthGrade().getWealthNum());
                            // An upgrade value of "-2" is shown as zero remaining with a full bar,
                            // and no percent is computed; any other string is shown as it is.
                            if (mMyLevelBean.getData().getTdictWealthGrade().getUpgradeWealth().equals("-2")) {
                                mBinding.tvLackValue.setText("距离升级：" + 0);
                                mBinding.progressBar.setProgress(100);
                            } else {
                                mBinding.tvLackValue.setText("距离升级：" + mMyLevelBean.getData().getTdictWealthGrade().getUpgradeWealth());
                                //设置进度
                                int percent = myLevelBean.getData().getTdictWealthGrade().getWealthNum() * 100 / mMyLevelBean.getData().getTdictWealthGrade().getWealthNumMax();
                                // The percent above multiplies before dividing, so integer
                                // division keeps precision and then truncates: 350 of 1000 gives
                                // 35000 / 1000 = 35, and 999 of 1000 gives 99.
                                mBinding.progressBar.setProgress(percent);
                            }
                        }
                    }

                    // Failures are ignored, so mMyLevelBean stays null and the tab titles do
                    // nothing.
                    @Override
                    public void onFailure(ExceptionHandle.ResponseException responseException) {

                    }
                });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Each tab tap sets its own title to size 18 and the other to 16, slides the underline over
     * 100 ms, and recomputes the four views from the stored response, so switching tabs never
     * makes a new request.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (mMyLevelBean == null) {
            return;
        } else if (v.getId() == R.id.tv_fortune_level) {
            mBinding.tvFortuneLevel.setTextSize(18);
            mBinding.tvCharmingLevel.setTextSize(16);
            // An offset of 0 returns the underline to its layout position under the wealth title.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.viewLine, "translationX", 0);
            animator.setDuration(100);
            animator.start();
            mBinding.tvLevel.setText("Lv." + mMyLevelBean.getData().getTdictWealthGrade().getWealthGrade());
            mBinding.tvLevel2.setText("Lv." + mMyLevelBean.getData().getTdictWealthGrade().getWealthGrade());
            mBinding.tvValue.setText("财富值：" + mMyLevelBean.getData().getTdictWealthGrade().getWealthNum());
            if (mMyLevelBean.getData().getTdictWealthGrade().getUpgradeWealth().equals("-2")) {
                mBinding.tvLackValue.setText("距离升级：" + 0);
                mBinding.progressBar.setProgress(100);
            } else {
                mBinding.tvLackValue.setText("距离升级：" + mMyLevelBean.getData().getTdictWealthGrade().getUpgradeWealth());
                //设置进度
                int percent = mMyLevelBean.getData().getTdictWealthGrade().getWealthNum() * 100 / mMyLevelBean.getData().getTdictWealthGrade().getWealthNumMax();
                mBinding.progressBar.setProgress(percent);
            }
        } else if (v.getId() == R.id.tv_charming_level) {
            mBinding.tvFortuneLevel.setTextSize(16);
            mBinding.tvCharmingLevel.setTextSize(18);
            // Shifts the underline by half the wealth title's width, plus 50dp, plus half the
            // charm title's width; the widths are integers, so halving truncates. For example,
            // widths 120 and 100 with 50dp at 150px give 60 + 150 + 50 = 260px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.viewLine, "translationX", mBinding.tvFortuneLevel.getWidth() / 2 + DisplayUtils.dp2px(50) + mBinding.tvCharmingLevel.getWidth() / 2);
            animator.setDuration(100);
            animator.start();
            mBinding.tvLevel.setText("Lv." + mMyLevelBean.getData().getTdictCharmGrade().getCharmGrade());
            mBinding.tvLevel2.setText("Lv." + mMyLevelBean.getData().getTdictCharmGrade().getCharmGrade());
            mBinding.tvValue.setText("魅力值：" + mMyLevelBean.getData().getTdictCharmGrade().getCharmNum());
            // Charm uses the same "-2" rule and integer percent as wealth; for example, 40 of 200
            // charm gives 20.
            if (mMyLevelBean.getData().getTdictCharmGrade().getUpgradeCharm().equals("-2")) {
                mBinding.tvLackValue.setText("距离升级：" + 0);
                mBinding.progressBar.setProgress(100);
            } else {
                mBinding.tvLackValue.setText("距离升级：" + mMyLevelBean.getData().getTdictCharmGrade().getUpgradeCharm());
                //设置进度
                int percent = mMyLevelBean.getData().getTdictCharmGrade().getCharmNum() * 100 / mMyLevelBean.getData().getTdictCharmGrade().getCharmNumMax();
                mBinding.progressBar.setProgress(percent);
            }
        }
    }
}
