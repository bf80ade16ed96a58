package com.welrorix.base.model;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Receives a model's results. T is the list item type.
 */
public interface IBaseModelListener<T> {
    /**
     * Either data (a single result) or list is set; list results carry one PagingResult.
     */
    void onLoadFinish(MvvmBaseModel model, BaseResponseBean data, List<T> list, PagingResult... pagingResult);

    void onLoadFail(MvvmBaseModel model, String error, PagingResult... pagingResult);
}
