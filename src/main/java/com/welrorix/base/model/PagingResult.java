package com.welrorix.base.model;

/**
 * What a list result means for paging: whether it is empty, whether it is the first page, and
 * whether another page may follow.
 */
public class PagingResult {
    public final boolean isEmpty;
    public final boolean isFirstPage;
    public final boolean hasNextPage;

    public PagingResult(boolean isEmpty, boolean isFirstPage, boolean hasNextPage) {
        this.isEmpty = isEmpty;
        this.isFirstPage = isFirstPage;
        this.hasNextPage = hasNextPage;
    }
}
