/*
 * Draws the span's text in its own colour on a rounded-rectangle background. getSize reserves the
 * text width plus 60 px, while draw fills the text width plus 40 px and starts the text 20 px in,
 * which leaves a trailing gap. The shared Paint colour is restored after drawing.
 */
package com.lee.module_base.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    public RadiusBackgroundSpan(int bgColor, int textColor){
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        return (int) paint.measureText(text, start, end)+60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(bgColor);
        int textWidth = (int) paint.measureText(text, start, end);
        // The rectangle is inset 1 px at the top and bottom and has 30 px corner radii. For
        // example, a text width of 100 at x=0 fills 0 to 140 of a reserved 160.
        canvas.drawRoundRect(new RectF(x,top+1,textWidth+40+x,bottom-1),30,30,paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x+20, y-5, paint);
        paint.setColor(oldColor);
    }
}
