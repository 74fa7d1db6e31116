/*
 * Keeps tab title selection in step with the ViewPager: only the title whose index equals the
 * selected page is marked selected, and scroll callbacks do nothing.
 */
package com.fenmelor.user.activity

import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class TabPageChangeListener(val titles: List<TextView>) : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        titles.forEachIndexed { index, textView ->
            textView.isSelected = (position == index)
        }
    }

}
