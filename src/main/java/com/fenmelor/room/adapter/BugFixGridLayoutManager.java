package com.fenmelor.room.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.utils.LogUtils;

/**
 * Grid layout manager for the mic seats. The seat list is replaced and partly refreshed from
 * socket messages while a layout pass may be running, which can leave RecyclerView with an
 * inconsistent item count ("Inconsistency detected"). Such a layout pass is dropped and logged
 * instead of crashing the room; the next change lays the grid out again. Predictive animations
 * are off for the same reason.
 */
public class BugFixGridLayoutManager extends GridLayoutManager {

    private static final String TAG = "BugFixGridLayoutManager";

    public BugFixGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public BugFixGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public BugFixGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.eTag(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
