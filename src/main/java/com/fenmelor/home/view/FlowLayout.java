/*
 * Measures each visible child with its margins and keeps adding children to the current row until
 * the next one would pass the width inside the padding. A new row then starts below the tallest
 * child of the row above. onMeasure and onLayout apply the same wrap rule, so the measured height
 * matches the rows that are placed, and both skip GONE children. The layout params overrides make
 * every child carry MarginLayoutParams, which both passes cast to.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right (right to left in RTL), starting a new row when
 * the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, and all children stay on a single row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the row on a row of its own instead
            // of first closing an empty row. For example, with maxWidth 100 and widths 60 then 50,
            // the second child wraps, and the width is 60.
            if (!unbounded && lineWidth + cw > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The widest row plus padding, with the last row's height added, is clamped to the
        // parent's spec by resolveSize.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // Uses the width actually given to the view. The x > paddingLeft test keeps an
            // oversized child on its own row, as in onMeasure.
            if (x + lp.leftMargin + cw + lp.rightMargin > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Mirrors the position across the content area. With no padding, a width of 100, left
            // 10 and child width 20 give 70, so the child spans 70 to 90 instead of 10 to 30.
            if (rtl) left = getPaddingLeft() + maxRight - left - cw;
            child.layout(left, top, left + cw, top + ch);
            x += lp.leftMargin + cw + lp.rightMargin;
            lineHeight = Math.max(lineHeight, ch + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * Attributes from layout XML become MarginLayoutParams, so margins set in a layout file are
     * read.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * ViewGroup converts params that fail this check through generateLayoutParams(LayoutParams)
     * before adding the child, which keeps the MarginLayoutParams casts valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
