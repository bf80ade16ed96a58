package com.welrorix.base.model;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads data for view models and reports each result to the registered listeners. A paging model
 * counts pages from 1: refresh() loads the first page, loadNextPage() the page after the last
 * non-empty one. Subclasses fetch pageNumber in load() and end it with loadSuccess or loadFail.
 */
public abstract class MvvmBaseModel {
    private static final int FIRST_PAGE = 1;

    private final boolean mIsPaging;
    private final List<IBaseModelListener> mListeners = new ArrayList<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    protected int pageNumber = FIRST_PAGE;

    /**
     * The cache key and predefined data are accepted for the callers' sake; no caller passes
     * either and this model caches nothing.
     */
    public MvvmBaseModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData) {
        mIsPaging = isPaging;
    }

    protected abstract void load();

    public boolean isPaging() {
        return mIsPaging;
    }

    public void register(IBaseModelListener listener) {
        mListeners.add(listener);
    }

    public void refresh() {
        pageNumber = FIRST_PAGE;
        load();
    }

    public void loadNextPage() {
        load();
    }

    /**
     * Keeps a request's subscription so cancel() can end it.
     */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Ends every running request; their results are not reported.
     */
    public void cancel() {
        mDisposables.clear();
    }

    /**
     * Reports a single result (data) or a list. A non-empty page moves paging to the next page.
     */
    @SuppressWarnings("unchecked")
    protected void loadSuccess(BaseResponseBean data, List list) {
        boolean isEmpty = list == null || list.isEmpty();
        PagingResult pagingResult = new PagingResult(isEmpty, isFirstPage(), mIsPaging && !isEmpty);
        for (IBaseModelListener listener : mListeners) {
            listener.onLoadFinish(this, data, list, pagingResult);
        }
        if (mIsPaging && !isEmpty) {
            pageNumber++;
        }
    }

    protected void loadFail(String error) {
        PagingResult pagingResult = new PagingResult(true, isFirstPage(), false);
        for (IBaseModelListener listener : mListeners) {
            listener.onLoadFail(this, error, pagingResult);
        }
    }

    private boolean isFirstPage() {
        return !mIsPaging || pageNumber == FIRST_PAGE;
    }
}
