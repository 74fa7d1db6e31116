/*
 * Rebuilds a row of 10 × 3 dp segments on each init, with 2 dp of margin on both sides of each.
 * playTo then colours them: white for the matching index, translucent white for the rest. The
 * segments hold no state of their own, so playTo can be called with any position at any time.
 */
package com.lee.module_base.view.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lee.module_base.utils.ScreenUtil;

/**
 * Position bar for the gift biography cards: init(count) lays out one segment per card, playTo
 * highlights the card shown (a negative position highlights none).
 */
public class BiogiIndicatorView extends LinearLayout {

    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int NORMAL_COLOR = 0x4DFFFFFF;

    public BiogiIndicatorView(Context context) {
        this(context, null);
    }

    public BiogiIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BiogiIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void init(int count) {
        removeAllViews();
        // With one card or none the bar stays empty, and later playTo calls find no children and
        // change nothing.
        if (count <= 1) return;
        int width = ScreenUtil.dp2px(10);
        int height = ScreenUtil.dp2px(3);
        int margin = ScreenUtil.dp2px(2);
        for (int i = 0; i < count; i++) {
            View segment = new View(getContext());
            LayoutParams lp = new LayoutParams(width, height);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            segment.setLayoutParams(lp);
            addView(segment);
        }
        playTo(0);
    }

    public void playTo(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every segment gets a new drawable with a 2 dp corner radius on each call. A position
            // outside the range leaves all segments in the normal colour.
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(ScreenUtil.dp2px(2));
            d.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            getChildAt(i).setBackground(d);
        }
    }
}
