/*
 * When the binding animation ends, it sets the progress bar straight to maxProgress. The start and
 * repeat callbacks do nothing.
 */
package com.fenmelor.health.activity;

import android.view.animation.Animation;

class ProgressAnimationListener implements Animation.AnimationListener {
    final DeviceBindingActivity activity;

    ProgressAnimationListener(DeviceBindingActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animation animation) {
        activity.bandingProgress.setProgress(activity.maxProgress);
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }

    @Override public void onAnimationStart(Animation animation) {
    }
}
