package com.welrorix.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen: binds getLayoutId() as the content view into mBinding, and, when getViewModel()
 * gives one, ties the view model to this activity's lifecycle and hands its results to
 * onLoadDataSuccess. D is the list item type of the view model.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D> extends AppCompatActivity {

    /**
     * Activities created and not yet destroyed, oldest first; used to finish them all at once.
     */
    public static List<Activity> mActivityList = new ArrayList<>();

    protected V mBinding;
    protected VM viewModel;
    private ProgressDialog mProgressDialog;

    public abstract int getLayoutId();

    /**
     * May return null: the screen then has no view model.
     */
    protected abstract VM getViewModel();

    /**
     * Called with the view model's single result (list null) or its list (data null).
     */
    public abstract void onLoadDataSuccess(BaseResponseBean data, List<D> list);

    protected abstract void onRetryBtnClick();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityList.add(this);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            // data and dataList exist only when the view model was built to use them.
            if (viewModel.data != null) {
                viewModel.data.observe(this, data -> onLoadDataSuccess((BaseResponseBean) data, null));
            }
            if (viewModel.dataList != null) {
                viewModel.dataList.observe(this, list -> onLoadDataSuccess(null, (List<D>) list));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeProgressDialog();
        mActivityList.remove(this);
    }

    @SuppressWarnings("deprecation")
    public void showLoadingDialog(boolean cancelable, String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
