package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * 礼物列表
 */
public class GiftListBean extends BaseResponseBean<List<GiftListBean.DataBean>> {

    /**
     * One gift: price in diamonds, type 0 for everyone (else VIP only), icon, the small animation
     * shown when selected and the big one played when sent.
     */
    public static class DataBean {
        private int id;
        private String name;
        private int price;
        private int type;
        private String icon;
        private String smallImage;
        private String bigImage;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getBigImage() {
            return bigImage;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
