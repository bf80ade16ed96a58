/*
 * Read-only reply model whose DataBean holds one page of RecordsBean. Each record gives a reward
 * title, the time it was created and the diamonds given, all through getters only.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of awardList: one page of the diamonds the caller was given.
 */
public class DiamondsRewordListBean extends BaseResponseBean<DiamondsRewordListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String title;
            /**
             * createdTime is kept as the server's string and is not parsed here.
             */
            private String createdTime;
            private int money;

            public String getTitle() {
                return title;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public int getMoney() {
                return money;
            }
        }
    }
}
