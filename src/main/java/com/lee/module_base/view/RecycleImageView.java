package com.lee.module_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that survives drawing a bitmap that was recycled elsewhere (the frame is skipped
 * instead of crashing).
 */
public class RecycleImageView extends AppCompatImageView {

    public RecycleImageView(Context context) {
        super(context);
    }

    public RecycleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // "Canvas: trying to use a recycled bitmap": the image is dropped.
            setImageDrawable(null);
        }
    }
}
