/*
 * Collects a real-name verification: the user types a name and ID number and picks three photos
 * (card front, card back, holding the card), and each photo is uploaded as soon as it is chosen.
 * The three pick methods share one flow. Each opens a single-image gallery picker and posts the
 * file as a multipart part named "file". On a 200 reply it shows the local image and keeps the
 * returned URL in frontUrl, backUrl or holdUrl. For the confirm button, onClick checks every field
 * and URL before posting them with the stored user id.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.GlideEngine;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.commoninterceptor.CommonResponseInterceptor;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityRealNameAuthenticationBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RealNameAuthenticationActivity extends MvvmBaseActivity<ActivityRealNameAuthenticationBinding, MvvmBaseViewModel, Object> {

    /**
     * Server URLs of the uploaded photos. Each stays null until its upload returns code 200, and
     * confirm refuses to submit while any of them is empty. A later failed upload leaves the
     * previous URL in place, so re-picking can only replace a URL with a newer accepted one.
     */
    private String frontUrl, backUrl, holdUrl;

    /**
     * Closes this screen when the IM layer reports a forced offline. It is added in onCreate and
     * removed in onDestroy so the kit stops holding and calling into this activity once it is
     * destroyed.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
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
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
        // Bolds the title through the paint's fake-bold flag, and makes the title bar's left view
        // act as back.
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> {
            finish();
        });
    }

    //选择身份证正面
    private void selectFront() {
        // Picks the card front: one image from the gallery, compressed above the size limit,
        // uploaded at once rather than when confirm is pressed.
        PictureSelector.create(RealNameAuthenticationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true) // 是否压缩
                .minimumCompressSize(1000)// 小于多少kb的图片就不压缩了
                .maxSelectNum(1)   // 最大图片选择数量 int
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first picked item is read, which matches maxSelectNum(1); its
                        // compressed path feeds both the upload body and, later, the preview.
                        if (result != null) {
                            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                            mbody.addFormDataPart("file", file.getName(), body);
                            // The preview is set only after the server accepts the file, so the
                            // image view and frontUrl change together. A non-200 code or a
                            // transport failure just toasts the message and leaves both as they
                            // were.
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(mbody.build()), new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean t) {
                                    if (t.code == 200) {
                                        Glide.with(RealNameAuthenticationActivity.this)
                                                .load(result.get(0).getCompressPath())
                                                .into(mBinding.ivIdCardFront);
                                        frontUrl = t.url;
                                    } else {
                                        Toast.makeText(RealNameAuthenticationActivity.this, t.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(RealNameAuthenticationActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //选择身份证反面
    private void selectBack() {
        // Picks the card back with the same flow as selectFront, but it fills ivIdCardBack and
        // backUrl. Keep the three pickers in step when changing one of them.
        PictureSelector.create(RealNameAuthenticationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true) // 是否压缩
                .minimumCompressSize(1000)// 小于多少kb的图片就不压缩了
                .maxSelectNum(1)   // 最大图片选择数量 int
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                            mbody.addFormDataPart("file", file.getName(), body);
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(mbody.build()), new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean t) {
                                    if (t.code == 200) {
                                        Glide.with(RealNameAuthenticationActivity.this)
                                                .load(result.get(0).getCompressPath())
                                                .into(mBinding.ivIdCardBack);
                                        backUrl = t.url;
                                    } else {
                                        Toast.makeText(RealNameAuthenticationActivity.this, t.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(RealNameAuthenticationActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //选择手持身份证正面
    private void selectHold() {
        // Same flow as selectFront, but it fills ivIdCardHold and holdUrl.
        PictureSelector.create(RealNameAuthenticationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true) // 是否压缩
                .minimumCompressSize(1000)// 小于多少kb的图片就不压缩了
                .maxSelectNum(1)   // 最大图片选择数量 int
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                            mbody.addFormDataPart("file", file.getName(), body);
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(mbody.build()), new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean t) {
                                    if (t.code == 200) {
                                        Glide.with(RealNameAuthenticationActivity.this)
                                                .load(result.get(0).getCompressPath())
                                                .into(mBinding.ivIdCardHold);
                                        holdUrl = t.url;
                                    } else {
                                        Toast.makeText(RealNameAuthenticationActivity.this, t.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(RealNameAuthenticationActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Routes taps by view id. For confirm it checks the name, the ID number, then the front, back
     * and hold URLs, in that order. It toasts a prompt for the first one missing and stops there.
     * A photo counts only once its upload has succeeded, not merely when it was picked.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_id_card_front) {
            selectFront();
        } else if (view.getId() == R.id.iv_id_card_back) {
            selectBack();
        } else if (view.getId() == R.id.iv_id_card_hold) {
            selectHold();
        } else if (view.getId() == R.id.tv_confirm) {
            if (TextUtils.isEmpty(mBinding.etRealName.getText().toString().trim())) {
                Toast.makeText(RealNameAuthenticationActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mBinding.etIdCardNum.getText().toString().trim())) {
                Toast.makeText(RealNameAuthenticationActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(frontUrl)) {
                Toast.makeText(RealNameAuthenticationActivity.this, "请上传身份证人像面", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(backUrl)) {
                Toast.makeText(RealNameAuthenticationActivity.this, "请上传身份证国徽面", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(holdUrl)) {
                Toast.makeText(RealNameAuthenticationActivity.this, "请上传手持身份证人像面", Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabled while the request is in flight so repeat taps cannot send duplicate
            // submissions; both callbacks turn it back on before handling the reply.
            mBinding.tvConfirm.setEnabled(false);
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).oauthUser(SpUtil.getInstance().getUserId(),
                    mBinding.etRealName.getText().toString(), mBinding.etIdCardNum.getText().toString().trim(), frontUrl, backUrl, holdUrl), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean t) {
                    mBinding.tvConfirm.setEnabled(true);
                    if (t.code == 200) {
                        Toast.makeText(RealNameAuthenticationActivity.this, "已提交审核", Toast.LENGTH_SHORT).show();
                        // Result code 5 tells the calling screen a submission went through. The
                        // preference write after finish() still runs, since finish only schedules
                        // the close and does not end this method.
                        setResult(5);
                        finish();
                        // Stores 0 under Constants.isRealName only after the server has accepted
                        // the submission with code 200.
                        SpUtil.getInstance().putInt(Constants.isRealName, 0);
                    } else {
                        // A non-200 reply keeps the screen open with all entered data and URLs, so
                        // the user can tap confirm again.
                        Toast.makeText(RealNameAuthenticationActivity.this, t.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    mBinding.tvConfirm.setEnabled(true);
                    Toast.makeText(RealNameAuthenticationActivity.this, e.message, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Builds a Retrofit instance on RetrofitUtil.BASE_URL with Gson conversion and RxJava2 call
     * adapters, over the client from getOkHttpClient.
     */
    protected Retrofit getRetrofit(Class clazz) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(RetrofitUtil.BASE_URL);
        builder.client(getOkHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Every response passes through CommonResponseInterceptor, and connect, read and write each
     * time out after 30 seconds.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置请求拦截
        builder.addInterceptor(new CommonResponseInterceptor());
        //设置超时
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> data) {

    }
}
