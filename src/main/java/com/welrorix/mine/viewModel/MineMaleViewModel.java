/*
 * Like the female variant, it forwards both flags to MvvmBaseViewModel and adds nothing.
 */
package com.welrorix.mine.viewModel;

import com.welrorix.base.viewmodel.MvvmBaseViewModel;

public class MineMaleViewModel extends MvvmBaseViewModel {
    public MineMaleViewModel(boolean isNetWorking, boolean loginResult) {
        super(isNetWorking, loginResult);
    }
}
