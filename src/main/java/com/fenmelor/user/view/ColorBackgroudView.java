/*
 * Draws a rounded rectangle filled with a diagonal gradient that runs transparent, white,
 * transparent, and slides that gradient sideways without end to give a shimmer. onDraw builds the
 * rect and shader on its first call from the current size, then starts a ValueAnimator whose
 * updates move the shader's local matrix and invalidate the view. The animator is cancelled and
 * dropped on detach.
 */
package com.fenmelor.user.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lee.module_base.utils.ScreenUtil;

public class ColorBackgroudView extends View {
    private Paint paint;
    private LinearGradient gradient;
    private Matrix matrix;
    private ValueAnimator animator;
    private RectF rect;

    public ColorBackgroudView(Context context) {
        super(context);
        initPaint();
    }

    public ColorBackgroudView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ColorBackgroudView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Nulling the animator lets onDraw create and start a fresh one if the view is
            // attached and drawn again.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rect and gradient are sized once, on the first draw; a later size change keeps the old
        // bounds.
        if (rect == null) {
            rect = new RectF(0, 0, getWidth(), getHeight());
            gradient = new LinearGradient(0, 0, getWidth(), getHeight(), new int[]{Color.parseColor("#00000000"), Color.parseColor("#ffffff"), Color.parseColor("#00000000")},
                    null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
        // The frame that creates the animator draws nothing; drawing starts with the first
        // invalidate posted by an animator update.
        if (animator == null) {
            // Translation runs from -200 px to the view width and back, 3000 ms per leg, with
            // repeat count -1 meaning it repeats forever.
            animator = ValueAnimator.ofInt(-200, getWidth());
            animator.setDuration(3000);
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    matrix.setTranslate(value, 0);
                    gradient.setLocalMatrix(matrix);
                    postInvalidate();
                }
            });
            animator.start();
        } else {
            canvas.drawRoundRect(rect, ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f), paint);
        }
    }
}
