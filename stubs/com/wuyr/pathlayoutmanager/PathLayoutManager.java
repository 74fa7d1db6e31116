// Stand-in for PathLayoutManager (com.wuyr:pathlayoutmanager, not served): a RecyclerView layout
// manager that places the items one after another along a Path, itemOffset pixels apart; scrolling
// moves them along the path (SCROLL_MODE_LOOP wraps around). With auto-select, when scrolling stops
// the item nearest to autoSelectFraction of the path length slides onto that point and
// OnItemSelectedListener is told its position.
package com.wuyr.pathlayoutmanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PathLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_MODE_NORMAL = 0;
    public static final int SCROLL_MODE_OVERFLOW = 1;
    public static final int SCROLL_MODE_LOOP = 2;

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    private final PathMeasure pathMeasure = new PathMeasure();
    private final float[] pos = new float[2];
    private float pathLength;
    private boolean hasPath;
    private final int itemOffset;
    private final int orientation;
    private int scrollMode = SCROLL_MODE_NORMAL;
    private boolean autoSelect;
    private float autoSelectFraction = 0.5f;
    private OnItemSelectedListener onItemSelectedListener;
    /** Distance the items have moved along the path. */
    private float offset;
    private ValueAnimator animator;

    public PathLayoutManager(Path path, int itemOffset) {
        this(path, itemOffset, VERTICAL);
    }

    public PathLayoutManager(Path path, int itemOffset, int orientation) {
        this.itemOffset = Math.max(1, itemOffset);
        this.orientation = orientation;
        setPath(path);
    }

    private void setPath(Path path) {
        hasPath = path != null;
        if (hasPath) {
            pathMeasure.setPath(path, false);
            pathLength = pathMeasure.getLength();
        } else {
            pathLength = 0;
        }
    }

    public void updatePath(Path path) {
        setPath(path);
        requestLayout();
    }

    public void setScrollMode(int mode) {
        this.scrollMode = mode;
        requestLayout();
    }

    public void setAutoSelect(boolean isAutoSelect) {
        this.autoSelect = isAutoSelect;
    }

    public void setAutoSelectFraction(float position) {
        this.autoSelectFraction = Math.max(0f, Math.min(1f, position));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    private float selectPoint() {
        return pathLength * autoSelectFraction;
    }

    private float totalLength() {
        return (float) getItemCount() * itemOffset;
    }

    /** The offset that puts `position` on the select point. */
    private float offsetFor(int position) {
        return position * (float) itemOffset - selectPoint();
    }

    private float clamp(float value) {
        int count = getItemCount();
        if (scrollMode == SCROLL_MODE_LOOP || count == 0) {
            return value;
        }
        // SCROLL_MODE_OVERFLOW gets this clamp just as SCROLL_MODE_NORMAL does, so neither end
        // item can be scrolled past the select point. The library's overflow mode lets the items
        // scroll beyond the ends.
        return Math.max(offsetFor(0), Math.min(offsetFor(count - 1), value));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (!hasPath || count == 0 || pathLength <= 0) {
            removeScrap(recycler);
            return;
        }
        offset = clamp(offset);
        float total = totalLength();
        for (int i = 0; i < count; i++) {
            float distance = i * (float) itemOffset - offset;
            if (scrollMode == SCROLL_MODE_LOOP && total > 0) {
                distance = ((distance % total) + total) % total;
            }
            if (distance < 0 || distance > pathLength) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // Only the position is read, because the tangent array is null, so every item stays
            // upright. The library turns each item to follow the path's direction unless
            // setItemDirectionFixed(true) is called, and this stub has no such setter.
            pathMeasure.getPosTan(distance, pos, null);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int left = Math.round(pos[0] - w / 2f);
            int top = Math.round(pos[1] - h / 2f);
            layoutDecorated(child, left, top, left + w, top + h);
        }
        removeScrap(recycler);
    }

    private void removeScrap(RecyclerView.Recycler recycler) {
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!hasPath || getItemCount() == 0) return 0;
        cancelAnimator();
        float before = offset;
        offset = clamp(offset + delta);
        onLayoutChildren(recycler, state);
        return Math.round(offset - before);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        cancelAnimator();
        offset = clamp(offsetFor(position));
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        int count = getItemCount();
        if (count == 0 || position < 0 || position >= count) return;
        float target = offsetFor(position);
        if (scrollMode == SCROLL_MODE_LOOP) {
            float total = totalLength();
            float diff = ((target - offset) % total + total) % total;
            if (diff > total / 2f) diff -= total;
            target = offset + diff;
        } else {
            target = clamp(target);
        }
        cancelAnimator();
        if (Math.abs(target - offset) < 1f) {
            offset = target;
            requestLayout();
            notifySelected(position);
            return;
        }
        final ValueAnimator a = ValueAnimator.ofFloat(offset, target);
        a.setDuration(250);
        a.addUpdateListener(v -> {
            offset = (Float) v.getAnimatedValue();
            requestLayout();
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) animator = null;
                if (!canceled) notifySelected(position);
            }
        });
        animator = a;
        a.start();
    }

    private void notifySelected(int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onSelected(position);
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && autoSelect && animator == null) {
            int count = getItemCount();
            if (count == 0 || !hasPath) return;
            float exact = (offset + selectPoint()) / itemOffset;
            int nearest = Math.round(exact);
            if (scrollMode == SCROLL_MODE_LOOP) {
                nearest = ((nearest % count) + count) % count;
            } else {
                nearest = Math.max(0, Math.min(count - 1, nearest));
            }
            smoothScrollToPosition(nearest);
        }
    }
}
