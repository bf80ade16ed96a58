/*
 * View model for the chat screen; it creates a ChatActivityModel and registers itself so the
 * loaded history reaches it.
 */
package com.welrorix.message.viewModel;

import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.message.model.ChatActivityModel;

public class ChatActivityViewModel extends MvvmBaseViewModel {


    public ChatActivityViewModel() {
        super(true, true);
        model = new ChatActivityModel();
        model.register(this);
    }


}
