package com.lee.module_base.view.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image span that draws its bitmap vertically centred in the line instead of on the baseline.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    /**
     * 绘制表情
     *
     * @param canvas 画布
     * @param text 当前文本
     * @param start 当前文本下标
     * @param end 当前文本下标
     * @param x 当前x坐标
     * @param top 顶部
     * @param y 当前y坐标
     * @param bottom 底部
     * @param paint 画笔
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        //计算表情的位置，使表情显示在文字的中间，所以top下移
        int transY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        // For example, top 0, bottom 40 and a drawable height of 20 give transY 10, leaving 10 px
        // above and below.
        canvas.translate(x, transY);//平移画布位置，即绘制表情的位置
        drawable.draw(canvas);//绘制表情
        canvas.restore();//绘制完成后还原画布位置
    }

    /**
     * 返回表情大小
     *
     * @param paint    画笔
     * @param text     文本
     * @param start    开始
     * @param end      结束
     * @param fontMetricsInt 字体度量
     * @return 返回表情大小
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        Drawable mDrawable = getDrawable();
        Rect rect = mDrawable.getBounds();
        // Null when only the width is wanted. For example, a drawable 20 high and a font 16 high
        // give top 6 and bottom 14, so ascent to descent spans the drawable's 20 px.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fontMetricsInt.ascent = -bottom;
            fontMetricsInt.top = -bottom;
            fontMetricsInt.bottom = top;
            fontMetricsInt.descent = top;
        }
        // The advance width is the right edge of the bounds, which equals the width only when the
        // bounds start at 0.
        return rect.right;
    }
}
