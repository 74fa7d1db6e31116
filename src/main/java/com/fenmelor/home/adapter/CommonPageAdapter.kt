/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager, one page per list entry.
 */
package com.fenmelor.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonPageAdapter(fm: FragmentManager,mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    private val mFragments: List<Fragment> = mFragments


    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Position must lie within 0 until getCount(), or the list access throws.
        return mFragments[position]
    }

    /**
     * Not calling super means FragmentPagerAdapter never detaches the fragment, so its view stays
     * attached when the page leaves.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Left empty so pages are never destroyed
    }

}
