package com.welrorix.login.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of user/login and user/loginRegisterInfo.
 */
public class LoginInfoBean extends BaseResponseBean<LoginInfoBean.DataBean> {

    public static class DataBean {
        private String accessToken;
        /** 1 when the account has filled in its registration info. */
        private int register;
        /** 1 when the account has a mobile number; a WeChat login without one must bind it first. */
        private int weChatAccount;
        private TuserAgeVOBean tuserAgeVO;

        public String getAccessToken() {
            return accessToken;
        }

        public int getRegister() {
            return register;
        }

        public int getWeChatAccount() {
            return weChatAccount;
        }

        public TuserAgeVOBean getTuserAgeVO() {
            return tuserAgeVO;
        }
    }

    public static class TuserAgeVOBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
