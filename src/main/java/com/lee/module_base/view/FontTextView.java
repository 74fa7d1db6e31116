/*
 * Adds no behaviour of its own: each constructor passes straight to CustomFontTextView, so the
 * look of the text is whatever that class sets up.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Text view in the app's title font (see CustomFontTextView).
 */
public class FontTextView extends CustomFontTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
