/*
 * Serves a caller-owned list of fragments to a ViewPager, one page for each list entry, in list
 * order.
 */
package com.fenmelor.user.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lee.module_base.base.fragment.BaseFragment

/**
 * viewpager通用的adapter
 */
class InitTabPagerAdapter(val fragments: ArrayList<BaseFragment>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Position must lie in 0 until fragments.size.
        return fragments[position]
    }
}
