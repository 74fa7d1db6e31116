/*
 * Draws the ImageView's normal content clipped to the largest circle centred in the view, then may
 * stroke a ring over that circle's edge. The border width and colour are plain fields that onDraw
 * reads each time, and the setters invalidate only when the value differs.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn as a circle, with an optional border. Border width is given in px.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth;
    private int borderColor = 0xFF000000;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidthPx) {
        if (borderWidth == borderWidthPx) return;
        // Negative widths are stored as 0, which turns the ring off.
        borderWidth = Math.max(0, borderWidthPx);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(int color) {
        if (borderColor == color) return;
        borderColor = color;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the shorter side, so a 200x100 view gets a 50 px circle centred at
        // (100, 50).
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip is saved and restored around the image content only, so the border is drawn
        // without the clip.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius shrinks by half the width to keep the
            // whole ring inside the circle; e.g. radius 50 and width 4 give 48, and the ring
            // covers 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
