/*
 * Offers a one-tap re-login for a user whose name, icon and user id are already in SpUtil. Tapping
 * the avatar registers push, stores the push token, fetches the user signature using the stored
 * user id, then logs into V2TIMManager and TUIKitLive and opens the main screen. Tapping the
 * other-account link clears the login status, token and user id and switches to LoginActivity.
 */
package com.welrorix.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.main.IMainProvider;
import com.welrorix.common.bean.UserInfoBean;
import com.welrorix.common.utils.BarUtils;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.login.databinding.ActivityLoginAgainBinding;
import com.welrorix.tuikit.config.TUIKitConfigs;
import com.welrorix.tuikit_live.live.TUIKitLive;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

public class LoginAgainActivity extends MvvmBaseActivity<ActivityLoginAgainBinding, MvvmBaseViewModel, Object> {
    /**
     * Looked up in onCreate and used only after a successful IM login, to open the main screen.
     */
    private IMainProvider iMainProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_again;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        iMainProvider = ARouterManager.provide(IMainProvider.class, "/mian/IMainProvider");
        mBinding.circleImageView.setOnClickListener(this::onViewClicked);
        mBinding.tvOtherAccount.setOnClickListener(this::onViewClicked);

        // The name and icon are read from SpUtil once here, so later changes to those keys show
        // only when the screen is created again.
        mBinding.tvUserName.setText(SpUtil.getInstance().getString(Constants.userName));
        Glide.with(this).load(SpUtil.getInstance().getString(Constants.userIcon)).into(mBinding.circleImageView);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.circleImageView) {
            // Every exit of the chain below closes this dialog.
            showLoadingDialog(false, "登录中");
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    // The push token is saved and then passed to Constants.getUserInfo, as in
                    // LoginActivity. A failure at registration keeps the user here to retry, while
                    // the failures further on send the user to LoginActivity.
                    SpUtil.getInstance().putString(Constants.weChatToken, data.toString());
                    //登录腾讯音视频
                    Constants.getUserInfo(SpUtil.getInstance().getUserId(), data.toString(), new Constants.UserInfoListener() {
                        @Override
                        public void onSuccess(UserInfoBean userInfoBean) {
                            String userSig = userInfoBean.getData().getUserSig();
                            // The IM user id comes from the getTuser() id in the response, not
                            // from the stored id used for the request.
                            V2TIMManager.getInstance().login(String.valueOf(userInfoBean.getData().getTuser().getId()), userSig, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    closeProgressDialog();
                                    TUIKitLive.login(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId(), String.valueOf(userInfoBean.getData().getTuser().getId()), userSig, null);
                                    iMainProvider.startToMainActivity();
                                    finish();
                                    // Runs after finish(), which does not stop this method, and
                                    // only once the IM login has succeeded.
                                    SpUtil.getInstance().putLoginStatus(1);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    // An IM login error or a user-info error sends the user to the
                                    // full LoginActivity and closes this screen. The stored user
                                    // id and token are left as they are.
                                    closeProgressDialog();
                                    Toast.makeText(LoginAgainActivity.this, "登录失败，请重新登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(LoginAgainActivity.this, LoginActivity.class));
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseException e) {
                            closeProgressDialog();
                            Toast.makeText(LoginAgainActivity.this, e.message, Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(LoginAgainActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    closeProgressDialog();
                    Toast.makeText(LoginAgainActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (id == R.id.tv_other_account) {
            // Clears the status, token and user id before switching, so the full login starts with
            // none stored; the name and icon keys stay set.
            SpUtil.getInstance().putLoginStatus(0);
            SpUtil.getInstance().putToken(null);
            SpUtil.getInstance().putUserId(null);
            startActivity(new Intent(LoginAgainActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> result) {

    }
}
