package com.lee.module_base.view.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The "speaking" ripple around a mic seat: rings spread from the seat's avatar to the view's edge
 * and fade, in two colours (inner ring, outer ring). start() runs it while the user talks;
 * stop() lets the running rings finish and stops.
 */
public class YPWaveView extends View {

    private static final long PERIOD = 1000;
    private static final long RING_DELAY = PERIOD / 2;
    /** The rings start at this share of the radius (the avatar's edge). */
    private static final float START_RATIO = 0.7f;

    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;
    private long stopTime;

    public YPWaveView(Context context) {
        this(context, null);
    }

    public YPWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YPWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        innerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setStyle(Paint.Style.FILL);
        setColor(Color.parseColor("#7320CCFF"), Color.parseColor("#5920CCFF"));
    }

    /**
     * Colours (with alpha) of the inner and the outer ring.
     */
    public void setColor(int innerColor, int outerColor) {
        innerPaint.setColor(innerColor);
        outerPaint.setColor(outerColor);
        invalidate();
    }

    public void start() {
        long now = SystemClock.uptimeMillis();
        if (!running) {
            running = true;
            startTime = now;
        }
        stopTime = 0;
        postInvalidateOnAnimation();
    }

    public void stop() {
        if (running && stopTime == 0) {
            stopTime = SystemClock.uptimeMillis();
            postInvalidateOnAnimation();
        }
    }

    public boolean isRunning() {
        return running && stopTime == 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        stopTime = 0;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        // After stop, the rings already under way finish their spread.
        if (stopTime != 0 && now - stopTime > PERIOD) {
            running = false;
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float minRadius = maxRadius * START_RATIO;
        long elapsed = now - startTime;
        drawRing(canvas, cx, cy, minRadius, maxRadius, elapsed, outerPaint);
        drawRing(canvas, cx, cy, minRadius, maxRadius, elapsed - RING_DELAY, innerPaint);
        postInvalidateOnAnimation();
    }

    private void drawRing(Canvas canvas, float cx, float cy, float minRadius, float maxRadius, long elapsed, Paint paint) {
        if (elapsed < 0) return;
        float progress = (elapsed % PERIOD) / (float) PERIOD;
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * (1f - progress)));
        canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * progress, paint);
        paint.setAlpha(alpha);
    }
}
