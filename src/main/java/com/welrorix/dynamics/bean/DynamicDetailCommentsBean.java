package com.welrorix.dynamics.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getDynamicComments: a page of a post's comments (type 0) or of the replies under one
 * comment (type 1).
 */
public class DynamicDetailCommentsBean extends BaseResponseBean<DynamicDetailCommentsBean.DataBean> {

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One comment. commentId is its writer's user id; replyId, replyName and replyIsVIP name
         * the user a reply answers (empty for a reply to the comment itself); total counts the
         * replies under a comment. otherComments and currentPage are the client's: the replies
         * loaded so far and their last page.
         */
        public static class RecordsBean {
            private long id;
            private String commentId;
            private String commentName;
            private String commentIsVip;
            private String headImage;
            private String content;
            private String since;
            private String replyId;
            private String replyName;
            private String replyIsVIP;
            private int total;
            private transient List<RecordsBean> otherComments = new ArrayList<>();
            private transient int currentPage;

            public long getId() {
                return id;
            }

            public String getCommentId() {
                return commentId;
            }

            public String getCommentName() {
                return commentName;
            }

            public String getCommentIsVip() {
                return commentIsVip;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getContent() {
                return content;
            }

            public String getSince() {
                return since;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getReplyName() {
                return replyName;
            }

            public String getReplyIsVIP() {
                return replyIsVIP;
            }

            public int getTotal() {
                return total;
            }

            public List<RecordsBean> getOtherComments() {
                return otherComments;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }
        }
    }
}
