/*
 * Lets the user request deregistration of the account with an SMS code, shows a live countdown
 * until the request takes effect, and lets the user revoke a pending request. onClick picks the
 * action from the button's current label. In the initial state it opens a confirm dialog, which
 * asks for an SMS code and opens the code dialog. Entering a full code calls unsubscribe, which
 * stores a pending flag, the server timestamp and the date in SpUtil and starts the countdown.
 * onCreate restores a pending request from those stored values. A main-looper Handler ticks once
 * per second; at zero it clears the login data and opens LoginActivity.
 */
package com.welrorix.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jyn.vcview.VerificationCodeView;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.Api;
import com.welrorix.login.LoginActivity;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.CancelAccountBean;
import com.welrorix.mine.databinding.ActivityCancelAccountBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class CancelAccountActivity extends MvvmBaseActivity<ActivityCancelAccountBinding, MvvmBaseViewModel, Object> {

    /**
     * Created on the first showDialog call and reused afterwards, so its click listeners are wired
     * only once.
     */
    Dialog mCancelAccountDialog;
    private Dialog mCodeDialog;
    private VerificationCodeView codeView;
    private TextView tvMobileNum;

    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Milliseconds left before deregistration, shared by the tick handler, setTime, onCreate and
     * the unsubscribe callback. Each writer subtracts one second before scheduling the next tick,
     * so the next tick displays a value one second lower.
     */
    private long remainingTime;
    /**
     * Every tick arrives as a what=1 message on the main looper, so it can touch mBinding
     * directly.
     */
    private Handler mHandler = Handler.createAsync(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Also reached on the first tick when the stored timestamp had already passed by the
            // time onCreate computed remainingTime.
            if (remainingTime <= 0) {
                mBinding.tvTime.setText("注销倒计时：00天00时00分00秒");
                Toast.makeText(CancelAccountActivity.this, "您的账号已注销", Toast.LENGTH_SHORT).show();
                // Resets the login status and clears the token and user id, so the app no longer
                // sees a logged-in session.
                SpUtil.getInstance().putLoginStatus(0);
                SpUtil.getInstance().putToken(null);
                SpUtil.getInstance().putUserId(null);
                startActivity(new Intent(CancelAccountActivity.this, LoginActivity.class));
                // LoginActivity is started first, then each activity in mActivityList is finished.
                for (Activity activity : mActivityList) {
                    activity.finish();
                }
            } else {
                setTime();
                // Decrementing and then rescheduling keeps the chain running until the value
                // reaches zero or onDestroy or a revoke removes the pending message.
                remainingTime -= 1 * 1000;
                mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
            }

            return false;
        }
    });


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks stops the countdown chain so no callback touches the views of a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

        // A flag of 1 marks a pending request. The time left is the stored timestamp minus the
        // current time; a timestamp two days ahead gives 172,800,000 ms.
        if (SpUtil.getInstance().getInt(Constants.unsubscribe) == 1) {
            mBinding.tvCancelAccount.setText("撤销注销申请");
            mBinding.tvTime.setVisibility(View.VISIBLE);
            remainingTime = SpUtil.getInstance().getLong(Constants.cancleAccountTimeStamp) - System.currentTimeMillis();
            // Draws the first value at once instead of waiting one second for the first tick.
            setTime();

            remainingTime -= 1 * 1000;
            mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
        }
    }

    private void setTime() {
        // Splits remainingTime into whole units. For 90,061,000 ms: day 1 (86,400,000), remainder
        // 3,661,000 gives hour 1, remainder 61,000 gives minute 1, and the last 1,000 gives second
        // 1.
        int day = (int) (remainingTime / (1000 * 60 * 60 * 24));
        int hour = (int) ((remainingTime - day * 1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int minute = (int) ((remainingTime - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60) / (1000 * 60));
        int second = (int) ((remainingTime - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60 - minute * 1000 * 60) / 1000);

        String dayStr;
        // Values under 10 get a leading zero. A day count of 100 or more prints three digits.
        if (day >= 10) {
            dayStr = String.valueOf(day);
        } else {
            dayStr = "0" + day;
        }
        String hourStr;
        if (hour >= 10) {
            hourStr = String.valueOf(hour);
        } else {
            hourStr = "0" + hour;
        }
        String minuteStr;
        if (minute >= 10) {
            minuteStr = String.valueOf(minute);
        } else {
            minuteStr = "0" + minute;
        }
        String secondStr;
        if (second >= 10) {
            secondStr = String.valueOf(second);
        } else {
            secondStr = "0" + second;
        }
        mBinding.tvTime.setText("注销倒计时：" + dayStr + "天" + hourStr + "时" + minuteStr + "分" + secondStr + "秒");
    }

    /**
     * Shows the confirmation dialog, building it only on the first call.
     */
    private void showDialog() {
        if (mCancelAccountDialog == null) {
            mCancelAccountDialog = new Dialog(this, R.style.dialog);
            mCancelAccountDialog.setContentView(R.layout.dialog_cancel_account);
            mCancelAccountDialog.findViewById(R.id.tv_close).setOnClickListener(v -> {
                mCancelAccountDialog.dismiss();
            });

            mCancelAccountDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                mCancelAccountDialog.dismiss();
            });

            // The confirm button requests an SMS code of type 4 for the stored mobile number and
            // stays disabled until onSuccess or onFailure re-enables it.
            mCancelAccountDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                mCancelAccountDialog.dismiss();
                mCancelAccountDialog.findViewById(R.id.tv_confirm).setEnabled(false);
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getMoblieCode(SpUtil.getInstance().getString(Constants.userMobile), 4), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean bean) {
                        mCancelAccountDialog.findViewById(R.id.tv_confirm).setEnabled(true);
                        if (bean.code == 200) {
                            Toast.makeText(CancelAccountActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            mCancelAccountDialog.findViewById(R.id.tv_confirm).setEnabled(true);
                            mCancelAccountDialog.dismiss();
                        } else {
                            Toast.makeText(CancelAccountActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException responseException) {
                        mCancelAccountDialog.findViewById(R.id.tv_confirm).setEnabled(true);
                        Toast.makeText(CancelAccountActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
                    }
                });
                // Opens the code dialog right away, without waiting for the SMS request to finish.
                showCodeDialog();
            });
        }
        mCancelAccountDialog.show();
    }

    /**
     * Builds the code-entry dialog once. On every call it clears the entered digits and shows the
     * dialog.
     */
    private void showCodeDialog() {
        if (mCodeDialog == null) {
            mCodeDialog = new Dialog(this, R.style.dialog);
            mCodeDialog.setContentView(R.layout.dialog_moblie_code);
            mCodeDialog.findViewById(R.id.tv_close).setOnClickListener(v -> {
                mCodeDialog.dismiss();
            });
            tvMobileNum = mCodeDialog.findViewById(R.id.tv_mobile_num);
            String mobileNum = SpUtil.getInstance().getString(Constants.userMobile);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("已发送至：")
                    .append(mobileNum.length() < 11 ? mobileNum : mobileNum.substring(0, 3) + "****" + mobileNum.substring(7, 11));
            tvMobileNum.setText(stringBuilder.toString());

            codeView = mCodeDialog.findViewById(R.id.codeView);
            // onComplete fires once all code boxes are filled. The entered code is sent with the
            // stored mobile number to unsubscribe.
            codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                @Override
                public void onComplete(View view, String content) {
                    RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.mine.api.Api.class).unsubscribe(SpUtil.getInstance().getString(Constants.userMobile), content), new BaseObserver<CancelAccountBean>(null) {
                        @Override
                        public void onSuccess(CancelAccountBean bean) {
                            if (bean.code == 200) {
                                Toast.makeText(CancelAccountActivity.this, "您的帐号已申请注销", Toast.LENGTH_SHORT).show();
                                mCodeDialog.dismiss();

                                // Seven days is 7 × 86,400,000 = 604,800,000 ms. The live
                                // countdown starts from this fixed span, while the server
                                // timestamp stored below is what later onCreate calls count down
                                // to.
                                remainingTime = 7 * 60 * 60 * 24 * 1000;
                                mBinding.tvCancelAccount.setText("撤销注销申请");
                                mBinding.tvTime.setVisibility(View.VISIBLE);
                                mBinding.tvTime.setText("注销倒计时：07天00时00分00秒");
                                remainingTime -= 1 * 1000;
                                mHandler.sendEmptyMessageDelayed(1, 1 * 1000);

                                // Persisting the flag and timestamp lets onCreate resume the
                                // countdown the next time this screen opens.
                                SpUtil.getInstance().putInt(Constants.unsubscribe, 1);
                                SpUtil.getInstance().putLong(Constants.cancleAccountTimeStamp, bean.getData().getTimestamp());
                                SpUtil.getInstance().putString(Constants.cancleAccountTime, bean.getData().getDate());
                            } else {
                                Toast.makeText(CancelAccountActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException responseException) {
                            Toast.makeText(CancelAccountActivity.this, responseException.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onTextChange(View view, String content) {
                }
            });
        }
        // Clears digits left from an earlier attempt, since the same dialog instance is reused.
        codeView.setEmpty();
        mCodeDialog.show();
    }

    /**
     * The label acts as the state. The initial label opens the confirm dialog. Any other label,
     * such as the one set while a request is pending, calls updateUnsubscribe to revoke the
     * request.
     */
    public void onClick(View view) {
        if (mBinding.tvCancelAccount.getText().toString().equals("注销")) {
            showDialog();
        } else {
            RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.mine.api.Api.class).updateUnsubscribe(), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    if (bean.code == 200) {
                        Toast.makeText(CancelAccountActivity.this, "已撤销账号注销申请", Toast.LENGTH_SHORT).show();
                        mBinding.tvTime.setVisibility(View.GONE);
                        mBinding.tvCancelAccount.setText("注销");
                        // Stops the countdown and resets the flag to 0, so onCreate will not
                        // restore it.
                        mHandler.removeCallbacksAndMessages(null);
                        SpUtil.getInstance().putInt(Constants.unsubscribe, 0);
                    } else {
                        Toast.makeText(CancelAccountActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException responseException) {
                    Toast.makeText(CancelAccountActivity.this, responseException.message, Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * Closes this screen when the IM SDK reports that the account was forced offline.
     */
    private IMEventListener mIMEventListener = new IMEventListener(){
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };
}
