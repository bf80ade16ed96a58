/*
 * Implements the message module's provider: it keeps the Context given in init, returns the root
 * message fragment, and opens the chat screen. Opening a chat first asks the server for the follow
 * relation with the target user, and launches ChatActivity only once that call succeeds. The
 * launch carries the user's id, name and avatar URL plus the returned data as extras. init must
 * run before startToChatActivity, because both the launch and the error toast use the stored
 * Context.
 */
package com.welrorix.message.provider;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welrorix.common.arouter.message.IMessageProvider;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.message.activity.ChatActivity;
import com.welrorix.message.api.Api;
import com.welrorix.message.bean.UserChatBean;
import com.welrorix.message.fragment.RootMessageFragment;

public class MessageProvider implements IMessageProvider {

    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * 返回消息页面
     */
    @Override
    public Fragment getMessageFragment() {
        return RootMessageFragment.newInstance();
    }

    @Override
    public void startToChatActivity(final String userId, final String userName, final String userImageUrl) {
        // On success the returned data travels as the UserChatBean extra; on failure a toast shows
        // the error and no screen opens.
        RetrofitUtil.execute(RetrofitUtil.getService(Api.class).selectTUserFollowUser(userId), new BaseObserver<UserChatBean>(null) {
            @Override
            public void onSuccess(UserChatBean bean) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.putExtra("userImageUrl", userImageUrl);
                intent.putExtra("UserChatBean",bean.getData());
                // The new-task flag is needed because the stored Context need not be an Activity,
                // and starting an activity from a non-Activity context without it throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseException e) {
                Toast.makeText(mContext, e.message, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
