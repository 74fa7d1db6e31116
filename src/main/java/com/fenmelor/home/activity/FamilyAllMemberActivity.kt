/*
 * Lists a family's members in two swipeable tabs. Each tab is a FamilyAllMemberFragment for the
 * same family id, created with 1 or 2 and shown under the weekly or the historical firepower
 * title. launch passes the id and a member count in the intent. initData reads the id, and
 * processLogic puts the count into the title, then builds the tab indicator, the fragment list and
 * the pager adapter in that order. ViewPagerHelper ties the indicator to the pager, so a swipe
 * moves the tab line and a tab tap changes the page.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.fenmelor.databinding.ActivityFamilyAllMemberBinding
import com.fenmelor.home.adapter.CommonPageAdapter
import com.fenmelor.home.fragment.FamilyAllMemberFragment
import com.fenmelor.home.viewmodel.FamilyAllMemberViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.lee.module_base.view.RtlViewPager

class FamilyAllMemberActivity :
    BaseVMActivity<FamilyAllMemberViewModel, ActivityFamilyAllMemberBinding>() {
    /**
     * The family id from the "id" extra, or 0 when the extra is missing. It must be set in
     * initData before initFragment passes it to each fragment.
     */
    private var mId = 0

    /**
     * Fragments in tab order, so index i sits under title i in initIndicator.
     */
    private val mFragments = ArrayList<BaseFragment>()

    companion object {
        // The count is used only to build the title text.
        fun launch(context: Context, id: Int, count: Int) {
            val intent = Intent(context, FamilyAllMemberActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("count", count)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_all_member
    }

    override fun initData(bundle: Bundle?) {
        intent?.let {
            mId = it.getIntExtra("id", 0)
        }
    }

    override fun processLogic() {
        intent?.let {
            // A missing count defaults to 0. For example, a count of 12 formats family_members_num
            // with "12".
            val count = it.getIntExtra("count", 0)
            binding.titleText.text = ResourceHelper.format(R.string.family_members_num,count.toString())
        }
        initIndicator()
        // initFragment must come before bindFragment because the adapter is handed mFragments and
        // the pages it shows come from that list.
        initFragment()
        bindFragment()
        RxViewUtils.setOnClickListeners(binding.backButton) {
            finish()
        }
    }

    private fun bindFragment() {
        // The adapter receives the same list object that initFragment filled.
        binding.viewPager.adapter = CommonPageAdapter(supportFragmentManager, mFragments)
    }

    private fun initFragment() {
        // This order must match mTitles: position 0 is created with 1 and sits under the weekly
        // title, and position 1 is created with 2 and sits under the historical title.
        mFragments.add(FamilyAllMemberFragment.newInstance(mId, 1))
        mFragments.add(FamilyAllMemberFragment.newInstance(mId, 2))
    }

    private fun initIndicator() {
        val mTitles = listOf(
            ResourceHelper.getString(R.string.weekly_firepower),
            ResourceHelper.getString(R.string.historical_firepower),
        )
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the indicator's width instead of
        // letting it scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = MyNavigatorAdapter(mTitles, binding.viewPager)
        binding.tabIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }

    /**
     * Supplies one colored title view per string in titles and a single line indicator. getCount
     * comes from titles, so the tab count follows the list it is given.
     */
    inner class MyNavigatorAdapter(
        val titles: List<String>,
        val viewPager: RtlViewPager
    ) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at the fixed lineWidth of 10dp, not at the width of the
            // title.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
            indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
            indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
            // The line's start edge accelerates and its end edge decelerates, so the line
            // stretches while it moves between tabs.
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(ResourceHelper.getColor(R.color.c_fedd99))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // The title blends from normalColor to selectedColor as the page scrolls toward it.
            val simplePagerTitleView = ColorTransitionPagerTitleView(context)
            simplePagerTitleView.normalColor = ResourceHelper.getColor(R.color.c_8A8F99)
            simplePagerTitleView.selectedColor = ResourceHelper.getColor(R.color.c_fedd99)
            simplePagerTitleView.text = titles[index]
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // A tap only changes the pager page, and ViewPagerHelper then moves the indicator.
            simplePagerTitleView.setOnClickListener {
                viewPager.setCurrentItem(index)
            }
            return simplePagerTitleView
        }

    }
}
