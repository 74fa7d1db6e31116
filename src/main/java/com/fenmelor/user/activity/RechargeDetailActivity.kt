/*
 * Shows wallet detail records as four swipeable pages under a tab indicator. initData fills the
 * fragment list and initView fills the title list, both in the order coin, diamond, gift, game
 * coins, so a tab and a page with the same index belong together. The pager adapter and the
 * MagicIndicator navigator both read these lists, and ViewPagerHelper.bind ties swipes and tab
 * taps to one current index.
 */
package com.fenmelor.user.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import com.fenmelor.room.R
import com.fenmelor.user.adapter.RechargeDetailViewPagerAdapter
import com.fenmelor.user.fragment.DetailCoinFragment
import com.fenmelor.user.fragment.DetailDiamondFragment
import com.fenmelor.user.fragment.DetailGameCoinFragment
import com.fenmelor.user.fragment.DetailGiftFragment
import com.lee.module_base.base.activity.BaseActivity
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.utils.ResourceHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class RechargeDetailActivity : BaseActivity() {
    private val toolbar: com.lee.module_base.base.custom.BaseToolBar get() = findViewById(R.id.toolbar)
    private val view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.view_pager)

    /**
     * Handed to RechargeDetailViewPagerAdapter as it is, so it must hold all four fragments by the
     * time the pager builds its pages.
     */
    private val fragments = ArrayList<BaseFragment>()
    /**
     * Tab labels, indexed to match fragments; getCount and getTitleView read it, so it must be
     * filled before initMagicIndicator runs.
     */
    var titles: MutableList<String> = ArrayList()

    private fun initMagicIndicator() {
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // titles is a non-null type, so the count is its size, four after initView.
                return titles?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // Sizes given in dp, converted for this context
                indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(Color.parseColor("#47A2FD"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles?.get(index)
                // Split the available width evenly between the tabs
                simplePagerTitleView.width = UIUtil.getScreenWidth(this@RechargeDetailActivity) / (titles?.size!!)
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"))
                simplePagerTitleView.textSize = 13f
                // Tapping a tab moves the pager to the same index; the other direction comes from
                // the bind call below.
                simplePagerTitleView.setOnClickListener { view_pager.currentItem = index }
                return simplePagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Keep the indicator and the pager in sync
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, view_pager)
    }

    private fun initToolbar() {
        toolbar.setTitle(ResourceHelper.getString(R.string.wallet_detail))
        toolbar.setBackIcon(R.drawable.icon_title_bar_back)
    }

    private fun initView() {
        titles.add(ResourceHelper.getString(R.string.consume_title_coin))
        titles.add(ResourceHelper.getString(R.string.consume_title_diamond))
        titles.add(ResourceHelper.getString(R.string.consume_title_gift))
        titles.add(ResourceHelper.getString(R.string.game_coins_details))
        initToolbar()
        view_pager.adapter = RechargeDetailViewPagerAdapter(fragments, supportFragmentManager)
        // With four pages and a limit of 4, every other page always stays within range of the
        // current one, so no fragment is torn down while swiping.
        view_pager.offscreenPageLimit = 4
        initMagicIndicator()
    }

    override fun initData(savedInstanceState: Bundle?) {
        fragments.add(DetailCoinFragment())
        fragments.add(DetailDiamondFragment())
        fragments.add(DetailGiftFragment())
        fragments.add(DetailGameCoinFragment())
    }

    /**
     * initView runs only after super.onCreate returns; it appends the four titles and attaches the
     * pager adapter to the fragments list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getLayoutId(): Int = R.layout.activate_recharge_detail

    companion object{
        const val RECHARGE_EXCHANGE_TYPE = 1
        const val SEND_GIFT_TYPE = 2
        const val RECEIVE_GIFT_TYPE = 3
        const val RECEIVE_GAME_COIN_TYPE = 4
    }

}
