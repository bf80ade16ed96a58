// Stands in for com.tencent.imsdk.v2.V2TIMImageElem of the Tencent IM SDK. No upload service runs
// here: the sent file stays where it is and its file URL serves as every size's URL.
package com.tencent.imsdk.v2;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        String url = Uri.fromFile(new File(path)).toString();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(type, url));
        }
    }

    /** Who sent it; null until sent. */
    String owner;

    /** The local file on the sender's side; empty for the receiver. */
    public String getPath() {
        return owner == null || owner.equals(V2TIMManager.getInstance().getLoginUser()) ? path : "";
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final int type;
        private final String url;

        V2TIMImage(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
