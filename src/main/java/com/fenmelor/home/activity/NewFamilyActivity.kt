/*
 * Shows one family's page. It reads a FamilyBean from the launching intent, builds a two-page
 * pager (chat room, then circle list) with a tab indicator, and fills the header from the view
 * model's familyInfo. Each familyInfo result goes through setFamilyInfo, which replaces
 * mFamilyBean, forwards the bean to fragments implementing OnReceiveNewFamily, and redraws the
 * header views and the sign-in button. Whether the current user belongs to the shown family, read
 * from UserManager, controls the settings arrow, the message bell, the member list and the publish
 * footer. EventBus events switch pages, reload after member count changes, or mark a disband so
 * the next onResume closes the screen.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.databinding.ActivityNewFamilyBinding
import com.fenmelor.home.activity.friend.CreateCircleActivity
import com.fenmelor.home.activity.friend.FriendMessageActivity
import com.fenmelor.home.adapter.CommonPageAdapter
import com.fenmelor.home.adapter.FamilyEmployAdapter
import com.fenmelor.home.dialog.OnlineFamilyDialog
import com.fenmelor.home.fragment.FamilyChatRoomFragment
import com.fenmelor.home.fragment.friend.CircleListFragment
import com.fenmelor.home.view.AppBarStateListener
import com.fenmelor.home.view.FamilyInfoPopup
import com.fenmelor.home.view.SignInDialog
import com.fenmelor.home.viewmodel.FamilyViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.UserProfileActivity
import com.fenmelor.user.view.BigAvatarView
import com.fenmelor.util.FriendMessageFilter
import com.google.android.material.appbar.AppBarLayout
import com.lee.module_base.api.bean.family.EDisbandSuccessBean
import com.lee.module_base.api.bean.family.FamilyBean
import com.lee.module_base.api.bean.family.FamilyMemberBean
import com.lee.module_base.api.bean.family.FamilySignInBean
import com.lee.module_base.api.bean.family.GotoChatRoomBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.fragment.BaseFragment
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewFamilyActivity : BaseVMActivity<FamilyViewModel, ActivityNewFamilyBinding>() {

    /**
     * Created lazily by onlineMembers and then reused, so one instance toggles between shown and
     * dismissed.
     */
    private var mOnlineFamilyDialog: OnlineFamilyDialog? = null
    private val mFragments = ArrayList<BaseFragment>()
    /**
     * Set from the intent in initData, then replaced by each familyInfo result through
     * setFamilyInfo. Most handlers do nothing while it is null.
     */
    private var mFamilyBean: FamilyBean? = null
    private var mOnlinePopupWindow: FamilyInfoPopup? = null
    /**
     * Tracks the family id of mFamilyBean and is updated in onResume and setFamilyInfo.
     */
    private var topFamilyId: Int = 0
    /**
     * Set by the disbandSuccess event and checked in onResume, so the screen closes when it comes
     * back to the front instead of reloading online users.
     */
    private var disbandSuccess = false

    // 家族成员
    private lateinit var mEmployAdapter: FamilyEmployAdapter

    //家族头像
    private var mBigView: BigAvatarView? = null

    override fun getLayoutId() = R.layout.activity_new_family
    override fun registerEvent() = true

    /**
     * 查看家族头像大图
     */
    private fun bigPic() {
        // Nothing happens without a family. The avatar view is built once with the head URL of
        // that moment. Later taps only rerun initAnimation from binding.head, so the path captured
        // first is kept.
        mFamilyBean?.let {
            val headPath = UrlManager.getRealHeadPath(it.familyImage)
            if (mBigView == null) {
                mBigView = BigAvatarView(
                    this,
                    headPath,
                    binding.bottomLayout,
                    binding.head
                )
            } else {
                mBigView?.initAnimation(binding.head)
            }
            mBigView?.start()
        }
    }

    private fun bindFragment() {
        // Pages come from mFragments, which initView has already filled: index 0 is the chat room
        // and index 1 is the circle list.
        binding.viewPager.adapter = CommonPageAdapter(supportFragmentManager, mFragments)
    }

    /**
     * Opens the full member list only when the user's own family id equals the shown one. A user
     * with no family and a member of another family get the same toast.
     */
    private fun familyAllMembers() {
        mFamilyBean?.let {
            if (hasFamily()) {
                val userBean = UserManager.getInstance().userBean
                val userFamilyBean = userBean.familyBean
                if (userFamilyBean.family == it.family) {
                    FamilyAllMemberActivity.launch(this, it.family, it.userCount)
                } else {
                    ToastUtils.showShort(R.string.family_join_can_click)
                }
            } else {
                ToastUtils.showShort(R.string.family_join_can_click)
            }
        }
    }

    /**
     * Role code handed to the info popup and the online dialog: 4 for a leader or manager, 3 for
     * anyone else, and null when no family is loaded, which callers turn into 0.
     */
    private fun getState(): Int? {
        mFamilyBean?.let {
            return if (it.isLeader || it.isManager) 4 else 3
        }
        return null
    }

    /**
     * A family id of 0 counts as no family, as does a missing user or family bean.
     */
    private fun hasFamily(): Boolean {
        val familyBean = UserManager.getInstance().userBean?.familyBean
        return familyBean != null && familyBean.family != 0
    }

    private fun initIndicator() {
        // There are two titles to match the two fragments that initView adds, so a tab index
        // equals a page index.
        val titles = arrayListOf(ResourceHelper.getString(R.string.family_room),  ResourceHelper.getString(R.string.family_time))
        val navigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this)
        navigator.adapter = MyNavigatorAdapter(titles, binding.viewPager)
        binding.tabIndicator.setNavigator(navigator)
        // ViewPagerHelper keeps the indicator in step with swipes. The listener below also toggles
        // the publish footer on each page change.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // onPageSelected is not fired for the page shown at start, so the footer keeps its
            // layout visibility until the first page change.
            override fun onPageSelected(p0: Int) {
                isShowPublish(p0)
            }

        })
    }

    /**
     * Tab adapter: the tab count follows titles, and clicking a tab sets the pager page directly.
     */
    inner class MyNavigatorAdapter(val titles: List<String>, val viewPager: com.lee.module_base.view.RtlViewPager) : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
            val titleView = net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context)
            titleView.normalColor = ResourceHelper.getColor(R.color.white)
            titleView.selectedColor = ResourceHelper.getColor(R.color.c_fedd99)
            titleView.text = titles[index]
            // Padding is given in raw pixels, not dp.
            titleView.setPadding(20, 0, 10, 0)
            titleView.textSize = 18f
            titleView.setOnClickListener {
                viewPager.currentItem = index
            }
            return titleView
        }

        override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
            val indicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context)
            indicator.mode = 2
            // The line is 3dp tall and 10dp wide with 3dp corners, converted to pixels for the
            // screen density.
            indicator.lineHeight = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0).toFloat()
            indicator.lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0).toFloat()
            indicator.roundRadius = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(ResourceHelper.getColor(R.color.c_fedd99))
            return indicator
        }
    }

    private fun initListener() {
        RxViewUtils.setOnClickListeners(binding.backImage) {
            finish()
        }
        // The bell opens friend messages. The familyInfo observer shows it only for the user's own
        // family.
        RxViewUtils.setOnClickListeners(binding.frameContainer) {
            notice()
        }
        // The arrow opens the editor with the current bean. Like the bell, it is hidden for other
        // families.
        RxViewUtils.setOnClickListeners(binding.arrowImage) {
            mFamilyBean?.let {
                UpdateFamilyActivity.start(this, it)
            }
        }
        RxViewUtils.setOnClickListeners(binding.contentLayout) {
            familyAllMembers()
        }
        RxViewUtils.setOnClickListeners(binding.infoLayout) {
            onlineMembers()
        }
        // Items are cast to FamilyMemberBean, so the adapter must hold only that type. The userId
        // is passed on as a string.
        mEmployAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val familyBean = adapter.getItem(position) as FamilyMemberBean
            // 跳转用户详情
            UserProfileActivity.jumpActivity(this,familyBean.userId.toString())
        })

        // AppBarLayout状态监听
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            // levelText repeats the family name, so it appears only when the bar is collapsed and
            // the large name has scrolled away. Intermediate states leave it as it was.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                if (state == State.EXPANDED) {
                    binding.levelText.visibility = View.INVISIBLE
                } else if (state == State.COLLAPSED) {
                    binding.levelText.visibility = View.VISIBLE
                }
            }
        })

        RxViewUtils.setOnClickListeners(binding.head) {
            bigPic()
        }

        RxViewUtils.setOnClickListeners(binding.footerLayout) {
            send()
        }
    }

    private fun initObserve() {
        // Shows the red dot when the newest reply (the first list item) is newer than the time
        // stored under FRIEND_MESSAGE_DATA_SUCCESS. For example, a stored 1000 and a createTime of
        // 1200 show the dot, and a createTime of 900 hides it. A null or empty result leaves the
        // dot unchanged.
        mViewModel.beReplayResult.observe(this) {
            if (it != null) {
                if (it.list != null && it.list.size > 0) {
                    val beReplayListBean = it.list[0]
                    if (beReplayListBean.createTime > SPUtils.getInstance()
                            .getLong("FRIEND_MESSAGE_DATA_SUCCESS")
                    ) {
                        showSystemMessageTip(true)
                    } else {
                        showSystemMessageTip(false)
                    }
                }
            }
        }

        // Each new family info reruns setFamilyInfo, then compares the user's family id with the
        // loaded one to show or hide the settings arrow and the bell.
        mViewModel.familyInfo.observe(this) {
            it?.let { family ->
                setFamilyInfo(family)
                if (!hasFamily() || family.family != UserManager.getInstance().userBean.familyBean.family) {
                    // 非本家族，不让设置
                    binding.arrowImage.visibility = View.GONE
                    binding.frameContainer.visibility = View.GONE
                } else {
                    // 是本家族，可以设置
                    binding.arrowImage.visibility = View.VISIBLE
                    binding.frameContainer.visibility = View.VISIBLE
                }
            }
        }

        // Fills the online tip with the count from loadOnlineUsers, which onResume calls on every
        // return.
        mViewModel.onlineUsers.observe(this) {
            if (it != null) {
                binding.descText.setText(
                    ResourceHelper.format(
                        R.string.online_tip,
                        it.count.toString()
                    )
                )
            }
        }

        // 监听队长队员变化
        if (UserManager.getInstance().userBean?.let { userBean ->
                userBean.familyBean?.let { familyUser ->
                    mFamilyBean?.let { mFamilyBean ->
                        mFamilyBean.family == familyUser.family && familyUser.isLeader
                    }
                }
            } == true) {
            // Registered only if the user leads the shown family when initObserve runs. Each later
            // user update then redraws the header from the user's own family bean.
            UserManager.getInstance().userLiveData.observe(this) { user ->
                user?.let { user ->
                    mFamilyBean?.let { mFamilyBean ->
                        user.familyBean?.let { family ->
                            setFamilyInfo(family)
                        }
                    }
                }
            }
        }

        // Replaces the member data and scrolls back to the first member 300 ms later, so each
        // reload starts at the top.
        mViewModel.memberList.observe(this) {
            mEmployAdapter.setNewData(it)
            binding.recyclerView.postDelayed({
                binding.recyclerView.scrollToPosition(0)
            },300L)
        }

        // Initial loads of family info and the first member page. Both use the id from the intent
        // bean that initData has already set.
        mViewModel.loadFamilyInfo(mFamilyBean?.family!!)
        mViewModel.loadUserList(mFamilyBean?.family!!, 1)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The activity must be started through launch, which stores the bean under the same "data"
        // key.
        mFamilyBean = intent.getSerializableExtra("data") as FamilyBean
    }

    private fun initView() {
        // Insertion order fixes the page indexes: the chat room is at 0, which gotoChatRoom relies
        // on, and the circle list is at 1, which isShowPublish treats as the publish page.
        val chatRoomFragment = FamilyChatRoomFragment.newInstance(mFamilyBean)
        mFragments.add(chatRoomFragment)
        val circleFragment = CircleListFragment.newInstanceForFamily(mFamilyBean)
        mFragments.add(circleFragment)
        // Created here because initListener and the memberList observer use this lateinit field
        // later.
        mEmployAdapter = FamilyEmployAdapter()
        binding.recyclerView.adapter = mEmployAdapter
    }

    override fun processLogic() {
        initView()
        initIndicator()
        bindFragment()
        initListener()
        initObserve()
    }

    /**
     * Clearing the listener drops the adapter's reference to this activity's lambda.
     */
    override fun onDestroy() {
        super.onDestroy()
        mFragments.clear()
        mEmployAdapter.setOnItemClickListener(null)
    }

    /**
     * Runs on every return to the screen. It finishes if a disband event arrived in the meantime
     * and otherwise refreshes online users. The reply check runs in both cases and asks for one
     * item of page 1.
     */
    override fun onResume() {
        super.onResume()
        mFamilyBean?.let {
            topFamilyId = it.family
        }
        if (disbandSuccess) {
            finish()
        } else {
            mViewModel.loadOnlineUsers(mFamilyBean!!.family, 3)
        }
        mViewModel.beReplayList(1, 1, FriendMessageFilter.getEnabledFriendMessageTypes())
    }

    /**
     * The footer, whose click calls send, is shown only on page 1 and only to members of this
     * family. For others this method never changes it.
     */
    private fun isShowPublish(position: Int) {
        mFamilyBean?.let {
            if (hasFamily()) {
                val user = UserManager.getInstance().userBean?.familyBean
                if (user?.family == it.family) {
                    if (position != 1) {
                        binding.footerLayout.visibility = View.GONE
                    } else {
                        binding.footerLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun join() {
        mViewModel.applyJoinFamily(mFamilyBean)
    }

    /**
     * Ignores the tap once the family is followed. On success the same bean is marked followed and
     * its count goes up by one (5 becomes 6). It is then posted to familyInfo, so the header
     * redraws through setFamilyInfo.
     */
    private fun like() {
        mFamilyBean?.let {
            if (it.isFollow) return
            mViewModel.likeFamily(it.family, object : RequestCallback<String>() {
                override fun onError(e: ApiException?) {
                    mViewModel.handleError(e)
                }

                override fun onSuccess(response: String?) {
                    it.isFollow = true
                    it.followCount++
                    mViewModel.familyInfo.postValue(it)
                }

            })
        }
    }

    private fun notice() {
        if (mFamilyBean != null) {
            FriendMessageActivity.jump(this)
        }
    }

    /**
     * The popup is built once and refreshed with the current family and role before each show,
     * anchored on infoLayout.
     */
    private fun onLine() {
        mFamilyBean?.let {
            if (mOnlinePopupWindow == null) {
                mOnlinePopupWindow = FamilyInfoPopup(this)
            }
            mOnlinePopupWindow?.setFamily(it)
            mOnlinePopupWindow?.setRole(getState() ?: 0)
            mOnlinePopupWindow?.showAtAnchor(binding.infoLayout)
        }
    }

    private fun onlineMembers() {
        mFamilyBean?.let {
            if (mOnlineFamilyDialog == null) {
                mOnlineFamilyDialog = OnlineFamilyDialog().apply {
                    setGravity(Gravity.BOTTOM)
                }
            }
            // A second tap while the dialog is attached closes it. Otherwise the family id and
            // role (0 if unknown) are set as arguments before showing it.
            if (mOnlineFamilyDialog?.isAdded == true) {
                mOnlineFamilyDialog?.dismissAllowingStateLoss()
            } else {
                mOnlineFamilyDialog?.arguments = bundleOf("id" to it.family, "state" to (getState() ?: 0))
                mOnlineFamilyDialog?.show(supportFragmentManager, "onlineDialog")
            }
        }
    }

    private fun rank() {
        startActivity(Intent(this, FamilyRankActivity::class.java))
    }

    private fun send() {
        if (mFamilyBean != null) {
            CreateCircleActivity.jump(this)
        }
    }

    /**
     * Null input is ignored. Fragments that implement OnReceiveNewFamily get every new bean, so
     * they stay in step with the header.
     */
    private fun setFamilyInfo(family: FamilyBean?) {
        if (family == null) {
            return
        }
        topFamilyId = family.family
        mFamilyBean = family
        if (mFragments.size > 0) {
            for (i in 0 until mFragments.size) {
                val fragment = mFragments[i]
                if (fragment is OnReceiveNewFamily) {
                    fragment.onReceiveNewFamily(family)
                }
            }
        }
        // One resolved path serves both the small avatar and the cover image, each falling back to
        // the default head.
        val realHeadPath = UrlManager.getRealHeadPath(family.familyImage)
        LogUtils.e("family_header", "--id-1->" + family.family + "<--url-->" + family.familyImage)
        ImageUtil.displayImage(
            this,
            binding.head,
            realHeadPath,
            R.mipmap.ic_default_head
        )
        ImageUtil.displayImage(
            this,
            binding.coverImage,
            realHeadPath,
            R.mipmap.ic_default_head
        )
        // Shows the member count against capacity: a userCount of 12 and a familyUserNum of 50
        // give "(12/50)".
        binding.titleText.text = "(" + family.userCount + "/" + family.familyUserNum + ")"
        binding.nameText.text = family.familyName
        binding.levelText.text = family.familyName
        binding.idText.setSurfingId(family.comSurfing, "#fedd99", true)
        binding.countText.text = family.getSlogan()
        setSignButton(family)
    }

    private fun setSignButton(bean: FamilyBean?) {
        if (bean == null) {
            return
        }
        // For userStatus 0, the join header is shown only to users who have no family at all.
        // Status 1 sets the application text. Status 2 shows the sign-in button in its signed or
        // unsigned form. Any other value changes nothing.
        when (bean.userStatus) {
            0 -> {
                if (hasFamily()) {
                    // 是否存在家族
                    if (binding.headerLayout.visibility != View.GONE) {
                        binding.headerLayout.visibility = View.GONE
                    }
                } else {
                    if (binding.headerLayout.visibility != View.VISIBLE) {
                        binding.headerLayout.visibility = View.VISIBLE
                    }
                    // The join click is set again on each call that reaches this branch.
                    RxViewUtils.setOnClickListeners(binding.headerLayout) {
                        join()
                    }
                }
            }
            1 -> {
                // 申请加入
                binding.titleBarText.text = getString(R.string.state_application)
            }
            2 -> {
                binding.shareImage.visibility = View.VISIBLE
                binding.titleBarText.visibility = View.VISIBLE
                if (bean.isSignIn()) {
                    binding.shareImage.setImageResource(R.drawable.bg_btn_signed_in)
                    binding.titleBarText.text = getString(R.string.state_signed_in)
                    // Removing the listener stops a signed-in button from sending another sign-in.
                    binding.shareImage.setOnClickListener(null)
                } else {
                    binding.shareImage.setImageResource(R.drawable.bg_btn_sign_in)
                    binding.titleBarText.text = getString(R.string.state_sign_in)
                    // 签到
                    RxViewUtils.setOnClickListeners(binding.shareImage) {
                        signIn()
                    }
                }
            }
        }
    }

    /**
     * 显示系统消息红点
     */
    private fun showSystemMessageTip(isShowTip: Boolean) {
        if (isShowTip) {
            binding.followText.visibility = View.VISIBLE
        } else {
            binding.followText.visibility = View.GONE
        }
    }

    /**
     * Skipped if the result is null or the activity is finishing. On success it adds data.chip to
     * the locally held coin count (100 plus 20 gives 120). It then marks the bean signed in,
     * stores the new rank, redraws the button and shows the result dialog.
     */
    private fun signIn() {
        mFamilyBean?.let {
            mViewModel.signIn(it.family, object : RequestCallback<FamilySignInBean>() {
                override fun onError(e: ApiException?) {
                    mViewModel.handleError(e)
                }

                override fun onSuccess(data: FamilySignInBean?) {
                    if (data != null && !isFinishing) {
                        val userManager = UserManager.getInstance()
                        userManager.setGameCoinNum(userManager.gameCoinNum + data.chip)
                        it.setSignIn(true)
                        it.rank = data.rank
                        setSignButton(it)
                        val signInDialog = SignInDialog(this@NewFamilyActivity)
                        signInDialog.setSignInInfo(data)
                        signInDialog.show()
                    }
                }
            })
        }
    }

    /**
     * Fragments in mFragments implement this to receive each bean passed to setFamilyInfo.
     */
    interface OnReceiveNewFamily {
        fun onReceiveNewFamily(family: FamilyBean?)
    }

    /**
     * With no threadMode, EventBus calls this on the posting thread. It only sets the flag, and
     * onResume acts on it.
     */
    @Subscribe
    fun disbandSuccess(bean: EDisbandSuccessBean) {
        disbandSuccess = true
    }

    // 进入聊天室
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotoChatRoom(bean: GotoChatRoomBean) {
        // Page 0 is the chat room fragment added first in initView.
        binding.viewPager.currentItem = 0
    }

    // 家族人员数量有变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userCountUpdate(event: com.lee.module_base.api.bean.event.FamilyUserCountEvent) {
        // Only a positive count triggers a reload of the family info and the first member page.
        if (event.count > 0) {
            mViewModel.loadFamilyInfo(mFamilyBean?.family!!)
            mViewModel.loadUserList(mFamilyBean?.family!!, 1)
        }
    }

    companion object {

        @JvmStatic
        fun launch(context: Context?, bean: FamilyBean) {
            val intent = Intent(context, NewFamilyActivity::class.java)
            intent.putExtra("data", bean)
            context?.startActivity(intent)
        }
    }
}
