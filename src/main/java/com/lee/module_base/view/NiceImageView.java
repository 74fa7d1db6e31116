/*
 * Draws ImageView content either as it is or clipped to a centred circle, and can frame it with a
 * border that follows the mode: a ring in circle mode, a rectangle otherwise. The circle flag
 * comes from the layout attribute at construction or from a later isCircle call. The border width
 * is converted from dp to px when it is set, and onDraw reads it, like the colour, on each frame.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lee.module_base.R;
import com.lee.module_base.utils.ScreenUtil;

/**
 * ImageView that can be shown as a circle (isCircle, or app:is_circle in the layout) and framed
 * with a border. Border width is given in dp.
 */
public class NiceImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private boolean circle;
    private int borderWidth;
    private int borderColor = 0xFFFFFFFF;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            // The layout may mark the view round with app:is_circle (the attribute UserHeadImage
            // declares).
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Matches by resource id rather than by attribute name, so the check does not
                // depend on the namespace prefix used in the layout; if the attribute appears
                // twice, the later value wins.
                if (attrs.getAttributeNameResource(i) == R.attr.is_circle) {
                    circle = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    public void isCircle(boolean isCircle) {
        circle = isCircle;
        invalidate();
    }

    /**
     * Border width in dp; 0 removes the border.
     */
    public void setBorderWidth(int borderWidthDp) {
        // Zero or negative turns the border off; a positive value goes through ScreenUtil.dp2px,
        // so the stored field is in px.
        borderWidth = borderWidthDp <= 0 ? 0 : ScreenUtil.dp2px(borderWidthDp);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Square mode draws the content unclipped and frames it with a rectangle.
        if (!circle) {
            super.onDraw(canvas);
            drawBorder(canvas, false);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Only the content is clipped; restoring before drawBorder lets the ring be drawn without
        // the clip.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        drawBorder(canvas, true);
    }

    private void drawBorder(Canvas canvas, boolean round) {
        if (borderWidth <= 0) return;
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // Insetting the path by half the stroke keeps the whole stroke inside the view; e.g. width
        // 6 gives a rectangle from 3 to width - 3, and its stroke covers 0 to the full width.
        float half = borderWidth / 2f;
        if (round) {
            // The same inset is taken off half the shorter side to get the ring's radius.
            float radius = Math.min(getWidth(), getHeight()) / 2f - half;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        } else {
            rect.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRect(rect, borderPaint);
        }
    }
}
