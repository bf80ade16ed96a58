/*
 * Lets the user build and return a list of up to nine image URLs, shown in a four-column grid. The
 * list arrives as the "list" string extra, is held in mList and is handed back under the same key
 * with result code 2 when the right title button is tapped. While fewer than nine images are
 * present, one shared placeholder item sits at the end of mList; tapping it opens the picker.
 * Picked images are uploaded as one multipart request, and the comma-separated URLs in the reply
 * are appended before the placeholder. The click handlers and the upload callback all edit mList
 * in place and then notify mAdapter.
 */
package com.welrorix.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.bean.MediaInfoBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.common.utils.GlideEngine;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.MyAlbumAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityMyAlbumBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyAlbumActivity extends MvvmBaseActivity<ActivityMyAlbumBinding, MvvmBaseViewModel, Object> {

    private MyAlbumAdapter mAdapter;
    /**
     * Holds the image items plus, when there is room, the placeholder as the last element. Every
     * handler below checks only the last element for isAdd(), so the placeholder must never sit
     * anywhere else.
     */
    private List<MediaInfoBean> mList = new ArrayList<>();
    // Trailing placeholder item that opens the picker
    private MediaInfoBean mediaInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    /**
     * Closes the screen when the IM session is forced offline; it is registered in onCreate and
     * removed in onDestroy so the activity is not kept alive by TUIKit after it is destroyed.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });

        // Drops the trailing placeholder before collecting URLs, so the caller gets only real
        // image URLs; an empty list is still returned when no images exist.
        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> {
            Intent intent = new Intent();
            List<String> list = new ArrayList<>();
            if (mList.size() > 0) {
                if (mList.get(mList.size() - 1).isAdd()) {
                    mList.remove(mList.size() - 1);
                }
                for (MediaInfoBean bean : mList) {
                    list.add(bean.getUrl());
                }
            }
            intent.putStringArrayListExtra("list", (ArrayList<String>) list);
            setResult(2, intent);
            finish();
        });


        // This text view is the empty-state entry point, so the picker may offer all nine slots.
        mBinding.tvAddImage.setOnClickListener(v -> {
            addImage(9);
        });

        // One placeholder instance is reused, so removing and re-adding it never creates
        // duplicates.
        mediaInfoBean = new MediaInfoBean();
        mediaInfoBean.setIsAdd(true);

        // When the incoming list is empty nothing is added and the add text view stays as the only
        // way to pick images.
        ArrayList<String> arrayList = getIntent().getStringArrayListExtra("list");
        if (arrayList.size() > 0) {
            for (String s : arrayList) {
                MediaInfoBean bean = new MediaInfoBean();
                bean.setUrl(s);
                mList.add(bean);
            }
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.tvAddImage.setVisibility(View.GONE);
            // With nine incoming URLs the grid is full and no placeholder is appended.
            if (mList.size() < 9) {
                mList.add(mediaInfoBean);
            }
        }

        mAdapter = new MyAlbumAdapter(mList);
        // Vertical scrolling is turned off, so at most nine cells in three rows of four are laid
        // out inside the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.addChildClickViewIds(R.id.root, R.id.iv_del);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    // Only the placeholder cell opens the picker; taps on real images do nothing.
                    // mList.size() includes the placeholder, so the limit is the free slots: 5
                    // images plus the placeholder gives 9 - 6 + 1 = 4.
                    if (mList.get(position).isAdd()) {
                        addImage(9 - mList.size() + 1);
                    }
                } else if (view.getId() == R.id.iv_del) {
                    mList.remove(position);
                    // With a placeholder present, a size of one means only the placeholder is
                    // left, so the grid is cleared and the empty-state text view is shown again.
                    if (mList.size() == 1) {
                        mList.remove(0);
                        mAdapter.notifyDataSetChanged();
                        mBinding.tvAddImage.setVisibility(View.VISIBLE);
                        mBinding.recyclerView.setVisibility(View.GONE);
                    } else {
                        // A last item that is not the placeholder means the list held nine images
                        // before this delete. For example, nine images minus one leaves eight, so
                        // the placeholder is appended to restore the add cell.
                        boolean wasFull = !mList.get(mList.size() - 1).isAdd();
                        if (wasFull) {
                            mList.add(mediaInfoBean);
                        }
                        mAdapter.notifyItemRemoved(position);
                        if (wasFull) {
                            mAdapter.notifyItemInserted(mList.size() - 1);
                        }
                        // Rebinds every row from the removed position on so their click positions
                        // match their new indexes in mList.
                        mAdapter.notifyItemRangeChanged(position, mList.size() - position);
                    }


                }
            }
        });
    }

    /**
     * Opens the gallery for images only, compressed, with at most count selections, then uploads
     * the picks and merges the returned URLs into mList.
     */
    private void addImage(int count) {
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
                            // The loading dialog is closed in both onSuccess and onFailure, so
                            // each upload outcome dismisses it.
                            showLoadingDialog(false, null);
                            MultipartBody.Builder builder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM);
                            for (int i = 0; i < result.size(); i++) {
                                // Reads the compressed file path, which the isCompress(true)
                                // setting above produces; the parts are named file1, file2 and so
                                // on in selection order.
                                File file = new File(result.get(i).getCompressPath());
                                RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                                builder.addFormDataPart("file" + (i + 1), file.getName(), requestBody);
                            }
                            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).uploadImage(
                                    builder.build()
                            ), new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean bean) {
                                    closeProgressDialog();
                                    if (bean.code == 200) {
                                        mBinding.tvAddImage.setVisibility(View.GONE);
                                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                                        String[] split = bean.url.split(",");
                                        // The placeholder is removed first so new URLs land after
                                        // existing images, then re-added if there is room. For
                                        // example, 3 images plus the placeholder, uploading 2:
                                        // remove the placeholder, add 2 to get 5, append the
                                        // placeholder to get 6.
                                        if (mList.size() > 0 && mList.get(mList.size() - 1).isAdd()) {
                                            mList.remove(mList.size() - 1);
                                        }
                                        for (String s : split) {
                                            MediaInfoBean imageBean = new MediaInfoBean();
                                            imageBean.setUrl(s);
                                            mList.add(imageBean);
                                        }

                                        if (mList.size() < 9) {
                                            mList.add(mediaInfoBean);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(MyAlbumActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(MyAlbumActivity.this, e.message, Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List<Object> data) {

    }
}
