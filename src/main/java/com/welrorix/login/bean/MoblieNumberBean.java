package com.welrorix.login.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of user/verificationPhone: the account the number now belongs to.
 */
public class MoblieNumberBean extends BaseResponseBean<MoblieNumberBean.DataBean> {

    public static class DataBean {
        private String accessToken;
        /** 1 when the account has filled in its registration info. */
        private int register;
        private LoginInfoBean.TuserAgeVOBean tuserAgeVO;

        public String getAccessToken() {
            return accessToken;
        }

        public int getRegister() {
            return register;
        }

        public LoginInfoBean.TuserAgeVOBean getTuserAgeVO() {
            return tuserAgeVO;
        }
    }
}
