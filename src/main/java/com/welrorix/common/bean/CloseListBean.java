/*
 * Holds one page of ranking rows in records; each row gives a user's name, avatar and intimacy
 * score. The same row type also fills UserCenterBean's topThree list.
 */
package com.welrorix.common.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of selectAllDesc: one page of the intimacy ranking, closest first.
 */
public class CloseListBean extends BaseResponseBean<CloseListBean.DataBean> {

    public static class DataBean {
        /**
         * Starts as an empty list, so getRecords returns an empty list, not null, until the field
         * is assigned.
         */
        private List<RecordsBean> records = new ArrayList<>();

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int userId;
            private String nickName;
            private String headImage;
            private int friendlinessNum;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getFriendlinessNum() {
                return friendlinessNum;
            }
        }
    }
}
