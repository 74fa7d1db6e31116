/*
 * Draws an animated online indicator: a filled background circle with three rounded bars that
 * pulse. onMeasure derives the center point, the bar height and the left x of each bar from the
 * measured size. The first onDraw call only creates and starts an endless reversing animator; each
 * later tick stores the progress and invalidates, and later draws paint the circle and bars.
 * Detaching cancels and clears the animator, so the next draw starts a new one.
 */
package com.lee.module_base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lee.module_base.R;
import com.lee.module_base.utils.ScreenUtil;

public class OnlineWaveView extends View {
    private int width, height;
    /**
     * Pixel defaults used only when no attributes are given; otherwise the constructor replaces
     * them with dp-based values.
     */
    private int drawWidth = 10;
    private int drawHeight;
    private int rectPadding = 5;
    private Paint paint;
    private int colorBg;
    private int colorR;
    private RectF rectF;
    private int centerX;
    private int centerY;
    /**
     * Left x of the left, middle and right bar, set in onMeasure.
     */
    private int firstStart;
    private int centerStart;
    private int lastStart;
    private ValueAnimator animator;
    /**
     * Latest animated value, ending at 1, that scales the bar heights in innerDraw.
     */
    private float progress;
    private int num;

    public OnlineWaveView(Context context) {
        this(context, null);
    }

    public OnlineWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public OnlineWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OnlineView);
            colorBg = array.getColor(R.styleable.OnlineView_online_bg_color, context.getResources().getColor(R.color.c_transparent));
            colorR = array.getColor(R.styleable.OnlineView_online_rc_color, Color.parseColor("#ffffff"));
            drawWidth = (int) array.getDimension(R.styleable.OnlineView_online_draw_width, ScreenUtil.dp2px(4.0F));
            rectPadding = (int) array.getDimension(R.styleable.OnlineView_online_draw_padding, ScreenUtil.dp2px(1.0F));
            array.recycle();
        }
        init();
    }


    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        rectF = new RectF();
    }

    private void innerDraw(Canvas canvas) {
        paint.setColor(colorR);
        // outer bars shrink while the center bar grows, and the other way round
        int outerHeight = (int) (rectF.height() - rectF.height() * 0.6f * progress);
        int centerHeight = (int) (rectF.height() * 0.4f + rectF.height() * 0.6f * progress);

        // Corner radius is drawWidth / 2 in integer math, so a 5 px bar gets radius 2.
        canvas.drawRoundRect(firstStart, centerY - outerHeight / 2, firstStart + rectF.width(), centerY + outerHeight / 2, drawWidth / 2, drawWidth / 2, paint);
        canvas.drawRoundRect(centerStart, centerY - centerHeight / 2, centerStart + rectF.width(), centerY + centerHeight / 2, drawWidth / 2, drawWidth / 2, paint);
        canvas.drawRoundRect(lastStart, centerY - outerHeight / 2, lastStart + rectF.width(), centerY + outerHeight / 2, drawWidth / 2, drawWidth / 2, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator may still be null if the view was never drawn.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null both before the first draw and after a detach.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(1.0F);
            animator.setDuration(400);
            // With REVERSE and INFINITE, the value runs up for 400 ms, then back for 400 ms,
            // without end.
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            paint.setColor(colorBg);
            // The circle's radius is half the measured width, centered on the point computed in
            // onMeasure.
            canvas.drawCircle(centerX, centerY, width / 2, paint);
            innerDraw(canvas);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Bars are half the view width tall. For width 40, drawWidth 4 and padding 1, centerStart
        // is 18, firstStart 13 and lastStart 23.
        drawHeight = width / 2;
        centerX = width / 2;
        centerY = height / 2;
        rectF.top = centerY - drawHeight / 2;
        rectF.bottom = centerY + drawHeight / 2;
        rectF.left = centerX - drawWidth / 2;
        rectF.right = centerX + drawWidth / 2;
        this.centerStart = (int) rectF.left;
        if (!rtl()) {
            this.firstStart = centerStart - rectPadding - drawWidth;
            this.lastStart = (int) (rectF.right + rectPadding);
        }


    }

    /**
     * Always false, so onMeasure always sets firstStart and lastStart.
     */
    private boolean rtl() {
        return false;
    }
}
