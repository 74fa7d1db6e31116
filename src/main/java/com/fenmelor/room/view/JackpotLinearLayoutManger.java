package com.fenmelor.room.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager of the fruit machine reel: smoothScrollToPosition rolls the reel to the target
 * item at an adjustable speed (setSpeed; 1 is the usual RecyclerView pace, 2 twice as fast).
 */
public class JackpotLinearLayoutManger extends LinearLayoutManager {

    /** Milliseconds to scroll one inch at speed 1. */
    private static final float MILLISECONDS_PER_INCH = 25f;

    private float speed = 1f;

    public JackpotLinearLayoutManger(Context context) {
        super(context);
    }

    public JackpotLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSpeed(float speed) {
        // Zero or a negative speed would stop the reel; keep the last usable value instead.
        if (speed > 0) {
            this.speed = speed;
        }
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / speed / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
