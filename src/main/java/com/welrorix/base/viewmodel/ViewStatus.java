/*
 * The display states that MvvmBaseViewModel sets from load results and failures.
 */
package com.welrorix.base.viewmodel;

public enum ViewStatus {
    /**
     * 加载中
     */
    LOADING,
    /**
     * 数据为空
     */
    EMPTY,
    /**
     * 展示内容
     */
    SHOW_CONTENT,
    /**
     * 没有更多数据
     */
    NO_MORE_DATA,
    /**
     * 刷新失败
     */
    REFRESH_ERROR,
    /**
     * 加载更多失败
     */
    LOAD_MORE_FAILED
}
