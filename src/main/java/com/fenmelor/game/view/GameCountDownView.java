/*
 * Paints the view's text with a yellow-to-orange horizontal gradient by installing a
 * LinearGradient shader on the text paint. Every constructor builds the shader once, and
 * onSizeChanged rebuilds it so the gradient spans the current measured width.
 */
package com.fenmelor.game.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GameCountDownView extends AppCompatTextView {
    public GameCountDownView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        String gradientColors =  "#FFFF00,#FF9600";
        String[] mGradientColors;
        float[] position;
        int[] colors;
        // The colours come from a comma-separated hex string, so another colour is added by
        // appending an entry; each entry must be a format Color.parseColor accepts, or it throws.
        mGradientColors = gradientColors.split(",");

        position = new float[mGradientColors.length];
        // Stops are spread evenly and end at 1. With two colours the increment is 0.5, giving
        // positions 0.5 and 1.0, so the first colour fills the first half solidly before blending.
        float positionIncrement = (float) 1 / (float) mGradientColors.length;

        for (int i = 0; i < mGradientColors.length; i++) {
            position[i] = positionIncrement * (float) (i + 1);
        }

        colors = new int[mGradientColors.length];

        for (int i = 0; i < mGradientColors.length; i++) {

            colors[i] = Color.parseColor(mGradientColors[i]);
        }
        // The gradient line runs from x = w back to x = 0, so position 0 sits at the right edge.
        // REPEAT tiles the pattern beyond that span.
        int w = getMeasuredWidth();
        Shader  mGradientPattern =
                new LinearGradient(w,0,0,0,colors, position, Shader.TileMode.REPEAT);


        getPaint().setShader(mGradientPattern);
    }

    public GameCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public GameCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilds the shader after each size change so that its span matches the new measured
        // width.
        super.onSizeChanged(w, h, oldw, oldh);
        initView();
    }
}
