/*
 * Reads every style attribute once in init into fields that later shape each item view: text look,
 * gravity, the flip interval and the in/out animation pair. startWithList keeps the caller's list
 * and posts start, which tears down the old children and adds one full-size TextView per item in
 * list order. ViewFlipper then cycles through those children on its own timer. Changing a list's
 * contents shows only after the next startWithList, since views are built only in start.
 */
package com.welrorix.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告轮播: flips through a list of one-line texts, styled by the MarqueeViewStyle attributes as
 * MarqueeView2 is. A CharSequence item shows as it is; any other item shows its toString().
 */
public class MarqueeView3<T> extends ViewFlipper {

    /**
     * Receives the list index of the tapped item together with the TextView showing it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * These values match the mvDirection attribute read in init; each selects one in/out animation
     * pair, and any other value falls back to bottom-to-top.
     */
    private static final int DIRECTION_BOTTOM_TO_TOP = 0;
    private static final int DIRECTION_TOP_TO_BOTTOM = 1;
    private static final int DIRECTION_RIGHT_TO_LEFT = 2;
    private static final int DIRECTION_LEFT_TO_RIGHT = 3;

    /**
     * These values match mvGravity; an unknown value is treated as left.
     */
    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;

    /**
     * Milliseconds between flips, handed to setFlipInterval only in init, so changing it later has
     * no effect.
     */
    private int interval = 3000;

    /**
     * When false, the anim resources keep their own durations and animDuration is ignored.
     */
    private boolean hasSetAnimDuration = false;

    private int animDuration = 1000;

    /**
     * In sp.
     */
    private int textSize = 14;

    /**
     * ARGB opaque black.
     */
    private int textColor = 0xFF000000;

    private boolean singleLine = false;

    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    private int inAnimResId = R.anim.anim_bottom_in;

    private int outAnimResId = R.anim.anim_top_out;

    private Typeface typeface;

    /**
     * The caller's list itself, as MarqueeView2 keeps it; item views are made from it on start.
     */
    private List<T> mList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public MarqueeView3(Context context) {
        this(context, null);
    }

    public MarqueeView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // Checked before reading so the 1000 default is never forced onto the animations.
        hasSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension yields pixels, turned back into sp because setTextSize(float) takes sp;
            // for example, 42px at scaledDensity 3 gives 42/3 + 0.5 = 14.5, cast to 14.
            textSize = Utils.px2sp(context, typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize));
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);

        // 0 means no font attribute, leaving the default typeface.
        int fontId = typedArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0);
        if (fontId != 0) {
            typeface = ResourcesCompat.getFont(context, fontId);
        }

        switch (typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, GRAVITY_LEFT)) {
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
        }

        switch (typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, DIRECTION_BOTTOM_TO_TOP)) {
            case DIRECTION_TOP_TO_BOTTOM:
                inAnimResId = R.anim.anim_top_in;
                outAnimResId = R.anim.anim_bottom_out;
                break;
            case DIRECTION_RIGHT_TO_LEFT:
                inAnimResId = R.anim.anim_right_in;
                outAnimResId = R.anim.anim_left_out;
                break;
            case DIRECTION_LEFT_TO_RIGHT:
                inAnimResId = R.anim.anim_left_in;
                outAnimResId = R.anim.anim_right_out;
                break;
            default:
                inAnimResId = R.anim.anim_bottom_in;
                outAnimResId = R.anim.anim_top_out;
                break;
        }
        typedArray.recycle();

        setFlipInterval(interval);
    }

    /**
     * Shows the items from the first, flipping to the next every interval when there is more than
     * one. An empty or null list leaves the marquee as it is.
     */
    public void startWithList(List<T> list) {
        if (Utils.isEmpty(list)) {
            return;
        }
        mList = list;
        // Deferred so that a layout pass in progress finishes before the views are replaced.
        post(this::start);
    }

    private void start() {
        // Clearing first makes a second startWithList replace the items instead of adding to them.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        // Checked again because the kept list is the caller's own and may have been emptied before
        // this posted call runs.
        if (Utils.isEmpty(mList)) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            // The index i is captured for the click callback, so it refers to the list as it was
            // at this start.
            addView(createTextView(mList.get(i), i),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Animations and flipping are set only when there is something to flip to.
        if (mList.size() > 1) {
            setInAndOutAnimation();
            startFlipping();
        } else {
            // A single item stays still.
            setInAnimation(null);
            setOutAnimation(null);
        }
    }

    private TextView createTextView(T item, int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(gravity);
        // A null item shows as the text "null" through String.valueOf.
        textView.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setSingleLine(singleLine);
        if (singleLine) {
            // Ellipsizing is applied only with single line, where overflowing text is cut with a
            // trailing ellipsis.
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        // The listener field is read at tap time, so setOnItemClickListener works whether it is
        // called before or after startWithList.
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, textView);
            }
        });
        return textView;
    }

    private void setInAndOutAnimation() {
        // Loaded fresh on each start, so a duration change to one instance does not leak into
        // other users of the resource.
        Animation animIn = AnimationUtils.loadAnimation(getContext(), inAnimResId);
        if (hasSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(getContext(), outAnimResId);
        if (hasSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * Pass null to stop click callbacks; taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
