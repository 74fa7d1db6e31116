/*
 * Draws a circular progress indicator: onDraw strokes a full background ring, then an arc whose
 * sweep is progress divided by maxProgress. Both paints use the same stroke width, so the arc lies
 * exactly on the ring. The setters only store clamped values and do not redraw, so one of the
 * three refresh methods must be called afterwards to schedule onDraw.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lee.module_base.utils.ScreenUtil;

/**
 * A ring around the avatar on the level pages: a faint full ring with the level progress drawn
 * over it clockwise from the top. Values are set, then refresh() (or refreshProgress(),
 * applyProgress(), as the callers name it) redraws.
 */
public class RingHeadProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long maxProgress = 100;
    private long progress;

    public RingHeadProgressBar(Context context) {
        this(context, null);
    }

    public RingHeadProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingHeadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = ScreenUtil.dp2px(4);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFE45C"));
    }

    public void setMaxProgress(long max) {
        // Clamped to at least 1 so the division in onDraw never divides by zero.
        maxProgress = Math.max(1, max);
    }

    public void setProgress(long progress) {
        this.progress = Math.max(0, progress);
    }

    public long getProgress() {
        return progress;
    }

    public void refresh() {
        invalidate();
    }

    public void refreshProgress() {
        invalidate();
    }

    public void applyProgress() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Inset by half the stroke on every side, because the stroke is centred on the oval edge
        // and would otherwise be clipped at the view bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Progress above the maximum is capped, so the arc never exceeds a full circle. The float
        // factor avoids integer truncation; for example, progress 30 of max 120 gives 360 * 30 /
        // 120 = 90 degrees.
        float sweep = 360f * Math.min(progress, maxProgress) / maxProgress;
        // Android measures angles clockwise from three o'clock, so -90 starts the arc at the top.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
    }
}
