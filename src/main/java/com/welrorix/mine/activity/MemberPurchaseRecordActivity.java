/*
 * Shows the user's VIP purchase records as a paged list, ten rows per request, with
 * pull-to-refresh and load-more. Refresh always asks for page 1 and replaces the list, while
 * loadMore advances currentPage before its request and appends what arrives. mList is changed in
 * place and each change is followed by notifyDataSetChanged. Whenever a load-more adds no rows,
 * currentPage is rolled back so the same page is asked for again next time.
 */
package com.welrorix.mine.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.adapter.MemberPurchaseRecordAdapter;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.MemberPurchaseRecordListBean;
import com.welrorix.mine.databinding.ActivityMemberPurchaseRecordBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class MemberPurchaseRecordActivity extends MvvmBaseActivity<ActivityMemberPurchaseRecordBinding, MvvmBaseViewModel, Object> {
    /**
     * Handed to the adapter at construction, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<MemberPurchaseRecordListBean.DataBean> mList = new ArrayList<>();
    private MemberPurchaseRecordAdapter mAdapter = new MemberPurchaseRecordAdapter(mList);
    /**
     * Last page successfully appended; only loadMore moves it forward, and a successful refresh
     * resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_purchase_record;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);//登录顶替监听
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes this screen when the login is forced offline; onDestroy removes the listener
        // again.
        TUIKit.addIMEventListener(mIMEventListener);//登录顶替监听
        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(v -> {
            this.finish();
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
        // The first load uses the same path as pull-to-refresh.
        refresh();
    }

    private void refresh() {
        // Page 1 is requested directly. currentPage is reset only on a 200 response, so a failed
        // refresh leaves paging where it was.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectUserVipList(1, pageSize), new BaseObserver<MemberPurchaseRecordListBean>(null) {
            @Override
            public void onSuccess(MemberPurchaseRecordListBean memberPurchaseRecordListBean) {
                // The refresh indicator is stopped first so it ends on every outcome, including a
                // non-200 code.
                mBinding.smartRefreshLayout.finishRefresh();
                if (memberPurchaseRecordListBean.code == 200) {
                    currentPage = 1;
                    mList.clear();
                    mList.addAll(memberPurchaseRecordListBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MemberPurchaseRecordActivity.this, memberPurchaseRecordListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishRefresh();
                Toast.makeText(MemberPurchaseRecordActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMore() {
        // The page number is advanced before the request, and every outcome that adds no rows
        // undoes it. For example, at page 2 a load-more asks for page 3; an empty page 3 sets
        // currentPage back to 2 so the next load-more asks for page 3 again.
        currentPage++;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectUserVipList(currentPage, pageSize), new BaseObserver<MemberPurchaseRecordListBean>(null) {
            @Override
            public void onSuccess(MemberPurchaseRecordListBean memberPurchaseRecordListBean) {
                mBinding.smartRefreshLayout.finishLoadMore();
                if (memberPurchaseRecordListBean.code == 200) {
                    if (memberPurchaseRecordListBean.getData().size() > 0) {
                        mList.addAll(memberPurchaseRecordListBean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        currentPage--;
                    }
                } else {
                    // A non-200 code also rolls the page back and shows the server message.
                    currentPage--;
                    Toast.makeText(MemberPurchaseRecordActivity.this, memberPurchaseRecordListBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                mBinding.smartRefreshLayout.finishLoadMore();
                // Request failures roll the page back too, after stopping the load-more indicator.
                currentPage--;
                Toast.makeText(MemberPurchaseRecordActivity.this, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> list) {

    }

    /**
     * 登录顶替监听
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };
}
