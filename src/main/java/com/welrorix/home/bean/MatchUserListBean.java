package com.welrorix.home.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of chat-server/chatting/queryMatchUsers: the users a speed match may call, in order.
 */
public class MatchUserListBean extends BaseResponseBean<List<MatchUserListBean.DataBean>> {

    public static class DataBean {
        private int userId;

        public int getUserId() {
            return userId;
        }
    }
}
