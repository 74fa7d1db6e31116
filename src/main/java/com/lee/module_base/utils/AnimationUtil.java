package com.lee.module_base.utils;

import android.view.View;

/**
 * Animation helpers.
 */
public final class AnimationUtil {

    private AnimationUtil() {
    }

    /**
     * Ends the view animation that just finished, so the view is drawn at its real position
     * again.
     */
    public static void EndAnimation(View view) {
        if (view == null) return;
        if (view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(null);
        }
        view.clearAnimation();
    }
}
