/*
 * Feeds MainActivity's tab pager. Page fragments come from activity.getFragment and the page count
 * from the length of tabTitles. Titles and icons are looked up by page index in the activity's
 * arrays.
 */
package com.fenmelor.health.activity;

import androidx.fragment.app.Fragment;

import com.fenmelor.health.view.PagerTabProvider;

class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter
    implements PagerTabProvider
{

    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, androidx.fragment.app.FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.activity = activity;
    }

    // 第 i 页的 Fragment
    @Override
    public Fragment getItem(int i)
    {
        return activity.getFragment(i);
    }

    // 页数
    @Override
    public int getCount()
    {
        return activity.tabTitles.length;
    }

    @Override
    public int[] getTabIcons(int i)
    {
        // Returns two entries, the selected icon first and the normal icon second. selectedIcons
        // and normalIcons need at least as many entries as tabTitles.
        int icons[] = new int[2];
        icons[0] = activity.selectedIcons[i];
        icons[1] = activity.normalIcons[i];
        return icons;
    }

    @Override
    public String getPageTitle(int i)
    {
        return activity.tabTitles[i];
    }
}
