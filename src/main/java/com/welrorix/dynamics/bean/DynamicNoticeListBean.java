/*
 * Holds one page of notices read from a reply, reached through DataBean and its record list. The
 * fields have no setters and nothing in the shown code writes them, so only the decoder that
 * builds the object fills them, and callers can only read records through their getters.
 */
package com.welrorix.dynamics.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of getCommentOnMe: a page of likes (isComment 0) and comments (isComment 1) that others
 * left on my posts, each with the post's first picture (image) or its text (dynamicContent).
 */
public class DynamicNoticeListBean extends BaseResponseBean<DynamicNoticeListBean.DataBean> {

    public static class DataBean {
        /**
         * Stays null when the reply carries no records. Callers should check for null before
         * looping over it.
         */
        private List<RecordsBean> records;

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by every other
         * holder of this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int dynamicId;
            private int userId;
            private String userName;
            private String headImage;
            private int sex;
            private int isComment;
            private String content;
            private String image;
            private String dynamicContent;
            /**
             * Kept as the raw string from the reply. Nothing here parses or checks it.
             */
            private String createdTime;

            public int getDynamicId() {
                return dynamicId;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getSex() {
                return sex;
            }

            public int getIsComment() {
                return isComment;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getDynamicContent() {
                return dynamicContent;
            }

            public String getCreatedTime() {
                return createdTime;
            }
        }
    }
}
