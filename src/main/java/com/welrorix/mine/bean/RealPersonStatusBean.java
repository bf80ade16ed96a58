package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of selectImmortal: the real-person check's status (1 passed) and its photo.
 */
public class RealPersonStatusBean extends BaseResponseBean<RealPersonStatusBean.DataBean> {

    public static class DataBean {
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
