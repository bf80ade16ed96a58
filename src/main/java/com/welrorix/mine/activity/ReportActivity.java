/*
 * Collects a report against another user: a free-text reason, one category from six fixed options,
 * and up to nine images. Picked images are uploaded at once as a multipart form. The server's
 * returned URLs are kept in mUrlList, while mList holds the grid items, ending with a shared add
 * tile whenever fewer than nine pictures are shown. Tapping the title bar's right view runs
 * commit, which checks the text and category, joins the URLs with commas and sends the report with
 * the current user's id and the target userId from the intent. A successful report, or a
 * forced-offline IM event, closes the screen.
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
import com.welrorix.mine.adapter.ReportReasonAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.ReportBean;
import com.welrorix.mine.databinding.ActivityReportBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用途：举报
 */
public class ReportActivity extends MvvmBaseActivity<ActivityReportBinding, MvvmBaseViewModel, Object> {

    /**
     * Grid items in display order: pictures first, then the shared add tile mediaInfoBean when
     * fewer than nine pictures are present.
     */
    private List<MediaInfoBean> mList = new ArrayList<>();//图片
    /**
     * Uploaded image URLs, appended in the order the server returns them; commit joins these, not
     * mList, into the request.
     */
    private List<String> mUrlList = new ArrayList<>();
    private AddDynamicPicsAdapter mAdapter;
    /**
     * Single add-tile instance, created in onCreate and appended to mList again whenever a slot
     * frees up.
     */
    private MediaInfoBean mediaInfoBean;
    private String userId;
    /**
     * Id of the chosen reason, 1 to 6 from mReportBeanList; it stays 0 until a reason is tapped,
     * and commit treats 0 as no selection.
     */
    private int type;//原因类型
    /**
     * -1 means nothing is checked yet; otherwise it is the index whose check must be cleared when
     * another reason is picked.
     */
    private int currentPosition = -1;//当前选中的原因，用于处理单选
    private ReportReasonAdapter mReasonAdapter;
    private List<ReportBean> mReportBeanList = new ArrayList<>();//原因列表

    // 其他地方登录
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model is used; this class makes its requests directly through RetrofitUtil.
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    @Override
    protected void onRetryBtnClick() {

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
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> {
            commit();
        });
        // Id of the user being reported, sent as the target in commit.
        userId = getIntent().getStringExtra("userId");
        // The grid starts out holding only the add tile.
        mediaInfoBean = new MediaInfoBean();
        mediaInfoBean.setIsAdd(true);
        mList.add(mediaInfoBean);
        mAdapter = new AddDynamicPicsAdapter(mList);
        // Four columns with vertical scrolling turned off, so the picture grid does not scroll on
        // its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Both the whole cell and its delete icon report child clicks; the handler below tells
        // them apart by view id.
        mAdapter.addChildClickViewIds(R.id.root, R.id.iv_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.root) {//添加图片
                if (mList.get(position).isAdd()) {
                    // The add tile counts in mList.size(), so the free slots are 9 minus the
                    // pictures: three pictures plus the tile give size 4, and 9 - 4 + 1 = 6 more
                    // images may be picked.
                    addImage(9 - mList.size() + 1);
                }
            } else if (view.getId() == R.id.iv_del) {//删除图片
                // The same index is removed from mUrlList, which is filled in the same order as
                // the pictures.
                mList.remove(position);
                mUrlList.remove(position);
                mAdapter.notifyItemRemoved(position);
                // With nine pictures the grid had no add tile, so after a delete the last item is
                // a picture and the tile is appended again; for example, 9 pictures become 8
                // pictures plus the tile.
                if (!mList.get(mList.size() - 1).isAdd()) {
                    mList.add(mediaInfoBean);
                    mAdapter.notifyItemInserted(mList.size() - 1);
                }
                // Rebinds every item from the removed index onward so the positions passed to
                // click callbacks stay current.
                mAdapter.notifyItemRangeChanged(position, mList.size() - position);
            }
        });

        // Fixed reason list; the ids 1 to 6 are what commit sends as the type.
        mReportBeanList.add(new ReportBean(1, "色情污秽或低俗"));
        mReportBeanList.add(new ReportBean(2, "广告及垃圾信息"));
        mReportBeanList.add(new ReportBean(3, "涉及政治"));
        mReportBeanList.add(new ReportBean(4, "语言侮辱"));
        mReportBeanList.add(new ReportBean(5, "脏话"));
        mReportBeanList.add(new ReportBean(6, "其他"));
        mReasonAdapter = new ReportReasonAdapter(mReportBeanList);

        GridLayoutManager reasonLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.rvReasons.setLayoutManager(reasonLayoutManager);
        mBinding.rvReasons.setAdapter(mReasonAdapter);
        // Single choice. Tapping an unchecked reason checks it, unchecks the one at
        // currentPosition and stores its id in type. Tapping the checked reason does nothing, so a
        // choice can be changed but not cleared.
        mReasonAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (!mReportBeanList.get(position).isChecked()) {
                mReportBeanList.get(position).setChecked(true);
                if (currentPosition != -1) {
                    mReportBeanList.get(currentPosition).setChecked(false);
                    mReasonAdapter.notifyItemChanged(currentPosition);
                }
                mReasonAdapter.notifyItemChanged(position);
                currentPosition = position;
                type = mReportBeanList.get(position).getId();
            }
        }));
    }

    /**
     * 添加图片
     */

    private void addImage(int count) {
        // Opens the gallery for images only, with compression on; maxSelectNum caps the picks at
        // count, the number of free slots.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(1000)
                .maxSelectNum(count)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            showLoadingDialog(false, null);
                            //构建请求体
                            MultipartBody.Builder builder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM);
                            // All picked images go in one multipart request as fields file1, file2
                            // and so on, each read from its compressed path.
                            for (int i = 0; i < result.size(); i++) {
                                File file = new File(result.get(i).getCompressPath());
                                RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                                builder.addFormDataPart("file" + (i + 1), file.getName(), requestBody);
                            }
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(builder.build()), new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean bean) {
                                    ReportActivity.this.closeProgressDialog();
                                    if (bean.code == 200) {
                                        // The server returns the uploaded URLs as one
                                        // comma-separated string, and each piece is appended to
                                        // mUrlList.
                                        String[] urlArr = bean.url.split(",");
                                        for (String url : urlArr) {
                                            mUrlList.add(url);
                                        }
                                        // The add tile is taken off the end before the new
                                        // pictures are appended, and put back only if the grid
                                        // still has fewer than nine items; for example, 5 pictures
                                        // plus 4 picked give 9 with no tile.
                                        if (mList.get(mList.size() - 1).isAdd())
                                            mList.remove(mList.size() - 1);
                                        for (LocalMedia localMedia : result) {
                                            MediaInfoBean pictureBean = new MediaInfoBean();
                                            pictureBean.setLocalMedia(localMedia);
                                            mList.add(pictureBean);
                                        }
                                        if (mList.size() < 9) {
                                            mList.add(mediaInfoBean);
                                        }
                                        // A full refresh is used because the tile may have moved
                                        // and several items were added.
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(ReportActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // On failure, or on a non-200 code above, neither list changes, so
                                // the picked images are not shown.
                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(ReportActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                    ReportActivity.this.closeProgressDialog();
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
        // The text is checked before the category, so an empty text shows only that message even
        // when no reason is chosen.
        if (TextUtils.isEmpty(mBinding.et.getText().toString().trim())) {
            Toast.makeText(ReportActivity.this, "请填写举报原因", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 0) {
            Toast.makeText(ReportActivity.this, "请选择举报类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays null when no images were uploaded.
        String imageUrls = null;
        if (mUrlList.size() > 0) {
            // Each URL is prefixed with a comma and the first character is then dropped: URLs a
            // and b give ",a,b", which becomes "a,b".
            StringBuilder builder = new StringBuilder();
            for (String url : mUrlList) {
                builder.append("," + url);
            }
            imageUrls = builder.substring(1);
        }
        // Sends the current user's id, the reported userId, the untrimmed text, the joined URLs
        // and the reason id.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).reportUser(SpUtil.getInstance().getUserId(), userId, mBinding.et.getText().toString(), imageUrls, type), new BaseObserver<BaseResponseBean>(null) {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                // Only code 200 counts as success and closes the screen; any other code shows the
                // server message and keeps the form as filled.
                if (bean.code == 200) {
                    Toast.makeText(ReportActivity.this, "已举报", Toast.LENGTH_SHORT).show();
                    ReportActivity.this.finish();
                } else {
                    Toast.makeText(ReportActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(ReportActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
