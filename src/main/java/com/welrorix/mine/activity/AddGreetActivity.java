/*
 * Lets the user enter a new greeting and save it to the server. The title bar's right view calls
 * save, which rejects blank input and disables that button while the request runs. On a 200
 * response it posts an "AddGreet" event, sets result 1 and closes. Any other code, or a failure,
 * re-enables the button and shows the message. The screen also closes on a forced logout.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityAddGreetBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGreetActivity extends MvvmBaseActivity<ActivityAddGreetBinding, MvvmBaseViewModel, Object>{
    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_greet;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean response, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 退出登录
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        //被其他终端踢下线
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加退出登录的提示
        TUIKit.addIMEventListener(mIMEventListener);
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(view -> {
             save();
        });
    }

    private void save() {
        // Blank means empty after trimming, so a greeting of only spaces is refused, while the
        // text sent is the untrimmed content.
        if (TextUtils.isEmpty(mBinding.etGreeting.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled until the response arrives, so a second tap cannot submit the
        // same greeting twice.
        mBinding.commonTitleBar.getRightCustomView().setEnabled(false);
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).insertCall(1,
                mBinding.etGreeting.getText().toString()), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                if (bean.code == 200) {
                    Toast.makeText(AddGreetActivity.this, "已添加", Toast.LENGTH_SHORT).show();
                    // EventBus subscribers listening for the "AddGreet" string are notified, and
                    // result 1 tells a caller that started this screen for a result that a
                    // greeting was added.
                    EventBus.getDefault().post("AddGreet");
                    setResult(1);
                    finish();
                } else {
                    mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                     Toast.makeText(AddGreetActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                // On a network or handler error the button is re-enabled so the user can retry,
                // and the error message is shown.
                mBinding.commonTitleBar.getRightCustomView().setEnabled(true);
                Toast.makeText(AddGreetActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
