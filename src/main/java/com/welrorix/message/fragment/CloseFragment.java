/*
 * Shows the user's close list in pages of ten, fetched with selectTuserCloseValue through refresh
 * and loadMore, and offers a manage mode that selects rows for one batch update. The select-all
 * box, row clicks and the manage toggle all edit the rows' checked flags and mCheckedIds together,
 * and isCheck tells both the click handler and the adapter which mode is on. Outside manage mode,
 * a row click asks selectTUserFollowUser for chat data before opening ChatActivity. Refresh and
 * load-more are switched off while manage mode is on, and a successful batch update ends manage
 * mode and reloads page one.
 */
package com.welrorix.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.R;
import com.welrorix.message.activity.ChatActivity;
import com.welrorix.message.adapter.CloseListAdapter;
import com.welrorix.message.api.Api;
import com.welrorix.message.bean.CloseListBean;
import com.welrorix.message.bean.UserChatBean;
import com.welrorix.message.databinding.FragmentCloseBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Paged list of CloseListBean entries. A manage mode lets the user multi-select rows and submit
 * their ids in one updateTuserCloseValue call. mCheckedIds holds the selected ids as strings and
 * must stay in step with each row's checked flag.
 */
public class CloseFragment extends MvvmBaseFragment<FragmentCloseBinding, MvvmBaseViewModel, Object> {

    /**
     * Rows shown by the adapter: refresh replaces its contents, loadMore appends to it and a
     * successful delete removes matching ids. It is passed to CloseListAdapter, and each change to
     * it is followed by a notify call.
     */
    List<CloseListBean.DataBean> mList = new ArrayList<>();
    private CloseListAdapter mAdapter;
    /**
     * Last page loaded. loadMore raises it before its request and lowers it again when the page
     * comes back empty or the request fails, so it stays raised only when rows were added.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Kept in a field so the select-all box can have its listener detached and reattached around
     * setChecked calls made by code.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * True while manage mode is on; row clicks then toggle selection instead of opening a chat.
     */
    private boolean isCheck;
    private List<String> mCheckedIds = new ArrayList<>();

    /**
     * No arguments are read, so the bundle is left empty.
     */
    public static CloseFragment newInstance() {
        CloseFragment fragment = new CloseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_close;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvManage.setOnClickListener(v -> onClick(v));
        mBinding.tvDelete.setOnClickListener(v -> onClick(v));
        // Select-all rebuilds mCheckedIds from every row, so no id is added twice. Unselect empties
        // it and clears every row flag.
        onCheckedChangeListener = (buttonView, isChecked) -> {
            if (isChecked) {
                mCheckedIds.clear();
                for (CloseListBean.DataBean dataBean : mList) {
                    dataBean.setChecked(true);
                    mCheckedIds.add(String.valueOf(dataBean.getId()));
                }
                // The count is the full list size because every row was just added to mCheckedIds.
                mBinding.tvCheckedNum.setText("已选" + mList.size() + "条");
            } else {
                mCheckedIds.clear();
                for (CloseListBean.DataBean dataBean : mList) {
                    dataBean.setChecked(false);
                }
                mBinding.tvCheckedNum.setText("已选0条");
            }
            mAdapter.notifyDataSetChanged();
        };
        mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        mAdapter = new CloseListAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        // i is the clicked adapter position and is used directly as an index into mList.
        mAdapter.setOnItemClickListener((adapter, itemView, i) -> {
            if (isCheck) {
                if (mList.get(i).isChecked()) {
                    mList.get(i).setChecked(false);
                    mCheckedIds.remove(String.valueOf(mList.get(i).getId()));
                } else {
                    mList.get(i).setChecked(true);
                    mCheckedIds.add(String.valueOf(mList.get(i).getId()));
                }
                mAdapter.notifyItemChanged(i);
                // Update the "select all" box without triggering its listener
                mBinding.checkBox.setOnCheckedChangeListener(null);
                // Count-based sync: 3 of 3 selected checks the box, and 2 of 3 unchecks it. If
                // mCheckedIds ever held more ids than mList has rows, the box would be left as it
                // is.
                if (mCheckedIds.size() == mList.size()) {
                    mBinding.checkBox.setChecked(true);
                } else if (mCheckedIds.size() < mList.size()) {
                    mBinding.checkBox.setChecked(false);
                }
                mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
                mBinding.tvCheckedNum.setText("已选" + mCheckedIds.size() + "条");
            } else {
                // In normal mode the chat screen opens only when the server answers with code 200,
                // carrying the row's id, nickname and avatar plus the returned chat data. The row
                // is read from mList at index i when the reply arrives, not when the click
                // happens.
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTUserFollowUser(String.valueOf(mList.get(i).getId())),
                        new BaseObserver<UserChatBean>(null) {

                            @Override
                            public void onSuccess(UserChatBean data) {
                                if (data.code == 200) {
                                    Intent intent = new Intent(getContext(), ChatActivity.class);
                                    intent.putExtra("userId", String.valueOf(mList.get(i).getId()));
                                    intent.putExtra("userName", String.valueOf(mList.get(i).getNickName()));
                                    intent.putExtra("userImageUrl", String.valueOf(mList.get(i).getHeadImage()));
                                    intent.putExtra("UserChatBean", data.getData());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponseException e) {
                                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        refresh();
    }

    /**
     * Always asks for page 1, but resets currentPage and replaces mList only when the reply has
     * code 200; on a non-200 reply or a failure the old rows stay. The manage toggle is hidden
     * when the new list is empty, so manage mode cannot be entered with nothing to select.
     */
    private void refresh() {
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTuserCloseValue(SpUtil.getInstance().getUserId(), 1, pageSize),
                new BaseObserver<CloseListBean>(null) {

                    @Override
                    public void onSuccess(CloseListBean data) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        if (data.code == 200) {
                            currentPage = 1;
                            mList.clear();
                            mList.addAll(data.getData());
                            mAdapter.notifyDataSetChanged();
                            if (mList.size() == 0) {
                                mBinding.tvManage.setVisibility(View.GONE);
                            } else {
                                mBinding.tvManage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.smartRefreshLayout.finishRefresh();
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Example: with currentPage 2 the request is for page 3; an empty page, a non-200 reply or a
     * failure sets it back to 2, so the next pull asks for page 3 again.
     */
    private void loadMore() {
        currentPage += 1;
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTuserCloseValue(SpUtil.getInstance().getUserId(), currentPage, pageSize),
                new BaseObserver<CloseListBean>(null) {

                    @Override
                    public void onSuccess(CloseListBean data) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        if (data.code == 200) {
                            if (data.getData().size() > 0) {
                                mList.addAll(data.getData());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                currentPage -= 1;
                            }
                            if (mList.size() == 0) {
                                mBinding.tvManage.setVisibility(View.GONE);
                            } else {
                                mBinding.tvManage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            currentPage -= 1;
                            Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                        currentPage -= 1;
                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void onClick(View view) {
        // The toggle's own text decides the direction: 管理 enters manage mode, and any other text
        // leaves it.
        if (view.getId() == R.id.tv_manage) {
            if (mBinding.tvManage.getText().toString().equals("管理")) {
                // Refresh and load-more are disabled while selecting, so mList is not replaced or
                // extended under the current selection.
                mBinding.smartRefreshLayout.setEnableRefresh(false);
                mBinding.smartRefreshLayout.setEnableLoadMore(false);
                mBinding.tvManage.setText("取消");
                isCheck = true;
                mBinding.group.setVisibility(View.VISIBLE);
                // Selection is cleared on entry rather than on exit, so ids left from a cancelled
                // session do not carry over.
                for (CloseListBean.DataBean dataBean : mList) {
                    dataBean.setChecked(false);
                }
                mCheckedIds.clear();
                mBinding.tvCheckedNum.setText("已选0条");
            } else {
                mBinding.smartRefreshLayout.setEnableRefresh(true);
                mBinding.smartRefreshLayout.setEnableLoadMore(true);
                mBinding.tvManage.setText("管理");
                isCheck = false;
                mBinding.group.setVisibility(View.GONE);
                // Detached so that unchecking the box does not run the unselect branch of the
                // listener.
                mBinding.checkBox.setOnCheckedChangeListener(null);
                mBinding.checkBox.setChecked(false);
                mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
            }
            mAdapter.setCheck(isCheck);
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_delete) {
            // This check also protects the substring(1) call below, which would throw on an empty
            // string.
            if (mCheckedIds.size() == 0) {
                Toast.makeText(getContext(), "至少选择一项", Toast.LENGTH_SHORT).show();
                return;
            }
            showProgressDialog(false, "请稍候");
            // Ids are joined with a leading comma that substring(1) then strips: ids 5 and 9 give
            // ",5,9" and then "5,9".
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : mCheckedIds) {
                stringBuilder.append("," + str);
            }
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).updateTuserCloseValue(stringBuilder.toString().substring(1)),
                    new BaseObserver<BaseResponseBean>(null) {

                        @Override
                        public void onSuccess(BaseResponseBean data) {
                            closeProgressDialog();
                            if (data.code == 200) {
                                Toast.makeText(getContext(), "已完成", Toast.LENGTH_SHORT).show();
                                // Each selected id is matched against every row by its string
                                // form. Removal goes through the iterator, so rows can be dropped
                                // while the loop runs.
                                for (String str : mCheckedIds) {
                                    Iterator<CloseListBean.DataBean> iterator = mList.iterator();
                                    while (iterator.hasNext()) {
                                        if (String.valueOf(iterator.next().getId()).equals(str)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                // Leaves manage mode the same way the cancel branch of onClick
                                // does, and also resets the selection count and the select-all
                                // box.
                                mCheckedIds.clear();
                                isCheck = false;
                                mAdapter.setCheck(isCheck);
                                mBinding.group.setVisibility(View.GONE);
                                mBinding.tvCheckedNum.setText("已选0条");
                                mBinding.checkBox.setOnCheckedChangeListener(null);
                                mBinding.checkBox.setChecked(false);
                                mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
                                mBinding.tvManage.setText("管理");
                                mBinding.smartRefreshLayout.setEnableRefresh(true);
                                mBinding.smartRefreshLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // refresh runs asynchronously, so the visibility check below
                                // reflects the local removal; the refresh reply then sets the list
                                // and the visibility again.
                                refresh();
                                if (mList.size() == 0) {
                                    mBinding.tvManage.setVisibility(View.GONE);
                                } else {
                                    mBinding.tvManage.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponseException e) {
                            closeProgressDialog();
                            Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> footList) {

    }
}
