package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.mine.bean.MyLevelBean;
import java.util.List;

/**
 * Reply of selectByUserDetails: a user's page as the viewer sees it.
 */
public class UserCenterBean extends BaseResponseBean<UserCenterBean.DataBean> {

    public static class DataBean {
        private TuserBean tuser;
        private int accost;
        private int attention;
        private int attestation;
        private AttentionNumVOBean attentionNumVO;
        private MyLabelBean.DataBean dictLabelVO;
        private DynamicPictureBean dynamicPicture;
        private String voiceIntroduce;
        private long secondLength;
        private List<CloseListBean.DataBean.RecordsBean> topThree;
        private List<TuserPhotoBean> tuserPhoto;
        private MyLevelBean.DataBean userGradeVO;
        private List<UserReceiveGiftBean> userReceiveGift;
        private int voicePrice;
        private int videoPrice;

        public TuserBean getTuser() {
            return tuser;
        }

        public int getAccost() {
            return accost;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getAttestation() {
            return attestation;
        }

        public AttentionNumVOBean getAttentionNumVO() {
            return attentionNumVO;
        }

        public MyLabelBean.DataBean getDictLabelVO() {
            return dictLabelVO;
        }

        public DynamicPictureBean getDynamicPicture() {
            return dynamicPicture;
        }

        public String getVoiceIntroduce() {
            return voiceIntroduce;
        }

        public long getSecondLength() {
            return secondLength;
        }

        public List<CloseListBean.DataBean.RecordsBean> getTopThree() {
            return topThree;
        }

        public List<TuserPhotoBean> getTuserPhoto() {
            return tuserPhoto;
        }

        public MyLevelBean.DataBean getUserGradeVO() {
            return userGradeVO;
        }

        public List<UserReceiveGiftBean> getUserReceiveGift() {
            return userReceiveGift;
        }

        public int getVoicePrice() {
            return voicePrice;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public static class TuserBean {
            private int id;
            private String nickName;
            private int sex;
            private String birthday;
            private String city;
            private String headImage;
            private int isVip;
            private String monologue;

            public int getId() {
                return id;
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

            public String getCity() {
                return city;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getIsVip() {
                return isVip;
            }

            public String getMonologue() {
                return monologue;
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

        public static class DynamicPictureBean {
            private List<String> dynamicUrl;

            public List<String> getDynamicUrl() {
                return dynamicUrl;
            }
        }

        public static class TuserPhotoBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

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
