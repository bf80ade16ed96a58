package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectByUserId: the diamond packages, whether the caller may still take the first-
 * recharge bonus (firstPay 1) and whether the caller is VIP (isVIP 1).
 */
public class ChargeDiamondListBean extends BaseResponseBean<ChargeDiamondListBean.DataBean> {

    public static class DataBean {
        private int firstPay;
        private int isVIP;
        private List<TdictRechargeBean> tdictRecharge;

        public int getFirstPay() {
            return firstPay;
        }

        public int getIsVIP() {
            return isVIP;
        }

        public List<TdictRechargeBean> getTdictRecharge() {
            return tdictRecharge;
        }

        /**
         * One package: number diamonds for price yuan, plus presenter diamonds as a bonus (a first-
         * recharge bonus when firstRecharge is 1, else a VIP bonus); checked is the screen's
         * selection.
         */
        public static class TdictRechargeBean {
            private int id;
            private int number;
            private int presenter;
            private int price;
            private int firstRecharge;
            private boolean checked;

            public int getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public int getPresenter() {
                return presenter;
            }

            public int getPrice() {
                return price;
            }

            public int getFirstRecharge() {
                return firstRecharge;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
