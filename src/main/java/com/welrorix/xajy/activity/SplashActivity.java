/*
 * Chooses the first screen at launch. If the privacy flag is not yet stored, a privacy dialog is
 * shown first. Once the flag is set, either from a previous launch or after the user agrees, a
 * connected device goes through formal(), while an offline device goes straight to LoginActivity.
 * formal() reads the saved login status on the next handler turn. Status 0 opens login, 2 opens
 * LoginAgainActivity, and 1 starts push registration. Push registration then leads through
 * PushRegisterCallback, UserInfoCallback and LoginCallback to either MainActivity or
 * LoginActivity, and each of those steps finishes this activity. Status values other than 0, 1 and
 * 2 match no case in the switch. onDestroy clears the handler so a pending post is dropped.
 */
package com.welrorix.xajy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.utils.Util;
import com.welrorix.login.LoginActivity;
import com.welrorix.login.LoginAgainActivity;
import com.welrorix.login.WebViewActivity;
import com.welrorix.xajy.R;
import com.welrorix.xajy.databinding.ActivitySplashBinding;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

public class SplashActivity extends MvvmBaseActivity<ActivitySplashBinding, MvvmBaseViewModel, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * The field is set during construction on the main thread, so myLooper is the main looper;
     * createAsync makes a handler whose messages are asynchronous.
     */
    private Handler mHandler = Handler.createAsync(Looper.myLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtil.getInstance().getBoolean(Constants.privacyPolicy)) {
            if (Util.isNetworkConnected(this)) {
                formal();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else {
            showDialog();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }

    /**
     * Created once and reused, so calling showDialog again only shows the existing dialog.
     */
    private Dialog mDialog;

    private void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.dialog);
            mDialog.setContentView(R.layout.dialog_privacy_policy);
            // Both touching outside and pressing back are disabled, so the dialog closes only
            // through quit or agree.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.findViewById(R.id.tv_quit).setOnClickListener(v -> {
                mDialog.dismiss();
                finish();
            });
            mDialog.findViewById(R.id.tv_agree).setOnClickListener(v -> {
                mDialog.dismiss();
                // The flag is saved before moving on, so the next launch goes through the check in
                // onCreate and does not show the dialog again.
                SpUtil.getInstance().putBoolean(Constants.privacyPolicy, true);
                if (Util.isNetworkConnected(this)) {
                    formal();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            });
            TextView tv = mDialog.findViewById(R.id.tv);
            // The text is built from four parts appended in order: plain lead-in, user agreement
            // link, plain joining word, privacy policy link.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString sStr1 = new SpannableString("请您充分阅读并理解");
            sStr1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._000000)), 0, sStr1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString sStr2 = new SpannableString("《用户协议》");
            // Clicking this part opens WebViewActivity with BASE_URL2 plus the agreement page
            // name, and the dialog stays open underneath.
            sStr2.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#ff6094"));
                    ds.setUnderlineText(false);//去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("url", RetrofitUtil.BASE_URL2 + "user-agreement.html");
                    startActivity(intent);
                }
            }, 0, sStr2.length(), 0);
            SpannableString sStr3 = new SpannableString("及");
            sStr3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._000000)), 0, sStr3.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString sStr4 = new SpannableString("《隐私政策》");
            sStr4.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("url", RetrofitUtil.BASE_URL2 + "privacy-agreement.html");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#ff6094"));
                    ds.setUnderlineText(false);//去掉下划线
                }
            }, 0, sStr4.length(), 0);
            spannableStringBuilder.append(sStr1);
            spannableStringBuilder.append(sStr2);
            spannableStringBuilder.append(sStr3);
            spannableStringBuilder.append(sStr4);
            tv.setText(spannableStringBuilder);
            // A ClickableSpan only reacts to taps when the TextView uses LinkMovementMethod.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mDialog.show();
    }

    private void formal() {
        // A delay of 0 still runs the block on a later turn of the main loop, after onCreate has
        // returned, and onDestroy removes the block if it has not yet run.
        mHandler.postDelayed(() -> {
            int loginStatus = SpUtil.getInstance().getLoginStatus();
            switch (loginStatus) {
                case 0:
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    // This activity is not finished here; the callback chain finishes it once push
                    // registration, user info and IM login settle.
                    XGPushManager.registerPush(this, new PushRegisterCallback(this));
                    break;
                case 2:
                    startActivity(new Intent(this, LoginAgainActivity.class));
                    finish();
                    break;
            }
        }, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including the
        // block posted by formal.
        mHandler.removeCallbacksAndMessages(null);
    }

}
