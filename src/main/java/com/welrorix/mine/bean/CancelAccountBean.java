package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of unsubscribe: when the account cancellation was filed, as a timestamp and as a date.
 */
public class CancelAccountBean extends BaseResponseBean<CancelAccountBean.DataBean> {

    public static class DataBean {
        private long timestamp;
        private String date;

        public long getTimestamp() {
            return timestamp;
        }

        public String getDate() {
            return date;
        }
    }
}
