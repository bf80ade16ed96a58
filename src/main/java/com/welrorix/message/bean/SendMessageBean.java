/*
 * Wraps one server reply whose data holds a single int, the diamond count, read through
 * getDiamond.
 */
package com.welrorix.message.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * 聊天计费结果：扣费后的钻石余额
 */
public class SendMessageBean extends BaseResponseBean<SendMessageBean.DataBean> {

    public static class DataBean {
        private int diamond;

        public int getDiamond() {
            return diamond;
        }
    }
}
