/*
 * Settings screen for a one-to-one chat. Conversation and user state arrive as intent extras, are
 * shown in onCreate, and can then be changed: pin the conversation, clear C2C history, toggle
 * blacklist or follow, or open the user center or report screen. Each change that succeeds updates
 * the matching field and writes an extra into the shared data Intent, which onBackPressed returns
 * with result code 1, so the caller only gets extras for settings that actually changed. An IM
 * listener added in onCreate and removed in onDestroy closes the screen when the account is forced
 * offline.
 */
package com.welrorix.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welrorix.base.activity.MvvmBaseActivity;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.common.Constants;
import com.welrorix.common.arouter.ARouterManager;
import com.welrorix.common.arouter.mine.IMineProvider;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.R;
import com.welrorix.message.api.Api;
import com.welrorix.message.databinding.ActivityChatSettingBinding;
import com.welrorix.tuikit.TUIKit;
import com.welrorix.tuikit.base.IMEventListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

public class ChatSettingActivity extends MvvmBaseActivity<ActivityChatSettingBinding, MvvmBaseViewModel, Object> {

    /**
     * Looked up lazily through ARouter on the first user-center or report click, then reused.
     */
    private IMineProvider mIMineProvider;
    private String conversationID;
    private String userId;
    private String userName;
    private String userImageUrl;
    /**
     * isTop, followStatus and isBlacklist mirror server state; they are flipped only inside
     * success callbacks, so a failed request leaves them untouched.
     */
    private boolean isTop;
    private int followStatus;
    private int isBlacklist;
    /**
     * Collects one extra per setting that changed; repeated toggles overwrite the same key, so it
     * always holds the latest state.
     */
    private Intent data = new Intent();//返回时带回的结果数据

    /**
     * Uses finish() rather than onBackPressed, so on forced offline the data intent is never
     * passed to setResult.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate so TUIKit stops calling back into this destroyed
        // activity.
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TUIKit.addIMEventListener(mIMEventListener);

        mBinding.commonTitleBar.getCenterTextView().getPaint().setFakeBoldText(true);
        // The left arrow goes through onBackPressed, so it returns the same result as the back
        // key.
        mBinding.commonTitleBar.getLeftCustomView().setOnClickListener(view -> onBackPressed());

        // Missing extras fall back to false for isTop and 0 for followStatus and isAddBlackList;
        // missing strings become null.
        conversationID = getIntent().getStringExtra("conversationID");
        isTop = getIntent().getBooleanExtra("isTop", false);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        userImageUrl = getIntent().getStringExtra("userImageUrl");
        followStatus = getIntent().getIntExtra("followStatus", 0);
        isBlacklist = getIntent().getIntExtra("isAddBlackList", 0);

        // The placeholder depends on the stored userSex: 0 picks the girl head, any other value
        // the boy head.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
            Glide.with(this).load(userImageUrl).placeholder(R.drawable.girl_default_head).into(mBinding.circleImageView);
        } else {
            Glide.with(this).load(userImageUrl).placeholder(R.drawable.boy_default_head).into(mBinding.circleImageView);
        }

        mBinding.tvUserName.setText(userName);
        // Switches are only turned on here; when a flag is off, the layout's initial switch state
        // and text stay as they are.
        if (isTop) {
            mBinding.sbZhiding.setToggleOn();
        }
        if (followStatus != 0) {
            mBinding.tvFollow.setText("已关注");
        }
        if (isBlacklist != 0) {
            mBinding.sbBlacklist.setToggleOn();
        }
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean result, List data) {

    }

    @Override
    public void onBackPressed() {
        // The back key and the title-bar arrow both leave here, so extras in data reach the
        // caller with result code 1.
        setResult(1, data);
        super.onBackPressed();
    }

    public void onClick(View v) {
        // Each branch is picked by the clicked view's id; a click on any other id does nothing.
        if (v.getId() == R.id.view_usercenter) {
            //用户中心
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            mIMineProvider.startToUserCenterActivity(userId, userName, userImageUrl);
        } else if (v.getId() == R.id.view_zhiding) {
            //置顶
            mBinding.viewZhiding.setEnabled(false);
            // Asks for the opposite of the current state. For example, isTop false sends pin true;
            // on success isTop becomes true, the switch turns on, and isTop=true goes into data.
            V2TIMManager.getConversationManager().pinConversation(conversationID, !isTop, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    mBinding.viewZhiding.setEnabled(true);
                    if (isTop) {
                        isTop = false;
                        Toast.makeText(ChatSettingActivity.this, "已取消置顶", Toast.LENGTH_SHORT).show();
                        mBinding.sbZhiding.setToggleOff(true);
                    } else {
                        isTop = true;
                        Toast.makeText(ChatSettingActivity.this, "已置顶", Toast.LENGTH_SHORT).show();
                        mBinding.sbZhiding.setToggleOn(true);
                    }
                    data.putExtra("isTop", isTop);
                }

                @Override
                public void onError(int code, String desc) {
                    // On error, only the row is re-enabled; isTop and the switch keep their old
                    // values.
                    mBinding.viewZhiding.setEnabled(true);
                    Toast.makeText(ChatSettingActivity.this, "请重试", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (v.getId() == R.id.view_clear_chat_record) {
            //清除聊天记录
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(ChatSettingActivity.this, "聊天记已清空", Toast.LENGTH_SHORT).show();
                    // "clear" is put into data only after the SDK confirms the history is gone.
                    // This row is not disabled while the request runs.
                    data.putExtra("clear", true);
                }

                @Override
                public void onError(int code, String desc) {
                    Toast.makeText(ChatSettingActivity.this, "请重试", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (v.getId() == R.id.view_jubao) {
            //举报
            if (mIMineProvider == null) {
                mIMineProvider = ARouterManager.provide(IMineProvider.class, "/mine/IMineProvider");
            }
            // Opens the report screen for the chat partner through the same cached provider.
            mIMineProvider.startToReportActivity(userId);
        } else if (v.getId() == R.id.view_blacklist) {
            //加入或移出黑名单
            mBinding.viewBlacklist.setEnabled(false);
            // Sends the target state: 1 when not blacklisted and 0 when blacklisted. For example,
            // isBlacklist 0 sends blackList(userId, 1).
            RetrofitUtil.execute(RetrofitUtil.getService(Api.class).blackList(userId, isBlacklist == 0 ? 1 : 0), new BaseObserver<BaseResponseBean>(null) {
                @Override
                public void onSuccess(BaseResponseBean baseBean) {
                    mBinding.viewBlacklist.setEnabled(true);
                    // Only response code 200 counts as success; any other code shows the server
                    // msg and leaves state unchanged.
                    if (baseBean.code == 200) {
                        if (isBlacklist == 0) {
                            isBlacklist = 1;
                            mBinding.sbBlacklist.setToggleOn(true);
                            Toast.makeText(ChatSettingActivity.this, "该用户已被拉入黑名单", Toast.LENGTH_SHORT).show();
                        } else {
                            isBlacklist = 0;
                            mBinding.sbBlacklist.setToggleOff(true);
                            Toast.makeText(ChatSettingActivity.this, "该用户已从黑名单移除", Toast.LENGTH_SHORT).show();
                        }
                        // After a toggle, isBlacklist is always 0 or 1, even if the intent had
                        // passed some other nonzero value.
                        data.putExtra("isAddBlackList", isBlacklist);
                    } else {
                        Toast.makeText(ChatSettingActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ExceptionHandle.ResponseException e) {
                    // A transport or parse failure re-enables the row and leaves the blacklist
                    // state as it was.
                    mBinding.viewBlacklist.setEnabled(true);
                    Toast.makeText(ChatSettingActivity.this, e.message, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (v.getId() == R.id.tv_follow) {
            //关注
            mBinding.tvFollow.setEnabled(false);
            // followStatus 0 calls followCancel(userId, 1) to follow; any nonzero value calls
            // followCancel(userId, 0) to unfollow.
            if (followStatus == 0) {
                //关注
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).followCancel(userId, 1), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean baseBean) {
                        mBinding.tvFollow.setEnabled(true);
                        if (baseBean.code == 200) {
                            Toast.makeText(ChatSettingActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                            mBinding.tvFollow.setText("已关注");
                            // After a change, followStatus is always 0 or 1, and the new value is
                            // returned to the caller.
                            followStatus = 1;
                            data.putExtra("followStatus", followStatus);
                        } else {
                            Toast.makeText(ChatSettingActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.tvFollow.setEnabled(true);
                        Toast.makeText(ChatSettingActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                //取关
                RetrofitUtil.execute(RetrofitUtil.getService(Api.class).followCancel(userId, 0), new BaseObserver<BaseResponseBean>(null) {
                    @Override
                    public void onSuccess(BaseResponseBean baseBean) {
                        mBinding.tvFollow.setEnabled(true);
                        if (baseBean.code == 200) {
                            Toast.makeText(ChatSettingActivity.this, "已取消关注", Toast.LENGTH_SHORT).show();
                            mBinding.tvFollow.setText("关注");
                            // Reset to 0 so the next tap takes the follow branch again.
                            followStatus = 0;
                            data.putExtra("followStatus", followStatus);
                        } else {
                            Toast.makeText(ChatSettingActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponseException e) {
                        mBinding.tvFollow.setEnabled(true);
                        Toast.makeText(ChatSettingActivity.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
