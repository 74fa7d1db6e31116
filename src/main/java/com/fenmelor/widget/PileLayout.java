/*
 * Measures and places the visible children in a row, mirrored for right-to-left, moving each shown
 * child after the first back by overlap pixels. GONE children are skipped in both passes and add
 * no overlap.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lee.module_base.utils.ScreenUtil;

/**
 * Children in one row, each overlapping the one before it by a few dp (a pile of avatars); later
 * children lie on top.
 */
public class PileLayout extends ViewGroup {

    /**
     * Pixels subtracted from each gap between shown children; setOverlap replaces the value and
     * requests a new layout.
     */
    private int overlap = ScreenUtil.dp2px(8);

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOverlap(int px) {
        overlap = px;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0, shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Only the second and later shown children subtract overlap: three 40-px children with
            // overlap 8 measure 40 + 32 + 32 = 104 wide before padding.
            width += child.getMeasuredWidth() - (shown > 0 ? overlap : 0);
            height = Math.max(height, child.getMeasuredHeight());
            shown++;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize lets an EXACTLY or AT_MOST spec from the parent replace or cap the summed
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        int x = getPaddingLeft();
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (shown > 0) x -= overlap;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // In right-to-left the same running x is counted from the right edge: with width 200,
            // x 0 and cw 40, the first child spans 160 to 200.
            int left = rtl ? width - x - cw : x;
            child.layout(left, getPaddingTop(), left + cw, getPaddingTop() + ch);
            x += cw;
            shown++;
        }
    }
}
