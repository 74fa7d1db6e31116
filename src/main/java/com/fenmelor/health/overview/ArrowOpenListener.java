/*
 * Turns the main arrow to the down icon when its sliding drawer opens and attaches the arrowrote
 * rotation animation, mirroring ArrowCloseListener.
 */
package com.fenmelor.health.overview;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.fenmelor.R;

class ArrowOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final AnalyzeFragment owner;
    private final ImageView arrowView;

    ArrowOpenListener(AnalyzeFragment owner, ImageView arrowView) {
        this.owner = owner;
        this.arrowView = arrowView;
    }

    @Override
    public void onDrawerOpened() {
        arrowView.setImageResource(R.drawable.ic_down);
        // The owner only supplies the context for this load, so it has to be attached to an
        // activity.
        Animation rotateAnimation = AnimationUtils.loadAnimation(owner.getActivity(),
                R.anim.arrowrote);
        arrowView.setAnimation(rotateAnimation);

    }
}
