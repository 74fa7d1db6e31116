/*
 * When a sliding drawer opens, the alt arrow switches to the down icon and gets the arrowrote
 * rotation animation, the counterpart of the close listener.
 */
package com.fenmelor.health.overview;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.fenmelor.R;

class AltArrowOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final AnalyzeFragment owner;
    private final ImageView altArrowView;

    AltArrowOpenListener(AnalyzeFragment owner, ImageView altArrowView) {
        this.owner = owner;
        this.altArrowView = altArrowView;
    }

    @Override
    public void onDrawerOpened() {
        altArrowView.setImageResource(R.drawable.ic_down);
        // Both directions use the same rotation resource and differ only in the icon; the owner's
        // activity must be available as context.
        Animation rotateAnimation = AnimationUtils.loadAnimation(owner.getActivity(),
                R.anim.arrowrote);
        altArrowView.setAnimation(rotateAnimation);
    }

}
