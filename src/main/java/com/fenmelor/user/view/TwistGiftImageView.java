/*
 * Adds no behavior to NiceImageView; each constructor passes its arguments straight to the
 * matching superclass constructor.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lee.module_base.view.NiceImageView;

public class TwistGiftImageView extends NiceImageView {
    public TwistGiftImageView(Context context) {
        super(context);
    }

    public TwistGiftImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TwistGiftImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
