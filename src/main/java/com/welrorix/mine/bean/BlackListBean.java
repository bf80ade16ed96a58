package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of selectTUserBlacklist: one page of the users the caller has blocked.
 */
public class BlackListBean extends BaseResponseBean<BlackListBean.DataBean> {

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /** The blocked user's id, sent back to blackList to remove the block. */
            private int userId;
            private String nickName;
            private String headImage;

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
