/*
 * HeartFragment.bindViews installs this on the same arrow image as the close listener; it shows
 * the down icon when the heart drawer opens and attaches the arrowrote rotation.
 */
package com.fenmelor.health.overview;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.fenmelor.R;

class HeartArrowOpenListener implements
	SlidingDrawer.OnDrawerOpenListener {
	final HeartFragment owner;
	private final ImageView arrowView;

	HeartArrowOpenListener(HeartFragment owner,
			ImageView arrowView) {
		this.owner = owner;
		this.arrowView = arrowView;
	}

	@Override
	public void onDrawerOpened() {
		arrowView.setImageResource(R.drawable.ic_down);
		// Needs the fragment attached for its context.
		Animation rotateAnimation = AnimationUtils.loadAnimation(owner.getActivity(),
				R.anim.arrowrote);
		arrowView.setAnimation(rotateAnimation);

	}

}
