package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of unsubscribe: when the cancellation takes effect, as a date and as a timestamp in ms.
 */
public class CancelAccountBean extends BaseResponseBean<CancelAccountBean.DataBean> {

    public static class DataBean {
        private String date;
        private long timestamp;

        public String getDate() {
            return date;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
