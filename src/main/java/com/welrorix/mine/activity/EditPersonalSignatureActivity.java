/*
 * Lets the user edit a personal signature that arrives in the "p_s" extra, and saves it to the
 * server when the title bar's right button is tapped. On a 200 response code the trimmed text goes
 * back to the caller under the same "p_s" key with result code 1, and the screen closes. Any other
 * code, or a failed request, only shows a toast and keeps the screen open. A forced-offline IM
 * event also closes the screen; its listener is added in onCreate and removed in onDestroy.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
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
import com.welrorix.mine.databinding.ActivityEditPersonalSignatureBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.List;

public class EditPersonalSignatureActivity extends MvvmBaseActivity<ActivityEditPersonalSignatureBinding, MvvmBaseViewModel, Object> {

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_personal_signature;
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

        // A missing or empty extra leaves the field as the layout defines it, so no text is set.
        String signature = getIntent().getStringExtra("p_s");
        if (!TextUtils.isEmpty(signature)) {
            mBinding.etPersonalSignature.setText(signature);
        }

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());

        // Each tap sends a new request. The text is trimmed before sending, so " hi " is saved as
        // "hi".
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> {
            RetrofitUtil.execute(
                    RetrofitUtil.getService(Api.class).insertMonologue(mBinding.etPersonalSignature.getText().toString().trim()),
                    new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            // Only code 200 counts as success. Any other code shows the server's
                            // own message instead.
                            if (baseResponseBean.code == 200) {
                                Toast.makeText(EditPersonalSignatureActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // Sends the trimmed text back under the same key the screen was
                                // opened with, so the caller can show it without reloading.
                                intent.putExtra("p_s", mBinding.etPersonalSignature.getText().toString().trim());
                                // Uses result code 1 rather than the platform's OK constant, so
                                // the caller has to check for 1.
                                setResult(1, intent);
                                finish();
                            } else {
                                Toast.makeText(EditPersonalSignatureActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            // A transport or parse failure leaves the screen open, so the user can
                            // tap save again.
                            Toast.makeText(EditPersonalSignatureActivity.this, e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> datas) {

    }
}
