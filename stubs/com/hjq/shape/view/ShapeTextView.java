// Stand-in for ShapeView (com.hjq.shape, not served): ShapeTextView, a TextView whose background
// shape and text colour are set through builders.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends AppCompatTextView {

    private final ShapeDrawableBuilder shapeDrawableBuilder;
    private final TextColorBuilder textColorBuilder;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this);
        shapeDrawableBuilder.readAttributes(attrs);
        // Unlike ShapeView, no text-colour attributes are read from XML here; a gradient appears
        // only after setTextGradientColors and then intoTextColor.
        textColorBuilder = new TextColorBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return textColorBuilder;
    }
}
