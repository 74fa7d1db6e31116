/*
 * Resets the main arrow image to the up icon when its sliding drawer closes and attaches the
 * arrowrote rotation animation.
 */
package com.fenmelor.health.overview;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.fenmelor.R;

class ArrowCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final AnalyzeFragment owner;
    private final ImageView arrowView;

    ArrowCloseListener(AnalyzeFragment owner, ImageView arrowView) {
        this.owner = owner;
        this.arrowView = arrowView;
    }

    @Override
    public void onDrawerClosed() {
        arrowView.setImageResource(R.drawable.ic_up);
        // The animation is loaded afresh on each close from the owner's activity, so the owner
        // must not be detached when the event fires.
        Animation rotateAnimation = AnimationUtils.loadAnimation(owner.getActivity(),
                R.anim.arrowrote);
        arrowView.setAnimation(rotateAnimation);

    }
}
