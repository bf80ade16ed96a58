package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectUserVipList: one page of the caller's VIP purchases.
 */
public class MemberPurchaseRecordListBean extends BaseResponseBean<List<MemberPurchaseRecordListBean.DataBean>> {

    /**
     * One purchase: status 0 while in use; way the card (1 month, 2 season, 3 year); type the way
     * paid (0 Alipay, else WeChat).
     */
    public static class DataBean {
        private int status;
        private String createdTime;
        private int way;
        private String startTime;
        private String finishTime;
        private int price;
        private int type;

        public int getStatus() {
            return status;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getWay() {
            return way;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public int getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }
    }
}
