/*
 * Models a profile reply: the user record, photos, a voice intro with its length, the viewer's
 * follow and greet flags, call prices, and nested groups for post pictures, counts, grades,
 * labels, top intimates and received gifts. Every list and nested group except tuser starts as an
 * empty object, so those getters return something usable until assigned. attention has the only
 * setter, so a screen can change the follow flag in place.
 */
package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of selectByUserDetails: a user's profile page as the viewer sees it.
 */
public class UserCenterBean extends BaseResponseBean<UserCenterBean.DataBean> {

    public static class DataBean {
        /**
         * No default, so it is null until assigned; check it before reading the name or avatar.
         */
        private TuserBean tuser;
        private List<TuserPhotoBean> tuserPhoto = new ArrayList<>();
        private String voiceIntroduce;
        /**
         * The length that goes with voiceIntroduce; 0 when not set.
         */
        private long secondLength;
        /**
         * 1 when the viewer follows this user.
         */
        private int attention;
        /**
         * 1 when the viewer has greeted this user.
         */
        private int accost;
        /**
         * 1 when this user passed the real-person check.
         */
        private int attestation;
        private int voicePrice;
        /**
         * Both prices are plain ints and read 0 when not set.
         */
        private int videoPrice;
        private DynamicPictureBean dynamicPicture = new DynamicPictureBean();
        private AttentionNumVOBean attentionNumVO = new AttentionNumVOBean();
        private UserGradeVOBean userGradeVO = new UserGradeVOBean();
        /**
         * Reuses the label reply's shape: label and interest are on offer, and the ByuserId lists
         * are this user's picks.
         */
        private MyLabelBean.DataBean dictLabelVO = new MyLabelBean.DataBean();
        /**
         * Reuses the ranking row, giving each entry a name, avatar and intimacy score.
         */
        private List<CloseListBean.DataBean.RecordsBean> topThree = new ArrayList<>();
        private List<UserReceiveGiftBean> userReceiveGift = new ArrayList<>();

        public TuserBean getTuser() {
            return tuser;
        }

        public List<TuserPhotoBean> getTuserPhoto() {
            return tuserPhoto;
        }

        public String getVoiceIntroduce() {
            return voiceIntroduce;
        }

        public long getSecondLength() {
            return secondLength;
        }

        public int getAttention() {
            return attention;
        }

        /**
         * The only setter in this reply.
         */
        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getAccost() {
            return accost;
        }

        public int getAttestation() {
            return attestation;
        }

        public int getVoicePrice() {
            return voicePrice;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public DynamicPictureBean getDynamicPicture() {
            return dynamicPicture;
        }

        public AttentionNumVOBean getAttentionNumVO() {
            return attentionNumVO;
        }

        public UserGradeVOBean getUserGradeVO() {
            return userGradeVO;
        }

        public MyLabelBean.DataBean getDictLabelVO() {
            return dictLabelVO;
        }

        public List<CloseListBean.DataBean.RecordsBean> getTopThree() {
            return topThree;
        }

        public List<UserReceiveGiftBean> getUserReceiveGift() {
            return userReceiveGift;
        }

        /**
         * A separate type from UserInfoBean.TuserBean: it adds city and monologue and has no
         * account.
         */
        public static class TuserBean {
            private int id;
            private String nickName;
            private String headImage;
            private int sex;
            private String birthday;
            private String city;
            private String monologue;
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

            public String getBirthday() {
                return birthday;
            }

            public String getCity() {
                return city;
            }

            public String getMonologue() {
                return monologue;
            }

            public int getIsVip() {
                return isVip;
            }
        }

        public static class TuserPhotoBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * The pictures of the user's recent posts, newest first.
         */
        public static class DynamicPictureBean {
            private List<String> dynamicUrl = new ArrayList<>();

            public List<String> getDynamicUrl() {
                return dynamicUrl;
            }
        }

        /**
         * Same three counts as UserInfoBean.AttentionNumVOBean, but a distinct type, so the two
         * cannot be passed for each other.
         */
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

        /**
         * A grade is null, or -1, when the user hides it.
         */
        public static class UserGradeVOBean {
            /**
             * Both grade objects start null even though the holder is pre-built, so read them only
             * after a null check.
             */
            private TdictWealthGradeBean tdictWealthGrade;
            private TdictCharmGradeBean tdictCharmGrade;

            public TdictWealthGradeBean getTdictWealthGrade() {
                return tdictWealthGrade;
            }

            public TdictCharmGradeBean getTdictCharmGrade() {
                return tdictCharmGrade;
            }

            public static class TdictWealthGradeBean {
                private int wealthGrade;

                public int getWealthGrade() {
                    return wealthGrade;
                }
            }

            public static class TdictCharmGradeBean {
                private int charmGrade;

                public int getCharmGrade() {
                    return charmGrade;
                }
            }
        }

        /**
         * One row per gift kind, with its name, icon and how many were received.
         */
        public static class UserReceiveGiftBean {
            private String giftName;
            private int giftNum;
            private String icon;

            public String getGiftName() {
                return giftName;
            }

            public int getGiftNum() {
                return giftNum;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
