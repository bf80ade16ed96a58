/*
 * Marks a one-to-one conversation as read through the IM SDK's message manager, then fetches that
 * conversation's recent history and hands it to the registered view model through loadSuccess. The
 * load and refresh hooks are empty, so history only arrives when markC2CMessageAsRead is called.
 */
package com.welrorix.message.model;

import com.welrorix.base.model.MvvmBaseModel;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.List;

public class ChatActivityModel extends MvvmBaseModel {


    public ChatActivityModel() {
        super(false, null, null);
    }


    @Override
    protected void load() {

    }

    @Override
    public void refresh() {

    }

    public void markC2CMessageAsRead(String userId) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // History is requested only after the read mark succeeds; it asks for at most 10
                // messages, and the null starting message begins from the most recent one.
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 10, null, new V2TIMSendCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        // The list goes out as the data payload with no response bean; neither
                        // onError passes anything on, so on failure no result is delivered.
                        loadSuccess(null, v2TIMMessages);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


}
