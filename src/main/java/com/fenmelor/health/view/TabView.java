/*
 * Builds one tab per page of a ViewPager and keeps the tabs' looks in step with the pager.
 * setViewPager reads titles and icons from the adapter, which must implement PagerTabProvider,
 * then listens for page changes. A page change and a tap both end in selectTab, which repaints
 * every tab, so the pager's current item alone decides which tab is selected.
 */
package com.fenmelor.health.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs for a ViewPager whose adapter is a PagerTabProvider: one icon and title per page,
 * the current page's tab shown with its selected icon. Tapping a tab turns the pager to it.
 */
public class TabView extends LinearLayout {
	private static final int SELECTED_COLOR = Color.parseColor("#ffdf0c");
	private static final int NORMAL_COLOR = Color.parseColor("#FFFFFF");

	private ViewPager viewPager;
	private PagerTabProvider provider;

	public TabView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * The pager's adapter must already be set and implement PagerTabProvider.
	 */
	public void setViewPager(ViewPager pager) {
		// Kept for the tab click listeners, which turn this pager.
		this.viewPager = pager;
		PagerAdapter adapter = pager.getAdapter();
		if (!(adapter instanceof PagerTabProvider)) {
			throw new IllegalStateException("ViewPager adapter must implement PagerTabProvider");
		}
		provider = (PagerTabProvider) adapter;
		// Clears tabs from an earlier call so the row holds exactly one tab per page; with zero
		// pages the row stays empty.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Width 0 with weight 1 gives every tab an equal share of the row's width.
			addView(createTab(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// Paints the initial state at once, since onPageSelected only fires on later changes.
		selectTab(pager.getCurrentItem());
	}

	private View createTab(final int position) {
		LinearLayout tab = new LinearLayout(getContext());
		tab.setOrientation(VERTICAL);
		tab.setGravity(Gravity.CENTER);
		ImageView icon = new ImageView(getContext());
		TextView title = new TextView(getContext());
		title.setGravity(Gravity.CENTER);
		title.setText(provider.getPageTitle(position));
		tab.addView(icon);
		tab.addView(title);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(position);
			}
		});
		return tab;
	}

	private void selectTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			// Each child is a tab from createTab: child 0 is the icon and child 1 the title, and
			// the casts below depend on that order.
			LinearLayout tab = (LinearLayout) getChildAt(i);
			boolean selected = i == position;
			int[] icons = provider.getTabIcons(i);
			((ImageView) tab.getChildAt(0)).setImageResource(selected ? icons[0] : icons[1]);
			((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
			tab.setSelected(selected);
		}
	}
}
