/*
 * Adds nothing to its base view model; the constructor only forwards both flags.
 */
package com.welrorix.dynamics.viewModel;

import com.welrorix.base.viewmodel.MvvmBaseViewModel;

public class DynamicViewModel extends MvvmBaseViewModel {
    public DynamicViewModel(boolean isNeedByPassConstructor, boolean isReleaseConstructor) {
        super(isNeedByPassConstructor, isReleaseConstructor);
    }
}
