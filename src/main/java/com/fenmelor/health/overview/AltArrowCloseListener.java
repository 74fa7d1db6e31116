/*
 * Switches the alt arrow to the up icon when a sliding drawer closes and gives it the arrowrote
 * rotation animation.
 */
package com.fenmelor.health.overview;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.fenmelor.R;

class AltArrowCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final AnalyzeFragment owner;
    private final ImageView altArrowView;

    AltArrowCloseListener(AnalyzeFragment owner, ImageView altArrowView) {
        this.owner = owner;
        this.altArrowView = altArrowView;
    }

    @Override
    public void onDrawerClosed() {
        altArrowView.setImageResource(R.drawable.ic_up);
        // A new animation is loaded on every close, using the owner's activity as context, so the
        // owner must still be attached.
        Animation rotateAnimation = AnimationUtils.loadAnimation(owner.getActivity(),
                R.anim.arrowrote);
        altArrowView.setAnimation(rotateAnimation);
    }
}
