/*
 * Feeds a ViewPager from caller-supplied fragment and title lists, held by reference, so page i
 * shows fragments.get(i) with titles.get(i) as its title.
 */
package com.lee.module_base.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter<F extends Fragment,T extends CharSequence> extends FragmentPagerAdapter {
    protected List<F> fragments;
    protected List<T> titles;

    public CommonFragmentPagerAdapter(@NonNull FragmentManager fm,List<F> fragments,List<T> titles) {
        // With this behavior only the current page is resumed; other attached pages stay at most
        // STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments!=null?fragments.size():0;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // A null list already gives a count of 0, so this throw is reached only if getItem is
        // called anyway.
        if (fragments == null) {
            throw new IllegalStateException("Fragments列表不能为空");
        }
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as fragments, or get throws; a null titles list
        // falls back to the default null title.
        if (titles != null) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
