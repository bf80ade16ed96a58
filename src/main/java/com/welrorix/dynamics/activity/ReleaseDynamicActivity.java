/*
 * Lets the user compose a post from text plus up to nine pictures and submit it. Images are
 * uploaded as soon as they are picked in addImage(), and the returned server URLs collect in
 * mUrlList. mList holds one grid tile per picture plus a trailing add tile, and the two lists stay
 * index-aligned so that deleting tile n also drops URL n. release() validates the input, joins the
 * URLs with commas and sends them with the text, and the screen closes on success. An IM listener
 * registered in onCreate and removed in onDestroy closes the activity on forced offline.
 */
package com.welrorix.dynamics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.adapter.AddDynamicPicsAdapter;
import com.welrorix.common.bean.MediaInfoBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.GlideEngine;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.api.Api;
import com.welrorix.dynamics.databinding.ActivityReleaseDynamicBinding;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//发布动态
public class ReleaseDynamicActivity extends MvvmBaseActivity<ActivityReleaseDynamicBinding, MvvmBaseViewModel, Object> {

    /**
     * Grid tiles: picture tiles in upload order, followed by the shared add tile while there are
     * fewer than nine pictures.
     */
    private List<MediaInfoBean> mList = new ArrayList<>();
    /**
     * Server URLs of the uploaded pictures, one per picture tile and in the same order as mList.
     */
    private List<String> mUrlList = new ArrayList<>();

    private AddDynamicPicsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean baseResponseBean, List<Object> dataList) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> {
            release();
        });

        mediaInfoBean = new MediaInfoBean();
        mediaInfoBean.setIsAdd(true);
        mList.add(mediaInfoBean);
        mAdapter = new AddDynamicPicsAdapter(mList);
        // Four columns, with the grid's own vertical scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.addChildClickViewIds(R.id.root, R.id.iv_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.root) {
                if (mList.get(position).isAdd()) {
                    // The remaining slots are 9 minus the picture count, and since mList includes
                    // the add tile, 1 is added back. E.g. three pictures make mList size 4, so 9 -
                    // 4 + 1 = 6 more may be picked.
                    addImage(9 - mList.size() + 1);
                }
            } else if (view.getId() == R.id.iv_del) {
                mList.remove(position);
                mAdapter.notifyItemRemoved(position);
                // If the list was full (nine pictures and no add tile), deleting one frees a slot,
                // so the add tile is appended back.
                if (!mList.get(mList.size() - 1).isAdd()) {
                    mList.add(mediaInfoBean);
                    mAdapter.notifyItemInserted(mList.size() - 1);
                }
                // Tiles after the removed one shift down by one, so their bound positions are
                // refreshed.
                mAdapter.notifyItemRangeChanged(position, mList.size() - position);
                // Uses the same index as the removed tile, which relies on mList and mUrlList
                // staying aligned.
                mUrlList.remove(position);
            }
        });
    }

    /**
     * Opens the gallery for at most number compressed images, then uploads them in one multipart
     * request. Tiles are added only after the server returns their URLs, so a failed upload leaves
     * the grid and mUrlList unchanged.
     */
    private void addImage(int number) {
        //添加照片
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(1000)
                .maxSelectNum(number)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            showLoadingDialog(false, null);

                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            for (int i = 0; i < result.size(); i++) {
                                // Uploads the compressed copy that isCompress(true) asks the
                                // picker to produce.
                                File file = new File(result.get(i).getCompressPath());
                                //第二个参数数文件类型
                                RequestBody imageBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                                // Parts are named file1, file2 and so on, in pick order.
                                builder.addFormDataPart("file" + (i + 1), file.getName(), imageBody);
                            }

                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(builder.build()), new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean responseBean) {
                                    closeProgressDialog();
                                    if (responseBean.code == 200) {
                                        // All URLs come back in one comma-separated string and are
                                        // appended in the same order as the picked images, keeping
                                        // them aligned with the tiles added below.
                                        String[] split = responseBean.url.split(",");
                                        for (String s : split) {
                                            mUrlList.add(s);
                                        }

                                        // Takes off the add tile so that the new pictures go
                                        // before it.
                                        if (mList.get(mList.size() - 1).isAdd()) {
                                            mList.remove(mList.size() - 1);
                                        }

                                        for (LocalMedia localMedia : result) {
                                            MediaInfoBean pictureBean = new MediaInfoBean();
                                            pictureBean.setLocalMedia(localMedia);
                                            mList.add(pictureBean);
                                        }

                                        // Puts the add tile back only while there are fewer than
                                        // nine tiles; e.g. 3 existing plus 6 new gives 9, so no
                                        // add tile is added.
                                        if (mList.size() < 9) {
                                            mList.add(mediaInfoBean);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(ReleaseDynamicActivity.this, responseBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(ReleaseDynamicActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                    closeProgressDialog();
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
     * A single add-tile instance that is re-appended each time the grid has room again.
     */
    private MediaInfoBean mediaInfoBean;

    private void release() {
        // Rejects the post only when both the trimmed text and the picture list are empty; text
        // alone or pictures alone is enough.
        if (TextUtils.isEmpty(mBinding.et.getText().toString().trim()) && mUrlList.size() == 0) {
            Toast.makeText(this, "\u8bf7\u586b\u5199\u5185\u5bb9\u6216\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder builder = null;
        String urls = null;
        if (mUrlList.size() > 0) {
            builder = new StringBuilder();
            for (String s : mUrlList) {
                // Each URL is prefixed with a comma and the first comma is then cut off, e.g. [a,
                // b] builds ",a,b" and becomes "a,b".
                builder.append("," + s);
            }
            urls = builder.substring(1);
        }

        // urls stays null when no picture has been uploaded.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).addDynamic(mBinding.et.getText().toString().trim(), urls), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                if (responseBean.code == 200) {
                    Toast.makeText(ReleaseDynamicActivity.this, "\u53d1\u5e03\u6210\u529f", Toast.LENGTH_SHORT).show();
                    // The screen closes only after the server accepts the post; on an error code
                    // the draft stays so it can be sent again.
                    finish();
                } else {
                    Toast.makeText(ReleaseDynamicActivity.this, responseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(ReleaseDynamicActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Closes the screen when the IM layer reports a forced offline.
     */
    IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addIMEventListener call in onCreate.
        TUIKit.removeIMEventListener(mIMEventListener);
    }
}
