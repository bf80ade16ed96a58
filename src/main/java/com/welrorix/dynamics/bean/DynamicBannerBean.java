package com.welrorix.dynamics.bean;

import com.welrorix.base.beans.BaseResponseBean;

import java.util.List;

/**
 * Reply of systemInformation: the pictures the dynamics tab's banner shows.
 */
public class DynamicBannerBean extends BaseResponseBean<List<DynamicBannerBean.DataBean>> {

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
