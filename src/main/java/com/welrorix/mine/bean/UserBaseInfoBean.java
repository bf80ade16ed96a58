package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of getUserBasic. Text fields hold the picker labels as saved; houseState, isDrink and
 * isSmoke are picker indexes, -1 when never set.
 */
public class UserBaseInfoBean extends BaseResponseBean<UserBaseInfoBean.DataBean> {

    public static class DataBean {
        private String height;
        private String weight;
        private String shape;
        private String charmingPart;
        private String annualIncome;
        private String education;
        private int houseState = -1;
        private String cooking;
        private String carState;
        private int isDrink = -1;
        private int isSmoke = -1;

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getShape() {
            return shape;
        }

        public String getCharmingPart() {
            return charmingPart;
        }

        public String getAnnualIncome() {
            return annualIncome;
        }

        public String getEducation() {
            return education;
        }

        public int getHouseState() {
            return houseState;
        }

        public String getCooking() {
            return cooking;
        }

        public String getCarState() {
            return carState;
        }

        public int getIsDrink() {
            return isDrink;
        }

        public int getIsSmoke() {
            return isSmoke;
        }
    }
}
