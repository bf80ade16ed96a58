/*
 * Fragment that shows the fragment_more layout and holds a CallBack, registered through
 * setCallBack, whose onCall takes an int id. getViewModel returns null, so no view model backs it.
 */
package com.welrorix.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.fragment.MvvmBaseFragment;
import com.welrorix.base.viewmodel.MvvmBaseViewModel;
import com.welrorix.message.R;
import com.welrorix.message.databinding.FragmentMoreBinding;

import java.util.List;

public class GiftFragment extends MvvmBaseFragment<FragmentMoreBinding, MvvmBaseViewModel, Object> {

    public CallBack mCallBack;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public MvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    public void onClick(View v) {

    }

    @Override
    public void onLoadDataSuccess(BaseResponseBean data, List<Object> list) {

    }

    /**
     * Callback type stored by setCallBack; onCall receives a single int id.
     */
    public interface CallBack {
        void onCall(int id);
    }
}
