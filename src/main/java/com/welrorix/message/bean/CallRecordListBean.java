/*
 * Holds one page of call records read from a server reply: the response wrapper's data is a
 * DataBean whose records list has one RecordsBean per call. Every field is read through a getter,
 * and checked alone can also be set.
 */
package com.welrorix.message.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * 通话记录（分页）
 */
public class CallRecordListBean extends BaseResponseBean<CallRecordListBean.DataBean> {

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One call: the other user (matchUserId, userName, headImage), its start time, type (0
         * audio, else video) and length.
         */
        public static class RecordsBean {
            private int id;
            private int matchUserId;
            private String userName;
            private String headImage;
            private String startTime;
            private int type;
            private String callLength;
            /**
             * The only field with a setter; a new RecordsBean starts with it false until
             * setChecked changes it.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public int getMatchUserId() {
                return matchUserId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getType() {
                return type;
            }

            /**
             * The length stays a string as received, with no numeric form offered here.
             */
            public String getCallLength() {
                return callLength;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
