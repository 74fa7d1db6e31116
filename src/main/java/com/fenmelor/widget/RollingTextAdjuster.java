/*
 * Adds a layout listener to a RollingTextView that, after each layout pass, measures the current
 * text at the view's current size. If the text is wider than the given limit, it shrinks the text
 * size and sets the text again without animation.
 */
package com.fenmelor.widget;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.lee.module_base.utils.ScreenUtil;
import com.yy.mobile.rollingtextview.RollingTextView;

public class RollingTextAdjuster {

    public static void autoShrinkText(RollingTextView textView, float maxWidth) {
        Paint textPaint = new Paint();
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final float maxWidth1 = maxWidth;
                float preSize = textView.getTextSize();
                textPaint.setTextSize(preSize);
                String text = textView.getText().toString();

                float measureWidth = textPaint.measureText(text);
                // The candidate size always starts 2dp below the current size before scaling, so
                // the result is smaller than an exact fit. Example with 2dp as 6px: a 40px size,
                // text 300px wide and a 200px limit give 34*200/300 ≈ 22.7px.
                float afterSize = preSize -ScreenUtil.dp2px(2.0F);
                // 文本超出最大宽度时按比例缩小字号
                if (measureWidth > maxWidth1) {
                    afterSize = afterSize*maxWidth1/measureWidth;
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so afterSize is applied in pixels.
                    textView.setTextSize(0,afterSize);
                    Log.e("TAG", "onLayoutChange: ........................."+afterSize );
                    textView.setText(text,false);
                }

            }
        });

    }

}
