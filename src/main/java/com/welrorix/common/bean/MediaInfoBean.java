package com.welrorix.common.bean;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * One tile of a picture grid: a picked picture, or the "add" tile.
 */
public class MediaInfoBean {
    private boolean isAdd;
    private LocalMedia localMedia;

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
