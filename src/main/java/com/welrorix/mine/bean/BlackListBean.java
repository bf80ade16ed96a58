/*
 * Read-only reply model whose generic base carries the reply envelope. Its DataBean holds one page
 * of RecordsBean, each a blocked user's id, avatar and nickname exposed through getters only.
 */
package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;
import java.util.List;

/**
 * Reply of selectTUserBlacklist: one page of the users the caller has blocked.
 */
public class BlackListBean extends BaseResponseBean<BlackListBean.DataBean> {

    /** One page of records. */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * userId is an int, so only ids that fit in 32 bits are held.
             */
            private int userId;
            private String headImage;
            private String nickName;

            public int getUserId() {
                return userId;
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
