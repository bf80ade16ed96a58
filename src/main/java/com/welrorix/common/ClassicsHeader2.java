/*
 * A pull-down refresh header whose labels talk about loading older chat records, with the
 * last-update time hidden.
 */
package com.welrorix.common;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class ClassicsHeader2 extends ClassicsHeader {

    public ClassicsHeader2(Context context) {
        super(context);
        mTextFinish = "加载完成";
        mTextPulling = "下拉加载更多聊天记录";
        mTextRefreshing = "正在加载";
        mTextLoading = "正在加载";
        mTextRelease = "释放立即加载";
        mTextFinish = "加载完成";
        mTextFailed = "加载失败";
        mTextUpdate = "上次更新 M-d HH:mm";
        mEnableLastTime = false;
    }

    /**
     * Built from XML, this constructor keeps the parent's labels and last-time setting and does
     * not apply the custom text.
     */
    public ClassicsHeader2(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
