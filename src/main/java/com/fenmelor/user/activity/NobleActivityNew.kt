/*
 * Shows the user's noble rank with a top pager of seven animated level cards, a strip of
 * level-name tabs and a lower pager of seven level fragments. While the lower pager is dragged or
 * settling, its pixel movement is scaled and fed to the top pager as a fake drag, so both move
 * together. processLogic sets up the views in order and then initObserver. initObserver requests
 * noble levels if none are cached. Once the level list exists, every user update fills the header,
 * progress bar and expiry text. A true refresh notice from NobleManager is cleared and triggers a
 * reload of the user's noble data.
 */
package com.fenmelor.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.fenmelor.databinding.ActivityNobleNewBinding
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.room.R
import com.fenmelor.room.utils.SVGAUtils
import com.fenmelor.user.fragment.NobleFragmentNew
import com.fenmelor.user.fragment.NoblePowerListFragment
import com.fenmelor.user.view.NobleInstructionsDialog
import com.fenmelor.util.NobleResources
import com.fenmelor.util.bindViewPager2
import com.fenmelor.widget.DidoScrollView
import com.fenmelor.widget.VpScalePageTransformer
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.bean.user.NobelLevelBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BasicVMActivity
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.AnimUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.DecimalUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.showAllowingStateLoss
import com.opensource.svgaplayer.SVGAImageView

import com.fenmelor.util.NobleManager

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class NobleActivityNew : BasicVMActivity<NobleViewModel, ActivityNobleNewBinding>() {

    //信息页ViewPager最后停留的页码
    private var mLastPagePosition = 0

    //信息页ViewPager最后的滚动距离
    private var mLastScrollPosition = 0
    /**
     * True only while the info pager is dragging or settling; onPageScrolled forwards movement to
     * the top pager only while it is set.
     */
    private var mNavDragging = false

    /**
     * Padding in dp taken off each side of the screen width in initScaleParams to get the top
     * pager's usable width.
     */
    private val ivVoPadding = 60f
    /**
     * Ratio used to shrink info-pager scroll distances before they drive the top pager; stays 1
     * until initScaleParams runs.
     */
    private var scalePercentage = 1f

    /**
     * Sets the notice back to false before reloading, so one true value triggers one reload and
     * later observers see false.
     */
    private val observer = Observer<Boolean> {
        LogUtils.e("nobleRefreshNotice=$it")
        if (it) {
            NobleManager.getInstance().nobleRefreshNotice.setValue(false)
            UserManager.getInstance().loadUserNobel()
        }
    }

    // 信息页滑动时，通过假拖动同步顶部图片ViewPager
    private val infoSwitchCallback = object : ViewPager2.OnPageChangeCallback() {
        // At idle the fake drag is ended and the top pager snaps to the last info page, which
        // discards any offset left by rounded drag steps; dragging or settling starts a fake drag
        // only if none is running.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    mNavDragging = false
                    if (binding.viewPagerRtl.isFakeDragging) binding.viewPagerRtl.endFakeDrag()
                    binding.viewPagerRtl.currentItem = mLastPagePosition
                }
                ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
                    mNavDragging = true
                    if (!binding.viewPagerRtl.isFakeDragging) binding.viewPagerRtl.beginFakeDrag()
                }
            }
        }

        // Turns the info pager's position into an absolute pixel offset and sends only the change
        // since the last callback. Example: width 1080, position 1, offset 540 gives 1620; after
        // 1080 the delta is 540, and times 0.6667 at 0 decimal places it becomes 360.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (mNavDragging) {
                val scrollPosition = (position * binding.infoVp.width) + positionOffsetPixels

                val deltaNoFix = (scrollPosition - mLastScrollPosition).toString()
                val delta = DecimalUtil.mul(deltaNoFix, scalePercentage.toString(), 0).toFloat()
                if (binding.viewPagerRtl.isFakeDragging) binding.viewPagerRtl.fakeDragBy(delta)
                mLastScrollPosition = scrollPosition
                mLastPagePosition = position
            }
        }

        // Picks the bottom background for pages 0 to 6; any other position keeps the current
        // background.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mLastPagePosition = position
            when (position) {
                0 -> binding.bottomLayout.setBackgroundResource(R.drawable.ic_noble_title_bg0)
                1 -> binding.bottomLayout.setBackgroundResource(R.drawable.ic_noble_title_bg1)
                2 -> binding.bottomLayout.setBackgroundResource(R.drawable.ic_noble_title_bg2)
                3 -> binding.bottomLayout.setBackgroundResource(R.drawable.ic_noble_title_bg3)
                4 -> binding.bottomLayout.setBackgroundResource(R.drawable.ic_noble_title_bg4)
                5 -> binding.bottomLayout.setBackgroundResource(R.drawable.ic_noble_title_bg5)
                6 -> binding.bottomLayout.setBackgroundResource(R.drawable.ic_noble_title_bg6)
            }
        }
    }

    companion object {
        /**
         * Stores the caller's code under the "from" extra, 0 when omitted.
         */
        fun jumpActivity(context: Context, from: Int = 0) {
            val intent = Intent(context, NobleActivityNew::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_noble_new
    }

    override fun initData(bundle: Bundle?) {}

    /**
     * initScaleParams runs before initInfoVp registers the scroll callback that reads
     * scalePercentage. initTab sets the navigator before bindViewPager2 links the tabs to infoVp.
     * The observers are added last, once every view they write to is set up.
     */
    override fun processLogic() {
        binding.toolbar.setBackIcon(R.drawable.icon_back_black)
        initScrollView()
        initClick()
        initScaleParams()
        initIvVp()
        initTab()
        initInfoVp()
        bindViewPager2(binding.tab, binding.infoVp)
        initObserver()
    }

    private fun initObserver() {
        // Requests levels only when nothing is cached, so reopening the screen reuses an existing
        // list.
        if (NobleManager.getInstance().nobleLevelList.value == null) {
            NobleManager.getInstance().loadNobleLevels()
        }
        // The user observer is added inside the level observer, so setUserNobleUI never runs
        // before a level list has arrived.
        NobleManager.getInstance().nobleLevelList.observe(this) { list ->
            UserManager.getInstance().userLiveData.observe(this) { userBean ->
                setUserNobleUI(userBean, list)
            }
        }
        NobleManager.getInstance().nobleRefreshNotice.observe(this, observer)
    }

    /**
     * Detaches the refresh observer before the activity is torn down.
     */
    override fun onDestroy() {
        NobleManager.getInstance().nobleRefreshNotice.removeObserver(observer)
        super.onDestroy()
    }

    private fun initClick() {
        // 空点击事件，仅拦截点击
        binding.headerLayout.setOnClickListener {

        }
        RxViewUtils.setOnClickListeners(binding.panelIcon) {
            WebViewActivity.startWithTitle(
                this@NobleActivityNew,
                ResourceHelper.getString(R.string.text_noble_detail_title),
                UrlManager.getUrl("rule_nobility_index")
            )
        }
        // Opens the power list as a dialog fragment and reports the click under its event key.
        RxViewUtils.setOnClickListeners(binding.rightPanel) {
            val noblePowerListFragment = NoblePowerListFragment()
            noblePowerListFragment.showAllowingStateLoss(
                supportFragmentManager, "NoblePowerListFragment"
            )

            ReportUtils.report(ReportBean.setPoint("DataSta_Click_AristocracyPower"))
        }
        RxViewUtils.setOnClickListeners(binding.leftPanel) {
            val privilegeUrl = UrlManager.getUrl("noble_card_list")
            WebViewActivity.start(
                this@NobleActivityNew,
                privilegeUrl,
            )
        }
        // Footer, tab layout and content layout each open NobleInstructionsDialog with their own
        // argument (1, 2 or 3) and their own fragment tag.
        RxViewUtils.setOnClickListeners(binding.footerLayout) {
            val dlg = NobleInstructionsDialog.newInstance(1)
            dlg.showAllowingStateLoss(supportFragmentManager, "NobleCurrentExpDialog")
        }
        RxViewUtils.setOnClickListeners(binding.tabLayout) {
            val dlg = NobleInstructionsDialog.newInstance(2)
            dlg.showAllowingStateLoss(supportFragmentManager, "NobleTimeDialog")
        }
        RxViewUtils.setOnClickListeners(binding.contentLayout) {
            val dlg = NobleInstructionsDialog.newInstance(3)
            dlg.showAllowingStateLoss(supportFragmentManager, "NobleRelegationDialog")
        }
    }

    /**
     * Example: a 1080 px screen at density 3 gives 60 dp as 180 px, so fullWidth is 1080 - 360 =
     * 720 and the ratio is 0.6667 at four decimals.
     */
    private fun initScaleParams() {
        val screenWidth = ScreenUtil.getScreenWidth()
        val fullWidth = screenWidth - ScreenUtil.dp2px(ivVoPadding) * 2
        scalePercentage = DecimalUtil.div(
            fullWidth.toString(), screenWidth.toString(), 4, true
        ).toFloat()
    }

    private fun initScrollView() {
        // Posted so the divider starts fully transparent once its background is available after
        // layout.
        binding.scrollView.post {
            binding.divider.background.alpha = 0
        }
        binding.scrollView.setOnScrollListener(object : DidoScrollView.OnScrollListener {
            override fun onScroll(scrollY: Int) {
                // Alpha follows scroll distance but stops at 225, so the divider never becomes
                // fully opaque; scrollY 100 gives alpha 100.
                val alphaValue = if (scrollY >= 225) 225 else scrollY
                binding.divider.background.alpha = alphaValue
            }
        })

    }

    private fun initTab() {
        val list: MutableList<String> = ArrayList()
        // One tab per level text, so the tab count follows NobleResources rather than the pager's
        // fixed 7.
        val levelTextSize = NobleResources.levelTexts.size

        //等级
        for (i in 0 until levelTextSize) {
            val getString = getString(NobleResources.getLevelText(i))
            list.add(getString)
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            // A zero-size, fully transparent line, so the selected tab shows only through its
            // title colour.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY

                // 不显示条形指示器
                indicator.lineHeight = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 0.0).toFloat()
                indicator.setColors(Color.parseColor("#00000000"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)

                simplePagerTitleView.normalColor = Color.parseColor("#33FFFFFF")
                simplePagerTitleView.selectedColor = Color.parseColor("#FFC460")
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.text = list[index]
                simplePagerTitleView.gravity = Gravity.CENTER
                // Tapping a title moves infoVp to that index; bindViewPager2 moves the tab
                // selection back in step when the pager changes.
                simplePagerTitleView.setOnClickListener {
                    binding.infoVp.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        binding.tab.navigator = commonNavigator

    }

    private fun initIvVp() {
        // Keeps up to three pages on each side alive, which covers most of the seven cards during
        // fake drags.
        binding.viewPagerRtl.setOffscreenPageLimit(3)
        binding.viewPagerRtl.setPageTransformer(true, VpScalePageTransformer())
        binding.viewPagerRtl.setAdapter(Adapter(this))
    }

    /**
     * Fixed seven views built on demand. Each view shows the SVGA detail animation and level text
     * for its position and is removed from the container when destroyed.
     */
    private class Adapter(val context: Context) : PagerAdapter() {
        override fun getCount(): Int {
            return 7
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with no parent; instantiateItem adds it to the container itself.
            val imageView =
                LayoutInflater.from(context).inflate(R.layout.item_noble_information, null)

            val ivSVGA: SVGAImageView = imageView.findViewById(R.id.img_avatar)
            SVGAUtils.displayAssetSVGA(ivSVGA, NobleResources.getDetailAnimPath(position))

            val ivTitle: TextView = imageView.findViewById(R.id.iv_vp_level)
            ivTitle.setText(NobleResources.getLevelText(position))

            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private fun initInfoVp() {
        binding.infoVp.setOffscreenPageLimit(1)
        // ViewPager2 keeps its pages in an internal RecyclerView at child index 0; turning off
        // overscroll there removes the edge glow.
        val recyclerView = binding.infoVp.getChildAt(0) as RecyclerView?
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Pages are 0-based but levels passed to the fragment start at 1, so page 0 shows
                // level 1 and page 6 shows level 7.
                return NobleFragmentNew.newInstance(position + 1)
            }

            override fun getItemCount(): Int {
                return 7
            }
        }
        binding.infoVp.adapter = pagerAdapter
        binding.infoVp.registerOnPageChangeCallback(infoSwitchCallback)
    }

    /**
     * 设置用户贵族信息文本
     */
    private fun setUserNobleUI(
        userBean: UserBean?,
        nobleConfigList: List<NobelLevelBean>?
    ) {
        // Nothing is drawn unless there is a user, noble data and a non-empty level list.
        // nobleType at or above the list size counts as top level. Otherwise 0 is civilian and any
        // other value is a current level, with the next level's entry used as the target.
        if (userBean != null) {
            userBean.getNobleUserBean()?.let { nobleUserBean ->
                if (nobleConfigList == null) return
                if (nobleConfigList.size <= 0) return

                val nobleType = nobleUserBean.nobleType
                // Example with 7 levels and nobleType 7: titles use levelTexts[6], the bar fills
                // to the last entry's upgradeNum, the action text becomes "∞" and the last page is
                // selected.
                if (nobleType >= nobleConfigList.size) {
                    binding.headerTitle.setText(NobleResources.levelTexts[nobleType - 1])
                    binding.pagerTitle.setText(NobleResources.levelTexts[nobleType - 1])
                    binding.headerIcon.setBackgroundResource(NobleResources.getLevelIconMax(nobleType))
                    binding.pagerIcon.setBackgroundResource(NobleResources.getLevelIconMax(nobleType))
                    
                    // 满级隐藏并重置动作
                    binding.actionTextPrimary.visibility = View.INVISIBLE
                    binding.actionLayout.visibility = View.INVISIBLE
                    binding.actionTextSecondary.text = "∞"
                    
                    binding.footerText.text = nobleUserBean.score.toString()
                    val maxScore =  nobleConfigList[nobleConfigList.size - 1].upgradeNum
                    binding.loadingProgress.max = maxScore
                    // A progress above zero means the bar was drawn before, so it is set directly;
                    // the first fill animates from 0 over 1000 ms.
                    if (binding.loadingProgress.progress > 0) {
                        binding.loadingProgress.progress = maxScore
                    } else {
                        AnimUtils.startValueIntAnimator(0, maxScore, 1000) {
                            // The animated value is converted through a string to a float and then
                            // truncated to an int for the progress bar.
                            binding.loadingProgress.progress = it.animatedValue.toString().toFloat().toInt()
                        }
                    }

                    val stayScore = nobleUserBean.stayScore
                    binding.contentText.text = stayScore.toString()

                    // Index 6 is the last of the seven info pages, the top level.
                    binding.infoVp.setCurrentItem(6)
                } else {
                    if (nobleType == 0) {
                        binding.headerTitle.text = ResourceHelper.getString(R.string.text_noble_level_0)
                        binding.pagerTitle.text = ResourceHelper.getString(R.string.text_noble_level_0)
                        binding.headerIcon.setBackgroundResource(R.drawable.ic_noble_civilian)
                        binding.pagerIcon.setBackgroundResource(R.drawable.ic_noble_civilian)
                        binding.contentText.text = "0"
                    } else {
                        binding.headerTitle.setText(NobleResources.levelTexts[nobleType - 1])
                        binding.pagerTitle.setText(NobleResources.levelTexts[nobleType - 1])
                        binding.headerIcon.setBackgroundResource(NobleResources.getLevelIconMax(nobleType))
                        binding.pagerIcon.setBackgroundResource(NobleResources.getLevelIconMax(nobleType))
                        val stayScore = nobleUserBean.stayScore
                        binding.contentText.text = stayScore.toString()
                    }

                    binding.actionTextPrimary.setText(NobleResources.levelTexts[nobleType])
                    binding.actionIcon.setBackgroundResource(NobleResources.getLevelIconMax(nobleType + 1))
                    // Points still needed for the next level, shown as "0" once reached. Example:
                    // nobleType 2, upgradeNum 5000 and score 3200 give "1800".
                    val needExp = (nobleConfigList[nobleType].upgradeNum - nobleUserBean.score)
                    val needExpStr = if (needExp > 0) needExp.toString() else "0"
                    binding.actionTextSecondary.text = ResourceHelper.format(R.string.noble_up_level_need_exp, needExpStr)

                    binding.footerText.text = nobleUserBean.score.toString()
                    val maxScore =  nobleConfigList[nobleType].upgradeNum
                    binding.loadingProgress.max = maxScore
                    if (binding.loadingProgress.progress > 0) {
                        binding.loadingProgress.progress = nobleUserBean.score
                    } else {
                        AnimUtils.startValueIntAnimator(0, nobleUserBean.score, 1000) {
                            binding.loadingProgress.progress = it.animatedValue.toString().toFloat().toInt()
                        }
                    }

                    // Pages are 0-based while levels start at 1, so level 3 selects page 2.
                    binding.infoVp.setCurrentItem(nobleType - 1)
                }
                // Reached whenever noble data and a non-empty level list are present; the end time
                // is written through DateTimeUtils.formatBirthday.
                val endTime = nobleUserBean.endTime
                binding.tabTitle.text = DateTimeUtils.formatBirthday(endTime)
            }
        }
    }
}
