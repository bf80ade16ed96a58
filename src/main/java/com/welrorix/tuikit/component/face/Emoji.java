package com.welrorix.tuikit.component.face;

import android.graphics.Bitmap;

/**
 * One emoji of the face panel: its text code in a message (filter, such as "[微笑]") and the
 * picture that stands for that code on screen.
 */
public class Emoji {
    private String filter;
    private Bitmap icon;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
