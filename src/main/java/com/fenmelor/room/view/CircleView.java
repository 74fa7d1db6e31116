/*
 * Draws a pie of count equal slices inside a centered circle whose diameter is the smaller of the
 * view's width and height, coloring the slices from a fixed ten-color palette. setCount stores the
 * number and requests a redraw, and the size comes from onSizeChanged.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private Paint paint;
    private int width;
    private int height;
    private RectF rectF;
    private int[] mColors = {
            Color.parseColor("#7022E8"),
            Color.parseColor("#FFB02E"),
            Color.parseColor("#46CBFF"),
            Color.parseColor("#08D587"),
            Color.parseColor("#9F13FE"),
            Color.parseColor("#FF48FC"),
            Color.parseColor("#F8E71C"),
            Color.parseColor("#FF5979"),
            Color.parseColor("#4766FD"),
            Color.parseColor("#EFE9FF")
    };

    private int count = 0;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();

    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(30);
        rectF = new RectF();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the center so the square rectF built around it stays centered; for
        // example, a 300 by 200 view gets a 200-pixel circle.
        canvas.translate(width / 2f, height / 2f);
        int len = Math.min(width, height) / 2;
        rectF.set(-len, -len, len, len);

        // A count of zero or less draws one full disc in the first palette color.
        if (count <= 0) {
            paint.setColor(mColors[0]);
            canvas.drawArc(rectF, 0, 360, true, paint);
        } else {

            // Each slice is 360 / count degrees: with 7 slices it is about 51.4 degrees.
            float s = 360f / count;
            // -90 degrees is twelve o'clock, so slices run clockwise from the top.
            float start = -90;

            for (int i = 0; i < count; i++) {
                // Colors repeat after ten slices: slice 10 uses the same color as slice 0.
                paint.setColor(mColors[i % mColors.length]);
                canvas.drawArc(rectF, start, s, true, paint);
                start += s;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setCount(int count) {
        this.count = count;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
