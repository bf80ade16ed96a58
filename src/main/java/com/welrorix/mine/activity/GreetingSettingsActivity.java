/*
 * Lists the user's greetings in a pull-to-refresh list that also loads more pages, opens
 * AddGreetActivity from the title bar's right button, and deletes a greeting after a long press
 * and a confirm dialog. mList backs the adapter and is shared by all three paths: refresh replaces
 * it with page 1, loadMore appends the next page, and a confirmed delete removes one row.
 * currentPage holds the last page loaded. It is rolled back whenever a load-more brings nothing or
 * fails, so the next try asks for the same page. Coming back from the add screen always triggers a
 * refresh.
 */
package com.welrorix.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.GreetingAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.databinding.ActivityGreetingSettingsBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class GreetingSettingsActivity extends MvvmBaseActivity<ActivityGreetingSettingsBinding, MvvmBaseViewModel, Object> {

    /**
     * Built over mList itself, so changes to mList show up once a notify call is made.
     */
    GreetingAdapter mAdapter;

    List<GreetingListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Last page loaded. refresh resets it to 1, and loadMore raises it before each request.
     */
    private int currentPage = 1;
    /**
     * Number of rows asked for per request, used by both refresh and loadMore.
     */
    private int pageSize = 50;

    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    /**
     * Registered as a field initializer so it exists before the activity starts, as the activity
     * result API requires. Any result, a cancel included, reloads the list.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> refresh());

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_greeting_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> finish());

        mBinding.commonTitleBar.getRightCustomView().setOnClickListener(v -> {
            mLauncher.launch(new Intent(GreetingSettingsActivity.this, AddGreetActivity.class));
        });

        mAdapter = new GreetingAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });

        // position is the adapter position at the moment of the long press. It picks both the id
        // sent to the server and the row removed afterwards.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            new AlertDialog.Builder(GreetingSettingsActivity.this)
                    .setTitle("删除该条招呼")
                    .setPositiveButton("确定", (dialogInterface, i) -> RetrofitUtil.execute(
                            RetrofitUtil.getService(Api.class).deleteCall(mList.get(position).getId()),
                            new BaseObserver<BaseResponseBean>(null) {
                                @Override
                                public void onSuccess(BaseResponseBean baseResponseBean) {
                                    if (baseResponseBean.code == 200) {
                                        dialogInterface.dismiss();
                                        Toast.makeText(GreetingSettingsActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                                        // The row is removed only after the server confirms.
                                        // notifyItemRangeChanged then rebinds the rows after it:
                                        // removing index 2 of 6 leaves 5 rows, so it rebinds 5 - 2
                                        // = 3 rows starting at index 2.
                                        mList.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                        mAdapter.notifyItemRangeChanged(position, mList.size() - position);
                                    } else {
                                        Toast.makeText(GreetingSettingsActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponseException e) {
                                    Toast.makeText(GreetingSettingsActivity.this, e.message, Toast.LENGTH_SHORT).show();
                                }
                            })).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .create().show();
            return false;
        });

        // First load when the screen opens; later reloads come from a pull, or from returning from
        // the add screen.
        refresh();
    }

    private void refresh() {
        // Always asks for page 1 with pageSize rows, whatever currentPage holds.
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).selectWordCallList(1,
                1, pageSize), new BaseObserver<GreetingListBean>(null) {
            @Override
            public void onSuccess(GreetingListBean greetingListBean) {
                // Stops the refresh spinner before the code check, so it ends on error codes too.
                mBinding.smartRefreshLayout.finishRefresh();
                if (greetingListBean.code == 200) {
                    // The list is replaced only when the page has rows. An empty page leaves the
                    // rows already shown in place.
                    if (greetingListBean.getData().getRecords() != null && greetingListBean.getData().getRecords().size() > 0) {
                        // Resetting here means the next loadMore asks for page 2.
                        currentPage = 1;
                        mList.clear();
                        mList.addAll(greetingListBean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(GreetingSettingsActivity.this, greetingListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(GreetingSettingsActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // Raised before the request, so the next page is asked for. From page 1 this requests page
        // 2, and an empty, error or failed reply brings it back to 1.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(com.welrorix.common.api.Api.class).
                selectWordCallList(1, currentPage, pageSize), new BaseObserver<GreetingListBean>(null) {
            @Override
            public void onSuccess(GreetingListBean greetingListBean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (greetingListBean.code == 200) {
                    if (greetingListBean.getData().getRecords() != null && greetingListBean.getData().getRecords().size() > 0) {
                        mList.addAll(greetingListBean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // nothing more to load, stay on the current page
                        currentPage--;
                    }
                } else {
                    // A non-200 code also rolls back, so the same page is asked for again next
                    // time.
                    currentPage--;
                    Toast.makeText(GreetingSettingsActivity.this, greetingListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishLoadMore();
                Toast.makeText(GreetingSettingsActivity.this, e.message, Toast.LENGTH_SHORT).show();
                // Rolled back after the spinner stops, so a failed page can be retried with
                // another load-more.
                currentPage--;
            }
        });
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // Null means the base class gets no view model for this screen.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> datas) {

    }
}
