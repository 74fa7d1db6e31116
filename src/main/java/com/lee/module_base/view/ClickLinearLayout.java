/*
 * Fades the whole row and its children to alpha 0.6 while pressed and back to 1 on release;
 * drawableStateChanged is the hook, as it runs on every pressed-state change.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * LinearLayout that dims while pressed, as click feedback.
 */
public class ClickLinearLayout extends LinearLayout {

    private static final float PRESSED_ALPHA = 0.6f;

    public ClickLinearLayout(Context context) {
        super(context);
    }

    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only clickable or long-clickable layouts fade, so a plain LinearLayout keeps any alpha
        // set on it elsewhere.
        if (isClickable() || isLongClickable()) {
            setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
        }
    }
}
