package com.fenmelor.health.overview;

import android.graphics.Color;
import android.support.v4.view.bz;

/**
 * Refreshes the selected page and highlights its tab; page 0 is walk and any other page is sleep.
 */
class PageChangeListener implements bz{
	final AnalyzeFragment fragment;
	PageChangeListener(AnalyzeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void a(int position) {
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
	public void a(int position, float offset, int offsetPixels) {

	}

	@Override
	public void b(int state) {

	}

}
