/*
 * Keeps a MagicIndicator in step with a ViewPager2 by registering a page-change callback that
 * passes every scroll-state, scroll and selection event to the indicator unchanged. The JvmName
 * lets Java callers reach it as ViewPager2Kt.bindViewPager2. The link runs one way only: nothing
 * here moves the pager when the indicator changes.
 */
@file:JvmName("ViewPager2Kt")

package com.fenmelor.util

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * @desc：ViewPager2 和 MagicIndicator 绑定
 */
fun bindViewPager2(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }


        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            magicIndicator.onPageSelected(position)
        }

    })
}
