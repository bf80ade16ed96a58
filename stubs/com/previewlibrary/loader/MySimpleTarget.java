// Stands in for com.previewlibrary.loader.MySimpleTarget of the image preview library
// (com.previewlibrary), which no registry serves: told when an image is ready.
package com.previewlibrary.loader;

public interface MySimpleTarget {
    void onResourceReady();
}
