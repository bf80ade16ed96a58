/*
 * Read-only reply model whose DataBean holds one page of RecordsBean. Each record gives the
 * diamonds bought, the finish time as the server's string and the amount paid, all through getters
 * only.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of rechargeList: one page of the caller's paid diamond purchases.
 */
public class DiamondsChargeListBean extends BaseResponseBean<DiamondsChargeListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int diamondNum;
            private String finishTime;
            /**
             * money is a whole int, like diamondNum, so it holds no fractional amounts.
             */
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
