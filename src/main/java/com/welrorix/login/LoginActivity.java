/*
 * Runs the login screen for phone-and-code and WeChat login. It checks the entered phone number
 * and code, asks the server for a verification code, and runs a 60-second resend countdown on a
 * main-thread Handler. The phone and WeChat paths both call registerPush first, store the push
 * token, call the login API, and store the access token and user id in SpUtil. Unregistered users
 * then go to RegisterInfoActivity. Otherwise the code fetches a user signature, logs into
 * V2TIMManager and TUIKitLive, and opens the main screen. The WeChat auth code arrives as an
 * EventBus string, and the phone-binding result comes back through mLauncher, which repeats only
 * the final IM login step.
 */
package com.welrorix.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.main.IMainProvider;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.bean.LoginInfoBean;
import com.welrorix.login.databinding.ActivityLoginBinding;
import com.welrorix.tuikit.config.TUIKitConfigs;
import com.welrorix.tuikit_live.live.TUIKitLive;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.util.KeyboardUtils;

public class LoginActivity extends MvvmBaseActivity<ActivityLoginBinding, MvvmBaseViewModel, Object> {
    /**
     * Set in onCreate, and each successful login calls startToMainActivity on it, so it must be
     * assigned before any login callback runs.
     */
    private IMainProvider iMainProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Seconds left in the resend countdown. It is set to 60 when a code is sent and drops by one
     * per handler message, so it only means something while tvGetCode is disabled.
     */
    private int second;

    /**
     * Countdown ticker on the main looper, so the callback may touch views directly. Each message
     * decrements second, shows it, and reposts itself after 1000 ms. From 60 the label runs 59s,
     * 58s … 0s, and at -1 it is reset to the request text and the button is enabled again, about
     * 60 seconds after sending. Returning false lets the Handler's own handleMessage run too.
     * Handler.createAsync needs API level 28.
     */
    private Handler mHandler= Handler.createAsync(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            second--;
            mBinding.tvGetCode.setText(second+"s");
            if (second<0){
                mBinding.tvGetCode.setText("获取验证码");
                mBinding.tvGetCode.setEnabled(true);
            }else {
                getHandler().sendEmptyMessageDelayed(0,1000);
            }
            return false;
        }
    });

    private Handler getHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onEvent receives strings only while this
        // screen exists.
        EventBus.getDefault().register(this);
        iMainProvider = ARouterManager.provide(IMainProvider.class, "/mian/IMainProvider");
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        mBinding.tvGetCode.setOnClickListener(this::onClick);
        mBinding.tvLogin.setOnClickListener(this::onClick);
        mBinding.tvUserAgreement.setOnClickListener(this::onClick);
        mBinding.tvPrivacyPolicy.setOnClickListener(this::onClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown message, so the ticker never writes to mBinding after the
        // activity is destroyed.
        getHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * One click dispatcher keyed on view id: request a code, log in with phone and code, open one
     * of the two agreement pages, or send a WeChat auth request.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            // All checks use the trimmed text, so an entry of only spaces counts as empty.
            if (TextUtils.isEmpty(mBinding.etMobileNum.getText().toString().trim())) {
                Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a trimmed length under 11 is refused here; for example, a 10-character entry
            // shows this toast.
            if (mBinding.etMobileNum.getText().toString().trim().length() < 11 ) {
                Toast.makeText(LoginActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The button is disabled before the request so repeated taps cannot send several
            // codes. It is enabled again when the server refuses, on a request failure, or when the
            // countdown ends.
            mBinding.tvGetCode.setEnabled(false);
            // A parsed response lands in onSuccess whatever its code, so success is decided there
            // by code == 200. Request errors arrive in onFailure as an
            // ExceptionHandle.ResponseException.
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).getMoblieCode(mBinding.etMobileNum.getText().toString().trim(), 1), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    if (baseResponseBean.code == 200) {
                        Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        // second is set before the first message, so the ticker's first decrement
                        // shows 59s at once.
                        second=60;
                        mHandler.sendEmptyMessage(0);
                        // Moves the cursor to the code field, which the login branch reads next.
                        mBinding.etCode.requestFocus();
                    } else {
                        // Any code other than 200 shows the server's message and re-enables the
                        // button without starting the countdown.
                        Toast.makeText(LoginActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                        mBinding.tvGetCode.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    Toast.makeText(LoginActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    mBinding.tvGetCode.setEnabled(true);
                }
            });
        } else if (id == R.id.tv_login) {
            // The keyboard is closed before validation, so it is closed even when a check below
            // stops the login.
            KeyboardUtils.close(this);
            if (TextUtils.isEmpty(mBinding.etMobileNum.getText().toString().trim())) {
                Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mBinding.etCode.getText().toString().trim())) {
                Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The agreement checkbox is checked last, after both fields; the same check guards the
            // WeChat branch.
            if (!mBinding.checkBox.isChecked()) {
                Toast.makeText(LoginActivity.this, "请同意用户协议、隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            // Every exit of the chain below closes this dialog: each failure callback, the
            // unregistered branch, and the full success path.
            showLoadingDialog(false, "登录中");
            // Push registration comes first because its returned data is stored and later passed
            // to Constants.getUserInfo. If it reports onFail, the login request is never sent.
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    // After the push token is saved, any stored access token is cleared before the
                    // login request. A new one is stored only when the response code is 200.
                    SpUtil.getInstance().putString(Constants.weChatToken, data.toString());
                    //登录
                    SpUtil.getInstance().putToken(null);
                    // The first login argument is 1 on this phone path and 0 on the code path in
                    // onEvent. Both fields are read again here, so what gets sent is their text
                    // when the push callback fires.
                    RetrofitUtil.execute(RetrofitUtil.getService(Api.class).login(1, mBinding.etMobileNum.getText().toString().trim(), mBinding.etCode.getText().toString().trim()), new BaseObserver<LoginInfoBean>(null) {
                        @Override
                        public void onSuccess(LoginInfoBean loginInfoBean) {
                            if (loginInfoBean.code == 200) {
                                // The numeric id from getTuserAgeVO, as a string. The same value
                                // is saved with putUserId and later read back by mLauncher and
                                // LoginAgainActivity.
                                String userId = String.valueOf(loginInfoBean.getData().getTuserAgeVO().getId());
                                SpUtil.getInstance().putToken(loginInfoBean.getData().getAccessToken());
                                SpUtil.getInstance().putUserId(String.valueOf(loginInfoBean.getData().getTuserAgeVO().getId()));
                                //登录腾讯音视频
                                if (loginInfoBean.getData().getRegister() == 1) {
                                    // Reached only when getRegister() is 1; any other value opens
                                    // RegisterInfoActivity with the token and user id already
                                    // stored. The signature fetched here with the push token is
                                    // used for both the V2TIMManager and TUIKitLive logins.
                                    Constants.getUserInfo(userId, data.toString(), new Constants.UserInfoListener() {
                                        @Override
                                        public void onSuccess(UserInfoBean userInfoBean) {
                                            String usersig = userInfoBean.getData().getUserSig();
                                            V2TIMManager.getInstance().login(userId, usersig, new V2TIMCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    closeProgressDialog();
                                                    // TUIKitLive login starts only after the
                                                    // V2TIMManager login succeeds, and its null callback
                                                    // means its result is not observed.
                                                    TUIKitLive.login(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId(), userId, usersig, null);
                                                    iMainProvider.startToMainActivity();
                                                    finish();
                                                    // This still runs after finish(), which only
                                                    // schedules the close. Login status 1 is written
                                                    // only after the IM login has succeeded.
                                                    SpUtil.getInstance().putLoginStatus(1);
                                                }

                                                @Override
                                                public void onError(int i, String s) {
                                                    // An IM login error keeps the user on this screen
                                                    // with the access token and user id from the
                                                    // response still stored.
                                                    closeProgressDialog();
                                                    Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(ExceptionHandle.ResponseException e) {
                                            closeProgressDialog();
                                            Toast.makeText(LoginActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    closeProgressDialog();
                                    startActivity(new Intent(LoginActivity.this, RegisterInfoActivity.class));
                                    finish();
                                }
                            } else {
                                // A non-200 login code keeps the user here and shows the server's
                                // message.
                                closeProgressDialog();
                                Toast.makeText(LoginActivity.this, loginInfoBean.msg, Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            closeProgressDialog();
                            Toast.makeText(LoginActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    closeProgressDialog();
                    Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (id == R.id.tv_user_agreement) {
            // Both agreement links open WebViewActivity with a "url" extra built from
            // RetrofitUtil.BASE_URL2 plus a page name.
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra("url", RetrofitUtil.BASE_URL2 + "user-agreement.html");
            startActivity(intent);
        } else if (id == R.id.tv_privacy_policy) {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra("url", RetrofitUtil.BASE_URL2 + "privacy-agreement.html");
            startActivity(intent);
        } else if (id == R.id.iv_wechat_login) {
            // Same agreement check as the phone login, done before any auth request is sent.
            if (!mBinding.checkBox.isChecked()) {
                Toast.makeText(LoginActivity.this, "请同意用户协议、隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends a SendAuth request with a fixed scope and state; this method handles no reply
            // itself.
            IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, Constants.APP_ID, false);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_qmrj";
            api.sendReq(req);
        }
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; requests go through RetrofitUtil directly from the click, event
        // and result handlers.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> result) {

    }
    /**
     * Acts only on strings starting with "weChatLogin" and ignores all others. POSTING mode is
     * required for cancelEventDelivery at the end. The handler runs on the poster's thread and
     * opens a dialog, so the event has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String msg) {
        if (msg.startsWith("weChatLogin")) {
            showLoadingDialog(false, "登录中");
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    // The login call below sends everything after the 11-character "weChatLogin"
                    // prefix as the code: "weChatLoginABC" gives "ABC". It passes 0 as the first
                    // argument and an empty third one.
                    SpUtil.getInstance().putString(Constants.weChatToken, data.toString());
                    //通过code登录
                    RetrofitUtil.execute(RetrofitUtil.getService(Api.class).login(0, msg.substring(11), ""), new BaseObserver<LoginInfoBean>(null) {

                        @Override
                        public void onSuccess(LoginInfoBean loginBean) {
                            if (loginBean.code == 200) {
                                String userId = String.valueOf(loginBean.getData().getTuserAgeVO().getId());
                                SpUtil.getInstance().putToken(loginBean.getData().getAccessToken());
                                SpUtil.getInstance().putUserId(String.valueOf(loginBean.getData().getTuserAgeVO().getId()));
                                // A getWeChatAccount() value of 1 continues like the phone path:
                                // the register check, then the IM login. Any other value opens
                                // MobileNumberBindingActivity with "type" 2, and mLauncher takes
                                // over from its result.
                                if (loginBean.getData().getWeChatAccount() == 1) {
                                    if (loginBean.getData().getRegister() == 1) {
                                        Constants.getUserInfo(userId, data.toString(), new Constants.UserInfoListener() {
                                            @Override
                                            public void onSuccess(UserInfoBean userInfoBean) {
                                                String userSig = userInfoBean.getData().getUserSig();
                                                V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        closeProgressDialog();
                                                        TUIKitLive.login(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId(), userId, userSig, null);
                                                        iMainProvider.startToMainActivity();
                                                        finish();
                                                        SpUtil.getInstance().putLoginStatus(1);
                                                    }

                                                    @Override
                                                    public void onError(int i, String s) {
                                                        closeProgressDialog();
                                                        Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(ExceptionHandle.ResponseException e) {
                                                closeProgressDialog();
                                                Toast.makeText(LoginActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else {
                                        closeProgressDialog();
                                        startActivity(new Intent(LoginActivity.this, RegisterInfoActivity.class));
                                        finish();
                                    }
                                } else {
                                    closeProgressDialog();
                                    Intent intent = new Intent(LoginActivity.this, MobileNumberBindingActivity.class);
                                    intent.putExtra("type", 2);
                                    // Launched for a result so mLauncher can route by result code.
                                    // The dialog is already closed here, and the token and user id
                                    // from this response stay stored.
                                    mLauncher.launch(intent);
                                }
                            } else {
                                closeProgressDialog();
                                Toast.makeText(LoginActivity.this, loginBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            closeProgressDialog();
                            Toast.makeText(LoginActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onFail(Object data, int i, String s) {
                    closeProgressDialog();
                    Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
            // Stops lower-priority subscribers from getting this string. It runs right after
            // registerPush is started, not after the login finishes.
            EventBus.getDefault().cancelEventDelivery(msg);
        }
    }

    /**
     * As a field initializer, registerForActivityResult runs during construction, before the
     * activity starts, as the Activity Result API requires. Result code 2 opens
     * RegisterInfoActivity. Code 1 repeats push registration and the IM login. Any other code,
     * including a cancel, does nothing.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == 2) {
                    startActivity(new Intent(LoginActivity.this, RegisterInfoActivity.class));
                    finish();
                } else if (result.getResultCode() == 1) {
                    //登录腾讯音视频
                    showLoadingDialog(false, "登录中");
                    // No server login happens on this path. The user id comes from SpUtil, set by
                    // the WeChat login response before the binding screen opened.
                    XGPushManager.registerPush(this, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            SpUtil.getInstance().putString(Constants.weChatToken, data.toString());
                            //登录腾讯音视频
                            Constants.getUserInfo(SpUtil.getInstance().getUserId(), data.toString(), new Constants.UserInfoListener() {
                                @Override
                                public void onSuccess(UserInfoBean userInfoBean) {
                                    String userSig = userInfoBean.getData().getUserSig();
                                    // getUserId is read again at each call, so both logins use
                                    // whatever SpUtil holds at that moment.
                                    V2TIMManager.getInstance().login(SpUtil.getInstance().getUserId(), userSig, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                            closeProgressDialog();
                                            TUIKitLive.login(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId(), SpUtil.getInstance().getUserId(), userSig, null);
                                            iMainProvider.startToMainActivity();
                                            finish();
                                            SpUtil.getInstance().putLoginStatus(1);
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            closeProgressDialog();
                                            Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseException e) {
                                    closeProgressDialog();
                                    Toast.makeText(LoginActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            closeProgressDialog();
                            Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
}
