package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of getUserDetail: the profile that EditUserInfoActivity edits.
 */
public class EditUserInfoBean extends BaseResponseBean<EditUserInfoBean.DataBean> {

    public static class DataBean {
        private String nickName;
        private int sex;
        private String headImage;
        private String birthday;
        private String starSign;
        private String city;
        private String vocation;
        private String monologue;
        /**
         * Album photos, one comma-separated string.
         */
        private String photoUrl;
        private String voiceUrl;
        private long secondLength;
        /**
         * 0: under review, 1: passed, 2: failed, -1: never asked for.
         */
        private int isAuth;
        private int isLabel;

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getStarSign() {
            return starSign;
        }

        public String getCity() {
            return city;
        }

        public String getVocation() {
            return vocation;
        }

        public String getMonologue() {
            return monologue;
        }

        public String getPhotoUrl() {
            return photoUrl;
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

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getIsLabel() {
            return isLabel;
        }
    }
}
