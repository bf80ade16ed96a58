package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of profitList: one page of the points the caller earned, each with what for (type) and from
 * whom (userName).
 */
public class MyBillListBean extends BaseResponseBean<MyBillListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String type;
            private String userName;
            private String finishTime;
            private int money;

            public String getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public int getMoney() {
                return money;
            }
        }
    }
}
