package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of selectImmortal: the real-person review's status (1 passed, 0 pending, 2 failed, -1 none)
 * and the photo that was submitted.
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
