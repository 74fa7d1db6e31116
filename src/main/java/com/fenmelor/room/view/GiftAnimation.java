/*
 * Pops a view in with a bouncing scale from its center and hides it after a delay, then runs the
 * callback. A new start replaces both the pending hide and the callback. stop cancels the
 * animation and the hide, but it does not run the callback.
 */
package com.fenmelor.room.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

public class GiftAnimation {
    View imageView;
    Runnable hideRunnable;

    public GiftAnimation(View imageView) {
        this.imageView = imageView;
        hideRunnable = new Runnable() {
            @Override
            public void run() {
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
        imageView.removeCallbacks(hideRunnable);
        imageView.setVisibility(View.VISIBLE);
        // Scales both axes from 0 to full size around the view's center point.
        ScaleAnimation a = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setInterpolator(new BounceInterpolator());
        a.setDuration(1000);
        imageView.startAnimation(a);
        // A time of 0 falls back to 3000ms. The hide delay counts from now, so it includes the
        // 1000ms bounce.
        imageView.postDelayed(hideRunnable, time == 0 ? 3000 : time);
    }

    public void stop() {
        imageView.clearAnimation();
        imageView.removeCallbacks(hideRunnable);
        imageView.setVisibility(View.GONE);
    }
}
