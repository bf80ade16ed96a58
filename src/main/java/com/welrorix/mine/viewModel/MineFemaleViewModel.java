/*
 * Passes both constructor flags unchanged to MvvmBaseViewModel and adds no behaviour of its own.
 */
package com.welrorix.mine.viewModel;

import com.welrorix.base.viewmodel.MvvmBaseViewModel;

public class MineFemaleViewModel extends MvvmBaseViewModel {
    public MineFemaleViewModel(boolean isNetWorking, boolean loginResult) {
        super(isNetWorking, loginResult);
    }
}
