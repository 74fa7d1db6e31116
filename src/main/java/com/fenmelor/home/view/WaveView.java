/*
 * Draws concentric ripples centred at (maxRadius, maxRadius) that grow from a minimum to a maximum
 * radius while fading and shifting colour. onDraw and a Handler drive each other: each draw that
 * still has ripples schedules a message 50 ms later. The handler then advances radii by elapsed
 * time, adds or removes ripples and invalidates. start seeds the first ripple and enables
 * spawning. stop only disables spawning, so existing ripples finish and the loop ends once the
 * list is empty.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {

    private int startColor = Color.WHITE;
    private int endColor = Color.WHITE;

    private float startAlpha = 0.4f;
    private float endAlpha = 0;

    private long lastFrameTime;
    private boolean running = false;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styleable values are read by index, with dp defaults for the two radii, a colour
        // resource for both colours, alpha from 1 to 0, two waves and 1000 ms.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.fenmelor.R.styleable.WaveView);
        minRadius = typedArray.getDimensionPixelSize(8, ScreenUtil.dp2px(24));
        maxRadius = typedArray.getDimensionPixelSize(3, ScreenUtil.dp2px(40));

        startColor = typedArray.getColor(7, context.getResources()
                .getColor(R.color.c_3cb2ff));

        endColor = typedArray.getColor(2, context.getResources()
                .getColor(R.color.c_3cb2ff));

        startAlpha = typedArray.getFloat(6, 1);
        endAlpha = typedArray.getFloat(1, 0);
        waveCount = typedArray.getInt(0, 2);
        int duration = typedArray.getInt(5, 1000);
        typedArray.recycle();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Speed is in pixels per millisecond, so the leading ripple crosses the band in about
        // duration ms; for example, radii of 24 and 40 px over 1000 ms give 0.016 px/ms.
        speed = (maxRadius - minRadius) / duration;
        ripples = new ArrayList<>();
    }

    private int computeAlpha(float ratio) {
        // Linear blend of the two alphas, scaled to 0..255; with start 1, end 0 and ratio 0.5 it
        // gives 127.
        return (int) ((startAlpha + (endAlpha - startAlpha) * ratio) * 255);
    }


    /**
     * Each channel is interpolated on its own and the result is opaque; transparency comes from
     * setAlpha in onDraw.
     */
    private int computeColor(float ratio) {
        return Color.rgb(
                Color.red(startColor) + (int) ((Color.red(endColor) - Color.red(startColor)) * ratio),
                Color.green(startColor) + (int) ((Color.green(endColor) - Color.green(startColor)) * ratio),
                Color.blue(startColor) + (int) ((Color.blue(endColor) - Color.blue(startColor)) * ratio)
        );
    }

    /**
     * Adds the first ripple when none is left; the handler adds the rest while running.
     */
    public void start() {
        running = true;
        // Calling start while ripples remain only re-enables spawning; the running loop carries on
        // without a new seed.
        if (ripples.size() <= 0) {
            Ripple ripple = new Ripple();
            ripple.radius = minRadius;
            ripple.color = startColor;
            ripple.alpha = (int) (startAlpha * 255);
            ripples.add(ripple);
            invalidate();
        }
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() == VISIBLE) {
            for (Ripple ripple : ripples) {
                // A freshly added ripple sits exactly at minRadius and is skipped until the
                // handler moves it.
                if (ripple.radius == minRadius) {
                    continue;
                }
                paint.setColor(ripple.color);
                paint.setAlpha(ripple.alpha);
                canvas.drawCircle(maxRadius, maxRadius, ripple.radius, paint);
            }
        }
        if (ripples.size() > 0) {
            lastFrameTime = System.currentTimeMillis();
            // This scheduled message keeps the animation going; once no ripples are left, nothing
            // is scheduled and drawing stops.
            animHandler.sendEmptyMessageDelayed(1, 50);
        }
    }

    private float minRadius, maxRadius;
    private int waveCount;
    private float speed;
    private Paint paint;
    private List<Ripple> ripples;

    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (ripples.size() <= 0) {
                return;
            }
            // Uses the time elapsed since the last draw, so growth keeps pace with real time even
            // when frames arrive late.
            long period = System.currentTimeMillis() - lastFrameTime;

            int index = 0;
            List<Ripple> needRemove = new ArrayList<>();
            for (Ripple ripple : ripples) {
                // Only the first ripple moves by speed. Each later one trails its predecessor by
                // (max - min) / waveCount and never goes below minRadius; with a 24..40 band and
                // two waves, a leader at 36 puts the follower at 28.
                if (index == 0) {
                    ripple.radius += period * speed;
                } else {
                    Ripple last = ripples.get(index - 1);
                    ripple.radius = Math.max(minRadius, last.radius - (maxRadius - minRadius) / waveCount);
                }
                // The ratio is 0 at minRadius and capped at 1; for example, radius 32 in a 24..40
                // band gives 0.5.
                float ratio = Math.min(1, (ripple.radius - minRadius) / (maxRadius - minRadius));
                ripple.alpha = computeAlpha(ratio);
                ripple.color = computeColor(ratio);
                // Removal is collected and done after the loop so the list is not changed while it
                // is iterated. The next ripple then becomes the leader.
                if (ripple.radius > maxRadius) {
                    needRemove.add(ripple);
                }
                index++;
            }
            // A new ripple needs spawning enabled, fewer than waveCount ripples, and the newest
            // ripple's radius at least the spacing (max - min) / waveCount.
            if (running && ripples.size() < waveCount
                    && ripples.get(ripples.size() - 1).radius >= (maxRadius - minRadius) / waveCount) {
                Ripple ripple = new Ripple();
                ripple.radius = minRadius;
                ripple.color = startColor;
                ripple.alpha = (int) (startAlpha * 255);
                ripples.add(ripple);
            }
            ripples.removeAll(needRemove);
            WaveView.this.invalidate();

        }
    };

    public void setColor(int color) {
        startColor = color;
        endColor = color;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE stops spawning; INVISIBLE keeps the loop running while onDraw skips drawing
        // the circles.
        if (visibility == View.GONE) {
            stop();
        }
    }

    /**
     * Per-ripple state that the handler rewrites on every tick and onDraw reads.
     */
    static class Ripple {
        float radius = 0;
        int alpha = 255;
        int color = 0xffffff;
    }
}
