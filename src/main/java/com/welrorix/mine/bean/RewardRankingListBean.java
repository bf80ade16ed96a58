/*
 * Holds the reply to the invitation request: the user's invitation code, an invite URL, and a list
 * of users, each with an id, an image and an award amount.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

public class RewardRankingListBean extends BaseResponseBean<RewardRankingListBean.DataBean> {


    /**
     * invitationCode : null
     */

    public static class DataBean {
        /**
         * May be null, as the sample above shows, so a caller reading it must allow for a missing
         * code.
         */
        private String invitationCode;
        private String inviteUrl;

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(String inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public List<SystemUserBean> getSystemUser() {
            return systemUser;
        }

        public void setSystemUser(List<SystemUserBean> systemUser) {
            this.systemUser = systemUser;
        }

        /**
         * Declared after its accessors. It stays null if the list was never set, so check it
         * before iterating.
         */
        private List<SystemUserBean> systemUser;

        public static class SystemUserBean {
            /**
             * id : 0
             * award : 1.0
             */

            private int id;
            private String image;
            /**
             * The sample shows 1.0. The value is kept as a binary floating-point double, not an
             * exact decimal amount.
             */
            private double award;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public double getAward() {
                return award;
            }

            public void setAward(double award) {
                this.award = award;
            }
        }
    }
}
