/*
 * Hosts two swipeable pages of activities, all and mine, under a clickable title strip.
 * processLogic wires the back and create buttons, then initTab builds the titles and intFragment
 * attaches the pages and links the strip to the pager. The title list and the fragment list share
 * one order, so index 0 is the all page and index 1 the mine page in both. Taps on a title move
 * the pager, and ViewPagerHelper.bind makes pager swipes move the strip.
 */
package com.fenmelor.active.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fenmelor.active.fragment.ActiveListFragment
import com.fenmelor.active.fragment.ActiveListMyFragment
import com.fenmelor.active.model.ActiveViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseMVVMActivity
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.view.RtlViewPager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 活动列表
 */
class ActiveListActivity : BaseMVVMActivity<ActiveViewModel>() {
    override fun processLogic() {
        findViewById<ImageView>(com.fenmelor.R.id.toolBarBack)?.setOnClickListener { finish() }
        // The menu icon opens the create screen with this activity as the launching context.
        findViewById<ImageView>(com.fenmelor.R.id.iv_menu)?.setOnClickListener{
            CreateActiveActivity.jump(this)
        }
        // initTab sets the navigator on tab_layout first, so the bind at the end of intFragment
        // links a strip that already has its titles.
        initTab()
        intFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.activite_activity_list
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // Keep this order matched to fragmentList in intFragment, because a title's index is used
        // directly as the pager item.
        val tabList = ArrayList<String>()
        tabList.add(ResourceHelper.getString(R.string.text_create_active_all))
        tabList.add(ResourceHelper.getString(R.string.text_create_active_mine))
        //标题tab
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = tabList[index]
                // textSize here is taken in pixels, so 16 sp is converted first.
                simplePagerTitleView.textSize = ScreenUtil.sp2px(16f).toFloat()
                simplePagerTitleView.setPadding(20, 0, 20, 0)
                // Unselected text is drawn in #999999, and clipColor #333333 is painted over the
                // part covered by the selection as the pager scrolls.
                simplePagerTitleView.setTextColor(Color.parseColor("#999999"))
                simplePagerTitleView.clipColor = Color.parseColor("#333333")
                simplePagerTitleView.setOnClickListener {
                    // Selects the page at the same index as the tapped title, for example tapping
                    // index 1 shows ActiveListMyFragment.
                    findViewById<RtlViewPager>(com.fenmelor.R.id.view_pager).currentItem = index
                }
                return simplePagerTitleView
            }

            // Returning null draws no indicator line, so the clip color alone marks the selected
            // tab.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        })
        findViewById<MagicIndicator>(com.fenmelor.R.id.tab_layout).navigator = commonNavigator
    }

    private fun intFragment() {
        // Both fragments are created once here, and getItem hands back these same instances.
        val fragmentList = ArrayList<BaseFragment>()
        fragmentList.add(ActiveListFragment.newInstance())
        fragmentList.add(ActiveListMyFragment.newInstance())
        findViewById<RtlViewPager>(com.fenmelor.R.id.view_pager)?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        // Forwards the pager's scroll and selection events to the title strip so it follows
        // swipes.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(com.fenmelor.R.id.tab_layout),
            findViewById<RtlViewPager>(com.fenmelor.R.id.view_pager)
        )
    }

    companion object {
        fun jump(context: Context?) {
            val intent = Intent(context, ActiveListActivity::class.java)
            // With a null context no intent is started.
            context?.startActivity(intent)
        }
    }
}
