package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of dictVip: the VIP plans, year, half year and season in that order.
 */
public class VipChargeBean extends BaseResponseBean<List<VipChargeBean.DataBean>> {

    public static class DataBean {
        private int id;
        private String name;
        private int price;
        private int originalPrice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }
    }
}
