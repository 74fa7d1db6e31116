/*
 * Hosts a two-page ViewPager2 for one noble level, with page 0 showing NobleInfoFragment and page
 * 1 showing NobleRewardFragment. The level comes in through the arguments set by newInstance and
 * is copied into a field in initData. processLogic fills the header text from that level and wires
 * the two tab rows to pick a page and restyle the tabs. The pager adapter is created once per view
 * in onResume, guarded by isFirst, which onDestroyView resets so a recreated view gets a fresh
 * adapter.
 */
package com.fenmelor.user.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenmelor.databinding.FragmentNobleNewBinding
import com.fenmelor.room.R
import com.fenmelor.user.viewmodel.NobleViewModelNew
import com.lee.module_base.base.fragment.BaseVMFragment
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils

class NobleFragmentNew : BaseVMFragment<NobleViewModelNew, FragmentNobleNewBinding>() {

    companion object {
        const val NOBLE_LEVEL = "NOBLE_LEVEL"
        /**
         * Stores the level under NOBLE_LEVEL so initData can read it back after the fragment is
         * recreated.
         */
        fun newInstance(level: Int): NobleFragmentNew {
            return NobleFragmentNew().apply {
                arguments = Bundle().apply {
                    putInt(NOBLE_LEVEL, level)
                }
            }
        }
    }

    /**
     * Stays 1 if no arguments were supplied; processLogic's header text and both child pages are
     * built from this value.
     */
    private var level = 1
    override fun getLayoutId(): Int = R.layout.fragment_noble_new
    override fun initData(rootView: View) {
        arguments?.apply {
            level = getInt(NOBLE_LEVEL)
        }
    }

    /**
     * Ensures the adapter is set once per view rather than on every resume; reset in
     * onDestroyView.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            val viewPagerAdapter: FragmentStateAdapter =
                object : FragmentStateAdapter(this@NobleFragmentNew) {
                    override fun createFragment(position: Int): Fragment {
                        // Any position other than 0 yields the reward page; getItemCount caps
                        // positions at 0 and 1.
                        return when (position) {
                            0 -> {
                                NobleInfoFragment.newInstance(level)
                            }
                            else -> {
                                NobleRewardFragment.newInstance(level)
                            }
                        }
                    }

                    override fun getItemCount(): Int {
                        return 2
                    }
                }
            binding.viewPager.adapter = viewPagerAdapter
            isFirst = false
        }
    }

    override fun processLogic() {
        // Appends a fixed count to the privilege label by level, e.g. level 4 gives "(22/24)" and
        // any level above 6 or below 1 falls to "(24/24)".
        binding.textView.text = when (level) {
            1, 2 -> {
                ResourceHelper.getString(R.string.noble_privilege) + "(15/24)"

            }
            3 -> {
                ResourceHelper.getString(R.string.noble_privilege) + "(17/24)"

            }
            4 -> {
                ResourceHelper.getString(R.string.noble_privilege) + "(22/24)"

            }
            5, 6 -> {
                ResourceHelper.getString(R.string.noble_privilege) + "(23/24)"
            }
            else -> {
                ResourceHelper.getString(R.string.noble_privilege) + "(24/24)"
            }
        }

        // Each tab both moves the pager and restyles itself, since swiping is disabled and page
        // changes come only from these clicks.
        RxViewUtils.setOnClickListeners(binding.linearLayoutTop) {
            binding.viewPager.currentItem = 0
            switchTab(0)
        }
        RxViewUtils.setOnClickListeners(binding.linearLayoutBottom) {
            binding.viewPager.currentItem = 1
            switchTab(1)
        }
        // Disables swiping, so pages change only when the tab rows are clicked.
        binding.viewPager.isUserInputEnabled = false
    }

    private var ivSwitchCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                switchTab(position)
            }
        }

    /**
     * Highlights the selected row with the drawable and clears the other row's background by
     * passing resource 0.
     */
    private fun switchTab(position: Int) {
        if (position == 0) {
            binding.linearLayoutTop.setBackgroundResource(R.drawable.rect_5B128B_35)
            binding.linearLayoutBottom.setBackgroundResource(0)

        } else {
            binding.linearLayoutBottom.setBackgroundResource(R.drawable.rect_5B128B_35)
            binding.linearLayoutTop.setBackgroundResource(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirst = true
    }

}
