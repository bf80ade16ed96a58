/*
 * Reply model for one invitation page. DataBean holds the reward so far, the invite total and a
 * nested UserListBean whose records give each invitee's sex, avatar, nickname and update time, all
 * through getters only.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectMyInvitation: the invitation reward so far (money, yuan), how many were invited
 * (number) and one page of them.
 */
public class MyInvitesListBean extends BaseResponseBean<MyInvitesListBean.DataBean> {

    public static class DataBean {
        /**
         * money is a String, unlike the int amounts in the other replies, so it is shown as the
         * server sent it.
         */
        private String money;
        private int number;
        /**
         * The page of invitees sits one level deeper, under userList.records.
         */
        private UserListBean userList;

        public String getMoney() {
            return money;
        }

        /**
         * number counts all invitees while records holds one page, so the two can differ.
         */
        public int getNumber() {
            return number;
        }

        public UserListBean getUserList() {
            return userList;
        }

        public static class UserListBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public static class RecordsBean {
                private int sex;
                private String headImage;
                private String nickName;
                private String updateTime;

                public int getSex() {
                    return sex;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
