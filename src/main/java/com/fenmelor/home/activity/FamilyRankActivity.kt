/*
 * Shows family rankings in three tabs for day, week and all time. Each tab is a FamilyRankFragment
 * created with 0, 1 or 9. processLogic runs initView for the status bar and button clicks, initTab
 * for the navigator bound to the pager, and initViewPage for the pager adapter. The titles in
 * initTab and the fragments in initViewPage are separate lists that must keep the same length and
 * order. On every resume, rankTitle is hidden when the current user belongs to a family and shown
 * otherwise. Tapping it opens CreateFamilyLogoActivity and closes this screen.
 */
package com.fenmelor.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fenmelor.databinding.ActivityFamilyRankBinding
import com.fenmelor.home.fragment.FamilyRankFragment
import com.fenmelor.home.viewmodel.FamilyViewModel
import com.fenmelor.room.R
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.AppUtils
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

class FamilyRankActivity : BaseVMActivity<FamilyViewModel, ActivityFamilyRankBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_family_rank

    override fun processLogic() {
        initView()
        initTab()
        initViewPage()
    }

    /**
     * No intent extras are read; every tab is configured inside this class.
     */
    override fun initData(bundle: Bundle?) {

    }

    /**
     * Returns true only when userBean and its familyBean are both present and family is not 0; any
     * null or a family of 0 gives false.
     */
    private fun hasFamily(): Boolean {
        if (UserManager.getInstance().userBean != null && UserManager.getInstance()
                .userBean.familyBean != null
            && UserManager.getInstance().userBean.familyBean.family != 0
        ) {
            return true
        }
        return false
    }

    private fun initTab() {
        // Title order day, week, all must match the fragment order in initViewPage.
        var titles = ArrayList<String>()
        titles.add(ResourceHelper.getString(R.string.text_family_rank_day))
        titles.add(ResourceHelper.getString(R.string.text_family_rank_week))
        titles.add(ResourceHelper.getString(R.string.text_family_rank_all))
        var commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                var lineIndicator = LinePagerIndicator(context)
                lineIndicator.run {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(Color.parseColor("#FEDD99"))
                }
                return lineIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var pagerTitleView = ColorTransitionPagerTitleView(context)
                pagerTitleView.run {
                    normalColor = Color.parseColor("#8A8F99")
                    selectedColor = Color.parseColor("#FEDD99")
                    text = titles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    // A tap sets the pager page, and the bound indicator follows it.
                    setOnClickListener {
                        binding.pager.currentItem = index
                    }
                }
                return pagerTitleView
            }

        }
        binding.apply {
            // A limit of 4 with only three pages keeps every tab's fragment alive once it is
            // created, so switching tabs never rebuilds one.
            pager.offscreenPageLimit = 4
            tabIndicator.navigator = commonNavigator
            ViewPagerHelper.bind(tabIndicator, pager)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setStatusBarStyle(105)
        // The back button goes through onBackPressed, so it behaves like the system back key.
        RxViewUtils.setOnClickListeners(binding.backButton) {
            onBackPressed()
        }
        RxViewUtils.setOnClickListeners(binding.shareButton) {
            // Shows text_family_detail in a popup anchored to the share button.
            AppUtils.showPop(ResourceHelper.getString(R.string.text_family_detail), binding.shareButton)
        }
        RxViewUtils.setOnClickListeners(binding.ruleButton) {
           // The rule button opens FamilySearchActivity, and this screen stays below it.
           FamilySearchActivity.jumpActivity(this)
        }
        RxViewUtils.setOnClickListeners(binding.rankTitle) {
            // This screen finishes after opening CreateFamilyLogoActivity, so going back from
            // there does not return here.
            startActivity(Intent(this, CreateFamilyLogoActivity::class.java))
            finish()
        }
    }

    private fun initViewPage() {
        // All three fragments are built up front. Their arguments 0, 1 and 9 map by position to
        // the day, week and all titles.
        val datas = ArrayList<BaseFragment>()
        datas.add(FamilyRankFragment.newInstance(0))
        datas.add(FamilyRankFragment.newInstance(1))
        datas.add(FamilyRankFragment.newInstance(9))
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // getItem returns the prebuilt instance for the position instead of creating a new
            // fragment.
            override fun getItem(position: Int): Fragment {
                return datas[position]
            }

            override fun getCount(): Int {
                return datas.size
            }

        }
    }

    /**
     * This runs on every resume, including the first one after processLogic, so rankTitle reflects
     * any family change made on another screen.
     */
    override fun onResume() {
        super.onResume()
        // Only the two outcomes of hasFamily are handled: a family hides rankTitle, and no family
        // or missing user data shows it.
        if (hasFamily()) {
            binding.rankTitle.visibility = View.GONE
        } else {
            binding.rankTitle.visibility = View.VISIBLE
        }
    }
}
