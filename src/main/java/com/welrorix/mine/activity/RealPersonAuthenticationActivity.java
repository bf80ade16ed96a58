/*
 * Lets the user submit a real-person verification made of an avatar picked from the gallery and a
 * photo taken with the camera. On create it shows the stored avatar and asks the server for the
 * current verification status, and a status of 1 hides the confirm button and shows the stored
 * photo. Each picked image is compressed and uploaded as a multipart form, and the URL the server
 * returns is kept in userIconPath or imagePath. Confirm first sets the avatar as the IM profile
 * face URL, and only if that succeeds sends both URLs to the server. The activity also closes if
 * the IM session is forced offline.
 */
package com.welrorix.mine.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.welrorix.common.utils.Utils;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.RealPersonStatusBean;
import com.welrorix.mine.databinding.ActivityRealPersonBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RealPersonAuthenticationActivity extends MvvmBaseActivity<ActivityRealPersonBinding, MvvmBaseViewModel, Object> {

    /**
     * URL the server returned for the uploaded camera photo; it stays null until an upload
     * succeeds, and confirm refuses to submit while it is empty.
     */
    private String imagePath;
    /**
     * Starts as the avatar URL saved in preferences, so an existing avatar passes the confirm
     * check without a new upload; it is replaced by the returned URL after a gallery upload
     * succeeds.
     */
    private String userIconPath = SpUtil.getInstance().getString(Constants.userIcon);
    /**
     * Closes this screen when the IM session is forced offline; it is added in onCreate and
     * removed in onDestroy so the listener does not outlive the activity.
     */
    private final IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_person;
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
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        Glide.with(this)
                .load(SpUtil.getInstance().getString(Constants.userIcon))
                .placeholder(R.drawable.boy_default_head)
                .into(mBinding.ivUserIcon);

        // Fetches any existing verification; only a 200 code with status 1 locks the screen by
        // hiding confirm and showing the stored photo. Any other status leaves the form editable,
        // and a failed request is ignored.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectImmortal(), new BaseObserver<RealPersonStatusBean>(null) {

            @Override
            public void onSuccess(RealPersonStatusBean realPersonStatusBean) {
                if (realPersonStatusBean.code == 200 && realPersonStatusBean.getData().getStatus() == 1) {
                    mBinding.tvConfirm.setVisibility(View.GONE);
                    Glide.with(RealPersonAuthenticationActivity.this).load(realPersonStatusBean.getData().getImmortalUrl()).into(mBinding.ivAuthenticationPic);
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {

            }
        });
    }

    /**
     * Camera path, reached only after mLauncher reports the CAMERA permission as granted. It takes
     * one photo, compresses it and uploads it, and on success records the returned URL in
     * imagePath before showing the preview.
     */
    private void selectAuthenticationPic() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .maxSelectNum(1)
                .minimumCompressSize(1000)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            // Only the first result is used, since maxSelectNum is 1, and the
                            // compressed file rather than the original is sent as a single form
                            // part named file.
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                            builder.addFormDataPart("file", file.getName(), body);
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(builder.build()), new BaseObserver<BaseResponseBean>(null) {

                                @Override
                                public void onSuccess(BaseResponseBean baseResponseBean) {
                                    // The preview is drawn from the local compressed file; the
                                    // remote URL is only kept for the later submit.
                                    imagePath = baseResponseBean.url;
                                    Glide.with(RealPersonAuthenticationActivity.this).load(result.get(0).getCompressPath()).into(mBinding.ivAuthenticationPic);
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(RealPersonAuthenticationActivity.this, e.message, Toast.LENGTH_SHORT).show();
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
     * Same flow as selectAuthenticationPic, but it picks from the gallery, needs no permission
     * request here, and stores the returned URL in userIconPath with the preview in ivUserIcon.
     */
    private void selectUserIcon() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .maxSelectNum(1)
                .minimumCompressSize(1000)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(result.get(0).getCompressPath());
                            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                            builder.addFormDataPart("file", file.getName(), body);
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(builder.build()), new BaseObserver<BaseResponseBean>(null) {

                                @Override
                                public void onSuccess(BaseResponseBean uploadImageBean) {
                                    userIconPath = uploadImageBean.url;
                                    Glide.with(RealPersonAuthenticationActivity.this).load(result.get(0).getCompressPath()).into(mBinding.ivUserIcon);
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(RealPersonAuthenticationActivity.this, e.message, Toast.LENGTH_SHORT).show();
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
     * Dispatches by view id: three avatar views open the gallery, two photo views ask for camera
     * permission first, and tv_confirm validates and submits.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_user_icon || v.getId() == R.id.iv_change_user_icon || v.getId() == R.id.tv_change_user_icon) {
            selectUserIcon();
        } else if (v.getId() == R.id.iv_authentication_pic || v.getId() == R.id.iv_change_authentication_pic) {
            mLauncher.launch(Manifest.permission.CAMERA);
        } else if (v.getId() == R.id.tv_confirm) {
            // The default avatar does not count as an uploaded head photo
            if (!TextUtils.isEmpty(userIconPath) && !userIconPath.equals("https://cdn.example/1eb64c5cd2b143f48026de543823ab38.png")) {
                // A usable avatar URL is checked first and the photo URL second, so when both are
                // missing the user is asked for the avatar first; each failed check shows its own
                // toast naming the missing image.
                if (!TextUtils.isEmpty(imagePath)) {
                    // Disabled to block repeated taps while the two chained calls run; every
                    // completion path below turns it back on.
                    mBinding.tvConfirm.setEnabled(false);
                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                    v2TIMUserFullInfo.setFaceUrl(userIconPath);
                    // The IM profile face URL is updated first and the server submit runs only
                    // inside its onSuccess, so an IM error stops the flow with a retry toast and
                    // nothing is sent to the server.
                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).insertImmortal(userIconPath, imagePath), new BaseObserver<BaseResponseBean>(null) {

                                @Override
                                public void onSuccess(BaseResponseBean baseResponseBean) {
                                    mBinding.tvConfirm.setEnabled(true);
                                    // On a 200 code it returns result 3 to the caller, closes the
                                    // screen, sets the stored real-person flag to 0, saves the new
                                    // avatar URL and posts the string userIcon on EventBus; any
                                    // other code shows the server's msg and leaves the form open
                                    // for another try.
                                    if (baseResponseBean.code == 200) {
                                        Toast.makeText(RealPersonAuthenticationActivity.this, "照片已提交审核，请耐心等待", Toast.LENGTH_SHORT).show();
                                        setResult(3);
                                        finish();
                                        SpUtil.getInstance().putInt(Constants.isRealPerson, 0);
                                        SpUtil.getInstance().putString(Constants.userIcon, userIconPath);
                                        EventBus.getDefault().post("userIcon");
                                    } else {
                                        Toast.makeText(RealPersonAuthenticationActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    mBinding.tvConfirm.setEnabled(true);
                                    Toast.makeText(RealPersonAuthenticationActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onError(int i, String s) {
                            mBinding.tvConfirm.setEnabled(true);
                            Toast.makeText(RealPersonAuthenticationActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    Toast.makeText(RealPersonAuthenticationActivity.this, "请上传真人认证照片", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(RealPersonAuthenticationActivity.this, "请上传真人头像照片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> list) {

    }

    /**
     * Returns null because this screen calls Retrofit directly instead of going through a view
     * model.
     */
    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Created as a field initializer so it is registered before the activity starts, as the
     * Activity Result API requires; a granted permission opens the camera, and a refusal shows a
     * dialog that points the user to the permission settings.
     */
    private final ActivityResultLauncher<String> mLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    selectAuthenticationPic();
                } else {
                    Utils.showPermissionDialog(RealPersonAuthenticationActivity.this, "请前往权限管理页面，开启“相机”权限");
                }
            });
}
