/*
 * Collects a nickname, gender and birthday for a newly registered user, then runs a chain of login
 * steps. A confirm click validates the fields and registers with XG push. It then sends the
 * profile to loginRegisterInfo, stores the access token, fetches the user info, logs in to the IM
 * SDK with the returned user signature, sets the IM nickname and gender, logs in to TUIKitLive and
 * opens the main screen. Each step starts only inside the previous step's success callback, and
 * each failure branch shown closes the loading dialog and shows a toast.
 */
package com.welrorix.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.bean.LoginInfoBean;
import com.welrorix.login.databinding.ActivityRegisterInfoBinding;
import com.welrorix.tuikit.config.TUIKitConfigs;
import com.welrorix.tuikit_live.live.TUIKitLive;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import razerdp.util.KeyboardUtils;

public class RegisterInfoActivity extends MvvmBaseActivity<ActivityRegisterInfoBinding, MvvmBaseViewModel, Object> {

    /**
     * Built by selectBirthday on the first tap and kept for the life of the activity, so its date
     * range and default date are fixed at that first build.
     */
    private TimePickerView mTimePickerView;
    /**
     * Gender code sent to the server: 0 when the male radio button is checked at confirm time, 1
     * otherwise. It is set again on every confirm click.
     */
    private int sexId = 0;
    /**
     * Looked up once by the route path as given; it is used only after the whole login chain
     * succeeds, to open the main screen.
     */
    private IMainProvider iMainProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置沉浸式，状态栏透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        // The birthday row and its icon both open the picker; all three listeners share
        // onViewClicked, which dispatches on view id.
        mBinding.viewSelectBirthday.setOnClickListener(this::onViewClicked);
        mBinding.ivSelectBirthday.setOnClickListener(this::onViewClicked);
        mBinding.viewConfirm.setOnClickListener(this::onViewClicked);
        iMainProvider = ARouterManager.provide(IMainProvider.class, "/mian/IMainProvider");
    }

    /**
     * 选择生日
     */
    public void selectBirthday() {
        // Only the first call builds the picker. Later calls just show it again, keeping the
        // earlier selection and the end date taken at build time.
        if (mTimePickerView == null) {
            //生日的起始时间
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so 0 is January: the earliest birthday that can be
            // chosen is 1 January 1970.
            startDate.set(1970, 0, 1, 0, 0);

            Calendar endDate = Calendar.getInstance();
            // The range ends at the moment the picker is built, so future dates can't be picked.
            endDate.setTime(new Date());

            //默认日期
            Calendar defaultDate = Calendar.getInstance();
            // The picker opens on 1 January 1990 until the user picks another date.
            defaultDate.set(1990, 0, 1, 0, 0);

            // The boolean array shows only the year, month and day columns and hides hour, minute
            // and second; the six labels line up with those six columns.
            mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
                // The chosen date is written as yyyy-MM-dd, e.g. 5 March 1995 becomes 1995-03-05;
                // onViewClicked later reads this text back for the request and for
                // Utils.getXingZuo.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                //所选生日
                String res = sdf.format(date);
                mBinding.tvBirthday.setText(res);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startDate, endDate)
                    .setDate(defaultDate)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setTitleText("生日")
                    .build();
        }
        mTimePickerView.show();

    }

    /**
     * The birthday row or icon closes the soft keyboard before showing the picker; the confirm
     * button runs validation and then the login chain.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.view_select_birthday || id == R.id.iv_select_birthday) {//选择生日
            KeyboardUtils.close(RegisterInfoActivity.this);
            selectBirthday();
        } else if (id == R.id.view_confirm) {//确定
            // Text is trimmed first, so a nickname of only spaces is rejected just like an empty
            // one; both checks return before any network call.
            if (TextUtils.isEmpty(mBinding.etUserName.getText().toString().trim())) {
                Toast.makeText(RegisterInfoActivity.this, "请输入您的昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mBinding.tvBirthday.getText().toString().trim())) {
                Toast.makeText(RegisterInfoActivity.this, "请选择您的生日", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mBinding.rbMale.isChecked()) {
                sexId = 0;
            } else {
                sexId = 1;
            }
            // The dialog stays up through all the nested asynchronous steps below, and each branch
            // that ends the chain calls closeProgressDialog.
            showLoadingDialog(false, "登录中");
            // Push registration comes first. Its callback data is saved to preferences and later
            // passed to Constants.getUserInfo, so the account request starts only after
            // registration succeeds.
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    //填充注册用户信息
                    SpUtil.getInstance().putString(Constants.weChatToken, data.toString());
                    // Sends the trimmed nickname, the gender code, the trimmed birthday, the value
                    // Utils.getXingZuo returns for the untrimmed birthday text, and the trimmed
                    // invitation code field.
                    RetrofitUtil.execute(RetrofitUtil.getService(Api.class).loginRegisterInfo(mBinding.etUserName.getText().toString().trim(),
                            sexId, mBinding.tvBirthday.getText().toString().trim(), Utils.getXingZuo(mBinding.tvBirthday.getText().toString()),
                            mBinding.etYaoqingma.getText().toString().trim()), new BaseObserver<LoginInfoBean>(null) {
                        @Override
                        public void onSuccess(LoginInfoBean bean) {
                            // A response can reach onSuccess yet carry a code other than 200; in
                            // that case the server's msg is shown and the chain stops.
                            if (bean.code == 200) {
                                // The access token is stored before the user-info request, which
                                // runs next.
                                SpUtil.getInstance().putToken(bean.getData().getAccessToken());
                                //获取用户信息接口
                                Constants.UserInfoListener userInfoListener = new Constants.UserInfoListener() {
                                    @Override
                                    public void onSuccess(UserInfoBean userInfoBean) {
                                        // The same userSig is used for both the IM login and the
                                        // TUIKitLive login below.
                                        String userSig = userInfoBean.getData().getUserSig();

                                        //登录IM
                                        V2TIMManager.getInstance().login(String.valueOf(userInfoBean.getData().getTuser().getId()), userSig, new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                //登录成功后设置自己的昵称、加好友验证方式和性别
                                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                                v2TIMUserFullInfo.setNickname(userInfoBean.getData().getTuser().getNickName());
                                                // Allow type 1 is passed to the IM SDK as is.
                                                v2TIMUserFullInfo.setAllowType(1);
                                                // Server sex 0 maps to male and any other value to
                                                // female, matching sexId, which is 0 for the male
                                                // radio button.
                                                if (userInfoBean.getData().getTuser().getSex() == 0) {
                                                    v2TIMUserFullInfo.setGender(V2TIMUserFullInfo.V2TIM_GENDER_MALE);
                                                } else {
                                                    v2TIMUserFullInfo.setGender(V2TIMUserFullInfo.V2TIM_GENDER_FEMALE);
                                                }
                                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        closeProgressDialog();
                                                        // TUIKitLive.login gets a null callback, and its
                                                        // result isn't awaited before the main screen opens.
                                                        // The login status is stored as 1 only here, after
                                                        // finish; no earlier branch sets it.
                                                        TUIKitLive.login(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId(), String.valueOf(userInfoBean.getData().getTuser().getId()), userSig, null);
                                                        iMainProvider.startToMainActivity();
                                                        finish();
                                                        SpUtil.getInstance().putLoginStatus(1);
                                                    }

                                                    @Override
                                                    public void onError(int code, String desc) {
                                                        closeProgressDialog();
                                                        Toast.makeText(RegisterInfoActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(int code, String desc) {
                                                closeProgressDialog();
                                                Toast.makeText(RegisterInfoActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(ExceptionHandle.ResponseException e) {
                                        closeProgressDialog();
                                        Toast.makeText(RegisterInfoActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                    }
                                };
                                // Passes the user id read from preferences and the push
                                // registration data as a string; the listener above handles both
                                // outcomes.
                                Constants.getUserInfo(SpUtil.getInstance().getUserId(), data.toString(), userInfoListener);
                            } else {
                                closeProgressDialog();
                                Toast.makeText(RegisterInfoActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            // Request failures arrive here with the handler's message.
                            closeProgressDialog();
                            Toast.makeText(RegisterInfoActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    // A failed push registration stops the chain before any account request is
                    // sent.
                    closeProgressDialog();
                    Toast.makeText(RegisterInfoActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Left empty because this screen loads nothing through the base data flow.
     */
    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponse, List<Object> list) {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used, so the base class receives null.
        return null;
    }

    /**
     * No retry action is defined for this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }


}
