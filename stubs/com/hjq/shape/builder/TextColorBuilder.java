// Stand-in for ShapeView (not served): TextColorBuilder, a plain or left-to-right gradient text
// colour for a TextView.
package com.hjq.shape.builder;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public final class TextColorBuilder {

    private final TextView textView;
    private int[] gradientColors;

    public TextColorBuilder(TextView textView) {
        this.textView = textView;
    }

    public TextColorBuilder setTextGradientColors(int... colors) {
        this.gradientColors = colors;
        return this;
    }

    public void intoTextColor() {
        if (gradientColors == null || gradientColors.length == 0) {
            textView.getPaint().setShader(null);
        } else if (gradientColors.length == 1) {
            textView.getPaint().setShader(null);
            textView.setTextColor(gradientColors[0]);
        } else {
            // Always a left-to-right gradient over the measured text width; ShapeView also has a
            // vertical gradient orientation, which this stub lacks.
            float width = Math.max(1f, textView.getPaint().measureText(String.valueOf(textView.getText())));
            textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, gradientColors, null,
                    Shader.TileMode.CLAMP));
        }
        textView.invalidate();
    }
}
