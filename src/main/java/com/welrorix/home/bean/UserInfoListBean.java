package com.welrorix.home.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of chat-server/home/selectRecommend: one page of recommended users.
 */
public class UserInfoListBean extends BaseResponseBean<List<UserInfoListBean.DataBean>> {

    public static class DataBean {
        private int id;
        private String nickName;
        private String headImage;
        private int sex;
        private int age;
        private String monologue;
        /** "1" while the user is online. */
        private String onLine;
        /** 1 once the user passed the real-person check. */
        private int approve;
        private int isVip;
        /** 1 once the logged-in user greeted this user. */
        private int accost;
        /** Photo URLs, comma separated. */
        private String tuserPhotos;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getMonologue() {
            return monologue;
        }

        public String getOnLine() {
            return onLine;
        }

        public int getApprove() {
            return approve;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getAccost() {
            return accost;
        }

        public void setAccost(int accost) {
            this.accost = accost;
        }

        public String getTuserPhotos() {
            return tuserPhotos;
        }
    }
}
