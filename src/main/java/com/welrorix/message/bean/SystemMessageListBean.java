/*
 * Holds one page of system messages from a server reply: the data object's records list has one
 * RecordsBean per message, each with a title, content and creation time.
 */
package com.welrorix.message.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * 系统消息（分页）
 */
public class SystemMessageListBean extends BaseResponseBean<SystemMessageListBean.DataBean> {

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String title;
            private String content;
            private String createdTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            /**
             * The creation time stays a string as received; nothing here parses it.
             */
            public String getCreatedTime() {
                return createdTime;
            }
        }
    }
}
