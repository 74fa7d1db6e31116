/*
 * Dims the image to alpha 0.6 while it is pressed and restores full alpha on release, using
 * drawableStateChanged, which runs on each change of pressed state.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that dims while pressed, as click feedback.
 */
public class ClickImageView extends AppCompatImageView {

    private static final float PRESSED_ALPHA = 0.6f;

    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A view that is neither clickable nor long-clickable keeps whatever alpha was set
        // elsewhere, since it is never pressed as a button.
        if (isClickable() || isLongClickable()) {
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
