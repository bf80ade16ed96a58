/*
 * Holds the reply of a user charge-settings request: BaseResponseBean parameterised with the
 * nested DataBean, which carries the user's own settings (ChargeSetVOBean), a grade and a list of
 * SystemPriceBean tiers. Every nested type is a plain holder of int fields and getter/setter
 * pairs. No method computes, validates or links values. Whatever fills the bean alone decides
 * which tier applies to which user.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * The type argument makes DataBean the payload type of the base response, so nothing extra is
 * added at this level.
 */
public class UserChargeSettingBean extends BaseResponseBean<UserChargeSettingBean.DataBean> {

    public static class DataBean {
        /**
         * Null until setChargeSetVO is called; readers must handle a reply that carries no
         * personal settings.
         */
        private UserChargeSettingBean.DataBean.ChargeSetVOBean chargeSetVO;
        /**
         * Defaults to 0 when never set; no code here compares it with the grade field inside each
         * SystemPriceBean.
         */
        private int grade;
        /**
         * Held by reference and null until set; the order of tiers is whatever order the setter
         * received.
         */
        private List<SystemPriceBean> systemPrice;

        /**
         * One price tier. charmMin and charmMax are stored as given, and nothing here checks that
         * min is not above max or that tiers do not overlap.
         */
        public static class SystemPriceBean {
            private int charmMax;
            private int charmMin;
            private int grade;
            private int id;
            /**
             * All prices are plain ints with no unit or range enforced, so 0 and negative values
             * are kept as they come.
             */
            private int picturePrice;
            private int videoPrice;
            private int voiceChatPrice;
            private int voicePrice;
            private int wordagePrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCharmMin() {
                return charmMin;
            }

            public void setCharmMin(int charmMin) {
                this.charmMin = charmMin;
            }

            public int getCharmMax() {
                return charmMax;
            }

            public void setCharmMax(int charmMax) {
                this.charmMax = charmMax;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getVoicePrice() {
                return voicePrice;
            }

            public void setVoicePrice(int voicePrice) {
                this.voicePrice = voicePrice;
            }

            public int getVideoPrice() {
                return videoPrice;
            }

            public void setVideoPrice(int videoPrice) {
                this.videoPrice = videoPrice;
            }

            public int getWordagePrice() {
                return wordagePrice;
            }

            public void setWordagePrice(int wordagePrice) {
                this.wordagePrice = wordagePrice;
            }

            public int getVoiceChatPrice() {
                return voiceChatPrice;
            }

            public void setVoiceChatPrice(int voiceChatPrice) {
                this.voiceChatPrice = voiceChatPrice;
            }

            public int getPicturePrice() {
                return picturePrice;
            }

            public void setPicturePrice(int picturePrice) {
                this.picturePrice = picturePrice;
            }
        }

        public UserChargeSettingBean.DataBean.ChargeSetVOBean getChargeSetVO() {
            return chargeSetVO;
        }

        public void setChargeSetVO(UserChargeSettingBean.DataBean.ChargeSetVOBean chargeSetVO) {
            this.chargeSetVO = chargeSetVO;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean's data.
         */
        public List<SystemPriceBean> getSystemPrice() {
            return systemPrice;
        }

        public void setSystemPrice(List<SystemPriceBean> systemPrice) {
            this.systemPrice = systemPrice;
        }

        /**
         * The user's chosen prices. The names differ from SystemPriceBean (imageChatPrice against
         * picturePrice, wordChatPrice against wordagePrice), so copying between the two types
         * needs an explicit field-by-field mapping.
         */
        public static class ChargeSetVOBean {
            private int imageChatPrice;
            /**
             * isVideo and isVoice are ints, not booleans, and any int value is stored unchanged.
             */
            private int isVideo;
            private int isVoice;
            private int videoPrice;
            private int voiceChatPrice;
            private int voicePrice;
            private int wordChatPrice;

            public int getWordChatPrice() {
                return wordChatPrice;
            }

            public void setWordChatPrice(int wordChatPrice) {
                this.wordChatPrice = wordChatPrice;
            }

            public int getVoiceChatPrice() {
                return voiceChatPrice;
            }

            public void setVoiceChatPrice(int voiceChatPrice) {
                this.voiceChatPrice = voiceChatPrice;
            }

            public int getImageChatPrice() {
                return imageChatPrice;
            }

            public void setImageChatPrice(int imageChatPrice) {
                this.imageChatPrice = imageChatPrice;
            }

            public int getIsVoice() {
                return isVoice;
            }

            public void setIsVoice(int isVoice) {
                this.isVoice = isVoice;
            }

            public int getVoicePrice() {
                return voicePrice;
            }

            public void setVoicePrice(int voicePrice) {
                this.voicePrice = voicePrice;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public void setIsVideo(int isVideo) {
                this.isVideo = isVideo;
            }

            public int getVideoPrice() {
                return videoPrice;
            }

            public void setVideoPrice(int videoPrice) {
                this.videoPrice = videoPrice;
            }
        }
    }
}
