/*
 * Pops an image in with a bouncing scale from its center, then hides it after a delay and runs the
 * callback. Calling start again cancels the earlier hide and replaces the callback. stop cancels
 * both the animation and the hide, and it hides the image without calling the callback.
 */
package com.fenmelor.room.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class GiftTimeAnimation {
    ImageView imageView;
    Runnable hideRunnable;

    public GiftTimeAnimation(ImageView imageView) {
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
        // Cancelled before the new callback is stored, so an old pending hide can no longer fire
        // with it.
        imageView.removeCallbacks(hideRunnable);
        endAction = run;
        imageView.setVisibility(View.VISIBLE);
        ScaleAnimation a = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setInterpolator(new BounceInterpolator());
        a.setDuration(1000);
        imageView.startAnimation(a);
        // A delay of 0 is read as 3000ms. The delay starts together with the 1000ms bounce, so the
        // image then stays fully shown for about two more seconds.
        imageView.postDelayed(hideRunnable, time == 0 ? 3000 : time);
    }

    public void stop() {
        imageView.clearAnimation();
        imageView.removeCallbacks(hideRunnable);
        imageView.setVisibility(View.GONE);
    }
}
