/*
 * Holds the reply to the message and privacy settings query: five integer flags inside the generic
 * response wrapper.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Binds the wrapper's type parameter to DataBean, so the reply's data is read as this settings
 * object.
 */
public class InfoSettingBean extends BaseResponseBean<InfoSettingBean.DataBean> {



    /**
     * Field names match the form keys of updateMessageSet, so values read here can be sent back
     * unchanged. A field that is never set stays at Java's default of 0, which looks the same as
     * an explicit 0.
     */
    public static class DataBean {
        /**
         * giftInform : 0
         * wealthVisible : 0
         * charmVisible : 0
         */

        private int giftInform;
        private int wealthVisible;
        private int charmVisible;
        private int isUp;
        private int intimateVisible;

        public int getIntimateVisible() {
            return intimateVisible;
        }

        public void setIntimateVisible(int intimateVisible) {
            this.intimateVisible = intimateVisible;
        }

        public int getGiftInform() {
            return giftInform;
        }

        public void setGiftInform(int giftInform) {
            this.giftInform = giftInform;
        }

        public int getWealthVisible() {
            return wealthVisible;
        }

        public void setWealthVisible(int wealthVisible) {
            this.wealthVisible = wealthVisible;
        }

        public int getCharmVisible() {
            return charmVisible;
        }

        public void setCharmVisible(int charmVisible) {
            this.charmVisible = charmVisible;
        }

        public int getIsUp() {
            return isUp;
        }

        public void setIsUp(int isUp) {
            this.isUp = isUp;
        }

    }
}
