/*
 * Shows a view and hides it again after a given delay, then runs a callback. Calling start again
 * cancels the pending hide and restarts the timer. stop hides the view without running the
 * callback.
 */
package com.fenmelor.room.view;

import android.view.View;

public class GifCombAnimation {
    View imageView;
    Runnable hideRunnable;

    public GifCombAnimation(View imageView) {
        this.imageView = imageView;
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the view's handler when the delay set in start elapses.
                imageView.setVisibility(View.GONE);
                if (endAction != null) {
                    endAction.run();
                }
            }
        };
    }

    private Runnable endAction;

    public void start(Runnable run, long time) {
        endAction = run;
        imageView.setVisibility(View.VISIBLE);
        if (hideRunnable != null) {
            // Drops any pending hide so that a restart sets a fresh delay rather than stacking
            // two.
            imageView.removeCallbacks(hideRunnable);
            // A time of 0 hides the view on the next pass of the message loop.
            imageView.postDelayed(hideRunnable, time);
        }
    }

    public void stop() {
        imageView.clearAnimation();
        imageView.removeCallbacks(hideRunnable);
        imageView.setVisibility(View.GONE);
    }
}
