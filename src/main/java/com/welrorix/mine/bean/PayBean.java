/*
 * Reply model whose DataBean carries a new order's payment data. For WeChat these are app id,
 * partner id, prepay id, package, nonce, timestamp and sign; for Alipay it is orderString. All are
 * read-only strings for handing to the matching pay SDK.
 */
package com.welrorix.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of order: what the pay SDK needs for the new order: WeChat's pay request fields, or
 * Alipay's order string.
 */
public class PayBean extends BaseResponseBean<PayBean.DataBean> {

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * timestamp is kept as a String, as the server sends it, not as a number.
         */
        private String timestamp;
        private String sign;
        private String orderString;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderString() {
            return orderString;
        }
    }
}
