/*
 * Holds a server reply whose data is a list of DataBean users, each with an id, nickname, avatar
 * and an int num, all read through getters.
 */
package com.welrorix.message.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * 亲密度列表：与当前用户有亲密值的用户
 */
public class CloseListBean extends BaseResponseBean<List<CloseListBean.DataBean>> {

    public static class DataBean {
        private int id;
        private String nickName;
        private String headImage;
        private int num;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getNum() {
            return num;
        }

        /**
         * checked is the one field with a setter and starts false on each new DataBean.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
