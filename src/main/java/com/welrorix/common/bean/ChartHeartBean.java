package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of a call's heartbeat: on 200 the balance; on 403 why the call must end (type 2 the
 * balance ran out, 3 the other party dropped).
 */
public class ChartHeartBean extends BaseResponseBean<ChartHeartBean.DataBean> {
    public static class DataBean {
        private int money;
        private int type;

        public int getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }
    }
}
