/*
 * Collects a phone number and SMS code, and the integer "type" extra from the launching Intent
 * picks what it does with them: bind an account with type 5, verify a phone and store the login
 * token with type 2, or replace the stored mobile number with type 3. The get-code button checks
 * the fields, asks the server to send a code for the target number, then runs a 60-second
 * countdown through a main-looper Handler that posts itself once per second. The submit button
 * checks the fields again, requires a code and calls the endpoint for the type, then reports back
 * with setResult and finishes. A TUIKit listener closes the screen on forced offline, and
 * onDestroy clears pending countdown messages and removes that listener.
 */
package com.welrorix.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.bean.MoblieNumberBean;
import com.welrorix.login.databinding.ActivityMobileNumberBindingBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class MobileNumberBindingActivity extends MvvmBaseActivity<ActivityMobileNumberBindingBinding, MvvmBaseViewModel, Object> {

    /**
     * Read once in onCreate from the "type" extra, default 0. It sets the title and labels, which
     * checks run, which number gets the code, and which submit request is sent. Only 2, 3 and 5
     * lead to a submit request.
     */
    private int type;
    /**
     * Seconds left on the code button. It is set to 60 after a code request succeeds and counted
     * down by mHandler.
     */
    private int second;

    /**
     * Registered in onCreate and removed in onDestroy. A forced offline from the IM session closes
     * this screen.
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
        return R.layout.activity_mobile_number_binding;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used. Every request is made directly through RetrofitUtil in onClick.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> list) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages, so the handler never touches mBinding after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    // Counts the code button down once per second and re-enables it when done
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper(), message -> {
        // Worked trace: second is set to 60 and the first message is sent at once, so the button
        // shows 59s. Each message posts the next one 1000 ms later. At second 0 it shows 0s and
        // posts once more. The next message takes second to -1, puts the label back and enables
        // the button without posting again, so the countdown lasts about 60 seconds. Returning
        // false only means the Handler's own handleMessage is also called.
        second--;
        mBinding.tvGetCode.setText(second + "s");
        if (second < 0) {
            mBinding.tvGetCode.setText("获取验证码");
            mBinding.tvGetCode.setEnabled(true);
        } else {
            getHandler().sendEmptyMessageDelayed(0,1000);
        }
        return false;
    });

    private Handler getHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be matched by the removal in onDestroy, or the listener would stay registered after
        // this activity ends.
        TUIKit.addIMEventListener(mIMEventListener);
        TextPaint textPaint = mBinding.commonTitleBar.getCenterTextView().getPaint();
        textPaint.setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        type = getIntent().getIntExtra("type", 0);
        // Type 5 only retitles the screen. Type 3 shows the group holding the second number field
        // and relabels the first field as the old number. Any other type keeps the layout
        // defaults.
        if (type == 5) {
            mBinding.commonTitleBar.getCenterTextView().setText("支付宝账号绑定");
        } else if (type == 3) {
            mBinding.group.setVisibility(View.VISIBLE);
            mBinding.commonTitleBar.getCenterTextView().setText("更换手机号");
            mBinding.textview1.setText("旧手机号");
            mBinding.etMobileNum.setHint("请输入旧手机号");
        }

    }


    public void onClick(View v) {
        // Two views are handled by id: tv_get_code requests an SMS code and tv_mobile_num_binding
        // submits.
        if (v.getId() == R.id.tv_get_code) {
            // For type 3 the checks run in this order, and the first failure shows a toast and
            // stops: the old number has at least 11 characters after trimming, it equals the
            // userMobile stored in SpUtil, the new number has at least 11 characters, and the two
            // differ. Length is the only format check, so a 12-character entry passes. For
            // example, entering the stored number in both fields is rejected only by the last
            // check.
            if (type == 3) {
                if (mBinding.etMobileNum.getText().toString().trim().length() < 11) {
                    Toast.makeText(this,
                            "请输入11位旧手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mBinding.etMobileNum.getText().toString().trim().equals(SpUtil.getInstance().getString(Constants.userMobile))) {
                    Toast.makeText(this,
                            "请输入正确的旧手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBinding.etMobileNumNew.getText().toString().trim().length() < 11) {
                    Toast.makeText(this,
                            "请输入11位新手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBinding.etMobileNum.getText().toString().trim().equals(mBinding.etMobileNumNew.getText().toString().trim())) {
                    Toast.makeText(this,
                            "新手机号不能与旧手机号相同", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (mBinding.etMobileNum.getText().toString().trim().length() < 11) {
                    Toast.makeText(this,
                            "请输入11位手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The code goes to the new number when changing numbers (type 3). Otherwise it goes to
            // the single field. The type is sent along with the number.
            String phoneNum = "";
            if (type == 3) {
                phoneNum = mBinding.etMobileNumNew.getText().toString().trim();
            } else {
                phoneNum = mBinding.etMobileNum.getText().toString().trim();
            }

            // The button is disabled before the request so repeated taps cannot send duplicate
            // requests. It is enabled again on a non-200 code, on failure, or when the countdown
            // ends.
            mBinding.tvGetCode.setEnabled(false);
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getMoblieCode(phoneNum, type), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    if (baseResponseBean.code == 200) {
                        Toast.makeText(MobileNumberBindingActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        // The countdown starts only after the server reports code 200. Resetting
                        // second before sending the first message makes it start from 60.
                        second = 60;
                        mHandler.sendEmptyMessage(0);
                        mBinding.etCode.requestFocus();
                    }else {
                        mBinding.tvGetCode.setEnabled(true);
                        Toast.makeText(MobileNumberBindingActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException responseException) {
                    mBinding.tvGetCode.setEnabled(true);
                    Toast.makeText(MobileNumberBindingActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (v.getId() == R.id.tv_mobile_num_binding) {
            // Repeats the get-code checks, because the fields may have been edited after a code
            // was requested.
            if (type == 3) {
                if (mBinding.etMobileNum.getText().toString().trim().length() < 11) {
                    Toast.makeText(this,
                            "请输入11位旧手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!mBinding.etMobileNum.getText().toString().trim().equals(SpUtil.getInstance().getString(Constants.userMobile))) {
                    Toast.makeText(this,
                            "请输入正确的旧手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBinding.etMobileNumNew.getText().toString().trim().length() < 11) {
                    Toast.makeText(this,
                            "请输入11位新手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBinding.etMobileNum.getText().toString().trim().equals(mBinding.etMobileNumNew.getText().toString().trim())) {
                    Toast.makeText(this,
                            "新手机号不能与旧手机号相同", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (mBinding.etMobileNum.getText().toString().trim().length() < 11) {
                    Toast.makeText(this,
                            "请输入11位手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The code only has to be non-empty after trimming. Its length is not checked.
            if (TextUtils.isEmpty(mBinding.etCode.getText().toString().trim())) {
                Toast.makeText(this,
                        "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (type == 5) {
                // Disabling the submit button blocks duplicate submissions. Each callback below
                // enables it again before handling the response.
                mBinding.tvMobileNumBinding.setEnabled(false);
                // The first field's text is passed as both the first and the third argument, with
                // the code in between.
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).insertTuserAlipay(mBinding.etMobileNum.getText().toString(),
                        mBinding.etCode.getText().toString(), mBinding.etMobileNum.getText().toString()), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        mBinding.tvMobileNumBinding.setEnabled(true);
                        if (baseResponseBean.code == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("ali_account", mBinding.etMobileNum.getText().toString());
                            // Result code 1 carries the bound account in the "ali_account" extra.
                            // finish() only schedules closing, so the SpUtil write after it still
                            // runs.
                            setResult(1, intent);
                            finish();
                            SpUtil.getInstance().putString(Constants.aliAccount, mBinding.etMobileNum.getText().toString());
                        }else {
                            Toast.makeText(MobileNumberBindingActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException responseException) {
                        mBinding.tvMobileNumBinding.setEnabled(true);
                        Toast.makeText(MobileNumberBindingActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (type == 2) { //绑定手机号
                mBinding.tvMobileNumBinding.setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).
                        verificationPhone(mBinding.etMobileNum.getText().toString(), mBinding.etCode.getText().toString()), new BaseObserver<MoblieNumberBean>(null) {
                    @Override
                    public void onSuccess(MoblieNumberBean moblieNumberBean) {
                        mBinding.tvMobileNumBinding.setEnabled(true);
                        if (moblieNumberBean.code == 200) {
                            // A successful verification stores the returned access token and user
                            // id in SpUtil before the result is set.
                            SpUtil.getInstance().putToken(moblieNumberBean.getData().getAccessToken());
                            SpUtil.getInstance().putUserId(String.valueOf(moblieNumberBean.getData().getTuserAgeVO().getId()));
                            // getRegister() equal to 1 returns result 1. Any other value returns
                            // 2, which lets the caller tell the two outcomes apart.
                            if (moblieNumberBean.getData().getRegister() == 1) { //已注册
                                setResult(1);
                            } else {
                                setResult(2);
                            }
                            finish();
                        } else {
                            Toast.makeText(MobileNumberBindingActivity.this, moblieNumberBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException responseException) {
                        mBinding.tvMobileNumBinding.setEnabled(true);
                        Toast.makeText(MobileNumberBindingActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (type == 3) {
                mBinding.tvMobileNumBinding.setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).
                        verifyFormerPhone(mBinding.etMobileNum.getText().toString(), mBinding.etMobileNumNew.getText().toString(), mBinding.etCode.getText().toString()), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        mBinding.tvMobileNumBinding.setEnabled(true);
                        if (baseResponseBean.code == 200) {
                            Toast.makeText(MobileNumberBindingActivity.this, "手机号已更换", Toast.LENGTH_SHORT).show();
                            // Storing the new number as userMobile means later type-3 checks
                            // compare the old-number field against this new value.
                            SpUtil.getInstance().putString(Constants.userMobile,
                                    mBinding.etMobileNumNew.getText().toString().trim());
                            setResult(1);
                            finish();
                        }else {
                            Toast.makeText(MobileNumberBindingActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException responseException) {
                        mBinding.tvMobileNumBinding.setEnabled(true);
                        Toast.makeText(MobileNumberBindingActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
