/*
 * Shows the user's call records as a paged list from the server and lets the user select rows and
 * delete them. refresh replaces mList with page 1 and loadMore appends the next page, with
 * currentPage tracking how far paging has gone. A manage button switches isCheck on. Row taps then
 * toggle selection and keep mCheckedIds and the select-all box in step; otherwise a tap asks the
 * server for a chat session and opens ChatActivity. The select-all listener is detached around
 * every programmatic setChecked so it does not rewrite the whole selection.
 */
package com.welrorix.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.R;
import com.welrorix.message.activity.ChatActivity;
import com.welrorix.message.adapter.CallRecordAdapter;
import com.welrorix.message.api.Api;
import com.welrorix.message.bean.CallRecordListBean;
import com.welrorix.message.bean.UserChatBean;
import com.welrorix.message.databinding.FragmentCallRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class CallRecordFragment extends MvvmBaseFragment<FragmentCallRecordBinding, MvvmBaseViewModel, Object> {
    /**
     * This is the same list instance the adapter was built with, so it is only changed in place
     * and then followed by notify calls.
     */
    List<CallRecordListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private CallRecordAdapter mAdapter;
    /**
     * The last page appended. refresh sets it back to 1 and loadMore advances it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Ids are kept as strings because they are compared with String.valueOf(getId()) and joined
     * into the delete request.
     */
    private List<String> mCheckedIds = new ArrayList<>();
    /**
     * While true, a row tap toggles its selection instead of opening a chat. It is set by the
     * manage button and cleared by cancel or a successful delete.
     */
    private boolean isCheck;//是否是可选中状态
    /**
     * Kept in a field so it can be reattached after being detached for programmatic setChecked
     * calls.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public static CallRecordFragment newInstance() {
        CallRecordFragment fragment = new CallRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_record;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * No view model is supplied; the list comes from the Retrofit calls in refresh and loadMore.
     */
    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean responseBean, List<Object> list) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Manage and delete both go to the private onClick, which tells them apart by view id.
        mBinding.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallRecordFragment.this.onClick(v);
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallRecordFragment.this.onClick(v);
            }
        });

        // Checking the box selects every loaded row and fills mCheckedIds with all of their ids.
        // Unchecking it clears both the rows and mCheckedIds.
        onCheckedChangeListener = (buttonView, isChecked) -> {
            if (isChecked) {
                mCheckedIds.clear();
                for (CallRecordListBean.DataBean.RecordsBean recordsBean : mList) {
                    recordsBean.setChecked(true);
                    mCheckedIds.add(String.valueOf(recordsBean.getId()));
                }
                mBinding.tvCheckedNum.setText("已选" + mList.size() + "条");
            } else {
                mCheckedIds.clear();
                for (CallRecordListBean.DataBean.RecordsBean recordsBean :
                        mList) {
                    recordsBean.setChecked(false);
                }
                mBinding.tvCheckedNum.setText("已选0条");
            }
            mAdapter.notifyDataSetChanged();
        };
        mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);

        // The adapter must exist before refresh runs at the end, because every load callback
        // notifies mAdapter.
        mAdapter = new CallRecordAdapter(mList);
        mBinding.recyclerView.setAdapter(mAdapter);
        // position indexes mList directly, since the adapter shows that same list.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (isCheck) {
                if (mList.get(position).isChecked()) {
                    mList.get(position).setChecked(false);
                    // remove(Object) drops the first equal string, which is the only copy because
                    // an id is added only when its row was unchecked.
                    mCheckedIds.remove(String.valueOf(mList.get(position).getId()));
                } else {
                    mList.get(position).setChecked(true);
                    mCheckedIds.add(String.valueOf(mList.get(position).getId()));
                }
                mAdapter.notifyItemChanged(position);

                // The listener is detached so that setChecked below does not run the select-all
                // handler. That handler would otherwise check or uncheck every row and rebuild
                // mCheckedIds.
                mBinding.checkBox.setOnCheckedChangeListener(null);
                // Example: with 3 rows loaded and all 3 ids in mCheckedIds, the select-all box
                // becomes checked. With 2 of 3 selected, it is unchecked.
                if (mCheckedIds.size() == mList.size()) {
                    mBinding.checkBox.setChecked(true);
                } else if (mCheckedIds.size() < mList.size()) {
                    mBinding.checkBox.setChecked(false);
                }
                mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
                // The counter shows the selected ids, not the loaded rows, so a partial selection
                // such as 2 of 3 reads 2.
                mBinding.tvCheckedNum.setText("已选" + mCheckedIds.size() + "条");
            } else {
                //判断当前和某个人是否有聊天会话
                RetrofitUtil.execute
                        (RetrofitUtil.getService(Api.class).selectTUserFollowUser
                                        (String.valueOf(mList.get(position).getMatchUserId())),
                                new BaseObserver<UserChatBean>(null) {
                                    @Override
                                    public void onSuccess(UserChatBean userChatBean) {
                                        // Only code 200 opens the chat. The row's match user id,
                                        // name and avatar URL go as extras together with the
                                        // returned session data. Any other code shows the server's
                                        // msg.
                                        if (userChatBean.code == 200) {
                                            Intent intent = new Intent(getContext(), ChatActivity.class);
                                            intent.putExtra("userId", String.valueOf(mList.get(position).getMatchUserId()));
                                            intent.putExtra("userName", String.valueOf(mList.get(position).getUserName()));
                                            intent.putExtra("userImageUrl", String.valueOf(mList.get(position).getHeadImage()));
                                            intent.putExtra("UserChatBean", userChatBean.getData());
                                            startActivity(intent);
                                        } else
                                            Toast.makeText(getContext(), userChatBean.msg, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFailure(ExceptionHandle.ResponseException e) {
                                        Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                                    }
                                });
            }
        });
        // Pull-down reloads page 1 and pull-up appends the next page.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        // Initial load, run once the listeners and adapter are in place.
        refresh();
    }

    /**
     * Always requests page 1 with pageSize rows, whatever currentPage holds.
     */
    private void refresh() {
        RetrofitUtil.execute
                (RetrofitUtil.getService(Api.class).getCallLog(SpUtil.getInstance().getUserId(), 1, pageSize),
                        new BaseObserver<CallRecordListBean>(null) {
                            @Override
                            public void onSuccess(CallRecordListBean callRecordListBean) {
                                // The spinner is stopped before the code is checked, so it ends on
                                // both success and refusal.
                                mBinding.smartRefreshLayout.finishRefresh();
                                if (callRecordListBean.code == 200) {
                                    // currentPage is reset only on a 200 reply, so a failed
                                    // refresh leaves the earlier paging as it was.
                                    currentPage = 1;
                                    mList.clear();
                                    mList.addAll(callRecordListBean.getData().getRecords());
                                    mAdapter.notifyDataSetChanged();
                                    // With no records, the manage button is hidden because there
                                    // would be nothing to select.
                                    if (mList.size() == 0) {
                                        mBinding.tvManage.setVisibility(View.GONE);
                                    } else {
                                        mBinding.tvManage.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    Toast.makeText(getContext(), callRecordListBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponseException e) {
                                mBinding.smartRefreshLayout.finishRefresh();
                                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    private void loadMore() {
        // The page number advances before the request is sent. An empty page, a refusal and a
        // failure step it back.
        currentPage = currentPage + 1;
        RetrofitUtil.execute
                (RetrofitUtil.getService(Api.class).getCallLog(SpUtil.getInstance().getUserId(), currentPage, pageSize),
                        new BaseObserver<CallRecordListBean>(null) {
                            @Override
                            public void onSuccess(CallRecordListBean callRecordListBean) {
                                mBinding.smartRefreshLayout.finishLoadMore();
                                if (callRecordListBean.code == 200) {
                                    // Example: a request for page 3 that returns no records sets
                                    // currentPage back to 2, so the next pull asks for page 3
                                    // again.
                                    if (callRecordListBean.getData().getRecords().size() > 0) {
                                        mList.addAll(callRecordListBean.getData().getRecords());
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        currentPage = currentPage - 1;
                                    }
                                    if (mList.size() == 0) {
                                        mBinding.tvManage.setVisibility(View.GONE);
                                    } else {
                                        mBinding.tvManage.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    currentPage = currentPage - 1;
                                    Toast.makeText(getContext(), callRecordListBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponseException e) {
                                mBinding.smartRefreshLayout.finishLoadMore();
                                currentPage = currentPage - 1;
                                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Handles the manage toggle and delete; any other view id does nothing.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.tv_manage) {
            // The button's own text holds the mode. "管理" means normal mode, and pressing it enters
            // selection; any other text means cancel.
            if (mBinding.tvManage.getText().toString().equals("管理")) {
                // Paging is switched off while rows are being picked, so mList is not replaced or
                // grown under the selection.
                mBinding.smartRefreshLayout.setEnableRefresh(false);
                mBinding.smartRefreshLayout.setEnableLoadMore(false);
                mBinding.tvManage.setText("取消");
                isCheck = true;
                mBinding.group.setVisibility(View.VISIBLE);
                // Entering selection always starts with nothing chosen, in both the rows and
                // mCheckedIds.
                for (CallRecordListBean.DataBean.RecordsBean recordsBean :
                        mList) {
                    recordsBean.setChecked(false);
                }
                mCheckedIds.clear();
                mBinding.tvCheckedNum.setText("已选0条");
            } else {
                mBinding.smartRefreshLayout.setEnableRefresh(true);
                mBinding.smartRefreshLayout.setEnableLoadMore(true);
                mBinding.tvManage.setText("管理");
                isCheck = false;
                mBinding.group.setVisibility(View.GONE);
                // Detaching first keeps the reset from running the select-all handler over every
                // row.
                mBinding.checkBox.setOnCheckedChangeListener(null);
                mBinding.checkBox.setChecked(false);
                mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
            }
            // The adapter is given the new mode and fully redrawn so every row shows or hides its
            // check state.
            mAdapter.setCheck(isCheck);
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_delete) {
            // Deleting needs at least one id; otherwise a toast is shown and no request is sent.
            if (mCheckedIds.size() == 0) {
                Toast.makeText(getContext(), "至少选择一项", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is closed in both callbacks below.
                showProgressDialog(false, "请稍候");
                //删除通话记录
                StringBuilder strIds = new StringBuilder();
                for (String s : mCheckedIds) {
                    // Ids 4 and 7 produce ",4,7". substring(1) then drops the leading comma to
                    // send "4,7". This only runs when mCheckedIds is non-empty, so the string is
                    // never empty here.
                    strIds.append("," + s);
                }
                // The joined ids and the stored user id make up the delete request.
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                                .deleteCallLog(SpUtil.getInstance().getUserId(), strIds.toString().substring(1))
                        , new BaseObserver<BaseResponseBean>(null) {
                            @Override
                            public void onSuccess(BaseResponseBean baseResponseBean) {
                                closeProgressDialog();
                                if (baseResponseBean.code == 200) {
                                    Toast.makeText(getContext(), "已完成", Toast.LENGTH_SHORT).show();
                                    // The break is required: removing from mList inside its
                                    // for-each loop would make the next iteration throw
                                    // ConcurrentModificationException. Each id removes at most one
                                    // row.
                                    for (String s : mCheckedIds) {
                                        for (CallRecordListBean.DataBean.RecordsBean recordsBean :
                                                mList) {
                                            if (String.valueOf(recordsBean.getId()).equals(s)) {
                                                mList.remove(recordsBean);
                                                break;
                                            }
                                        }
                                    }
                                    // Leaves selection mode the same way cancel does in onClick:
                                    // clears ids, hides the group, resets the box with its
                                    // listener detached, and enables paging again.
                                    mCheckedIds.clear();
                                    isCheck = false;
                                    mAdapter.setCheck(isCheck);
                                    mBinding.group.setVisibility(View.GONE);
                                    mBinding.tvCheckedNum.setText("已选0条");
                                    mBinding.checkBox.setOnCheckedChangeListener(null);
                                    mBinding.checkBox.setChecked(false);
                                    mBinding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);

                                    mBinding.smartRefreshLayout.setEnableRefresh(true);
                                    mBinding.smartRefreshLayout.setEnableLoadMore(true);
                                    mBinding.tvManage.setText("管理");

                                    mAdapter.notifyDataSetChanged();
                                    // Hides manage when the deletion emptied the list.
                                    if (mList.size() == 0) {
                                        mBinding.tvManage.setVisibility(View.GONE);
                                    } else {
                                        mBinding.tvManage.setVisibility(View.VISIBLE);
                                    }
                                    // Reload from page 1 so the page counter matches the server's
                                    // list after the removal.
                                    refresh();
                                } else
                                    Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponseException e) {
                                // On failure, selection mode and mCheckedIds stay as they were, so
                                // the same delete can be retried.
                                closeProgressDialog();
                                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }
}
