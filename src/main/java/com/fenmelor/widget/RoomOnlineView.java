/*
 * Draws a filled circle with three rounded vertical bars whose heights swing back and forth, as an
 * animated activity indicator. The constructor reads colors and bar sizes from XML attributes and
 * creates the paint and bar rectangle. onMeasure then derives the circle center and the x
 * positions of the three bars from the measured size, so it must run before any drawing. The first
 * onDraw only starts an endless reversing animator whose updates store progress and invalidate;
 * later onDraw calls paint the circle and bars from that progress. Detaching cancels and drops the
 * animator, so the next draw creates a new one.
 */
package com.fenmelor.widget;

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

import com.fenmelor.room.R;
import com.lee.module_base.utils.ScreenUtil;

public class RoomOnlineView extends View {
    private Paint paint;
    private int radius;
    private int height;
    private int width;
    private int centerX;
    private int centerY;
    /**
     * Pixel defaults used only when the view is built without attributes; with attributes they are
     * replaced by the given dimensions or their dp defaults.
     */
    private int barWidth = 10;
    private int spacing = 5;
    private int activeColor;
    private int inactiveColor;
    private RectF barRect;
    private float progress;
    private ValueAnimator animator;
    private int leftX;
    private int middleX;
    private int rightX;

    /**
     * Always false here, so onMeasure always computes the left and right bar positions.
     */
    private boolean isCompact() {
        return false;
    }

    public RoomOnlineView(Context context) {
        this(context, null);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        barRect = new RectF();
    }

    private void drawBars(Canvas canvas) {
        // Outer bars shrink while the middle one grows: with a bar area 20 px tall, progress 0
        // gives outer 20 and middle 8, progress 0.5 gives 14 and 14, and progress 1 gives 8 and
        // 20.
        paint.setColor(inactiveColor);
        //原始高度

        int leftHei = (int) (barRect.height() - barRect.height() * 0.6f * progress);
        int midHei = (int) (barRect.height() * 0.4f + barRect.height() * 0.6f * progress);

        canvas.drawRoundRect(leftX, centerY - leftHei / 2, leftX + barRect.width(), centerY + leftHei / 2, barWidth / 2, barWidth / 2, paint);
        canvas.drawRoundRect(middleX, centerY - midHei / 2, middleX + barRect.width(), centerY + midHei / 2, barWidth / 2, barWidth / 2, paint);
        canvas.drawRoundRect(rightX, centerY - leftHei / 2, rightX + barRect.width(), centerY + leftHei / 2, barWidth / 2, barWidth / 2, paint);
    }

    public RoomOnlineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomOnlineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, com.fenmelor.R.styleable.OnlineView);
            activeColor = array.getColor(com.fenmelor.R.styleable.OnlineView_online_bg_color, Color.parseColor("#ff08d587"));
            inactiveColor = array.getColor(com.fenmelor.R.styleable.OnlineView_online_rc_color, context.getResources().getColor(R.color.white));
            barWidth = (int) array.getDimension(com.fenmelor.R.styleable.OnlineView_online_draw_width, ScreenUtil.dp2px(4));
            spacing = (int) array.getDimension(com.fenmelor.R.styleable.OnlineView_online_draw_padding, ScreenUtil.dp2px(1));
            array.recycle();
        }

        initPaint();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            // Nothing is drawn in the frame that creates the animator; the update listener's
            // invalidate brings the first visible frame.
            animator = ValueAnimator.ofFloat(1);
            animator.setDuration(400);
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
            paint.setColor(activeColor);
            canvas.drawCircle(centerX, centerY, width / 2, paint);

            drawBars(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
        radius = width / 2;
        centerX = width / 2;
        centerY = height / 2;

        // The bar area is about half the width tall and barWidth wide, centered; the left bar sits
        // one spacing plus one bar width left of the middle bar, and the right bar starts one
        // spacing past it.
        barRect.top = centerY - radius / 2;
        barRect.bottom = centerY + radius / 2;
        barRect.left = centerX - barWidth / 2;
        barRect.right = centerX + barWidth / 2;

        middleX = (int) barRect.left;

        if (!isCompact()) {
            leftX = middleX - spacing - barWidth;
            rightX = (int) (barRect.right + spacing);
        }
    }
}
