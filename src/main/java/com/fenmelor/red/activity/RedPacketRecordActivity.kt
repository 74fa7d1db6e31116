/*
 * Hosts the red packet history as two swipeable pages, received and sent, under a tab bar. initTab
 * builds the tab strip from a title list, and initVp installs a two-page fragment adapter on the
 * pager. bindViewPager2 then links the strip and the pager so swipes and tab taps stay in step.
 * Titles and pages are matched by position only, so the title list order must match
 * createFragment. Tapping the background image closes the screen.
 */
package com.fenmelor.red.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenmelor.databinding.ActivityRedPacketRecordBinding
import com.fenmelor.home.view.ScaleTransitionPagerTitleView
import com.fenmelor.red.fragment.RedReceiveRecordFragment
import com.fenmelor.red.fragment.RedSendRecordFragment
import com.fenmelor.room.R
import com.fenmelor.util.bindViewPager2
import com.lee.module_base.base.activity.BasicVMActivity
import com.lee.module_base.utils.RxViewUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RedPacketRecordActivity : BasicVMActivity<RedPacketRecordViewModel, ActivityRedPacketRecordBinding>() {

    companion object {
        /**
         * No extras are passed, because this screen takes no input.
         */
        fun jumpActivity(context: Context) {
            var jumpIntent = Intent(context, RedPacketRecordActivity::class.java);
            context.startActivity(jumpIntent);
        }
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun processLogic() {
        RxViewUtils.setOnClickListeners(binding.backgroundImage) {
            finish()

        }

        initTab()
        initVp()
        // This runs after both the navigator and the pager adapter are set, so it links two ready
        // views.
        bindViewPager2(binding.tabLayout, binding.recordVp)//绑定关系
    }


    private fun initTab() {

        // Index 0 is received and index 1 is sent, the same order as the pages built in initVp.
        var pagerTitleList = ArrayList<String>()
        pagerTitleList.add(getString(R.string.read_packet_receive_packet))
        pagerTitleList.add(getString(R.string.read_packet_send_packet))
        val mCommonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles across the full width instead of letting the strip
        // scroll.
        mCommonNavigator.isAdjustMode = true //自适应模式
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return pagerTitleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // Exact mode keeps the underline at the fixed 20dp width set below, whatever the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 6.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#FFE2B3"))
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView? {
                val simplePagerTitleView: ScaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context, 0.88f)
                simplePagerTitleView.normalColor = Color.parseColor("#FFFFFF") //未选择的字体颜色
                simplePagerTitleView.selectedColor = Color.parseColor("#FFE2B3")//选择字体颜色
                simplePagerTitleView.text = pagerTitleList.get(i)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Tapping a title moves the pager to that page. The bound indicator then
                        // follows the pager.
                        binding.recordVp.setCurrentItem(i)

                    }
                })
                return simplePagerTitleView
            }
        }

        binding.tabLayout.navigator = mCommonNavigator
    }


    private fun initVp(){
        // With only two pages, a limit of 1 keeps the other page created while one is shown.
        binding.recordVp.offscreenPageLimit = 1
        (binding.recordVp.getChildAt(0) as RecyclerView?)?.overScrollMode = View.OVER_SCROLL_NEVER


        var adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 yields the sent page.
                if (position == 0) {
                    return RedReceiveRecordFragment.newInstance()
                } else {
                    return RedSendRecordFragment.newInstance()
                }
            }

            override fun getItemCount(): Int {
                // This is fixed at 2 and must equal the title count in initTab, or tabs and pages
                // go out of step.
                return 2
            }
        }

        binding.recordVp.adapter = adapter
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_record
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

}
