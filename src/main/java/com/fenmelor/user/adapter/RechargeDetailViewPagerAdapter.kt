/*
 * Backs a fragment pager with a fixed list, so page count and order follow the list given to the
 * constructor.
 */
package com.fenmelor.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lee.module_base.base.fragment.BaseFragment

class RechargeDetailViewPagerAdapter(
    var fragments: List<BaseFragment>,
    fm: FragmentManager
) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance for the position.
        return fragments[position]
    }
}
