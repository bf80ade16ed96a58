/*
 * Collects feedback text and up to nine pictures, then sends them to the server. Pictures are
 * uploaded as soon as they are picked from the gallery. The returned URLs build up in mUrlList,
 * while mList backs the grid of picture tiles, with a shared add tile at the end while fewer than
 * nine pictures are present. Deleting a tile removes the same index from both lists, so the two
 * must stay aligned. commit() joins the URLs with commas and sends them with the text and the
 * stored user id. The screen closes when IM reports a forced offline.
 */
package com.welrorix.mine.activity;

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
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.adapter.AddDynamicPicsAdapter;
import com.welrorix.common.bean.MediaInfoBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.GlideEngine;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityHelpAndFeedbackBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HelpAndFeedbackActivity extends MvvmBaseActivity<ActivityHelpAndFeedbackBinding, MvvmBaseViewModel, Object> {
    private AddDynamicPicsAdapter mAdapter;
    /**
     * Grid data: picture tiles in order, followed by at most one add tile.
     */
    private List<MediaInfoBean> mList = new ArrayList<>();
    /**
     * The single add-tile instance; it is removed from mList and appended again rather than
     * recreated.
     */
    private MediaInfoBean mediaInfoBean;
    /**
     * Uploaded picture URLs, kept index-aligned with the picture tiles in mList so that deleting
     * position n removes the matching URL.
     */
    private List<String> mUrlList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_and_feedback;
    }

    // IM登录状态监听
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            // Closes the screen when the IM session is forced offline; the listener is removed
            // again in onDestroy.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IM登录状态监听
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());
        // The right title-bar view submits the feedback.
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> commit());

        //初始化添加图片数据
        mediaInfoBean = new MediaInfoBean();
        mediaInfoBean.setIsAdd(true);
        // The grid starts with only the add tile, so the first tap on it opens the picker.
        mList.add(mediaInfoBean);

        //初始化
        mAdapter = new AddDynamicPicsAdapter(mList);
        // Four columns, with vertical scrolling turned off for the grid itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        //删除图片和添加图片监听
        mAdapter.addChildClickViewIds(R.id.root, R.id.iv_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.root) {
                //点击添加图片
                if (mList.get(position).isAdd()) {
                    // The add tile is counted in mList, so 9 - size + 1 is the number of free
                    // picture slots. For example, 3 pictures plus the add tile gives size 4, and 9
                    // - 4 + 1 = 6.
                    addImage(9 - mList.size() + 1);
                }
            } else if (view.getId() == R.id.iv_del) {
                //删除图片
                mList.remove(position);

                // Relies on the URL at this index belonging to the removed tile.
                mUrlList.remove(position);

                mAdapter.notifyItemRemoved(position);
                //如果删除到9-1张图时，还没加上添加图片
                if (!mList.get(mList.size() - 1).isAdd()) {
                    mList.add(mediaInfoBean);
                    mAdapter.notifyItemInserted(mList.size() - 1);
                }
                // Rebinds every tile from the removed position onward, because their positions
                // have shifted down by one.
                mAdapter.notifyItemRangeChanged(position, mList.size() - position);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // IM登录状态监听
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    //从相册选择图片并上传
    private void addImage(final int maxNum) {

        // Images only, compressed, with selection capped at the free slot count passed in.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(1000)
                .maxSelectNum(maxNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            showLoadingDialog(false, null);

                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                            for (int i = 0; i < result.size(); i++) {
                                // Reads the compressed file, which exists because isCompress(true)
                                // is set above.
                                File file = new File(result.get(i).getCompressPath());
                                RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                                // Parts are named file1, file2, … in selection order.
                                builder.addFormDataPart("file" + (i + 1), file.getName(), body);
                            }

                            // The upload runs at pick time, so commit() only sends URLs that were
                            // already returned.
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(builder.build()), new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean baseResponseBean) {
                                    closeProgressDialog();

                                    if (baseResponseBean.code == 200) {
                                        // The server returns one comma-separated string. For
                                        // example, "a,b" adds two URLs in order.
                                        for (String url : baseResponseBean.url.split(",")) {
                                            mUrlList.add(url);
                                        }

                                        //添加图片
                                        if (mList.get(mList.size() - 1).isAdd()) {
                                            mList.remove(mList.size() - 1);
                                        }

                                        for (LocalMedia localMedia : result) {
                                            MediaInfoBean pictureBean = new MediaInfoBean();
                                            pictureBean.setLocalMedia(localMedia);
                                            mList.add(pictureBean);
                                        }

                                        // Here mediaInfoBean is the shared add tile field.
                                        if (mList.size() < 9) {
                                            // For example, 3 pictures plus the add tile (size 4)
                                            // with 6 picked gives 3 + 6 = 9 after removal and
                                            // appending; 9 is not below 9, so no add tile is
                                            // appended.
                                            mList.add(mediaInfoBean);
                                        }

                                        // A full refresh, because tiles were both removed and
                                        // added.
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(HelpAndFeedbackActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    // On failure nothing is added to either list, so both stay
                                    // aligned.
                                    Toast.makeText(HelpAndFeedbackActivity.this, e.message, Toast.LENGTH_SHORT).show();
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

    private void commit() {
        // The text is trimmed only for this emptiness check; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(mBinding.et.getText().toString().trim())) {
            Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Stays null when no pictures were uploaded.
        String imageUrls = null;
        if (mUrlList.size() > 0) {
            //对图片路径进行拼接,用逗号隔开
            StringBuilder str = new StringBuilder();
            for (String u : mUrlList) {
                str.append("," + u);
            }

            // Each URL was appended with a leading comma, so dropping the first character yields a
            // clean list. For example, ["a","b"] becomes ",a,b", then "a,b".
            imageUrls = str.substring(1);
        }

        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).feedBack(SpUtil.getInstance().getUserId(),
                mBinding.et.getText().toString(), imageUrls), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.code == 200) {
                    Toast.makeText(HelpAndFeedbackActivity.this, "已提交", Toast.LENGTH_SHORT).show();
                    // Closes the screen only when the server answers with code 200; other codes
                    // show the server message and keep the input.
                    finish();

                } else {
                    Toast.makeText(HelpAndFeedbackActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(HelpAndFeedbackActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model; requests go straight through RetrofitUtil.
        return null;
    }
}
