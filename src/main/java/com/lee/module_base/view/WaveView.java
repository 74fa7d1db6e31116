/*
 * Draws WAVE_COUNT filled circles that each grow from nothing to the smaller half-dimension of the
 * view while fading out over DURATION ms. Their phases are offset so a new ring begins every
 * DURATION / WAVE_COUNT ms. start records a start time, and onDraw asks for the next animation
 * frame for as long as running is true. stop and detaching clear the flag, so the next draw paints
 * nothing and requests no further frame, which ends the loop.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Ripple rings that grow from the centre and fade out, drawn while started.
 */
public class WaveView extends View {

    private static final long DURATION = 1500;
    private static final int WAVE_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        // A second start keeps the first start time, so the rings do not jump back.
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        int baseAlpha = Color.alpha(paint.getColor());
        for (int i = 0; i < WAVE_COUNT; i++) {
            // Each ring starts a fraction of the period after the previous one.
            float progress = ((elapsed + i * DURATION / WAVE_COUNT) % DURATION) / (float) DURATION;
            // For example, at elapsed 200 ms ring 1 is shifted by 500 ms to progress 700/1500 ≈
            // 0.47. It is drawn at 47% of maxRadius with alpha 0.5 × 0.53 ≈ 27% of the colour's
            // own alpha.
            paint.setAlpha((int) (baseAlpha * 0.5f * (1f - progress)));
            canvas.drawCircle(cx, cy, maxRadius * progress, paint);
        }
        // Restores the colour's own alpha so the per-ring changes do not build up between frames
        // and the value from setColor is kept.
        paint.setAlpha(baseAlpha);
        postInvalidateOnAnimation();
    }
}
