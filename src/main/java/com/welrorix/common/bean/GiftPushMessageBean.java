package com.welrorix.common.bean;

/**
 * A push that tells of a gift received: the gift's images.
 */
public class GiftPushMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GiftListBean.DataBean gift;

        public GiftListBean.DataBean getGift() {
            return gift;
        }
    }
}
