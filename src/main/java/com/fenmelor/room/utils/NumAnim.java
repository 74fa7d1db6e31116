/*
 * Plays a pop effect on a view, scaling it from 1.6 times its size back to normal over 400 ms with
 * an overshoot. It keeps the running animation so that a new start interrupts it.
 */
package com.fenmelor.room.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class NumAnim {

    private Animator lastAnimator = null;

    public void start(View view) {
        // Listeners are removed before end so the old set's end callbacks do not fire; the new
        // animation then starts from 1.6 no matter where the old one stopped.
        if (lastAnimator != null) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        lastAnimator = animatorSet;
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

}
