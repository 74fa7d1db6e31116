/*
 * Shows a user's profile screen: it takes a user id from the launching intent, decides whether
 * that id is the signed-in user (isMaster), and asks UserProfileViewModel for the profile, gift
 * wall, medals, prices and praise data. Results come back through LiveData observers registered in
 * dataObserve and initView. The main profile observer stores the bean in profileBean and calls
 * setHead, which fills the header, copies fields into a UserBean for setUserData, and chains
 * setPendant, setRank and a delayed setHeadNoble. Owner and visitor differ throughout: the owner
 * gets edit, background and pendant controls, while visitors get friend, gift, like, report and
 * block actions. EventBus handlers update the pendant and the friend button after changes made on
 * other screens.
 */
package com.fenmelor.user.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenmelor.user.model.PendantService
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.ActivityUserProfileBinding
import com.fenmelor.home.activity.NewFamilyActivity
import com.fenmelor.home.view.AppBarStateListener
import com.fenmelor.room.R
import com.fenmelor.room.utils.SVGAUtils
import com.fenmelor.user.fragment.UserCircleFragment
import com.fenmelor.user.fragment.UserGloryFragment
import com.fenmelor.user.fragment.UserProfileFragment
import com.fenmelor.user.view.BigAvatarView
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.user.view.FloatingTextPopup
import com.fenmelor.user.view.PendantSelectDialog
import com.fenmelor.user.viewmodel.UserProfileViewModel
import com.fenmelor.util.DialogHelper
import com.fenmelor.util.NobleResources
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.LevelIconTable
import com.fenmelor.util.ReportAppUtils
import com.fenmelor.util.TimerHub
import com.fenmelor.util.UIOpt
import com.google.android.material.appbar.AppBarLayout
import com.lee.module_base.api.bean.event.DressUpPendant
import com.lee.module_base.api.bean.event.ProfilePendantEvent
import com.lee.module_base.api.bean.family.FamilyBean
import com.lee.module_base.api.bean.login.UserBean
import com.lee.module_base.api.bean.staticbean.PraiseBean
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.api.bean.user.ProfileGiftNewBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.FriendManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.DeviceUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.NumberUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.SoundUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.dialog.TwoButtonDialog
import com.opensource.svgaplayer.SVGACallback
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.fenmelor.home.event.FriendAddedEvent

/**
 * 用户信息
 */
class UserProfileActivity : BaseVMActivity<UserProfileViewModel, ActivityUserProfileBinding>(), Consumer<View> {

    /**
     * Defaults to the signed-in user's id, and initData replaces it with the intent extra when one
     * is given. If UserManager's id is null, toString yields the text "null", which initData
     * treats as missing.
     */
    var userId: String? = UserManager.getInstance().userId.toString()
    /**
     * True when the profile belongs to the signed-in user. initData sets it with KtUtils.isMe, and
     * setup code reads it throughout to choose between owner and visitor controls.
     */
    var isMaster = true
    /**
     * Passed as the "photo" extra to the edit screen in showMoreDialog, but only when it is not
     * null.
     */
    var album: UserProfileBean.AlbumBean? = null
    /**
     * Resolved avatar address, set in setUserData. chat() returns early while it is null, and the
     * enlarged avatar view is built from it.
     */
    var headUrl: String? = null
    /**
     * User record from the latest profile response, set in setHead. Gift sending, reporting, chat
     * and the friend button read its userId, nickName and friendState, several of them with !!, so
     * they expect setHead to have run first.
     */
    var currentUserBean: UserProfileBean.UserBean.DataBeanXXXX? = null
    /**
     * Pendant list from giftPendantLiveData. showPendantDialog opens nothing while this is null or
     * empty.
     */
    private var profileGiftBean: List<ProfileGiftNewBean>? = null
    /**
     * Created on the first avatar tap and reused after that. Both back handlers close it first
     * while it is visible.
     */
    var bigAvatar: BigAvatarView? = null
    /**
     * Built once on first use and reused, so repeated taps show the same dialog instance with
     * fresh data.
     */
    var pendantWareHouseDialog: PendantSelectDialog? = null
    /**
     * The last UserBean passed to setUserData.
     */
    var userBeanData: UserBean? = null

    //是否是阿拉伯语
    var isAr = false
    /**
     * Set in initData for visitors from FriendManager. The face-to-face observer does not use this
     * field; it reads its own fresh value.
     */
    var isFriend = false
    /**
     * Price for a custom background, delivered by pricesLiveData. initView requests it while it is
     * null or 0, and showPickPhotoDialog shows it as text.
     */
    var priceNum: Int? = null
    var userRoomId: Long? = 0

    /**
     * Holds the latest "+1" popup. Each like creates a new popup, so this field only ever refers
     * to the most recent one.
     */
    var goodView: FloatingTextPopup? = null
    var position: Int? = null

    /**
     * 点赞数据
     */
    val praiseBean by lazy {
        // Lazy evaluation runs once, on first access. If the view model has no praise info at that
        // moment, an empty InfoBean is kept for the rest of the activity's life, even if the view
        // model gets a value later.
        mViewModel.praiseBean ?: PraiseBean.InfoBean()
    }

    /**
     * Builds observers and views first, then requests the gift wall (with 0 as the second
     * argument) and the profile. The profile result reaches setHead through
     * userProfileInfoLiveData. initView itself also starts the medal and price requests.
     */
    override fun processLogic() {
        dataObserve()
        initView()
        mViewModel.getUserProfileGiftWall(userId, 0)

        mViewModel.getUserInfo(userId)
    }

    override fun getLayoutId(): Int {
        return 2131558557
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }

    private fun initToolbar() {
        setStatusBarStyle(105)
        //状态栏高度
        val statusBarHeight = DeviceUtils.getStatusBarHeight(this)

        // Sizes the spacer view to the measured status bar height, so the header content starts
        // below the status bar.
        val layoutParams = binding.vStatusBar.layoutParams
        layoutParams.height = statusBarHeight
        binding.vStatusBar.layoutParams = layoutParams

        // Owner and visitor get different menu icons, but both handlers call showMoreDialog, which
        // branches on isMaster again.
        binding.toolbar.setBackIcon(2131232167)
        if (isMaster) {
            binding.toolbar.setMenuIcon(2131233213) {
                showMoreDialog(isMaster)
            }
        } else {
            binding.toolbar.setMenuIcon(2131232534) {
                showMoreDialog(isMaster)
            }
        }

        // The title starts fully transparent. The app bar listener in initView makes it opaque
        // only when the header collapses.
        binding.toolbar?.titleView?.alpha = 0f
    }

    private fun initView() {
        initToolbar()
        // Only the exact language code "300" sets isAr. The friend button code uses it to put its
        // drawable on the right instead of the left.
        if ("300" == UserManager.getInstance().language) {
            isAr = true
        }
        // These three views send taps to accept(), the Consumer implementation at the end of the
        // class, through RxViewUtils.
        RxViewUtils.setOnClickListeners(binding.ivHeadIcon, this)
        RxViewUtils.setOnClickListeners(binding.layoutRich, this)
        RxViewUtils.setOnClickListeners(binding.layoutCharm, this)
        if (isMaster) {
            binding.sendGiftLayout.visibility = View.GONE
        } else {
            binding.sendGiftLayout.visibility = View.VISIBLE
        }
        // Owner taps open the praise history, and visitor taps send a like. The first like on this
        // device shows a confirmation with praiseBean.price, and only the sure button clears
        // isFirstPrise, so cancelling brings the prompt back on the next tap.
        binding.clLike.setOnClickListener {
            if (isMaster) {
                PraiseHistoryActivity.jumpActivity(this)
            } else {
                if (SPUtils.getInstance().getBoolean("isFirstPrise", true)) {
                    TwoButtonDialog(this).run {
                        setContent(
                            ResourceHelper.format(
                                R.string.first_prise_tip,
                                praiseBean.price.toString()
                            )
                        )
                        setSure(R.string.sure) {
                            SPUtils.getInstance().put("isFirstPrise", false)
                            goodView = FloatingTextPopup(this@UserProfileActivity)
                            goodView?.reset()
                            goodView?.configure("+1", Color.parseColor("#27C2BF"), 14)
                            goodView?.showAt(it)
                            mViewModel.praise(userId)
                        }
                        setCancel(R.string.cancel, null)
                    }.show()
                } else {
                    goodView = FloatingTextPopup(this@UserProfileActivity)
                    goodView?.reset()
                    goodView?.configure("+1", Color.parseColor("#27C2BF"), 14)
                    goodView?.showAt(it)
                    mViewModel.praise(userId)
                }
            }
        }
        // Repeats the clLike behaviour for the praise count text. The two handlers are separate
        // copies, so a change to one has to be made in the other as well.
        binding.tvGoodBt.setOnClickListener {
            if (isMaster) {
                PraiseHistoryActivity.jumpActivity(this)
            } else {
                if (SPUtils.getInstance().getBoolean("isFirstPrise", true)) {
                    TwoButtonDialog(this).run {
                        setContent(
                            ResourceHelper.format(
                                R.string.first_prise_tip,
                                praiseBean.price.toString()
                            )
                        )
                        setSure(R.string.sure) {
                            SPUtils.getInstance().put("isFirstPrise", false)
                            goodView = FloatingTextPopup(this@UserProfileActivity)
                            goodView?.reset()
                            goodView?.configure("+1", Color.parseColor("#27C2BF"), 14)
                            goodView?.showAt(it)
                            mViewModel.praise(userId)
                        }
                        setCancel(R.string.cancel, null)
                    }.show()
                } else {
                    goodView = FloatingTextPopup(this@UserProfileActivity)
                    goodView?.reset()
                    goodView?.configure("+1", Color.parseColor("#27C2BF"), 14)
                    goodView?.showAt(it)
                    mViewModel.praise(userId)
                }
            }
        }
        // On a new activity priceNum is still null here, so the price is requested. The
        // pricesLiveData observer below stores the answer.
        if (priceNum == null || priceNum == 0) {
            mViewModel.loadPrice()
        }
        // Only the owner can change the background, and only after the storage permission check in
        // checkPhotoPermission.
        binding.ivBackground.setOnClickListener {
            if (isMaster) {
                checkPhotoPermission()
            }
        }
        // Shows the default drawable until setHead loads the stored background or
        // setBackGroundLiveData delivers a new one.
        ImageUtil.displayImage(
            this,
            binding.ivBackground,
            "",
            2131233326
        )
        // Emits after a new background has been set. Null values are ignored, so the image already
        // shown stays in place.
        mViewModel?.setBackGroundLiveData?.observe(this) {
            if (it != null) {
                ImageUtil.displayStaticImage(binding.ivBackground, it)
            }
        }
        // Visitor actions get their click listeners only in the else branch. For the owner these
        // views are hidden and have no handlers.
        if (isMaster) {
            binding.clAddBuddy.visibility = View.GONE
            binding.clGiftGiving.visibility = View.GONE
            binding.clLike.visibility = View.GONE
            binding.tvOnline.visibility = View.GONE
        } else {
            binding.clAddBuddy.visibility = View.VISIBLE
            binding.clGiftGiving.visibility = View.VISIBLE
            binding.clLike.visibility = View.VISIBLE
            binding.tvOnline.visibility = View.VISIBLE
            RxViewUtils.setOnClickListeners(binding.clAddBuddy, this)
            RxViewUtils.setOnClickListeners(binding.clGiftGiving, this)
        }

        mViewModel.pricesLiveData.observe(this) {
            priceNum = it
        }
        // Any emission, whatever its value, is treated as a completed admin ban: a toast is shown
        // and the screen closes.
        mViewModel.adminBanUserLiveData.observe(this) {
            ToastUtils.showLong(R.string.success)
            finish()
        }
        // Requests the medals for medalView. The observer below hides the view when the list is
        // null or empty.
        userId?.let {
            mViewModel.getCurrentMedalData(it.toLong())
        }
        mViewModel.currentMedal.observe(this) {
            if (it?.data.isNullOrEmpty()) {
                binding.medalView.visibility = View.GONE
            } else {
                binding.medalView.visibility = View.VISIBLE
                binding.medalView.setDatas(it?.data)
            }
        }
        // The local isFriend hides the field of the same name. It is read again from FriendManager
        // on each emission, so the text reflects friendships added after initData.
        mViewModel.faceToFaceTimesLiveData.observe(this) {
            val isFriend =
                FriendManager.getInstance().isFriend(userId?.toLong()!!)
            binding.browseNum.visibility = View.VISIBLE
            if (isFriend) {
                binding.browseNum.text =
                    ResourceHelper.format(R.string.text_friend_face_to_face_time, it)
            } else {
                binding.browseNum.text =
                    ResourceHelper.format(R.string.text_not_friend_face_to_face_time, it)
            }
        }
        binding.sendGiftPanel.setFromCard(true)
        // Sends the chosen gift to the profiled user. Type 2 goes through sendPackageGiftMessage
        // and every other type through sendGiftMessage. Nothing is sent until setHead has set
        // currentUserBean, and ReportAppUtils.sendGift is called after that block in either case.
        binding.sendGiftPanel.setListener { groupId, num, userBeans, giftItemBean, type, isAll, fullyOffers, rank, aidouType, payItemCode, giveCode ->
            giftItemBean?.run {
                val giftId = giftItemBean.id
                try {
                    currentUserBean?.let {
                        if (type == 2) {
                            mViewModel.sendPackageGiftMessage(
                                currentUserBean?.userId!!,
                                currentUserBean?.nickName!!, giftItemBean, num, fullyOffers
                            )
                        } else {
                            mViewModel.sendGiftMessage(
                                this@UserProfileActivity,
                                currentUserBean?.userId!!, currentUserBean?.nickName!!, giftItemBean, num, fullyOffers, type
                            )
                        }
                    }
                    ReportAppUtils.sendGift(
                        this@UserProfileActivity,
                        num,
                        giftItemBean
                    )
                } catch (e: Exception) {
                }
            }
        }
        // A recharge tap checks the first-recharge offer through DialogHelper. This callback only
        // ever makes the icon visible.
        binding.sendGiftPanel.setRechargeListener {
            DialogHelper.checkFirstRecharge(this@UserProfileActivity, true, 2) { showFirst ->
                if (showFirst) {
                    binding.ivFirstRecharge.visibility = View.VISIBLE
                }
            }
        }
        initTab()
        // isCollapsed makes the expanded branch restore the transparent colours once after each
        // collapse, instead of on every non-collapsed state.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            var isCollapsed = false
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state == State.COLLAPSED) {
                    binding.toolbar?.titleView?.alpha = 1f
                    binding.clToolbar.setBackgroundColor(ResourceHelper.getColor(R.color.c_232122))
                    binding.indicatorContainer.setBackgroundColor(
                        ResourceHelper.getColor(
                            R.color.c_232122
                        )
                    )
                    isCollapsed = true
                } else {
                    if (isCollapsed) {
                        binding.toolbar?.titleView?.alpha = 0f
                        binding.clToolbar.setBackgroundColor(
                            ResourceHelper.getColor(
                                R.color.transparent
                            )
                        )
                        binding.indicatorContainer.setBackgroundColor(
                            ResourceHelper.getColor(
                                R.color.transparent
                            )
                        )
                        isCollapsed = false
                    }
                }
            }
        })
    }

    private fun initTab() {
        // The tab labels map by index to the fragments built below, to the click targets 0 to 2,
        // and to onPageSelected, so all of these must keep the same order.
        val views = arrayOf(binding.profile, binding.glory,binding.dynamic)
        val list = views.toList()
        list[0].isSelected = true
        val fragments = ArrayList<Fragment>()
        // The pages read the id under different keys: "userId" for the profile page and "UserId"
        // for the glory page. Renaming a key on one side only leaves that page without the id.
        fragments.add(UserProfileFragment().apply {
            arguments = bundleOf("userId" to userId)
        })
        fragments.add(UserGloryFragment().apply {
            arguments = bundleOf("UserId" to this@UserProfileActivity.userId)
        })
        fragments.add(UserCircleFragment.newInstance(userId))
        // The adapter returns the prebuilt instances from the list, not new ones, for each
        // position.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Marks only the label whose index matches the new page as selected, so swiping and
            // tapping keep the same highlight.
            override fun onPageSelected(position: Int) {
                list.forEachIndexed { index, textView ->
                    textView.isSelected = index == position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // A limit of 3 with three pages keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = 3
        list.forEach { view ->
            view.setOnClickListener { v ->
                when (v) {
                    binding.profile -> binding.viewPager.currentItem = 0
                    binding.glory -> binding.viewPager.currentItem = 1
                    binding.dynamic -> binding.viewPager.currentItem = 2
                    else -> {}
                }
            }
        }
    }

    /**
     * 显示挂件仓库
     */
    private fun showPendantDialog(
        cuGoodsBeans: List<UserProfileBean.Pendant>?,
        goodsId: Long
    ) {
        // Opens nothing when there is no owned pendant list, or when the gift pendant list has not
        // loaded or is empty. goodsId comes from setPendant and is the id of the worn pendant, or
        // 0.
        if (cuGoodsBeans == null) {
            return
        }
        if (profileGiftBean == null || profileGiftBean!!.isEmpty()) {
            return
        }
        if (pendantWareHouseDialog == null) {
            pendantWareHouseDialog = PendantSelectDialog(this)
        }
        // The dialog is shown before its data is set, so the same instance is refreshed on every
        // call.
        pendantWareHouseDialog?.show()
        pendantWareHouseDialog?.setPendantData(cuGoodsBeans, profileGiftBean, goodsId)
    }

    /**
     * 显示送礼面板
     */
    private fun showGiftList() {
        // Opens the gift panel with the argument 6. Both onBackPressed and onKeyDown hide the
        // panel again before doing anything else.
        binding.sendGiftPanel.show(6)
    }

    /**
     * 显示更多按钮
     */
    private fun showMoreDialog(isMe: Boolean) {
        // The owner goes to the edit screen through the router. Visitors get a bottom sheet with
        // report and block, plus admin ban only when the signed-in user's userType is 3.
        if (isMe) {
            val build = DidoRouter.getInstance().build("user_edit")
            album?.let {
                build.withSerializable("photo", it)
            }
            build.navigation(this@UserProfileActivity)
        } else {
            val dialog = BottomDialog(this@UserProfileActivity)
            val report = ResourceHelper.getString(R.string.to_report)
            dialog.addItem(report)
            val block = ResourceHelper.getString(R.string.block_v2)
            dialog.addItem(block)
            UserManager.getInstance().userBean?.let {
                if (it.userType == 3) {
                    val ban = ResourceHelper.getString(R.string.admin_ban)
                    dialog.addItem(ban)
                }
            }
            dialog.setOnClickCallback { _, index ->
                when (index + 1) {
                    1 -> {
                        AppUtils.reportUser(
                            this@UserProfileActivity,
                            currentUserBean?.userId!!,
                            currentUserBean?.nickName,
                            currentUserBean?.headPicUrl,
                            0
                        )
                    }

                    2 -> {
                        val blockDialog =
                            BlockDialog(this@UserProfileActivity, currentUserBean)
                        blockDialog.show()
                    }

                    3 -> {
                        // The admin ban offers the ban durations of the profile's more menu.
                        MoreDialogClickCallback(false, this@UserProfileActivity).onClickCallback(dialog, 2)
                    }

                    else -> {}
                }
            }
            dialog.show()
        }
    }

    private fun chat(groupType: Int) {
        // Needs both the avatar address and the user record. Before setHead and setUserData have
        // run, it returns without opening a chat.
        if (headUrl == null) {
            return
        }
        if (currentUserBean == null) {
            return
        }
        UIOpt.chat(
            groupType,
            this,
            currentUserBean?.userId!!,
            currentUserBean?.nickName!!,
            headUrl!!
        )
    }

    /**
     * 用户信息
     *
     * @param userBeanData
     */
    private fun setUserData(userBeanData: UserBean) {
        binding.tvNickname.text = userBeanData.nickName
        binding.tvNickname.setColor(Color.parseColor("#ffffff"))
        val surfing = userBeanData.surfing
        if (surfing != null) {
            // The id style depends on the text. At least 7 characters with no letters gets style 1
            // in white, and anything else gets style 6 with three colours. Example: "1234567" gets
            // style 1, while "12345" or "ab12345" gets style 6.
            if (surfing.length >= 7 && !AppUtils.judgeContainsLetter(surfing)) {
                binding.tvId.setType(1, "#ffffff")
            } else {
                binding.tvId.setType(6, "#FB92FF,#FFF177,#66F8FF")
            }
            binding.tvId.text = AppUtils.getID(surfing)
        }
        // Both the id text and the copy icon copy the raw surfing value, not the text formatted by
        // AppUtils.getID. A null id copies nothing.
        binding.tvId.setOnClickListener {
            val idToCopy = userBeanData.surfing
            if (idToCopy != null) {
                AppUtils.copyText(idToCopy)
                ToastUtils.showShort(R.string.copy_success)
            }
        }
        binding.copyId.setOnClickListener {
            val idToCopy = userBeanData.surfing
            if (idToCopy != null) {
                AppUtils.copyText(idToCopy)
                ToastUtils.showShort(R.string.copy_success)
            }
        }
        binding.rvAge.setData(userBeanData.birthday, userBeanData.sex)
        binding.toolbar?.setTitle(userBeanData.nickName)
        //是否隐身
        if (!userBeanData.isOnlineShow) {
            // When isOnlineShow is false the last active time is shown. When it is true the
            // stealth label is shown instead.
            binding.tvOnline?.text = DateTimeUtils.onlineColor(userBeanData.activeTime)
        } else {
            binding.tvOnline?.text = ResourceHelper.getString(R.string.stealth)
        }
        //个性签名
        if (!TextUtils.isEmpty(userBeanData.signature)) {
            binding.tvIndividualitySignature?.text = userBeanData.signature
            binding.tvIndividualitySignature?.visibility = View.VISIBLE
        } else {
            // INVISIBLE instead of GONE keeps the signature's space in the layout when it is
            // empty.
            binding.tvIndividualitySignature?.visibility = View.INVISIBLE
        }
        binding.countryView.setData(userBeanData.userCountry, 1)
        // For the owner, the verification picture is used whenever verifyCode is not 0, and
        // headPicUrl when it is 0. Visitors always see headPicUrl.
        headUrl = if (isMaster) {
            UrlManager.getRealHeadPath(
                if (userBeanData.verifyCode == 0) userBeanData.headPicUrl else userBeanData.verifyPicUrl
            )
        } else {
            UrlManager.getRealHeadPath(userBeanData.headPicUrl)
        }
        // The dress-up bean carries the resolved avatar address, so the badge and head icon views
        // below draw the same picture.
        userBeanData.dressCurrent.headPicImage = headUrl
        binding.tvNickname?.setID(userBeanData.dressCurrent.colourNickId)
        binding.badgeView?.hideBadge(userBeanData.dressCurrent, true)
        binding.ivHeadIcon?.setHeadData(userBeanData.dressCurrent, true)
        // Before the stored bean is replaced, its family and cp id are copied over, because
        // setHead does not set these on the bean it builds.
        if (UserManager.getInstance().isSelf(userBeanData.userId)) {
            userBeanData.familyBean =
                UserManager.getInstance().userBean.familyBean
            userBeanData.cpUserId = UserManager.getInstance().userBean.cpUserId
            UserManager.getInstance().userBean = userBeanData
        }
        this.userBeanData = userBeanData
    }

    /**
     * 设置名片数据
     *
     * @param bean
     */
    private fun setHead(bean: UserProfileBean) {
        // Stops when the charm part has no data or has code 500. In that case no section of the
        // header is filled.
        if (bean.charm.data == null) {
            return
        }
        if (500 == bean.charm.code) {
            return
        }

        val riches = bean.charm.data.riches
        val charm = bean.charm.data.charm
        binding.tvWealthValue.text = NumberUtils.formatNumber(riches.toString())
        binding.tvCharmValue.text = NumberUtils.formatNumber(charm.toString())
        // The rich and charm icons come from different lookups on LevelConfigTable: getLevelResId
        // for riches and getAltResId for charm.
        binding.ivRichLevel.setImageResource(
            LevelConfigTable.getInstance().getLevelResId(bean.charm.data.richesLevel)
        )
        binding.ivCharmLevel.setImageResource(
            LevelConfigTable.getInstance().getAltResId(bean.charm.data.charmLevel)
        )
        // Visitors get a fresh UserBean. For the owner this is UserManager's shared bean, so the
        // level changes above and the field copies below write straight into the stored user.
        var userBean = UserBean()
        if (isMaster) {
            UserManager.getInstance().userBean.richesLevel =
                bean.charm.data.richesLevel
            UserManager.getInstance().userBean.charmLevel =
                bean.charm.data.charmLevel
            userBean = UserManager.getInstance().userBean
        }
        // Without a user record the charm values stay on screen, but currentUserBean, family,
        // pendant, noble and rank are not set.
        if (bean.user.data == null) {
            return
        }
        currentUserBean = bean.user.data
        userBean.activeTime = currentUserBean?.activeTime ?: 0L
        userBean.birthday = currentUserBean?.birthday ?: 0L
        userBean.city = currentUserBean?.city
        userBean.isDisturb = currentUserBean?.isDisturb!!
        userBean.isTracked = currentUserBean?.isTracked!!
        userBean.isOnlineShow = currentUserBean?.isOnLineShow!!
        userBean.headPicUrl = currentUserBean?.headPicUrl
        userBean.nickName = currentUserBean?.nickName
        userBean.registerTime = currentUserBean?.registerTime?.toLong()!!
        userBean.sex = currentUserBean?.sex!!
        userBean.signature = currentUserBean?.signature
        userBean.userId = currentUserBean?.userId!!
        userBean.userType = currentUserBean?.userType!!
        //ID号
        userBean.surfing = currentUserBean!!.surfing.toString()
        userBean.userCountry = currentUserBean?.userCountry
        userBean.verifyPicUrl = currentUserBean?.verifyPicUrl
        userBean.verifyCode = currentUserBean?.verifyCode!!
        val family = currentUserBean?.family
        // Any family id other than 0 shows the family row, and tapping the name opens
        // NewFamilyActivity with that id.
        if (family != 0) {
            val familyName = currentUserBean?.familyName
            binding.layoutFamily.visibility = View.VISIBLE
            binding.tvFamilyName.text = familyName
            binding.tvFamilyName.setOnClickListener {
                val bean = FamilyBean()
                bean.family = family!!
                NewFamilyActivity.launch(this, bean)
            }
        } else {
            binding.layoutFamily.visibility = View.GONE
        }
        // Without dress-up data, a default DressUpBean is built from the avatar address. This way
        // setUserData always has a dressCurrent to write headPicImage into.
        if (bean.dressCurrent != null && bean.dressCurrent?.data != null) {
            userBean.dressCurrent = bean.dressCurrent.data
            currentUserBean?.dressUpBean = bean.dressCurrent.data
        } else {
            userBean.dressCurrent = (DressUpBean(userBean.headPicUrl))
            currentUserBean?.dressUpBean = userBean.dressCurrent
        }
        // The verified background image is preferred, and profileImage is used when it is null or
        // empty.
        var profileImage = currentUserBean?.profileVerifyImage
        if (TextUtils.isEmpty(profileImage)) {
            profileImage = currentUserBean?.profileImage
        }
        if (profileImage != null) {
            ImageUtil.displayStaticImage(
                this,
                binding.ivBackground,
                UrlManager.getRealHeadPath(profileImage),
                2131233325
            )
        }
        if (isMaster) {
            UserManager.getInstance().userBean?.let {
                userBean.levelInfoBean = it.levelInfoBean
            }
        }
        bean.medalCurrent?.data?.let {
            userBean.medal = it
        }
        setPendant(bean)
        bean.userNoble?.data?.run {
            // Only noble types 1 to 7 set the sign and the full-screen background. Other values
            // leave the layout defaults.
            if (nobleType in 1..7) {
                binding.nobleSign.setImageResource(
                    NobleResources.getSignSoulProfile(
                        nobleType
                    )
                )
                binding.clContentAll.setBackgroundResource(
                    NobleResources.getSignSoulBackground(
                        nobleType
                    )
                )
            }
        }
        // Runs before the friend button code, so headUrl and the header are filled even for
        // visitors.
        setUserData(userBean)
        if (!isMaster) {
            // friendState 0 offers add friend, and 1 shows the added-friend greeting label. 2
            // shows chat and refreshes FriendManager's cached data from this bean. Other values
            // leave the button as it is in the layout. The drawable side follows isAr.
            when (currentUserBean?.friendState) {
                0 -> {
                    binding.tvAddBuddy.text = ResourceHelper.getString(R.string.add_buddy)
                    val drawable =
                        ResourceHelper.getDrawable(2131232366)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    if (isAr) {
                        binding.tvAddBuddy.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        binding.tvAddBuddy.setCompoundDrawables(drawable, null, null, null)
                    }
                }

                1 -> {
                    binding.tvAddBuddy.text =
                        ResourceHelper.getString(R.string.added_friend_sayhi)
                    val drawable =
                        ResourceHelper.getDrawable(2131232366)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    if (isAr) {
                        binding.tvAddBuddy.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        binding.tvAddBuddy.setCompoundDrawables(drawable, null, null, null)
                    }
                }

                2 -> {
                    binding.tvAddBuddy.text = ResourceHelper.getString(R.string.chat)
                    FriendManager.getInstance().upFriendData(bean)
                    val drawable =
                        ResourceHelper.getDrawable(2131233051)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    if (isAr) {
                        binding.tvAddBuddy.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        binding.tvAddBuddy.setCompoundDrawables(drawable, null, null, null)
                    }
                }

                else -> {}
            }
            // The face-to-face count is loaded only for visitors. Its observer in initView makes
            // browseNum visible.
            mViewModel.loadFaceToFace(userBean.userId.toString())
        }


        // The nameplate and the screen animation are applied 1500 ms after the rest of the header,
        // through nobleLl's message queue.
        binding.nobleLl.postDelayed({
            setHeadNoble(bean)
        }, 1500L)
        setRank(bean)
    }

    /**
     * For the owner the noble level is stored in UserManager whatever its value. Only types 1 to 7
     * draw the medal, nameplate line and icon.
     */
    private fun setHeadNoble(userProfileBean: UserProfileBean) {
        userProfileBean.userNoble?.data?.let {
            if (isMaster) {
                UserManager.getInstance()
                    .setUserCurNobleLevel(userProfileBean.userNoble?.data?.nobleType!!)
            }
            if (it.nobleType in 1..7) {
                binding.nobleView?.setImageResource(NobleResources.getMedalIcon(it.nobleType))
                binding.ivNameplateLine?.setImageResource(
                    NobleResources.getNameplateLineIcon(
                        it.nobleType
                    )
                )
                binding.ivNameplateIcon?.setImageResource(
                    NobleResources.getNameplateIcon(
                        it.nobleType
                    )
                )
                binding.nobleView?.visibility = View.VISIBLE
                binding.ivNameplateLine?.visibility = View.VISIBLE
                binding.ivNameplateIcon?.visibility = View.VISIBLE
                // Skipped when AppUtils.isHideAppAnim is set. Otherwise the animation hides itself
                // when it finishes, or at once when tapped.
                if (!AppUtils.isHideAppAnim()) {
                    SVGAUtils.displayAssetSVGA(
                        binding.svgaScreenAnim,
                        NobleResources.getScreenSvgaPath(it.nobleType),
                        false
                    )
                    binding.svgaScreenAnim?.setCallback(object : SVGACallback {
                        override fun onPause() {}
                        override fun onFinished() {
                            binding.svgaScreenAnim?.stopAnimation(true)
                            binding.svgaScreenAnim?.visibility = View.GONE
                        }

                        override fun onRepeat() {}
                        override fun onStep(i: Int, v: Double) {}
                    })
                    binding.svgaScreenAnim.setOnClickListener {
                        binding.svgaScreenAnim?.stopAnimation(true)
                        binding.svgaScreenAnim?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Ranks 1 to 5 show a badge, and any other rank hides it with INVISIBLE. A null rank leaves
     * the badge as it was. Example: charmRank 3 shows the charm badge, and 6 hides it.
     */
    private fun setRank(bean: UserProfileBean) {
        val charmRank = bean.charmTopRank?.data?.charmRank
        val richesRank = bean.charmTopRank?.data?.richesRank
        charmRank?.let {
            if (it in 1..5) {
                binding.tvRankTopCharm?.setType(true, 2, it)
                binding.tvRankTopCharm.visibility = View.VISIBLE
            } else {
                binding.tvRankTopCharm.visibility = View.INVISIBLE
            }
        }
        richesRank?.let {
            if (it in 1..5) {
                binding.tvRankTopRich?.setType(true, 1, it)
                binding.tvRankTopRich.visibility = View.VISIBLE
            } else {
                binding.tvRankTopRich.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Called only for users who are not banned. It shows the level icon, with icon_level1 as the
     * placeholder.
     */
    private fun setUserLevel(bean: UserProfileBean) {
        bean.userLevel?.data?.let {
            ImageUtil.displayStaticImage(
                this@UserProfileActivity, binding.levelView,
                LevelIconTable.getInstance().getLevelIconResId(it.level),
                R.drawable.icon_level1
            )
        }
    }

    /**
     * 加好友结果
     */
    private fun addBuddyLiveDataObserve() {
        // Sets friendState to 1 locally without fetching the profile again. A later tap in
        // accept() then shows the greeting toast instead of sending another request.
        mViewModel.addBuddyLiveData.observe(this) {
            currentUserBean?.friendState = 1
            binding.tvAddBuddy.text =
                ResourceHelper.getString(R.string.already_add_buddy)
            val drawable =
                ResourceHelper.getDrawable(2131232366)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            if (isAr) {
                binding.tvAddBuddy.setCompoundDrawables(null, null, drawable, null)
            } else {
                binding.tvAddBuddy.setCompoundDrawables(drawable, null, null, null)
            }

        }
    }

    /**
     * 点赞数量
     */
    private fun newPraiseNumLiveDataObserve() {
        mViewModel.newPraiseNum.observe(this) {
            if (it != null) {
                // A positive count shows the new-like dot, and zero or a negative count hides it.
                // Null changes nothing.
                binding.likePoint.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * 获取用户数据
     */
    private fun userProfileInfoLiveDataObserve() {
        // Stored for showPendantDialog. onDestroy clears it by posting null.
        mViewModel.giftPendantLiveData.observe(this) {
            profileGiftBean = it
        }
        mViewModel.userProfileInfoLiveData.observe(this) { bean ->
            if (bean == null) {
                return@observe
            }
            profileBean = bean
            setHead(bean)
            val isBan = bean.user?.data?.userState == 1
            if (isBan) {
                binding.tvUserState.visibility = View.VISIBLE
                binding.flBanView?.setOnClickListener {
                    finish()
                }
                binding.flBanView?.visibility = View.VISIBLE
            } else {
                setUserLevel(bean)
                setCp(bean)
            }
        }
        mViewModel.praiseNum.observe(this) {
            if (it != null) {
                binding.tvGoodBt?.text = NumberUtils.formatNum(it)
                binding.clLikeGiving?.text =
                    ResourceHelper.getString(R.string.text_give_like) + " " + NumberUtils.formatNum(
                        it
                    )
                // The count text is visible only to the owner. clLikeGiving carries the same count
                // in its label for everyone.
                binding.tvGoodBt.visibility = if (isMaster) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun setCp(bean: UserProfileBean) {
        // A missing friendCp, missing data or a userId of 0 hides the cp head and cover with GONE
        // and the background with INVISIBLE.
        if (bean.friendCp == null || bean.friendCp?.data == null || bean.friendCp?.data?.userId == 0) {
            binding.ivCpHead.visibility = View.GONE
            binding.ivCpCover.visibility = View.GONE
            binding.ivCpBg.visibility = View.INVISIBLE
            return
        }
        binding.ivCpHead.visibility = View.VISIBLE
        binding.ivCpCover.visibility = View.VISIBLE
        binding.ivCpBg.visibility = View.VISIBLE
        val url: String? = UrlManager.getRealHeadPath(bean.friendCp?.data?.headImageUrl)
        ImageUtil.displayImage(this, binding.ivCpHead, url, 0)
        binding.ivCpHead.setOnClickListener {
            // Tapping the cp head opens another instance of this activity for the cp user.
            jumpActivity(this, bean.friendCp?.data?.userId.toString())
        }
    }

    private fun sendGiftMessageLiveDataObserve() {
        // After a gift succeeds the panel closes, the stored coin balance is set to
        // result.current, and charm values are requested again for the receiver.
        // userCharmLiveDataObserve then updates the header numbers.
        mViewModel.sendGiftMessageLiveData.observe(this) {
            binding.sendGiftPanel.hide()
            it?.let { result -> UserManager.getInstance().setGoldNum(result.current) }
            mViewModel.getUserCharm(currentUserBean?.userId.toString())
        }
        mViewModel.sendGiftErrorLiveData.observe(this) {
            // Only error code 70001 opens the prompt that leads to the wallet screen. Other codes
            // are not handled here.
            if (it != null && it == 70001) {
                TwoButtonDialog(this@UserProfileActivity).run {
                    setTitle(ResourceHelper.getString(R.string.balance_less))
                    setSure(R.string.to_recharge) {
                        DidoRouter.getInstance().build("my_wallet").navigation(this@UserProfileActivity)
                    }
                    setCancel(R.string.cancel, null)
                }.show()
            }
        }
    }

    private fun sendGiftResultLiveDataObserve() {
        // After a success the gift wall is requested again with the same arguments as
        // processLogic.
        mViewModel.sendGiftResultLiveData.observe(this) {
            ToastUtils.showShort(R.string.success)
            mViewModel.getUserProfileGiftWall(userId, 0)
        }
    }

    private fun userCharmLiveDataObserve() {
        // Updates only the two numbers. The level icons set in setHead stay as they were.
        mViewModel.userCharmLiveData.observe(this) { charm ->
            val charmBean = charm ?: return@observe
            binding.tvWealthValue.text =
                NumberUtils.formatNumber(charmBean.data.riches.toString())
            binding.tvCharmValue.text =
                NumberUtils.formatNumber(charmBean.data.charm.toString())
        }
    }

    private fun dataObserve() {
        // loadState 1 shows the shared loading dialog, and any other value dismisses it.
        mViewModel.loadState.observe(this) {
            if (it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }
        userProfileInfoLiveDataObserve()
        addBuddyLiveDataObserve()
        newPraiseNumLiveDataObserve()
        sendGiftMessageLiveDataObserve()
        sendGiftResultLiveDataObserve()
        userCharmLiveDataObserve()
        // A true value means the user was blocked, so the profile closes. False changes nothing.
        mViewModel.addBlackLiveData.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * 设置名片装扮信息
     */
    private fun setPendant(bean: UserProfileBean) {
        // For the owner the view is always visible: state 2 with the worn pendant's image, or
        // state 1 when nothing is worn or StaticResourceManager has no entry for the id. For
        // visitors the view shows only a found pendant and is INVISIBLE otherwise.
        if (isMaster) {
            binding.viewPendant.visibility = View.VISIBLE
            var profilePendantItemBean: ProfilePendantItemBean? = null
            if (bean.pendantCurrent != null && bean.pendantCurrent?.data != null) {
                profilePendantItemBean =
                    StaticResourceManager.getInstance().getProfilePendant(
                        bean.pendantCurrent?.data?.goodsId!!
                    )
            }
            if (profilePendantItemBean != null) {
                binding.viewPendant.setRes(UrlManager.getRealHeadPath(profilePendantItemBean.image))
                binding.viewPendant.setState(2)
            } else {
                binding.viewPendant.setState(1)
            }
            val pendantWarehouse = bean.pendantWarehouse
            if (pendantWarehouse?.data != null) {
                val cuGoodsBeans: List<UserProfileBean.Pendant>? =
                    pendantWarehouse.data?.currrentBeans
                if (cuGoodsBeans != null) {
                    // isCurrent is cleared on every owned pendant. The entry matching the worn id
                    // gets status 1, and its id becomes goodsId, which stays 0 when nothing
                    // matches. Example: worn id 12 among owned ids 5, 12 and 30 gives goodsId 12
                    // and status 1 on the second entry.
                    var goodsId: Long = 0
                    if (profilePendantItemBean != null) {
                        for (pendant in cuGoodsBeans) {
                            pendant.isCurrent = false
                            if (profilePendantItemBean.id == pendant.goodsId) {
                                goodsId = profilePendantItemBean.id
                                pendant.status = 1
                            }
                        }
                    }
                    // The final id is captured in the click lambda, so later taps show the
                    // selection as it was at this call.
                    val finalGoodsId: Long = goodsId
                    binding.viewPendant.setOnClickListener {
                        showPendantDialog(cuGoodsBeans, finalGoodsId)
                    }
                }
            }
        } else {
            var profilePendantItemBean: ProfilePendantItemBean? = null
            if (bean.pendantCurrent != null && bean.pendantCurrent?.data != null) {
                profilePendantItemBean =
                    StaticResourceManager.getInstance().getProfilePendant(
                        bean.pendantCurrent?.data?.goodsId!!
                    )
            }
            if (null != profilePendantItemBean) {
                binding.viewPendant.visibility = View.VISIBLE
                binding.viewPendant.setRes(UrlManager.getRealHeadPath(profilePendantItemBean.image))
                binding.viewPendant.setState(2)
            } else {
                binding.viewPendant.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        const val USER_ID = "userId"

        /**
         * Starts the profile for the given id and does nothing for a null context. initData reads
         * the id back under USER_ID.
         */
        fun jumpActivity(context: Context?, id: String) {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra(USER_ID, id)
            context?.startActivity(intent)
        }
    }

    private fun checkPhotoPermission() {
        // Requests READ_EXTERNAL_STORAGE through UCropEntity, and on success hands the same
        // builder to the picker menu.
        val builder = UCropEntity.Builder.create(this)
        builder
            .putPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .build()
            .start(object : UCropEntity.OnPermission() {
                override fun permissionSuccess() {
                    showPickPhotoDialog(builder)
                }

                override fun permissionFailed(e: Throwable) {
                }
            })
    }

    private fun showPickPhotoDialog(builder: UCropEntity.Builder?) {
        // A null builder is replaced with a new one for this activity. The single menu item shows
        // priceNum through custom_profile_bg_tip.
        val cropBuilder = builder ?: UCropEntity.Builder.create(this)
        val dialog = BottomDialog(this)
        val addBackground = ResourceHelper.format(
            R.string.custom_profile_bg_tip,
            priceNum.toString()
        )
        dialog.addItem(addBackground)
        // Picking the item opens the cropping picker; the background is bought after a price
        // confirmation.
        dialog.setOnClickCallback(PickPhotoDialogCallback(cropBuilder, this))
        dialog.show()
    }

    override fun onBackPressed() {
        // Back first closes the gift panel and then a visible enlarged avatar. Only when neither
        // is showing does the activity handle back in the normal way.
        if (binding.sendGiftPanel.isShow) {
            binding.sendGiftPanel.hide()
            return
        }
        if (null != bigAvatar) {
            if (bigAvatar!!.isVisitable) {
                bigAvatar!!.close()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun initData(bundle: Bundle?) {
        // The intent extra replaces the default own id only when it is present. An empty id or the
        // text "null" finishes the screen before any request is made.
        if (intent.getStringExtra(USER_ID) != null) {
            userId = intent.getStringExtra(USER_ID)
        }
        if (TextUtils.isEmpty(userId) || userId == "null") {
            finish()
            return
        }
        // isMaster and, for visitors, isFriend are set here once and stay fixed for the life of
        // the activity.
        isMaster = KtUtils.isMe(userId)
        if (!isMaster) {
            isFriend = userId?.let { FriendManager.getInstance().isFriend(it.toLong()) } ?: false
        }
    }

    override fun onResume() {
        super.onResume()
        // For the owner, every resume reloads the new-like count and redraws the header from
        // UserManager's bean, so edits made on other screens appear on return.
        if (isMaster) {
            mViewModel.loadNewPraise()
            setUserData(UserManager.getInstance().userBean)
        }
    }

    /**
     * Latest profile response, set by the profile observer. Both pendant handlers ignore events
     * until it has been set.
     */
    private var profileBean: UserProfileBean? = null

    @Subscribe
    fun dressUpPendant(event: DressUpPendant?) {
        if (profileBean == null) {
            return
        }
        val goodsIdEntity = UserProfileBean.Pendant().also {
            it.startTime = event?.startTime!!
            it.endTime = event!!.endTime
            it.goodsId = event.pendantId!!
            it.status = 0
            it.type = event.type!!
        }
        if ((profileBean?.pendantCurrent != null && profileBean?.pendantCurrent?.data != null
                    ) && (profileBean?.pendantCurrent != null && profileBean?.pendantCurrent?.data != null)
            && (profileBean?.pendantCurrent?.data?.goodsId == goodsIdEntity.goodsId)
        ) {
            return
        }

        TwoButtonDialog(this).run {
            setContentRes(R.string.sure_wearing_pendant)
            setSure(R.string.sure) {
                LoadingDialog.getInstance(this@UserProfileActivity).show()
                goodsModel.dressUp(goodsIdEntity, DressUpPendantCallback(goodsIdEntity, this@UserProfileActivity))
            }
            setCancel(R.string.cancel, null)
        }.show()
    }

    /**
     * Service used by dressUpPendant to put on the chosen pendant.
     */
    var goodsModel = PendantService()

    @Subscribe
    fun onUpdatePendant(event: ProfilePendantEvent?) {
        if (profileBean != null) {
            if (profileBean?.pendantCurrent != null) {
                if (event != null && event.status == 1) {
                    //替换
                    if (profileBean?.pendantCurrent?.data != null) {
                        profileBean?.pendantCurrent?.data?.status = 0
                    }
                    profileBean?.pendantCurrent?.data = event.pendant
                } else {
                    val entity = UserProfileBean.Pendant()
                    profileBean?.pendantCurrent?.data = entity
                }
                setPendant(profileBean!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun open(event: FriendAddedEvent?) {
        if (event == null) {
            return
        }
        currentUserBean?.friendState = 1
        binding.tvAddBuddy.text = ResourceHelper.getString(R.string.already_add_buddy)
        val drawable = resources.getDrawable(2131232366)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if (isAr) {
            binding.tvAddBuddy.setCompoundDrawables(null, null, drawable, null)
        } else {
            binding.tvAddBuddy.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun onDestroy() {
        // Releases the gift views and the shared TimerHub, and posts null to giftPendantLiveData.
        super.onDestroy()
        binding.giftShowView?.onDestroy()
        binding.sendGiftPanel?.clear()
        TimerHub.getInstance().release()
        mViewModel.giftPendantLiveData.postValue(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Acts on the back key's release without repeat, in the order gift panel, visible enlarged
        // avatar, then finish. It returns false without calling super for that event. Other back
        // events go to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event != null && event.action == KeyEvent.ACTION_UP && event.repeatCount == 0) {
                if (binding.sendGiftPanel.isShow) {
                    binding.sendGiftPanel.hide()
                    return false
                }
                if (null != bigAvatar) {
                    if (bigAvatar!!.isVisitable) {
                        bigAvatar!!.close()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun accept(view: View?) {
        // RxViewUtils calls this for the views registered in initView, and it dispatches by view
        // id.
        view?.run {
            when (view.id) {
                com.fenmelor.R.id.iv_head_icon -> {  //查看头像
                    // The first tap builds the enlarged view from headUrl. Later taps rerun its
                    // opening animation from the head icon.
                    if (null == bigAvatar) {
                        bigAvatar = BigAvatarView(
                            this@UserProfileActivity,
                            headUrl,
                            binding.clContentAll,
                            binding.ivHeadIcon
                        )
                    } else {
                        bigAvatar?.initAnimation(binding.ivHeadIcon)
                    }
                    bigAvatar?.start()
                }
                com.fenmelor.R.id.cl_gift_giving -> {
                    showGiftList()
                }

                com.fenmelor.R.id.cl_add_buddy -> {
                    // friendState 0 sends a request and plays the like sound, 1 shows the greeting
                    // toast, and 2 opens chat with group type 1. Null or other values do nothing.
                    when (currentUserBean?.friendState) {
                        0 -> {
                            mViewModel.addBuddy(currentUserBean?.userId.toString())
                            SoundUtils.getInstance()
                                .playSound(SoundUtils.SOUND_LIKE)
                        }

                        1 -> {
                            ToastUtils.showShort(R.string.added_friend_sayhi)
                        }

                        2 -> chat(1)
                        else -> {}
                    }
                }

                com.fenmelor.R.id.layout_charm -> {
                    // The charm and wealth rows each show their tip as a popup anchored to the
                    // matching number.
                    AppUtils.showPop(
                        ResourceHelper.getString(R.string.room_Charm_tip),
                        binding.tvCharmValue
                    )
                }

                com.fenmelor.R.id.layout_rich -> {
                    AppUtils.showPop(
                        ResourceHelper.getString(R.string.room_Wealth_tip),
                        binding.tvWealthValue
                    )
                }
                else -> {}
            }
        }
    }
}
