/*
 * Wraps a response whose data is DataBean, which holds the other chat user's block and follow
 * flags, chat and call prices, intimacy value, sex and grade. DataBean implements Parcelable by
 * hand: writeToParcel and the Parcel constructor must handle the same fields in the same order
 * with the same types. Any new field has to be added at the same position in both.
 */
package com.welrorix.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * 聊天页——对方用户的关注详情
 */
public class UserChatBean extends BaseResponseBean<UserChatBean.DataBean> {

    /**
     * Every field is a primitive, so an unset field reads as 0, or 0.0f for intimateNum.
     */
    public static class DataBean implements Parcelable {

        private int blacklist;
        private int follow;
        private int imageChatPrice;
        /**
         * This is the only non-int field, and it is parceled with writeFloat and readFloat.
         */
        private float intimateNum;
        private int isVideo;
        private int isVoice;
        private int oppositeBlack;
        private int satisfy;
        private int sex;
        private int videoPrice;
        private int voiceChatPrice;
        private int voicePrice;
        private int wordChatPrice;
        private int grade;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(int blacklist) {
            this.blacklist = blacklist;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getImageChatPrice() {
            return imageChatPrice;
        }

        public void setImageChatPrice(int imageChatPrice) {
            this.imageChatPrice = imageChatPrice;
        }

        public float getIntimateNum() {
            return intimateNum;
        }

        public void setIntimateNum(float intimateNum) {
            this.intimateNum = intimateNum;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public int getIsVoice() {
            return isVoice;
        }

        public void setIsVoice(int isVoice) {
            this.isVoice = isVoice;
        }

        public int getOppositeBlack() {
            return oppositeBlack;
        }

        public void setOppositeBlack(int oppositeBlack) {
            this.oppositeBlack = oppositeBlack;
        }

        public int getSatisfy() {
            return satisfy;
        }

        public void setSatisfy(int satisfy) {
            this.satisfy = satisfy;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(int videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getVoiceChatPrice() {
            return voiceChatPrice;
        }

        public void setVoiceChatPrice(int voiceChatPrice) {
            this.voiceChatPrice = voiceChatPrice;
        }

        public int getVoicePrice() {
            return voicePrice;
        }

        public void setVoicePrice(int voicePrice) {
            this.voicePrice = voicePrice;
        }

        public int getWordChatPrice() {
            return wordChatPrice;
        }

        public void setWordChatPrice(int wordChatPrice) {
            this.wordChatPrice = wordChatPrice;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel carries no field names, only values in sequence. Reading in a different order
         * would silently give values to the wrong fields; for example, swapping the reads of
         * videoPrice and voiceChatPrice would exchange those two prices.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.blacklist);
            dest.writeInt(this.follow);
            dest.writeInt(this.imageChatPrice);
            dest.writeFloat(this.intimateNum);
            dest.writeInt(this.isVideo);
            dest.writeInt(this.isVoice);
            dest.writeInt(this.oppositeBlack);
            dest.writeInt(this.satisfy);
            dest.writeInt(this.sex);
            dest.writeInt(this.videoPrice);
            dest.writeInt(this.voiceChatPrice);
            dest.writeInt(this.voicePrice);
            dest.writeInt(this.wordChatPrice);
            dest.writeInt(this.grade);
        }

        /**
         * Leaves every field at its default value.
         */
        public DataBean() {
        }

        /**
         * Reads thirteen ints and one float in exactly the order writeToParcel wrote them, with
         * intimateNum fourth and grade last.
         */
        protected DataBean(Parcel in) {
            this.blacklist = in.readInt();
            this.follow = in.readInt();
            this.imageChatPrice = in.readInt();
            this.intimateNum = in.readFloat();
            this.isVideo = in.readInt();
            this.isVoice = in.readInt();
            this.oppositeBlack = in.readInt();
            this.satisfy = in.readInt();
            this.sex = in.readInt();
            this.videoPrice = in.readInt();
            this.voiceChatPrice = in.readInt();
            this.voicePrice = in.readInt();
            this.wordChatPrice = in.readInt();
            this.grade = in.readInt();
        }

        /**
         * Android unparcels through this public static CREATOR field. createFromParcel delegates
         * to the Parcel constructor, and newArray returns an array of nulls.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
