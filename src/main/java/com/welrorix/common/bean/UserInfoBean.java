/*
 * Models the account reply: DataBean groups the user record, IM signature, membership dates,
 * follow counts and wallet alongside flat settings and per-kind chat prices. The nested types sit
 * directly in UserInfoBean rather than inside DataBean, and none of them has setters.
 */
package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of user/follow/getUserInfo: a user's account, IM signature, counts, balance, prices and
 * settings, all of which Constants.getUserInfo stores.
 */
public class UserInfoBean extends BaseResponseBean<UserInfoBean.DataBean> {

    public static class DataBean {
        /**
         * Unlike UserCenterBean, no nested object here has a default, so tuser, vipDateVO,
         * attentionNumVO and tuserMoney may all be null.
         */
        private TuserBean tuser;
        /** Signature for the IM login of this user. */
        private String userSig;
        private int dailyAttendance;
        private VipDateVOBean vipDateVO;
        private AttentionNumVOBean attentionNumVO;
        private TuserMoneyBean tuserMoney;
        private int immortalAttestation;
        private int oauth;
        private int invitationCode;
        private String alipayAccount;
        private int homeGuidance;
        private int unsubscribe;
        private String date;
        private long timestamp;
        /**
         * These five int settings have no range enforced in this class and read 0 when not set.
         */
        private int buffing;
        private int skinWhitening;
        private int redColour;
        private int filterType;
        private int filterValue;
        /**
         * All six prices are ints that read 0 when not set, so a 0 alone cannot show whether a
         * price was sent.
         */
        private int privateChatPrice;
        private int wordChatPrice;
        private int imageChatPrice;
        private int voiceChatPrice;
        private int voicePrice;
        private int videoPrice;

        public TuserBean getTuser() {
            return tuser;
        }

        public String getUserSig() {
            return userSig;
        }

        public int getDailyAttendance() {
            return dailyAttendance;
        }

        public VipDateVOBean getVipDateVO() {
            return vipDateVO;
        }

        public AttentionNumVOBean getAttentionNumVO() {
            return attentionNumVO;
        }

        public TuserMoneyBean getTuserMoney() {
            return tuserMoney;
        }

        public int getImmortalAttestation() {
            return immortalAttestation;
        }

        public int getOauth() {
            return oauth;
        }

        public int getInvitationCode() {
            return invitationCode;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public int getHomeGuidance() {
            return homeGuidance;
        }

        public int getUnsubscribe() {
            return unsubscribe;
        }

        public String getDate() {
            return date;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getBuffing() {
            return buffing;
        }

        public int getSkinWhitening() {
            return skinWhitening;
        }

        public int getRedColour() {
            return redColour;
        }

        public int getFilterType() {
            return filterType;
        }

        public int getFilterValue() {
            return filterValue;
        }

        public int getPrivateChatPrice() {
            return privateChatPrice;
        }

        public int getWordChatPrice() {
            return wordChatPrice;
        }

        public int getImageChatPrice() {
            return imageChatPrice;
        }

        public int getVoiceChatPrice() {
            return voiceChatPrice;
        }

        public int getVoicePrice() {
            return voicePrice;
        }

        public int getVideoPrice() {
            return videoPrice;
        }
    }

    /**
     * Shares its fields with UserCenterBean's TuserBean except that it has account and lacks city
     * and monologue.
     */
    public static class TuserBean {
        private int id;
        private String nickName;
        private String headImage;
        /** 0 male, 1 female. */
        private int sex;
        /** The mobile number. */
        private String account;
        private String birthday;
        private int isVip;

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

        public String getAccount() {
            return account;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getIsVip() {
            return isVip;
        }
    }

    /**
     * Start and end are kept as strings; nothing here parses them into dates.
     */
    public static class VipDateVOBean {
        private String start;
        private String end;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }

    public static class AttentionNumVOBean {
        private int attentionNum;
        private int fansNum;
        private int friendNum;

        public int getAttentionNum() {
            return attentionNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFriendNum() {
            return friendNum;
        }
    }

    public static class TuserMoneyBean {
        /** Diamonds. */
        private int money;
        /** Earnings. */
        private float profit;

        public int getMoney() {
            return money;
        }

        /**
         * Earnings are a float, so fractional amounts are held only approximately (0.1 has no
         * exact float form), and sums of many values can drift by small fractions.
         */
        public float getProfit() {
            return profit;
        }
    }
}
