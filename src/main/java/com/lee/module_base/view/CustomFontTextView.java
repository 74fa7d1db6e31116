/*
 * Text view base type whose three constructors each load a typeface from the app's assets and
 * apply it, so every subclass renders with that font.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // This runs after the superclass constructor has applied any XML attributes, so it
        // replaces a typeface set there; a new Typeface is built for each instance.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/SemiB.ttf");
        setTypeface(font);
    }

    public CustomFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
