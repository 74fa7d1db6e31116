/*
 * Click handler that moves the fragment's pager to the walk page at position 0.
 */
package com.fenmelor.health.overview;

import android.view.View;

class WalkTabListener implements android.view.View.OnClickListener{
	final AnalyzeFragment fragment;
	WalkTabListener(AnalyzeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.viewPager.setCurrentItem(0);
	}

}
