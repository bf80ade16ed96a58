package com.welrorix.home.viewModel;

import com.welrorix.base.model.MvvmBaseModel;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.home.bean.UserInfoListBean;

/**
 * The home tab's view model type. HomeFragment makes its requests itself and hands out no
 * instance, so this one carries no model.
 */
public class HomeFemaleViewModel extends MvvmBaseViewModel<MvvmBaseModel, UserInfoListBean.DataBean> {
    public HomeFemaleViewModel() {
        super(false, true);
    }
}
