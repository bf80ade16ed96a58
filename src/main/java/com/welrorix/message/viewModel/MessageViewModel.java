/*
 * View model that only forwards its paging and load-on-create flags to the base class.
 */
package com.welrorix.message.viewModel;

import com.welrorix.base.viewmodel.MvvmBaseViewModel;

public class MessageViewModel extends MvvmBaseViewModel {


    public MessageViewModel(boolean withPage, boolean loadOnCreate) {
        super(withPage, loadOnCreate);

    }


}
