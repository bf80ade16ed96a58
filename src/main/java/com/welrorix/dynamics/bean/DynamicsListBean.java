/*
 * Carries a page of posts from a reply to the feed and detail screens. Each RecordsBean exposes
 * the reply fields through getters. urlList and type start as null and 0 and are filled afterwards
 * through their setters, after which getItemType returns type. A record moves between screens
 * through writeToParcel and the Parcel constructor, which carry the same eighteen values in one
 * fixed order, the two client-set fields included.
 */
package com.welrorix.dynamics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of the feed paths (dynamicList, followList, listByUser): a page of posts.
 */
public class DynamicsListBean extends BaseResponseBean<DynamicsListBean.DataBean> {

    public static class DataBean {
        /**
         * Null when the reply has no records. getRecords hands out this same list, not a copy.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One post. url holds the picture urls joined by commas; urlList and type are set on the
         * client from it, type being the feed layout (0 text only, 1, 2, 4 pictures, 3 any other
         * count). The detail screen gets a post and hands it back as a Parcelable.
         */
        public static class RecordsBean implements MultiItemEntity, Parcelable {
            private int id;
            private int userId;
            private String userName;
            private String nickName;
            private String headImage;
            private int sex;
            private int age;
            private String since;
            private String content;
            private String url;
            private int likes;
            private int comments;
            private int isLike;
            private int isChat;
            private int isVip;
            private int isOauth;
            /**
             * transient keeps both fields out of Java serialization and out of any reflective
             * decoder that honours the modifier. They are still written to the Parcel.
             */
            private transient List<String> urlList;
            /**
             * Stays 0 until setType is called, so a record that was never typed reports item type
             * 0.
             */
            private transient int type;

            /**
             * Declaring the protected Parcel constructor removes the implicit default constructor,
             * so this no-arg one has to be written out for plain construction.
             */
            public RecordsBean() {
            }

            /**
             * Multi-type adapters read this value to pick the row layout, so it must be set before
             * the record is shown.
             */
            @Override
            public int getItemType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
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

            public String getSince() {
                return since;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public List<String> getUrlList() {
                return urlList;
            }

            public void setUrlList(List<String> urlList) {
                this.urlList = urlList;
            }

            public int getLikes() {
                return likes;
            }

            /**
             * Only likes, comments, isLike and isChat among the reply fields have setters. The
             * rest stay as decoded.
             */
            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getIsChat() {
                return isChat;
            }

            public void setIsChat(int isChat) {
                this.isChat = isChat;
            }

            public int getIsVip() {
                return isVip;
            }

            public int getIsOauth() {
                return isOauth;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds no file descriptors.
                return 0;
            }

            // The order here must match the Parcel constructor below.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A Parcel stores no field names. Each read takes the next value of its kind, so
                // swapping two writes shifts every later read by one place.
                dest.writeInt(id);
                dest.writeInt(userId);
                dest.writeString(userName);
                dest.writeString(nickName);
                dest.writeString(headImage);
                dest.writeInt(sex);
                dest.writeInt(age);
                dest.writeString(since);
                dest.writeString(content);
                dest.writeString(url);
                dest.writeInt(likes);
                dest.writeInt(comments);
                dest.writeInt(isLike);
                dest.writeInt(isChat);
                dest.writeInt(isVip);
                dest.writeInt(isOauth);
                // When urlList is null, a null marker is written, and createStringArrayList on the
                // other side gives back null.
                dest.writeStringList(urlList);
                // Written last, so a record handed back from the detail screen keeps the layout
                // type chosen in the feed.
                dest.writeInt(type);
            }

            /**
             * Protected, so outside code rebuilds records only through CREATOR.
             */
            protected RecordsBean(Parcel in) {
                id = in.readInt();
                userId = in.readInt();
                userName = in.readString();
                nickName = in.readString();
                headImage = in.readString();
                sex = in.readInt();
                age = in.readInt();
                since = in.readString();
                content = in.readString();
                url = in.readString();
                likes = in.readInt();
                comments = in.readInt();
                isLike = in.readInt();
                isChat = in.readInt();
                isVip = in.readInt();
                isOauth = in.readInt();
                // Always builds a new ArrayList, so the receiver never shares the sender's list.
                urlList = in.createStringArrayList();
                type = in.readInt();
            }

            /**
             * Android looks up a public static final field with exactly this name when it
             * unparcels a RecordsBean, so renaming it breaks unparceling.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in) {
                    return new RecordsBean(in);
                }

                @Override
                public RecordsBean[] newArray(int size) {
                    // The array comes back filled with nulls, and the framework fills each slot.
                    return new RecordsBean[size];
                }
            };
        }
    }
}
