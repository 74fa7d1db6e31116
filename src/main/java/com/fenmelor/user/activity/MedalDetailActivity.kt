/*
 * Shows a swipeable pager of medals, with the selected medal's description, its level icons, and
 * progress and prize text for one of up to three levels. The medal list comes from lists cached in
 * SPUtils and read when the activity is created. When the full cache is empty, it is built from
 * the user's medal warehouse instead: each medal is marked owned and given its level, and the full
 * list is then cached. Every selection, whether by swipe, arrow click or first display, goes
 * through selectMedal, which stores position and currentMedal and asks the view model for that
 * medal's details. The details observer then renders the medal's current level, and the three
 * level icons render a fixed level. Banner images carry the medal id as a string tag, so
 * setMedalLevelUI can find the image on screen and swap it for the chosen level's picture.
 */
package com.fenmelor.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.fenmelor.R
import com.fenmelor.databinding.ActivityMedalDetailBinding
import com.fenmelor.room.utils.SVGAUtils
import com.fenmelor.user.adapter.MedalAdapter
import com.fenmelor.user.viewmodel.MedalViewModel
import com.lee.module_base.api.bean.user.MedalDetailBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.common.DressUpManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.ext.processClick
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.view.LoadingDialog
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 勋章详情页面
 */
class MedalDetailActivity : BaseVMActivity<MedalViewModel,ActivityMedalDetailBinding>() {
    /**
     * Read once, when the activity is constructed; a non-empty list here lets processLogic skip
     * the network request.
     */
    private var all = SPUtils.getInstance().getList("DEDAL_ALL", MedalAdapter.MedalItem::class.java)
    /**
     * Owned medals shown when onlyShowAlready is set; this file reads this key but never writes
     * it.
     */
    private var already = SPUtils.getInstance().getList("DEDAL_ALREADY", MedalAdapter.MedalItem::class.java)
    private val onlyShowAlready by lazy { intent.getBooleanExtra("MEDAL_SHOW_ALREADY",false) }

    /** 当前显示的勋章数据 */
    private var currentMedal: MedalAdapter.MedalItem? = null
    /**
     * Id passed by the first start overload; 0 means no id was given, and position from the intent
     * is then used as is.
     */
    private var selectId: Long = 0

    /** 勋章详情数据 */
    private var medalDetailList: List<MedalDetailBean>? = null

    // 当前等级的文本颜色列表
    private val textColors = arrayOf( com.fenmelor.room.R.color.color_29f0ff, com.fenmelor.room.R.color.color_ffa0ff, com.fenmelor.room.R.color.color_f9de5c )

    /**
     * The warehouse observer builds the list and selects a page, and the details observer runs
     * after each loadMedalDetail call that selectMedal makes.
     */
    private fun initObserver() {
        mViewModel.medalDetails.observe(this) { bean ->
            medalDetailList = bean
            // 更新勋章等级UI
            val index = currentMedal?.levelIndex ?: 0
            // Shows the level the medal already has; a medal with levelIndex 2 shows the third
            // detail entry, if the list has one.
            setMedalLevelUI(index,bean.getOrNull(currentMedal?.levelIndex?:0))
        }
        mViewModel.warehouseMedal.observe(this) { result ->
            LoadingDialog.getInstance(this).dismiss()
            // A null result only dismisses the loading dialog and shows no pages.
            if(result != null){
                val warehouse = result.data
                val medalDatas = DressUpManager.getMedalList()
                // Turns every medal from DressUpManager into an item and sorts them with the
                // adapter's comparator before the owned flags are set.
                val fullList = medalDatas.map { MedalAdapter.MedalItem.fromItemBean(it) }
                    .sortedWith(MedalAdapter.SortComparator())
                currentList = fullList
                currentList.let {
                    it.forEach { item ->
                        if (selectId == item.id) {
                            // Position is taken in the full sorted list; it is recomputed below if
                            // only owned medals are shown.
                            position = currentList.indexOf(item)
                        }
                        // A medal counts as owned when a warehouse entry has the same goods id,
                        // and that entry's level is copied onto the item.
                        val medalIndex = warehouse.indexOfFirst { it.getGoodsId().toLong() == item.id }
                        if (medalIndex >= 0) {
                            item.isAlready = true
                            item.setLevel(warehouse[medalIndex].level)
                        } else {
                            item.isAlready = false
                        }
                    }
                    if (onlyShowAlready) {
                        currentList = already
                        if (selectId != 0L) {
                            // Gives -1 when the selected id is not among the owned medals;
                            // selectMedal then finds no medal and leaves the text and images as
                            // they were.
                            position = currentList.indexOfFirst { item -> item.id == selectId }
                        }
                    }
                    binding.medalBannerPager.create(currentList)
                    // Runs after create so that currentList and the banner pages match the index
                    // being selected.
                    selectMedal(position)
                }
                // Caches the full list with the owned flags and levels just set, so the next
                // opening takes the cached path.
                SPUtils.getInstance().put("DEDAL_ALL",fullList)
            }
        }
    }

    private fun initView() {
        this.setStatusBarStyle(105)
        setBannerPager()
        // Arrow images are swapped under right-to-left layout so each arrow still points the way
        // its page step moves.
        binding.medalImage2.setImageResource(if (AppUtils.isRTL()) R.mipmap.ic_arrow_right else R.mipmap.ic_arrow_left)
        binding.medalImage1.setImageResource(if (AppUtils.isRTL()) R.mipmap.ic_arrow_left else R.mipmap.ic_arrow_right)
        binding.toolBar.setTitleColor(com.fenmelor.room.R.color.white)
        binding.toolBar.setBackIcon(R.mipmap.icon_back_white)
        arrayOf(
            binding.medalImage1,
            binding.medalImage2,
            binding.shareIcon1,
            binding.shareIcon3,
            binding.shareIcon5
        ).forEach {view ->
            view.setOnClickListener {
                // Clicks on these five views less than 500 ms apart are dropped.
                if (CheckUtils.isFastDoubleClick(500)) return@setOnClickListener
                processClick(view) {
                    when (view) {
                        // The three level icons show detail entries 0, 1 and 2; nothing changes
                        // until details have loaded.
                        binding.shareIcon1 -> setMedalLevelUI(
                            0,medalDetailList?.getOrNull(0))
                        binding.shareIcon3 -> setMedalLevelUI(
                            1,medalDetailList?.getOrNull(1))
                        binding.shareIcon5 -> setMedalLevelUI(
                            2,medalDetailList?.getOrNull(2))
                        // Steps back one page and puts the position back if that would leave the
                        // list, so clicking at the first medal does nothing.
                        binding.medalImage1 -> {
                             position--
                            if (position in 0..currentList.lastIndex) {
                                selectMedal(position)
                            } else position++
                        }
                        // Steps forward the same way; at the last medal the position is restored.
                        binding.medalImage2 -> {
                            position++
                            if (position in 0..currentList.lastIndex) {
                                selectMedal(position)
                            } else position--
                        }
                    }
                }
            }
        }
        if(!AppUtils.isHideAppAnim()){
            SVGAUtils.displayAssetSVGA(binding.medalAnimation,"medal/medal_bg.svga",true)
        }
    }

    /** 当前页数 */
    private var position:Int = 0

    /** 当前页数据 */
    private var currentList:List<MedalAdapter.MedalItem> = emptyList()

    /**
     * 选中某个勋章
     * @param position 位置
     */
    private fun selectMedal(position: Int) {
        this.position = position
        // The back arrow hides on the first page and the forward arrow hides on the last, matching
        // the range the click handler allows.
        binding.medalImage1.visible(position > 0)
        binding.medalImage2.visible(position < currentList.lastIndex)
        this.currentMedal = currentList.getOrNull(position)
        // An index outside the list leaves currentMedal null, and nothing below runs.
        currentMedal?.let { medal ->
            binding.medalBannerPager.setCurrentItem(position)
            binding.medalDescText.text = medal.descText
            binding.toolBar.setTitle(medal.nameText)
            // 请求勋章详情
            mViewModel.loadMedalDetail(medal.id)
            // Level images map in order to shareIcon1, shareIcon3 and shareIcon5; any level past
            // the third also goes to shareIcon5, so the last one wins.
            medal.levels.forEachIndexed { index, level ->
                val image = UrlManager.getRealHeadPath(level.image)
                ImageUtil.displayImage(this@MedalDetailActivity,
                    when(index){
                        0 -> binding.shareIcon1
                        1 -> binding.shareIcon3
                        else -> binding.shareIcon5
                    },
                    image,
                    0)
            }
        }
    }

    /** 配置轮播器 */
    private fun setBannerPager() {
        binding.medalBannerPager.apply {
            setPageMargin(8)
            setRevealWidth(0)
            registerLifecycleObserver(lifecycle)
            // Swiping routes through selectMedal, so swipes and arrow clicks share one path.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectMedal(position)
                }
            })
            setAdapter(
                object : BaseBannerAdapter<MedalAdapter.MedalItem>() { //设置Item布局layoutId
                    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_medal
                    //Item数据绑定
                    override fun bindData(holder: BaseViewHolder<MedalAdapter.MedalItem>?, item: MedalAdapter.MedalItem?, position: Int, pageSize: Int) {
                        val image = holder?.findViewById<ImageView>(R.id.medal_image) ?: return
                        item?.apply {
                            // Caps levelIndex at the last level, for example a medal with 3 levels
                            // and levelIndex 5 is set to 2 before indexing levels.
                            if(this.levelIndex >= levels.size - 1){
                                this.setLevel(levels.size - 1)
                            }
                            val url =UrlManager.getRealHeadPath(this.levels[this.levelIndex].image)
                            ImageUtil.displayImage(this@MedalDetailActivity, image, url, 0)
                            LogUtils.eTag("BaseBannerAdapter","position：${position} image:${url}")
                            // 以字符串形式的 id 作为标签，供 findViewWithTag 查找
                            image.tag = this.id.toString()
                        }
                    }
                }
            )
        }
    }

    /** 设置等级按钮样式 */
    private fun setMedalLevelButton(view:View){
        // Exactly one of these is true for the icons passed in here, and that one is highlighted.
        val level1 = view == binding.shareIcon1
        val level2 = view == binding.shareIcon3
        val level3 = view == binding.shareIcon5
        // The selected level gets its background on the even-numbered icon next to it; the other
        // two are cleared with resource 0.
        binding.shareIcon2.setBackgroundResource(
            if (level1) R.drawable.bg_medal_icon_level_1
            else 0
        )
        binding.shareIcon4.setBackgroundResource(
            if (level2) R.drawable.bg_medal_icon_level_2
            else 0
        )
        binding.shareIcon6.setBackgroundResource(
            if (level3) R.drawable.bg_medal_icon_level_3
            else 0
        )
        // The selected icon grows to 1.1 times its size over 200 ms and the others go back to
        // normal size.
        binding.shareIcon1.animate().scaleX(if (level1) 1.1f else 1.0f).scaleY(if (level1) 1.1f else 1.0f).setDuration(200).start()
        binding.shareIcon3.animate().scaleX(if (level2) 1.1f else 1.0f).scaleY(if (level2) 1.1f else 1.0f).setDuration(200).start()
        binding.shareIcon5.animate().scaleX(if (level3) 1.1f else 1.0f).scaleY(if (level3) 1.1f else 1.0f).setDuration(200).start()
    }

    /**
     * 设置获得相应等级的勋章样式
     * @param level 勋章点击选择等级,0 1 2
     */
    private fun setMedalLevelUI(level:Int,bean:MedalDetailBean?) {
        // Does nothing until details for the index exist and a medal is selected.
        bean ?: return
        currentMedal ?: return
        // Finds the banner image tagged in bindData with this medal's id; if that page is not on
        // screen, only the texts and styles below change.
        val currentImage = binding.medalBannerPager.findViewWithTag<ImageView>(currentMedal!!.id.toString()) as ImageView?
        currentImage?.let {
            val url =  currentMedal?.levels?.getOrNull(level)?.image
            // The banner image is replaced only when the chosen level has a non-empty image path.
            UrlManager.getRealHeadPath(url)?.takeIf { it.isNotEmpty() }?.let { u->
                ImageUtil.displayImage(this@MedalDetailActivity,currentImage, u, 0)
            }
        }
        // Fills the medal's progress template with current and total, and the prize template with
        // the prize, from the detail entry.
        binding.medalDateText.text = ResourceHelper.format(currentMedal!!.progressText,bean.current,bean.total)
        binding.medalTitleText.text = ResourceHelper.format(currentMedal!!.prizeText,bean.prize)
        // Levels other than 0, 1 or 2 keep the texts set above but change no colours, backgrounds
        // or icons; textColors is indexed by this same level.
        when(level){
            0 -> {
                setMedalLevelButton(binding.shareIcon1)
                // 开启光斑动画
                startLightAnim(R.mipmap.medal_light_1)
                binding.medalNameText.text = ResourceHelper.getString(com.fenmelor.room.R.string.dialog_medal_level_1)
                binding.medalImage4.setImageResource(R.mipmap.medal_icon_level_1)
                binding.rootLayout.setBackgroundResource(R.mipmap.widget_bg_1)
                binding.medalFrame.setBackgroundResource(R.mipmap.medal_icon_frame_1)
                binding.medalDateText.setTextColor(ResourceHelper.getColor(textColors[level]))
                binding.medalTitleText.setTextColor(ResourceHelper.getColor(textColors[level]))
                binding.medalNameText.setTextColor(ResourceHelper.getColor(textColors[level]))
                binding.medalNameText.setTextColor(ResourceHelper.getColor(textColors[level]))
            }
            1 -> {
                setMedalLevelButton(binding.shareIcon3)
                // 开启光斑动画
                startLightAnim(R.mipmap.medal_light_2)
                binding.medalNameText.text = ResourceHelper.getString(com.fenmelor.room.R.string.dialog_medal_level_2)
                binding.medalImage4.setImageResource(R.mipmap.medal_icon_level_2)
                binding.medalFrame.setBackgroundResource(R.mipmap.medal_icon_frame_2)
                binding.rootLayout.setBackgroundResource(R.mipmap.widget_bg_2)
                binding.medalDateText.setTextColor(ResourceHelper.getColor(textColors[level]))
                binding.medalTitleText.setTextColor(ResourceHelper.getColor(textColors[level]))
                binding.medalNameText.setTextColor(ResourceHelper.getColor(textColors[level]))
            }
            2 -> {
                setMedalLevelButton(binding.shareIcon5)
                // 开启光斑动画
                startLightAnim(R.mipmap.medal_light_3)
                binding.medalNameText.text = ResourceHelper.getString(com.fenmelor.room.R.string.dialog_medal_level_3)
                binding.medalImage4.setImageResource(R.mipmap.medal_icon_level_3)
                binding.rootLayout.setBackgroundResource(R.mipmap.widget_bg_3)
                binding.medalFrame.setBackgroundResource(R.mipmap.medal_icon_frame_3)
                binding.medalDateText.setTextColor(ResourceHelper.getColor(textColors[level]))
                binding.medalTitleText.setTextColor(ResourceHelper.getColor(textColors[level]))
                binding.medalNameText.setTextColor(ResourceHelper.getColor(textColors[level]))
            }
        }
    }

    /**
     * 开启光斑动画
     * @param resId 资源id
     */
    private fun startLightAnim(resId:Int){
        // The image's tag holds the last resource id shown, so choosing the same level again does
        // not reload the light image.
        if(binding.medalImage3.tag == resId){
            return
        }
        binding.medalImage3.tag  =  resId
        binding.medalImage3.setImageResource(resId)
    }

    /**
     * The view and observers are set up before any data path runs, because both paths end in
     * create and selectMedal. It relies on selectId and position already being read from the
     * intent.
     */
    override fun processLogic()  {
        // 初始化界面
        initView()
        // 初始化观察者
        initObserver()
        // Only the full cache decides the path; an empty owned cache with a non-empty full cache
        // still takes the cached branch.
        if(all.isEmpty()){
            // 显示加载框并请求勋章仓库数据
            LoadingDialog.getInstance(this).show()
            mViewModel.loadUserProfile(UserManager.getInstance().getUserId() , "medalWarehouse")
        }else{
            // The onlyShowAlready flag picks the cached owned list here; the network path takes the
            // same list once the warehouse is in.
            currentList = if(onlyShowAlready) already else all
            if(selectId != 0L){
                position = currentList.indexOfFirst { it.id == selectId }
            }
            binding.medalBannerPager.create(currentList)
            selectMedal(position)
        }
    }

    override fun initData(savedInstance: Bundle?) {
        // The first start overload sets the id and the second sets the position; whichever is
        // missing keeps its default of 0.
        selectId = intent.getLongExtra("MEDAL_SELELCT_ID",0)
        position = intent.getIntExtra("MEDAL_SELELCT_POSITION",0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_medal_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the lifecycle registration made in setBannerPager.
        binding.medalBannerPager.removeDefaultLifecycleObserver(lifecycle)
    }

    companion object{
        /**
         * Opens at the medal with this id, in either all medals or only owned ones.
         */
        fun start(context: Context,selectId:Long,onlyShowAlready:Boolean) {
            val intent = Intent(context, MedalDetailActivity::class.java)
            intent.putExtra("MEDAL_SELELCT_ID",selectId)
            intent.putExtra("MEDAL_SHOW_ALREADY",onlyShowAlready)
            context.startActivity(intent)
        }
        /**
         * Opens at a page index in the full list, with onlyShowAlready false and no id.
         */
        fun start(context: Context,position: Int) {
            val intent = Intent(context, MedalDetailActivity::class.java)
            intent.putExtra("MEDAL_SELELCT_POSITION",position)
            context.startActivity(intent)
        }

    }
}
