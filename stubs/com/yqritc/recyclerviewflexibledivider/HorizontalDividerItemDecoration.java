// Stand-in for recyclerview-flexibledivider (com.yqritc:recyclerview-flexibledivider, not served):
// HorizontalDividerItemDecoration, a line of the given colour and size under every row of a
// vertical RecyclerView (under the last row only with showLastDivider()).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLastDivider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        int count = state.getItemCount();
        return showLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        /**
         * Without color(), this stub fills the divider with a fixed light grey. The library
         * instead draws the theme's android.R.attr.listDivider drawable when no colour, paint or
         * drawable is given.
         */
        private int color = 0xFFCCCCCC;
        private int size = 1;
        private boolean showLastDivider;

        public Builder(Context context) {
            if (context != null) {
                size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
            }
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
