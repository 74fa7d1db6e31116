/*
 * Gives a ViewPager a fixed list of pre-inflated page views and uses each view itself as its page
 * key. instantiateItem attaches the view for a position and destroyItem detaches it, so each page
 * keeps its widgets across swipes. Titles are looked up by the same position.
 */
package com.fenmelor.health.overview;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import java.util.ArrayList;

class AnalyzePagerAdapter extends PagerAdapter{
	final AnalyzeFragment fragment;
	private final ArrayList pages;
	private final ArrayList titles;

	AnalyzePagerAdapter(AnalyzeFragment fragment, ArrayList pages, ArrayList titles){
		this.fragment = fragment;
		this.pages = pages;
		this.titles = titles;


	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View)pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View)pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A match is found because instantiateItem returns the page view itself as the key.
		return view == object;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (CharSequence) titles.get(position);
	}
}
