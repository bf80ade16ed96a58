/*
 * Stand-in for CommonTitleBar (com.wuhenzhizao:titlebar), which no registry serves: a title row
 * with a left view (a custom layout from app:leftCustomView, else a back text), a centre title
 * (app:centerText), and on the right a text (app:rightText), an image button (app:rightImageResource,
 * shown only when given) and a custom layout
 * (app:rightCustomView, else the right text).
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrorix.xajy.R;

public class CommonTitleBar extends LinearLayout {
    private final View leftCustomView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final View rightCustomView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // Without app:leftCustomView, getLeftCustomView returns this "<" text in the stub, where
        // the library leaves its custom view null.
        leftCustomView = inflateOr(a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0), text("<"));
        addView(leftCustomView);
        centerTextView = text(a.getString(R.styleable.CommonTitleBar_centerText));
        centerTextView.setGravity(Gravity.CENTER);
        addView(centerTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTextView = text(a.getString(R.styleable.CommonTitleBar_rightText));
        addView(rightTextView);
        rightImageButton = new ImageButton(context);
        int image = a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
        rightImageButton.setImageResource(image);
        rightImageButton.setVisibility(image == 0 ? GONE : VISIBLE);
        addView(rightImageButton);
        int right = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        // Without app:rightCustomView, getRightCustomView returns the right text view in the stub,
        // where the library leaves its custom view null.
        rightCustomView = right == 0 ? rightTextView : inflateOr(right, null);
        if (right != 0) addView(rightCustomView);
        a.recycle();
    }

    private TextView text(CharSequence s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setPadding(24, 24, 24, 24);
        return t;
    }

    private View inflateOr(int layout, View fallback) {
        return layout == 0 ? fallback : LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
