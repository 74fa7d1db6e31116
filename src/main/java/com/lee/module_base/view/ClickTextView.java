/*
 * Dims the text view to alpha 0.6 while pressed and brings it back to 1 on release;
 * drawableStateChanged carries this, as it runs on every change of pressed state.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that dims while pressed, as click feedback.
 */
public class ClickTextView extends AppCompatTextView {

    private static final float PRESSED_ALPHA = 0.6f;

    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Text that is neither clickable nor long-clickable keeps any alpha set on it elsewhere.
        if (isClickable() || isLongClickable()) {
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
