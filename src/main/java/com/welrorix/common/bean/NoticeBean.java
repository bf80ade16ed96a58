package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of chat-server/home/list: the notices the home marquee shows, each from a sender.
 */
public class NoticeBean extends BaseResponseBean<List<NoticeBean.DataBean>> {

    public static class DataBean {
        private String content;
        private int sendId;
        private String sendName;
        private String sendHeadImage;
        private int sendSex;

        public int getSendId() {
            return sendId;
        }

        public String getSendName() {
            return sendName;
        }

        public String getSendHeadImage() {
            return sendHeadImage;
        }

        public int getSendSex() {
            return sendSex;
        }

        /** The marquee shows an item by its text. */
        @Override
        public String toString() {
            return content;
        }
    }
}
