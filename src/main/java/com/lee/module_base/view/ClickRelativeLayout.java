/*
 * Lowers the layout's alpha, children included, to 0.6 while it is pressed and restores 1 on
 * release, driven by drawableStateChanged, which runs whenever the pressed state changes.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * RelativeLayout that dims while pressed, as click feedback.
 */
public class ClickRelativeLayout extends RelativeLayout {

    private static final float PRESSED_ALPHA = 0.6f;

    public ClickRelativeLayout(Context context) {
        super(context);
    }

    public ClickRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Non-clickable layouts are left alone, so their alpha is never reset to 1 by state
        // changes.
        if (isClickable() || isLongClickable()) {
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
