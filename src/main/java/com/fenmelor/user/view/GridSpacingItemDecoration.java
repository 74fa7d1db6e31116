/*
 * Item decoration that spaces grid cells evenly by splitting the spacing between each cell's left
 * and right offsets by column, with optional outer edges. It skips the first headerCount adapter
 * positions.
 */
package com.fenmelor.user.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 每行显示个数
     */
    private int spanCount;
    /**
     * 间距
     */
    private int spacing;
    /**
     * 第一行距离顶部是否需要增加间距
     */
    private boolean includeEdge;
    /**
     * 不需要计算的headerCount
     */
    private int headerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge,int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions before headerCount turn negative and get zero offsets; the column math assumes
        // each item takes one span.
        int position = parent.getChildAdapterPosition(view) - headerCount; // item position
        if (position >= 0) {
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: columns 0, 1, 2 get left 30, 20, 10 and
                // right 10, 20, 30, so every gap and both outer edges are 30; integer division can
                // leave a pixel off when spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the same grid gives left 0, 10, 20 and right 20, 10, 0, so inner
                // gaps are 30 and the outer edges 0, with spacing added above every row after the
                // first.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }

    }
}
