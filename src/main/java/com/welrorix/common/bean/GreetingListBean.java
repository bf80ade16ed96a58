/*
 * Wraps a page of greeting rows, each an id and its text; the transient modifier keeps checked out
 * of serialization, so it lives only on the client.
 */
package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of user/selectWordCallList: a page of greetings.
 */
public class GreetingListBean extends BaseResponseBean<GreetingListBean.DataBean> {

    public static class DataBean {
        /**
         * No initializer, unlike the list in CloseListBean, so getRecords returns null when the
         * reply carries no records.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int id;
            private String content;
            /** Only on the client: the greeting picked in a list. */
            private transient boolean checked;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Each row holds only its own flag; setting one does not clear the others.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
