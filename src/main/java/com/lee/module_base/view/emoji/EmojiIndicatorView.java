/*
 * Shows one dot per page in a horizontal row and keeps the index of the highlighted dot in
 * selected. The highlighted dot turns white and animates to 1.3× scale over 150 ms. The dot it
 * replaces goes back to the normal colour and scale at once, or animates back when it is the start
 * position passed to playBy. init must run first: before it, or with fewer than two pages, there
 * are no children and every move is ignored.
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
 * Page dots under a paged grid (emoji, gifts): init(count) lays out one dot per page, playBy moves
 * the highlight from one page to another.
 */
public class EmojiIndicatorView extends LinearLayout {

    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int NORMAL_COLOR = 0x66FFFFFF;
    /**
     * -1 when no dot is highlighted, as after init clears the row.
     */
    private int selected = -1;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot per page, the first one highlighted; fewer than two pages show no dots.
     */
    public void init(int count) {
        removeAllViews();
        selected = -1;
        if (count <= 1) return;
        int size = ScreenUtil.dp2px(6);
        int margin = ScreenUtil.dp2px(4);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            dot.setLayoutParams(lp);
            dot.setBackground(dotDrawable(NORMAL_COLOR));
            addView(dot);
        }
        select(0);
    }

    public void playBy(int startPosition, int nextPosition) {
        // The start dot is set back to normal with an animation, whether or not it is the one
        // currently highlighted. An out-of-range index gives a null child and is skipped.
        View from = getChildAt(startPosition);
        if (from != null) {
            from.setBackground(dotDrawable(NORMAL_COLOR));
            from.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
        select(nextPosition);
    }

    private void select(int position) {
        View to = getChildAt(position);
        if (to == null) return;
        // Clears the dot actually highlighted when it differs from the one passed, so only one dot
        // stays highlighted. Selecting the same position again keeps it white and replays its
        // scale animation.
        if (selected >= 0 && selected != position) {
            View old = getChildAt(selected);
            if (old != null) {
                old.setBackground(dotDrawable(NORMAL_COLOR));
                old.setScaleX(1f);
                old.setScaleY(1f);
            }
        }
        selected = position;
        to.setBackground(dotDrawable(SELECTED_COLOR));
        to.animate().scaleX(1.3f).scaleY(1.3f).setDuration(150).start();
    }

    /**
     * Returns a new drawable on each call, so no two dots share one.
     */
    private static GradientDrawable dotDrawable(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
