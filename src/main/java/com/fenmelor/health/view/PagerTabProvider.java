package com.fenmelor.health.view;

/**
 * Implemented by a pager adapter whose pages TabView shows as tabs.
 */
public interface PagerTabProvider {
	/**
	 * Index 0 is the selected icon of the page, index 1 the normal one.
	 */
	int[] getTabIcons(int position);

	String getPageTitle(int position);
}
