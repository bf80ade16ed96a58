// Stands in for com.previewlibrary.enitity.IThumbViewInfo of the image preview library
// (com.previewlibrary), which no registry serves: one picture handed to the preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
