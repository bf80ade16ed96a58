/*
 * Shows the user's conversations from ConversationManagerKit in a pull-to-refresh list and
 * switches between two modes with isCheck. In normal mode a tap looks up the peer on the server
 * and then opens ChatActivity; in manage mode a tap toggles that row's checked flag. mList is the
 * one list the adapter draws from: every reload clears and refills it, and the manage controls
 * read and write the checked flags on its items. Loads run on resume, on pull-down, on each new IM
 * message through a listener that lives from onViewCreated to onDestroyView, and after a batch
 * delete.
 */
package com.welrorix.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.welrorix.base.beans.ConversationInfo;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.R;
import com.welrorix.message.activity.ChatActivity;
import com.welrorix.message.adapter.ConversationListAdapter;
import com.welrorix.message.api.Api;
import com.welrorix.message.bean.UserChatBean;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.welrorix.tuikit.base.IUIKitCallBack;
import com.welrorix.tuikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：the logged-in user's IM conversations, pinned first, then the newest. A row opens the
 * chat; in manage mode rows are ticked and deleted. The list reloads when shown and when a message
 * comes in.
 */
public class ConversationFragment extends Fragment {
    /**
     * The adapter holds this same list, so it is changed in place and never replaced, and the
     * adapter is told after each change.
     */
    private final List<ConversationInfo> mList = new ArrayList<>();
    private ConversationListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvManage, mTvCheckedNum;
    private View mGroup;
    private CheckBox mCheckBox;
    /**
     * True while in manage mode; it decides what a row tap does and whether a reload recounts the
     * ticks.
     */
    private boolean isCheck;

    /**
     * Kept in a field so the same instance can be passed to both addIMEventListener and
     * removeIMEventListener.
     */
    private final IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            loadConversations();
        }
    };

    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mTvManage = view.findViewById(R.id.tv_manage);
        mTvCheckedNum = view.findViewById(R.id.tv_checked_num);
        mGroup = view.findViewById(R.id.group);
        mCheckBox = view.findViewById(R.id.checkBox);
        mAdapter = new ConversationListAdapter(mList);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Positions index mList directly, because the adapter was built on that list.
            if (isCheck) {
                mList.get(position).setChecked(!mList.get(position).isChecked());
                mAdapter.notifyItemChanged(position);
                showChecked();
            } else {
                openChat(mList.get(position));
            }
        });
        // Select-all copies the box's new state to every row, then showChecked recounts so the
        // label matches.
        mCheckBox.setOnClickListener(v -> {
            for (ConversationInfo info : mList) {
                info.setChecked(mCheckBox.isChecked());
            }
            mAdapter.notifyDataSetChanged();
            showChecked();
        });
        mTvManage.setOnClickListener(v -> setManaging(!isCheck));
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> deleteChecked());
        // Only pull-down refresh is used; a single load brings in the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadConversations());
        TUIKit.addIMEventListener(mIMEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    private void loadConversations() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // mRefreshLayout is set only in onViewCreated, so null means the views were never
                // found and all view work is skipped.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mList.clear();
                // The unchecked cast relies on loadConversation passing a List of
                // ConversationInfo.
                mList.addAll((List<ConversationInfo>) data);
                mAdapter.notifyDataSetChanged();
                // An empty reply hides the manage button.
                mTvManage.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                // Reloaded items may carry different checked flags, so in manage mode the label
                // and select-all box are recomputed.
                if (isCheck) {
                    showChecked();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Only the spinner is stopped; mList keeps what it held before.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /** The chat needs the peer's follow details first, as every way into it does. */
    private void openChat(ConversationInfo info) {
        // info.getId() is the peer id used for the follow lookup, the chat extras and the c2c_
        // conversation id.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTUserFollowUser(info.getId()), new BaseObserver<UserChatBean>(null) {
            @Override
            public void onSuccess(UserChatBean bean) {
                // A reply that comes once the fragment is gone is dropped.
                if (!isAdded()) {
                    return;
                }
                // Only code 200 opens the chat; any other code shows the server's msg as a toast.
                if (bean.code == 200) {
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("userId", info.getId());
                    intent.putExtra("userName", info.getTitle());
                    // Takes the first icon URL, so the conversation is expected to have at least
                    // one.
                    intent.putExtra("userImageUrl", info.getIconUrlList().get(0).toString());
                    // The IM conversation id is the peer id with a c2c_ prefix, the same form
                    // deleteChecked uses; for example, peer 42 gives c2c_42.
                    intent.putExtra("conversationID", "c2c_" + info.getId());
                    intent.putExtra("isTop", info.isTop());
                    intent.putExtra("UserChatBean", bean.getData());
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Entering and leaving manage mode both clear every tick and the select-all box, so no
     * selection carries from one mode to the next. Pull-down refresh is off while managing.
     */
    private void setManaging(boolean managing) {
        isCheck = managing;
        for (ConversationInfo info : mList) {
            info.setChecked(false);
        }
        mCheckBox.setChecked(false);
        mTvManage.setText(managing ? "取消" : "管理");
        mGroup.setVisibility(managing ? View.VISIBLE : View.GONE);
        mRefreshLayout.setEnableRefresh(!managing);
        mAdapter.setCheck(managing);
        mAdapter.notifyDataSetChanged();
        showChecked();
    }

    /**
     * Counts ticked rows. The select-all box is on only when every row is ticked and there is at
     * least one row: 3 of 3 sets it, 2 of 3 clears it, and an empty list leaves it off.
     */
    private void showChecked() {
        int checked = 0;
        for (ConversationInfo info : mList) {
            if (info.isChecked()) {
                checked++;
            }
        }
        mCheckBox.setChecked(checked > 0 && checked == mList.size());
        // For example, two ticked rows show 已选2条.
        mTvCheckedNum.setText("已选" + checked + "条");
    }

    private void deleteChecked() {
        List<ConversationInfo> checked = new ArrayList<>();
        for (ConversationInfo info : mList) {
            if (info.isChecked()) {
                checked.add(info);
            }
        }
        // With nothing ticked, a toast asks for at least one and no delete is sent.
        if (checked.isEmpty()) {
            Toast.makeText(getContext(), "至少选择一项", Toast.LENGTH_SHORT).show();
            return;
        }
        // A one-element array lets the anonymous callbacks share one counter; it starts at the
        // number of deletes sent.
        int[] left = {checked.size()};
        for (ConversationInfo info : checked) {
            // One delete is sent per ticked row without waiting for the others, each using the
            // c2c_ id form.
            V2TIMManager.getConversationManager().deleteConversation("c2c_" + info.getId(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    done();
                }

                @Override
                public void onError(int code, String desc) {
                    // A failed delete shows its error and still counts as done, so one failure
                    // does not block the reset and reload.
                    Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                    done();
                }

                private void done() {
                    // Only the last reply, success or error, resets the mode and reloads: three
                    // deletes count down 3, 2, 1, 0 and act on the third. The null check skips
                    // this if the views were never found.
                    if (--left[0] == 0 && mRefreshLayout != null) {
                        setManaging(false);
                        loadConversations();
                    }
                }
            });
        }
    }
}
