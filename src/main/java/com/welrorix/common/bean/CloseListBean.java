package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectAllDesc: one page of the users closest to a user, by friendliness.
 */
public class CloseListBean extends BaseResponseBean<CloseListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String headImage;
            private String nickName;
            private int friendlinessNum;

            public String getHeadImage() {
                return headImage;
            }

            public String getNickName() {
                return nickName;
            }

            public int getFriendlinessNum() {
                return friendlinessNum;
            }
        }
    }
}
