package com.welrorix.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;

import java.util.List;

/**
 * Base fragment: inflates getLayoutId() into mBinding in onCreateView, so it is ready by
 * onViewCreated, where a view model from getViewModel() is tied to the lifecycle and its results
 * handed to onLoadDataSuccess. D is the list item type of the view model.
 */
public abstract class MvvmBaseFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D> extends Fragment {

    protected V mBinding;
    protected VM viewModel;
    private ProgressDialog mProgressDialog;

    public abstract int getLayoutId();

    /**
     * May return null: the fragment then has no view model.
     */
    public abstract VM getViewModel();

    /**
     * Called with the view model's single result (list null) or its list (data null).
     */
    public abstract void onLoadDataSuccess(BaseResponseBean data, List<D> list);

    protected abstract void onRetryBtnClick();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once per fragment; a new view only observes it again.
        if (viewModel == null) {
            viewModel = getViewModel();
            if (viewModel != null) {
                getLifecycle().addObserver(viewModel);
            }
        }
        if (viewModel != null) {
            // data and dataList exist only when the view model was built to use them.
            if (viewModel.data != null) {
                viewModel.data.observe(getViewLifecycleOwner(), data -> onLoadDataSuccess((BaseResponseBean) data, null));
            }
            if (viewModel.dataList != null) {
                viewModel.dataList.observe(getViewLifecycleOwner(), list -> onLoadDataSuccess(null, (List<D>) list));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeProgressDialog();
    }

    @SuppressWarnings("deprecation")
    public void showProgressDialog(boolean cancelable, String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(requireContext());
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
