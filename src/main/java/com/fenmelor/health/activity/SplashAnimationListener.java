/*
 * When the splash animation ends, it starts IndexActivity and then finishes SplashActivity. The
 * splash screen is therefore removed from the back stack, and Back on the index screen does not
 * return to it. The start and repeat callbacks do nothing, so navigation depends entirely on the
 * end callback firing.
 */
package com.fenmelor.health.activity;

import android.content.Intent;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // 进入App
        activity.startActivity(new Intent(activity, IndexActivity.class));
        activity.finish();
    }

    /*
     * (non-Javadoc)
     * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /*
     * (non-Javadoc)
     * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

}
