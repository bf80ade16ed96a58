package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of withdrawList: one page of the caller's withdrawals: money yuan for price points.
 */
public class PointsWithdrawalRecordListBean extends BaseResponseBean<PointsWithdrawalRecordListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int money;
            private String createdTime;
            private int price;

            public int getMoney() {
                return money;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
