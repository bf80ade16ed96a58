/*
 * Response bean for getSystemSet in Api, whose payload holds two integer prices, videoPrice and
 * voicePrice; BaseResponseBean takes the nested DataBean as its payload type.
 */
package com.welrorix.home.bean;

import com.welrorix.base.beans.BaseResponseBean;

public class MatchPriceBean extends BaseResponseBean<MatchPriceBean.DataBean> {

    public static class DataBean {
        private int videoPrice;
        private int voicePrice;

        public int getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(int videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getVoicePrice() {
            return voicePrice;
        }

        public void setVoicePrice(int voicePrice) {
            this.voicePrice = voicePrice;
        }
    }
}
