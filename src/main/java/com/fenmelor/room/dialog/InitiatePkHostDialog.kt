/*
 * Shows a bottom sheet with one "start PK" tab backed by a single InitiatePkFragment, plus a
 * header image that opens the host interaction settings. initData builds the one-title indicator
 * first, then the one-page pager, and ViewPagerHelper binds the two so tab selection and paging
 * stay in step. The fragment is given a callback whose onDismiss closes this sheet, which lets the
 * page end the dialog itself. Titles and pages are separate lists, so adding a tab means adding to
 * both in the same order.
 */
package com.fenmelor.room.dialog

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fenmelor.databinding.DialogInitiatePkHostBinding
import com.fenmelor.home.dialog.BaseBindingDialogFragment
import com.fenmelor.room.R
import com.fenmelor.room.activity.SettingsHostInteractionActivity
import com.fenmelor.room.fragment.InitiatePkFragment
import com.fenmelor.room.viewmodel.InitiatePkHostViewModel
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.ext.dp2px
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class InitiatePkHostDialog : BaseBindingDialogFragment<InitiatePkHostViewModel, DialogInitiatePkHostBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_initiate_pk_host
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews(view: View?) {

    }

    /**
     * Page count and order come straight from the list passed in, which here always holds exactly
     * one fragment.
     */
    inner class MyPagerAdapter constructor(fm: FragmentManager, var fragments: List<BaseFragment>) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = fragments.size
        override fun getItem(position: Int) = fragments[position]
    }


    /**
     * The indicator must have its navigator before initFragments binds it to the pager.
     */
    override fun initData() {
        initIndicator()
        initFragments()
        RxViewUtils.setOnClickListeners(binding.headerImage) {
            // This launches the settings screen but leaves this sheet open underneath.
            SettingsHostInteractionActivity.launch(activity)
        }
    }

    /**
     * Null until initFragments runs, then holds the only page so the callback and the adapter
     * share the same instance.
     */
    private var initiatePkFragment: InitiatePkFragment? = null

    private fun initFragments() {
        val fragments = arrayListOf<BaseFragment>()

        initiatePkFragment = InitiatePkFragment()
        initiatePkFragment!!.setOnCallBack(object : InitiatePkFragment.CallBack {
            override fun onDismiss() {
                // The page may ask to close after state is saved, so this dismiss does not throw
                // in that case.
                dismissAllowingStateLoss()
            }
        })

        fragments.add(initiatePkFragment!!)
        // Uses childFragmentManager so the page belongs to this dialog and is removed along with
        // it.
        binding.pager.adapter = MyPagerAdapter(childFragmentManager, fragments)
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }

    private fun initIndicator() {
        val indicators = arrayListOf<String>()
        // One title matches the one page added in initFragments; keep both lists the same length.
        indicators.add(ResourceHelper.getString(R.string.start_pk))

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = MyIndicatorAdapter(indicators)
        binding.indicator.navigator = commonNavigator
    }

    inner class MyIndicatorAdapter constructor(val titles: List<String>) : CommonNavigatorAdapter() {
        override fun getCount() = titles.size
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at the fixed lineWidth of 16dp, regardless of title
            // width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = 4f.dp2px().toFloat()
            indicator.lineWidth = 16f.dp2px().toFloat()
            indicator.roundRadius = 3f.dp2px().toFloat()
            indicator.setColors(ResourceHelper.getColor(R.color.c_48B9FD))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = SimplePagerTitleView(context)
            colorTransitionPagerTitleView.normalColor = ResourceHelper.getColor(R.color.black_40)
            colorTransitionPagerTitleView.selectedColor = ResourceHelper.getColor(R.color.black)
            colorTransitionPagerTitleView.text = titles[index]
            colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            // Tapping the title moves the pager to that index; with one page it always stays on
            // index 0.
            colorTransitionPagerTitleView.setOnClickListener {
                binding.pager.currentItem = index
            }
            return colorTransitionPagerTitleView
        }
    }
}
