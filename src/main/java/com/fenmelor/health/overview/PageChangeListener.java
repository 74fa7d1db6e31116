/*
 * Handles ViewPager page changes. It rebuilds the selected page's chart and list through the
 * fragment and highlights the matching tab while the other turns white; scroll progress and
 * scroll-state changes are ignored.
 */
package com.fenmelor.health.overview;

import android.graphics.Color;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener{
	final AnalyzeFragment fragment;
	PageChangeListener(AnalyzeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Any position other than 0 is treated as the sleep page.
		if (position == 0) {
			fragment.refreshWalk();
			fragment.walkTab.setTextColor(Color.parseColor("#ffdf0c"));
			fragment.sleepTab.setTextColor(Color.parseColor("#FFFFFF"));
		} else {
			fragment.refreshSleep();

			fragment.walkTab.setTextColor(Color.parseColor("#FFFFFF"));
			fragment.sleepTab.setTextColor(Color.parseColor("#ffdf0c"));
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
