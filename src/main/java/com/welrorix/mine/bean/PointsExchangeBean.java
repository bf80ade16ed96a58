package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectList (points to diamonds) and selectExchangeMoneyList (points to yuan): the
 * packages offered.
 */
public class PointsExchangeBean extends BaseResponseBean<List<PointsExchangeBean.DataBean>> {

    /**
     * One package: integral points for diamond diamonds or money yuan; checked is the screen's
     * selection.
     */
    public static class DataBean {
        private int id;
        private int integral;
        private int diamond;
        private int money;
        private boolean checked;

        public int getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getMoney() {
            return money;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
