package com.welrorix.tuikit.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat kit's round image view: the common one, under the name the chat kit's layouts use.
 */
public class CircleImageView extends com.welrorix.common.views.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
