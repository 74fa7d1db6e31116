/*
 * Click handler that moves the fragment's pager to the sleep page at position 1.
 */
package com.fenmelor.health.overview;

import android.view.View;

class SleepTabListener implements android.view.View.OnClickListener{
	final AnalyzeFragment fragment;
	SleepTabListener(AnalyzeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.viewPager.setCurrentItem(1);
	}

}
