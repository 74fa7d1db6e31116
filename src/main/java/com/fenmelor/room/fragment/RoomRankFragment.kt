/*
 * Shows six room rankings as pages of a ViewPager with a tab strip above them, inside a
 * bottom-anchored dialog. The pages are rich daily, weekly and overall, then charm daily, weekly
 * and overall. initData builds the pages first and then the tabs. Tab titles and fragments are
 * added in the same order, so title i corresponds to page i. Tapping the root layout closes the
 * dialog, and show() removes an already-added instance before showing it again.
 */
package com.fenmelor.room.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenmelor.databinding.DialogRankRoomBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.home.fragment.RankFragment
import com.fenmelor.home.viewmodel.RankViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RoomRankFragment : BaseBindingDialogFragment<RankViewModel, DialogRankRoomBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_rank_room

    private val fragments = mutableListOf<BaseFragment>()

    override fun initViews(v: View) {
        // A click on the root layout dismisses the dialog.
        RxViewUtils.setOnClickListeners(binding.rootLayout) {
            dismiss()
        }
    }

    private fun initTab() {
        // The order of these titles must match the order of the fragments in initViewPager,
        // because tabs and pages are paired by index.
        val stringList: MutableList<String> = java.util.ArrayList()
        stringList.add(ResourceHelper.getString(R.string.text_ranks_rich_daily))
        stringList.add(ResourceHelper.getString(R.string.text_ranks_rich_weeky))
        stringList.add(ResourceHelper.getString(R.string.text_ranks_rich_all))
        stringList.add(ResourceHelper.getString(R.string.text_ranks_charm_daily))
        stringList.add(ResourceHelper.getString(R.string.text_ranks_charm_weeky))
        stringList.add(ResourceHelper.getString(R.string.text_ranks_charm_all))

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return stringList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the indicator at the fixed 20dp lineWidth instead of the
                // width of the title text.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 4.toDouble()).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 20.toDouble()).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 3.toDouble()).toFloat()
                linePagerIndicator.setColors(Color.parseColor("#47A2FD"))
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = ColorTransitionPagerTitleView(context)

                view.normalColor = Color.parseColor("#999999")
                view.selectedColor = Color.parseColor("#222222")
                view.text = stringList[index]
                view.textSize = 14f
                view.paint.isFakeBoldText = true
                // Tapping a title jumps the pager to the same index. Swipes reach the indicator
                // through the ViewPagerHelper binding below.
                view.setOnClickListener { binding.viewPager.currentItem = index }
                return view
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // The binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // underline follows the current page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun initViewPager() {
        val roomId = AudioRoomManager.getInstance().roomId;
        // The first argument cycles through 0, 1 and 9. The second argument is 1 for the first
        // three pages and 2 for the last three, in line with the title order.
        fragments.add(RankFragment.newInstance(0, 1, roomId, -1))
        fragments.add(RankFragment.newInstance(1, 1, roomId, -1))
        fragments.add(RankFragment.newInstance(9, 1, roomId, -1))
        fragments.add(RankFragment.newInstance(0, 2, roomId, -1))
        fragments.add(RankFragment.newInstance(1, 2, roomId, -1))
        fragments.add(RankFragment.newInstance(9, 2, roomId, -1))
        // With six pages, a limit of 6 keeps every page alive, so switching tabs does not recreate
        // or reload them.
        binding.viewPager.offscreenPageLimit = 6
        // childFragmentManager is used because the pages are nested inside this dialog fragment.
        val myPagerAdapter = MyPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = myPagerAdapter
    }

    override fun initData() {
        initViewPager()
        // initTab runs after the pager has its adapter, so the indicator binding attaches to a
        // pager that already holds all six pages.
        initTab()
    }

    /**
     * Returns the prebuilt fragments by index. getCount follows the list size, which is 6 here.
     */
    inner class MyPagerAdapter(val fm: FragmentManager, val fragments: List<BaseFragment>) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size

        }

    }

    /**
     * The dialog is anchored to the bottom and is 100dp shorter than the screen. For example, a
     * 2400px screen at density 3 gives 2400 - 300 = 2100px. Both values are set before
     * super.onCreateDialog builds the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val gravity = Gravity.BOTTOM
        setGravity(gravity)
        setHeight(getResources().getDisplayMetrics().heightPixels - ScreenUtil.dp2px(100f))
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * 自定义Dialog的显示
     */

    override fun show(manager: FragmentManager, tag: String?) {
        // An instance that is already added is removed in its own commit before it is shown again.
        // Any exception from either transaction is printed and swallowed, so in that case the
        // dialog simply does not appear.
        try {
            if (isAdded) {
                manager.beginTransaction().remove(this).commit()
            }
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
