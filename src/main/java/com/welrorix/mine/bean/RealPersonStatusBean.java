package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of selectImmortal: the state of the real-person check and the photo sent for it.
 */
public class RealPersonStatusBean extends BaseResponseBean<RealPersonStatusBean.DataBean> {

    public static class DataBean {
        /**
         * 0: under review, 1: passed, 2: failed.
         */
        private int status;
        private String immortalUrl;

        public int getStatus() {
            return status;
        }

        public String getImmortalUrl() {
            return immortalUrl;
        }
    }
}
