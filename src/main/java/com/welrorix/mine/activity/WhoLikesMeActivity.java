/*
 * Lists the users returned by the selectFriend request for the current user, ten per page, with
 * pull-to-refresh and load-more. refresh replaces the list with page 1, and loadMore appends the
 * next page. currentPage tracks the last page appended and is rolled back when a load fails or
 * returns nothing. Tapping a row or its look-over button opens that user's profile only when the
 * stored isVip value is 1; otherwise a membership dialog, built once and reused, is shown. The
 * count label shows how many rows are loaded.
 */
package com.welrorix.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.WhoLikesMeAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.RelationshipListBean;
import com.welrorix.mine.databinding.ActivityWhoLikesMeBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：喜欢我的人
 */
public class WhoLikesMeActivity extends MvvmBaseActivity<ActivityWhoLikesMeBinding, MvvmBaseViewModel, Object> {

    /**
     * Created lazily by showDialog and reused; it is also dismissed on forced offline before the
     * activity finishes.
     */
    private Dialog mDialog;
    private WhoLikesMeAdapter mAdapter;
    private List<RelationshipListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Last page successfully appended; it starts at 1 because onCreate loads page 1.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;
    // 其他地方登录
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            // The membership dialog cannot be closed by back or outside touch, so it is dismissed
            // here before the activity finishes.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_who_likes_me;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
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

        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            finish();
        });
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mAdapter = new WhoLikesMeAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Row taps and look-over taps follow the same rule. An isVip of 1 opens UserCenterActivity
        // with the row's id, nickname and head image as strings; any other value shows the
        // membership dialog.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (SpUtil.getInstance().getInt(Constants.isVip) == 1) {
                Intent intent = new Intent(WhoLikesMeActivity.this, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(mList.get(position).getId()));
                intent.putExtra("userName", String.valueOf(mList.get(position).getNickName()));
                intent.putExtra("userImageUrl", String.valueOf(mList.get(position).getHeadImage()));
                startActivity(intent);
            } else {
                showDialog();
            }
        });
        //直接看
        mAdapter.addChildClickViewIds(R.id.tv_look_over);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (SpUtil.getInstance().getInt(Constants.isVip) == 1) {
                Intent intent = new Intent(WhoLikesMeActivity.this, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(mList.get(position).getId()));
                intent.putExtra("userName", String.valueOf(mList.get(position).getNickName()));
                intent.putExtra("userImageUrl", String.valueOf(mList.get(position).getHeadImage()));
                startActivity(intent);
            } else {
                showDialog();
            }
        });
        // Pulling down reloads from page 1; pulling up appends the next page.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
        // Initial load when the screen opens.
        refresh();
    }

    private void refresh() {
        // Always requests page 1 rather than currentPage. currentPage is reset only on success, so
        // a failed refresh leaves paging where it was.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectFriend(SpUtil.getInstance().getUserId(), 0, 1, pageSize), new BaseObserver<RelationshipListBean>(null) {
            @Override
            public void onSuccess(RelationshipListBean bean) {
                // The refresh indicator is stopped before the code check, so it ends on success
                // and on error alike.
                mBinding.smartRefreshLayout.finishRefresh();
                if (bean.code == 200) {
                    currentPage = 1;
                    // The list is cleared even when page 1 has no records, leaving an empty list
                    // and a count of 0.
                    mList.clear();
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                        mList.addAll(bean.getData().getRecords());
                    }
                    mAdapter.notifyDataSetChanged();
                    // Shows the number of rows loaded so far, not a server total.
                    mBinding.tvLikesMeNum.setText(String.valueOf(mList.size()));
                } else {
                    Toast.makeText(WhoLikesMeActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(WhoLikesMeActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // The page number is advanced before the request, and every non-success path undoes it.
        // For example, with page 2 loaded, load-more asks for page 3; an empty reply or a failure
        // sets currentPage back to 2, so the next pull asks for page 3 again.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectFriend(SpUtil.getInstance().getUserId(), 0, currentPage, pageSize), new BaseObserver<RelationshipListBean>(null) {
            @Override
            public void onSuccess(RelationshipListBean bean) {
                // Only finishLoadMore is called, even for an empty page, so pulling up can request
                // again later.
                mBinding.smartRefreshLayout.finishLoadMore();
                if (bean.code == 200) {
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                        mList.addAll(bean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                        mBinding.tvLikesMeNum.setText(String.valueOf(mList.size()));
                    } else {
                        currentPage--;
                    }
                } else {
                    currentPage--;
                    Toast.makeText(WhoLikesMeActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishLoadMore();
                Toast.makeText(WhoLikesMeActivity.this, e.message, Toast.LENGTH_SHORT).show();
                currentPage--;
            }
        });
    }

    private void showDialog() {
        // Built on first use; later calls reuse the same dialog and its click handlers.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.dialog);
            mDialog.setContentView(R.layout.dialog_become_member);
            // Back presses and outside touches cannot close it; only its two buttons can.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // Going to the member center also finishes this screen, so leaving the member center
            // does not return to this list.
            mDialog.findViewById(R.id.tv_become_member).setOnClickListener(v -> {
                startActivity(new Intent(WhoLikesMeActivity.this, MemberCenterActivity.class));
                mDialog.dismiss();
                finish();
            });
            mDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                mDialog.dismiss();
            });
        }
        mDialog.show();
    }
}
