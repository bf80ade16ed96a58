/*
 * A banner page indicator that draws one bitmap per page, using the selected bitmap for the
 * current page and the normal one for the rest, separated by the configured spacing. The bitmaps
 * come either from resource ids or from XML attributes. Both measuring and drawing fall back to
 * the parent's behaviour when there is at most one page or a bitmap is missing.
 */
package com.welrorix.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class DrawableIndicator extends BaseIndicator {
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;

    public DrawableIndicator(Context context) {
        this(context,null);
    }

    /**
     * Decodes both drawables directly. An id that does not decode leaves that bitmap null, and the
     * indicator then draws nothing of its own.
     */
    public DrawableIndicator(Context context, int normalDrawable, int selectedDrawable) {
        super(context);
        normalBitmap= BitmapFactory.decodeResource(getResources(),normalDrawable);
        selectedBitmap = BitmapFactory.decodeResource(getResources(),selectedDrawable);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.youth.banner.R.styleable.DrawableIndicator);
        if (typedArray != null) {

            // The attributes must hold bitmap drawables, because any other drawable type makes
            // this cast throw ClassCastException.
            BitmapDrawable normalDrawable = (BitmapDrawable)typedArray.getDrawable(com.youth.banner.R.styleable.DrawableIndicator_normal_drawable);
            BitmapDrawable selectedDrawable = (BitmapDrawable)typedArray.getDrawable(com.youth.banner.R.styleable.DrawableIndicator_selected_drawable);
            this.normalBitmap= normalDrawable != null ? normalDrawable.getBitmap() : null;
            this.selectedBitmap = selectedDrawable != null ? selectedDrawable.getBitmap() : null;
            typedArray.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With one page or none, or without bitmaps, the indicator keeps the size measured by super.
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        // This amounts to count × selected width + (count − 1) × spacing. For example, 3 pages
        // with 20 px bitmaps and 10 px spacing give 60 + 20 = 80 px.
        int width = selectedBitmap.getWidth() + (count - 1) * (selectedBitmap.getWidth()) + config.getIndicatorSpace()* (count - 1);
        // The height fits the taller of the two bitmaps. Both are drawn with their tops at y = 0.
        int height = Math.max(normalBitmap.getHeight(),selectedBitmap.getHeight()) ;
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        float left = 0;
        for (int index = 0; index < count; index++) {
             if (config.getCurrentPosition() ==index) {
                 // setColor with an opaque colour also resets alpha to 255. That undoes the 200
                 // alpha set for an earlier unselected slot.
                 mPaint.setColor(Color.parseColor("#ffffff"));
                 canvas.drawBitmap(selectedBitmap, left, 0, mPaint);
             } else {
                 mPaint.setColor(Color.parseColor("#f2f2f2"));
                 // An alpha of 200 out of 255 draws unselected bitmaps partly transparent.
                 mPaint.setAlpha(200);
                 // Unselected bitmaps are drawn at the start of their slot.
                 canvas.drawBitmap(normalBitmap,left,0,mPaint);
            }
            // Every slot advances by the normal bitmap's width plus spacing, whichever bitmap was
            // drawn in it.
            left += normalBitmap.getWidth() + config.getIndicatorSpace();
        }
    }
}
