package com.welrorix.common.bean;

import com.google.gson.annotations.SerializedName;
import com.welrorix.base.beans.BaseResponseBean;

/**
 * Reply of chat-server/home/systemVersion: the latest version and where to get it.
 */
public class VersionBean extends BaseResponseBean<VersionBean.DataBean> {

    public static class DataBean {
        private int versionCode;
        /** 1 when the update is required. */
        private int isUpdate;
        private String content;
        /** Download address of the new version. */
        @SerializedName("url")
        private String urlX;

        public int getVersionCode() {
            return versionCode;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getContent() {
            return content;
        }

        public String getUrlX() {
            return urlX;
        }
    }
}
