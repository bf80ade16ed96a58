package com.welrorix.tuikit.component.face;

/**
 * One face: the code that stands for it in text ("[微笑]") and the colour its placeholder icon is
 * drawn in.
 */
public class Emoji {
    private final String filter;
    private final int color;

    public Emoji(String filter, int color) {
        this.filter = filter;
        this.color = color;
    }

    public String getFilter() {
        return filter;
    }

    public int getColor() {
        return color;
    }
}
