package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of exchangeList: one page of the caller's exchanges of points (money) for diamonds.
 */
public class PointsExchangeDiamondRecordListBean extends BaseResponseBean<PointsExchangeDiamondRecordListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int diamondNum;
            private String finishTime;
            private int money;

            public int getDiamondNum() {
                return diamondNum;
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
