/*
 * Gives other modules the message list fragment, and opens a chat with a given user.
 */
package com.welrorix.common.arouter.message;

import androidx.fragment.app.Fragment;

import com.welrorix.common.arouter.IProvider;

public interface IMessageProvider extends IProvider {
    Fragment getMessageFragment();

    void startToChatActivity(String userId, String userName, String userImageUrl);
}
