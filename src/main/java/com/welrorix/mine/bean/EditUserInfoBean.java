/*
 * Reply model whose DataBean holds the profile fields one editing screen reads: avatar, photo,
 * nickname, sex, birthday, star sign, vocation, city, monologue and a voice clip with its length.
 * Most fields are read-only after parsing; only a few have setters, so those values can be
 * replaced locally without a new request.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of getEditUserInfo: the user's editable profile.
 */
public class EditUserInfoBean extends BaseResponseBean<EditUserInfoBean.DataBean> {

    /**
     * Only isAuth, headImage, voiceUrl and secondLength can be changed after parsing; the other
     * fields have getters alone.
     */
    public static class DataBean {
        private int isAuth;
        private String headImage;
        private String photoUrl;
        private String nickName;
        private int sex;
        private String birthday;
        private String starSign;
        private String vocation;
        private String city;
        private int isLabel;
        private String monologue;
        private String voiceUrl;
        /**
         * secondLength is a long, kept beside voiceUrl and updated together with it through its
         * own setter.
         */
        private long secondLength;

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getStarSign() {
            return starSign;
        }

        public String getVocation() {
            return vocation;
        }

        public String getCity() {
            return city;
        }

        public int getIsLabel() {
            return isLabel;
        }

        public String getMonologue() {
            return monologue;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public long getSecondLength() {
            return secondLength;
        }

        public void setSecondLength(long secondLength) {
            this.secondLength = secondLength;
        }
    }
}
