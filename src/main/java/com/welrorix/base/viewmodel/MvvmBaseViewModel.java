/*
 * A base ViewModel that turns a model's load callbacks into LiveData for a page: a ViewStatus, an
 * error message, and either one response bean or a list of items. Subclasses assign model;
 * tryToRefresh and onCleared forward to it. onLoadFinish posts values, so it may be called off the
 * main thread. onLoadFail uses setValue, so it must run on the main thread.
 */
package com.welrorix.base.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.model.IBaseModelListener;
import com.welrorix.base.model.MvvmBaseModel;
import com.welrorix.base.model.PagingResult;

import java.util.List;

public abstract class MvvmBaseViewModel<M extends MvvmBaseModel,T> extends ViewModel implements LifecycleObserver, IBaseModelListener<T> {

    //页面状态
    public MutableLiveData<ViewStatus> viewStatusLiveData = new MutableLiveData<>();
    //错误信息
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    //数据,用于提交数据的情况
    public MutableLiveData<BaseResponseBean> data;
    //列表数据
    public MutableLiveData<List<T>> dataList;
    //数据处理层
    protected M model;

    /**
     * 构造方法
     * @param useData 是否使用data
     * @param useDataList 是否使用dataList
     */
    public MvvmBaseViewModel(boolean useData,boolean useDataList) {
        // onLoadFinish writes to data when a bean arrives and reads dataList otherwise, so these
        // flags must match the kind of result the model delivers.
        if (useData) {
            data = new MutableLiveData<>();
        }
        if (useDataList) {
            dataList = new MutableLiveData<>();
        }
        // A new page starts in LOADING with an empty message until the first callback arrives.
        viewStatusLiveData.setValue(ViewStatus.LOADING);
        errorMessage.setValue("");
    }

    public void tryToRefresh() {
        if (model != null) {
            model.refresh();
        }
    }

    /**
     * ViewModel被销毁的时候调用，通常是页面级事件
     */
    @Override
    protected void onCleared() {
        if (null != model)
            model.cancel();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, BaseResponseBean data, List<T> list, PagingResult... pagingResult) {
        // Callbacks from any model other than the current one are dropped, so results from a
        // replaced model cannot overwrite the page.
        if (model != this.model) return;
        if (data!=null) {
            //单数据 responseBean
            this.data.postValue(data);
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
        } else {
            // A first page empties the list held so far before anything new is posted, so a
            // refresh does not mix old and new items.
            if (pagingResult[0].isFirstPage && dataList.getValue() != null) {
                dataList.getValue().clear();
            }
            // An empty first page means there is nothing to show (EMPTY). An empty later page
            // means paging has reached its end (NO_MORE_DATA).
            if (pagingResult[0].isEmpty) {
                if (pagingResult[0].isFirstPage) {
                    viewStatusLiveData.postValue(ViewStatus.EMPTY);
                } else {
                    viewStatusLiveData.postValue(ViewStatus.NO_MORE_DATA);
                }
            } else {
                //有数据
                dataList.postValue(list);
                viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
            }
        }

    }

    @Override
    public void onLoadFail(MvvmBaseModel model, String error, PagingResult... pagingResult) {
        errorMessage.setValue(error);
        // The short-circuit reads pagingResult[0] only for paging models. A failure on page two or
        // later becomes LOAD_MORE_FAILED, and any other failure becomes REFRESH_ERROR.
        if (model.isPaging() && !pagingResult[0].isFirstPage) {
            viewStatusLiveData.setValue(ViewStatus.LOAD_MORE_FAILED);
        } else {
            viewStatusLiveData.setValue(ViewStatus.REFRESH_ERROR);
        }
    }

    /**
     * 恢复事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
    }
}
