/*
 * Shows a ranking screen with two tabs, daily and weekly, over a pager that holds one RankFragment
 * per tab. jumpActivity puts id, rankType and fromWhere into the Intent extras. initData reads
 * them back, then builds the tab strip and the pages, so both fragments are created with the
 * values from the launching screen. The tab titles and the pager are linked both ways: a tap on a
 * title moves the pager, and swipes on the pager update the titles.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fenmelor.R as AppR
import com.fenmelor.home.fragment.RankFragment
import com.fenmelor.home.view.ScaleTransitionPagerTitleView
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.view.RtlViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class RankActivity : BaseActivity() {
    /**
     * Set from the "id" extra in initData, or 0 when the extra is missing. It is passed unchanged
     * to both fragments.
     */
    var id: Long = 0L
    /**
     * Set from the "rankType" extra, or 1 when the extra is missing. Both pages share it; only the
     * first argument to newInstance differs between them.
     */
    var rankType: Int = 1
    var fromWhere: Int = -1  //标识哪个界面跳转过来


    /**
     * The tab count comes from the size of the title list, which is two here. It must match the
     * page count in initViewPage so that tab index i and page i refer to the same ranking.
     */
    private fun initTab() {
        val rankTabList = mutableListOf<String>()
        rankTabList.add(ResourceHelper.getString(R.string.rank_day))
        rankTabList.add(ResourceHelper.getString(R.string.rank_week))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return rankTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPageTitleView = ScaleTransitionPagerTitleView(context)
                // Unselected titles are half-transparent white and the selected title is opaque
                // white. getIndicator returns null, so colour and the scaling title view are the
                // only signs of which tab is selected.
                colorTransitionPageTitleView.normalColor = Color.parseColor("#80ffffff")
                colorTransitionPageTitleView.setSelectedColor(Color.parseColor("#ffffff"))
                colorTransitionPageTitleView.text = rankTabList[index]
                colorTransitionPageTitleView.setOnClickListener {
                    findViewById<RtlViewPager>(AppR.id.view_pager)
                        ?.currentItem = index
                }
                colorTransitionPageTitleView.textSize = 24f
                return colorTransitionPageTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        findViewById<MagicIndicator>(AppR.id.tab_layout)?.setNavigator(commonNavigator)
        // This forwards the pager's scroll and page-change events to the indicator, so the
        // highlighted title follows swipes as well as taps.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(AppR.id.tab_layout), findViewById<RtlViewPager>(AppR.id.view_pager))
    }

    /**
     * Page 0 is the day ranking and page 1 is the week ranking, in the same order as the tab
     * titles. The list is built once, so getItem always returns these same two instances.
     */
    private fun initViewPage() {
        val rankFragment = listOf(
            RankFragment.newInstance(0, rankType, id, fromWhere),
            RankFragment.newInstance(1, rankType, id, fromWhere)
        )
        val vpAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return rankFragment[position]
            }

            override fun getCount(): Int {
                return rankFragment.size
            }
        }
        findViewById<RtlViewPager>(AppR.id.view_pager)?.adapter = vpAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<ImageView>(AppR.id.toolBarBack)?.setOnClickListener {
            finish()
        }
        // The extras must be read before initTab and initViewPage run, because the fragments take
        // the values when they are created and never see later changes.
        intent?.let {
            id = it.getLongExtra("id", 0)
            rankType = it.getIntExtra("rankType", 1)
            fromWhere = it.getIntExtra("fromWhere", -1)
        }
        initTab()
        initViewPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_rank2
    }

    companion object {
        /**
         * These are the values that callers pass as fromWhere.
         */
        const val FROM_ME: Int = 0
        const val FROM_ROOM: Int = 1

        /**
         * The extra keys written here must stay the same as the keys read in initData. If a key is
         * missing, the defaults 0, 1 and -1 are used.
         */
        fun jumpActivity(context: Context, rankId: Long, rankType: Int, fromWhere: Int) {
            Intent(context, RankActivity::class.java).apply {
                putExtra("id", rankId)
                putExtra("rankType", rankType)
                putExtra("fromWhere", fromWhere)
            }.apply { context.startActivity(this) }
        }
    }

}
