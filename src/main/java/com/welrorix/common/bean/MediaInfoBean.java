package com.welrorix.common.bean;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * One cell of a picture grid: a picture picked from the gallery (localMedia), one already
 * uploaded (url), or the "add" cell (isAdd).
 */
public class MediaInfoBean {
    private boolean isAdd;
    private LocalMedia localMedia;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
