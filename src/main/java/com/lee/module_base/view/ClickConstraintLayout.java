/*
 * Gives click feedback by fading the whole layout and its children to alpha 0.6 while pressed and
 * back to 1 on release. The hook is drawableStateChanged, which runs whenever the pressed state
 * changes.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that dims while pressed, as click feedback.
 */
public class ClickConstraintLayout extends ConstraintLayout {

    private static final float PRESSED_ALPHA = 0.6f;

    public ClickConstraintLayout(Context context) {
        super(context);
    }

    public ClickConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Layouts that are neither clickable nor long-clickable keep the alpha they already have,
        // so plain containers never fade.
        if (isClickable() || isLongClickable()) {
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
