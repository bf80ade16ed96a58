package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of the gift list: each gift's price in diamonds, its images and type (0 for all, else
 * members only); checked is the picker's selection.
 */
public class GiftListBean extends BaseResponseBean<List<GiftListBean.DataBean>> {
    public static class DataBean {
        private int id;
        private String name;
        private int price;
        private String icon;
        private String smallImage;
        private String bigImage;
        private int type;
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

        public String getIcon() {
            return icon;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getBigImage() {
            return bigImage;
        }

        public int getType() {
            return type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
