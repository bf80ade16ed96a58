package com.welrorix.common.bean;

/**
 * Content of the push titled "4": an account was cancelled.
 */
public class CancelAccountPushMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The cancelled account. */
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
