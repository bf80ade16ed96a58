/*
 * Holds one page of a relationship listing. The shared base response wraps a DataBean whose
 * records list has one entry per user, with an id, a head image and a nickname. Every field has a
 * getter and no setter.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectFriend: one page of follows, fans or friends.
 */
public class RelationshipListBean extends BaseResponseBean<RelationshipListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        /**
         * getRecords returns this field as stored, so it is null if nothing ever assigned it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int id;
            private String headImage;
            private String nickName;

            public int getId() {
                return id;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
