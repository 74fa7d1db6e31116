/*
 * Draws dividers between RecyclerView items: either the theme's listDivider drawable, read in the
 * constructor, or a solid colored bar set through setDivider or setDividerInsets, which replaces
 * the drawable. getItemOffsets reserves the divider's thickness below each item in vertical mode,
 * or to its right in horizontal mode, and onDraw paints into that space. Only positions from
 * leadingCount through itemCount - 1 - trailingCount get a divider, and offsets and drawing use
 * the same rule.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Non-null only after setDividerInsets; from then on divider is null and the bar is painted
     * with this.
     */
    private Paint dividerPaint;
    /**
     * Insets in pixels trimmed from the start and end of each painted bar, converted from dp in
     * setDividerInsets.
     */
    private int dividerStart;
    private int dividerEnd;
    /**
     * Thickness in pixels of the painted bar and of the space reserved for it.
     */
    private int dividerSize;

    private int orientation;
    private Drawable divider;



    private Context context;

    // Items before this position get no divider
    private int leadingCount = 0;

    // Number of items at the end that get no divider
    private int trailingCount = 1;

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public SpacesItemDecoration setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
        return this;
    }

    /**
     * An invalid orientation throws before the drawable is read. With leadingCount 0 and
     * trailingCount 1, every item but the last gets a divider.
     */
    public SpacesItemDecoration(Context context, int orientation, int leadingCount, int trailingCount) {
        this.context = context;
        this.leadingCount = leadingCount;
        this.trailingCount = trailingCount;
        setOrientation(orientation);
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Reused for each child on each draw, so drawing allocates no Rect.
     */
    private Rect mTempRect = new Rect();

    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();

        final int lastIndex = state.getItemCount() - 1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Also skips children whose adapter position is NO_POSITION (-1), such as items being
            // removed, as long as leadingCount is not negative. With 5 items, leading 0 and
            // trailing 1, lastIndex is 4 and positions 0 through 3 are drawn.
            if (position < leadingCount || position > lastIndex - trailingCount) {
                continue;
            }


            if (divider != null) {
                parent.getDecoratedBoundsWithMargins(child, mTempRect);
                // The drawable sits at the bottom edge of the decorated bounds, shifted by the
                // child's vertical translation so it follows animating items.
                final int bottom = mTempRect.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (dividerPaint != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts just below the child's bottom margin, inside the space
                // getItemOffsets reserved, and is narrowed by the start and end insets.
                final int recTop = child.getBottom() + params.bottomMargin;
                final int recBottom = recTop + dividerSize;
                canvas.drawRect(left + dividerStart, recTop, right - dividerEnd, recBottom, dividerPaint);
            }
        }
        canvas.restore();
    }


    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();

        final int lastIndex = state.getItemCount() - 1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            if (position < leadingCount || position > lastIndex - trailingCount) {
                continue;
            }

            if (divider != null) {
                parent.getDecoratedBoundsWithMargins(child, mTempRect);
                // Mirrors the vertical case: the drawable hugs the right edge of the decorated
                // bounds, and the bar starts after the right margin.
                final int right = mTempRect.right + Math.round(child.getTranslationX());
                final int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (dividerPaint != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int recleft = child.getRight() + params.rightMargin;
                final int recright = recleft + dividerSize;
                canvas.drawRect(recleft, top + dividerStart, recright, bottom - dividerEnd, dividerPaint);
            }
        }
        canvas.restore();
    }


    public SpacesItemDecoration setDivider(int color, int sizeInPixels) {
        return setDividerInsets(color, sizeInPixels, 0, 0);
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value. The size is
     * in pixels, while the insets are in dp. Clearing divider makes the painted bar the only
     * divider that is drawn and measured.
     */
    public SpacesItemDecoration setDividerInsets(int color, int sizeInPixels, float startPaddingInDp, float endPaddingInDp) {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(ContextCompat.getColor(context, color));
        dividerSize = sizeInPixels;
        dividerStart = dpToPx(startPaddingInDp);
        dividerEnd = dpToPx(endPaddingInDp);
        divider = null;
        return this;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 1.75 gives 17.5 +
     * 0.5 = 18.0, so 18.
     */
    public int dpToPx(float dp) {
        Resources r = context.getResources();
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With neither a drawable nor a paint, no space is reserved.
        if (divider == null && dividerPaint == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final int lastIndex = state.getItemCount() - 1;

        int position = parent.getChildAdapterPosition(view);

        boolean betweenStartAndEndItems = leadingCount <= position && position <= lastIndex - trailingCount;
        if(orientation == RecyclerView.VERTICAL){
            if(betweenStartAndEndItems)
                outRect.set(0, 0, 0, (divider!=null)?divider.getIntrinsicHeight():dividerSize);
            else
                outRect.set(0,0,0,0);
        }
        else { //HORIZONTAL
            if(betweenStartAndEndItems)
                outRect.set(0, 0, (divider!=null)?divider.getIntrinsicWidth():dividerSize, 0);
            else
                outRect.set(0,0,0,0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn without a layout manager or a divider source.
        if (parent.getLayoutManager() == null || (divider == null && dividerPaint == null)) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }
}
