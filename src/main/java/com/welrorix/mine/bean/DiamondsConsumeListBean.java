package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of expensesList: one page of the diamonds the caller spent, each with what on (type) and on
 * whom (userName).
 */
public class DiamondsConsumeListBean extends BaseResponseBean<DiamondsConsumeListBean.DataBean> {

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
