package com.welrorix.common.bean;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * One tile of a picture grid: a picked local file, an uploaded url, or (isAdd) the add tile.
 */
public class MediaInfoBean {
    private boolean isAdd;
    private String url;
    private LocalMedia localMedia;

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
