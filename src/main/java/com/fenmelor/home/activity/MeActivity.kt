/*
 * Shows the signed-in user's profile page (identity, levels, medals and room counters) and sends
 * taps on its views to other screens. processLogic runs once to wire the clicks, start the
 * observers and read the unread badge. onResume refreshes medals, invite state, history size and
 * the settings hint each time the page returns. Data comes from LiveData on MeViewModel and
 * UserManager, and UserManager.userLiveData drives most of the header. Two EventBus subscribers
 * update the unread badge and close the page on logout, and every registered tap goes through
 * accept, which switches on the view ID.
 */
package com.fenmelor.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenmelor.databinding.FragmentMe1Binding
import com.fenmelor.home.viewmodel.MeViewModel
import com.fenmelor.room.R
import com.fenmelor.user.activity.CarMallActivity
import com.fenmelor.user.activity.FeedbackActivity
import com.fenmelor.user.activity.HistoryActivity
import com.fenmelor.user.activity.LevelActivity
import com.fenmelor.user.activity.MedalActivity
import com.fenmelor.user.activity.MyWalletActivity
import com.fenmelor.user.activity.NewDressUpActivity
import com.fenmelor.user.activity.NobleActivityNew
import com.fenmelor.user.view.ChangeIDDialog
import com.fenmelor.util.CustomerServiceManager
import com.fenmelor.util.LevelConfigTable
import com.fenmelor.util.LevelIconTable
import com.fenmelor.util.NobleResources
import com.lee.module_base.api.bean.user.ChangIDBean
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.db.RoomHistoryDbHelper
import com.lee.module_base.base.event.UnreadEvent
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.view.LoadingDialog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing Consumer<View> lets the activity itself be the single callback passed to
 * RxViewUtils.setOnClickListeners for every clickable view, so all tap handling lives in accept.
 */
class MeActivity : BaseVMActivity<MeViewModel, FragmentMe1Binding>(), Consumer<View> {
    companion object {
        /**
         * Starts this page with a plain intent carrying no extras, which matches initData ignoring
         * its bundle.
         */
        fun jumpActivity(context: Context) {
            context.startActivity(Intent(context, MeActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me_1
    }

    /**
     * Left empty; this page reads no launch arguments and does all setup in processLogic.
     */
    override fun initData(bundle: Bundle?) {
    }

    /**
     * Answers the base class's registerEvent query with true; onUnreadEvent and userLogout are
     * EventBus subscribers and only receive events while the activity is registered.
     */
    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * Rebuilt from scratch each time the change-ID dialog opens, holding at most two entries: the
     * personal ID with type 1 and the family ID with type 0.
     */
    private var changIdList: MutableList<ChangIDBean> = ArrayList()
    /**
     * One-time read of the customer-service unread count. It only shows the badge when the count
     * is above zero and never hides it; hiding is left to onUnreadEvent. Any exception is printed
     * and swallowed, so the rest of processLogic still runs.
     */
    private fun checkUnreadCount() {
        try {
            val unreadCount = CustomerServiceManager.getInstance().getUnreadCount(this)
            if (unreadCount > 0) {
                binding.nameTextView.text = unreadCount.toString()
                binding.nameTextView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every view here reports to accept. A registered view whose ID has no branch in accept does
     * nothing when tapped, and several views share a branch there.
     */
    private fun initClickListener() {
        RxViewUtils.setOnClickListeners(binding.relativeLayoutThree, this)
        RxViewUtils.setOnClickListeners(binding.relativeLayoutSeven, this)
        RxViewUtils.setOnClickListeners(binding.relativeLayoutEight, this)
        RxViewUtils.setOnClickListeners(binding.userHeadImage, this)
        RxViewUtils.setOnClickListeners(binding.clickTextViewOne, this)
        RxViewUtils.setOnClickListeners(binding.iconImageFour, this)
        RxViewUtils.setOnClickListeners(binding.iconImageTwo, this)
        RxViewUtils.setOnClickListeners(binding.clickTextViewThree, this)
        RxViewUtils.setOnClickListeners(binding.relativeLayoutFive, this)
        RxViewUtils.setOnClickListeners(binding.relativeLayoutFour, this)
        RxViewUtils.setOnClickListeners(binding.clickTextViewTwo, this)
        RxViewUtils.setOnClickListeners(binding.clickTextViewFour, this)
        RxViewUtils.setOnClickListeners(binding.textViewEight, this)
        RxViewUtils.setOnClickListeners(binding.relativeLayoutSix, this)
        RxViewUtils.setOnClickListeners(binding.textViewOne, this)
        RxViewUtils.setOnClickListeners(binding.textViewTwo, this)
        RxViewUtils.setOnClickListeners(binding.textViewThree, this)
        RxViewUtils.setOnClickListeners(binding.textViewFour, this)
        RxViewUtils.setOnClickListeners(binding.tvMoveOp, this)
        RxViewUtils.setOnClickListeners(binding.tvTxtN, this)
        RxViewUtils.setOnClickListeners(binding.textViewSix, this)
        RxViewUtils.setOnClickListeners(binding.textViewSeven, this)
        RxViewUtils.setOnClickListeners(binding.textViewFive, this)
        RxViewUtils.setOnClickListeners(binding.relativeLayoutOne, this)
        RxViewUtils.setOnClickListeners(binding.relativeLayoutTwo, this)
        RxViewUtils.setOnClickListeners(binding.txtVie1, this)
        RxViewUtils.setOnClickListeners(binding.txtVie2, this)
        RxViewUtils.setOnClickListeners(binding.txt10, this)
        RxViewUtils.setOnClickListeners(binding.mybagEnter, this)
        RxViewUtils.setOnClickListeners(binding.mtgCity, this)
        RxViewUtils.setOnClickListeners(binding.shareOp, this)
        RxViewUtils.setOnClickListeners(binding.txtfen, this)
        RxViewUtils.setOnClickListeners(binding.headimg, this)
        RxViewUtils.setOnClickListeners(binding.level2, this)
        RxViewUtils.setOnClickListeners(binding.level1, this)
        RxViewUtils.setOnClickListeners(binding.ll4Img, this)
        RxViewUtils.setOnClickListeners(binding.heaven2, this)
        RxViewUtils.setOnClickListeners(binding.moveOp, this)
        RxViewUtils.setOnClickListeners(binding.txtVie3, this)
        RxViewUtils.setOnClickListeners(binding.tvMtgCity, this)
        RxViewUtils.setOnClickListeners(binding.txtHome, this)
        RxViewUtils.setOnClickListeners(binding.tvShareOp, this)
        RxViewUtils.setOnClickListeners(binding.txtMtngy, this)
        RxViewUtils.setOnClickListeners(binding.heaven1, this)
        RxViewUtils.setOnClickListeners(binding.heaven1Img, this)
        RxViewUtils.setOnClickListeners(binding.ll3, this)
    }

    private fun initObserver() {
        // The loading dialog shown when a change is confirmed is dismissed on any result. Only
        // success reloads user data, and the new IDs then arrive through the userLiveData observer
        // below.
        mViewModel.isChangID.observe(this@MeActivity) { b ->
            LoadingDialog.getInstance(this@MeActivity).dismiss()
            if (b) {
                UserManager.getInstance().loadUserData()
            }
        }
        // Counts are displayed exactly as the view model supplies them; they are requested once at
        // the end of this method.
        mViewModel.roomFollowCountLiveData.observe(this@MeActivity) { roomFollowCount -> binding.textViewSix.text = roomFollowCount }
        mViewModel.roomJoinedCountLiveData.observe(this@MeActivity) { roomJoinedCount -> binding.textViewSeven.text = roomJoinedCount }
        // A null result, null data or an empty list hides both medal views. Otherwise both get the
        // same list, one through setAnimDatas and the other through setDatas.
        mViewModel.currentMedal.observe(this@MeActivity) { responseListResult ->
            if ((responseListResult == null || responseListResult.data == null || responseListResult.data.size == 0)) {
                binding.threeMedalViewTwo.visibility = View.GONE
                binding.threeMedalView.visibility = View.GONE
            } else {
                binding.threeMedalViewTwo.visibility = View.VISIBLE
                binding.threeMedalViewTwo.setAnimDatas(responseListResult.data)
                binding.threeMedalView.visibility = View.VISIBLE
                binding.threeMedalView.setDatas(responseListResult.data)
            }
        }
        // Seeds the change-ID controls from the cached user bean right away, so they are correct
        // before userLiveData first emits.
        val userBean = UserManager.getInstance().userBean
        if (userBean.familySurfing != null && userBean.selfSurfing != null) {
            val showId = userBean.selfSurfing
            val familySurfing = userBean.familySurfing
            showChangeBtn(showId, familySurfing)
        }
        // A null bean is skipped, so the views keep whatever they last showed.
        UserManager.getInstance().userLiveData.observe(this) { bean ->
            bean ?: return@observe
            if (bean.getSelfSurfing() != null && bean.getFamilySurfing() != null) {
                showChangeBtn(bean.getSelfSurfing(), bean.getFamilySurfing())
            }
            val surfing = bean.surfing
            if (surfing != null) {
                binding.idTextView.setIdText(surfing, "#666666", true)
                // Long numeric IDs are shown without the background
                if (surfing.length >= 7 && !AppUtils.judgeContainsLetter(surfing)) {
                    binding.idTextView.setBackgroundResource(0)
                } else {
                    // Shorter IDs such as 123456, or any ID containing a letter such as AB12345,
                    // keep the background resource.
                    binding.idTextView.setBackgroundResource(2131230845)
                }
            }
            binding.nikeNameTextView.text = bean.nickName
            binding.nikeNameTextView.setDressBean(bean.dressCurrent)
            binding.badgeView.hideBadge(bean.dressCurrent, true)
            binding.userHeadImage.setHeadData(bean.dressCurrent, true)
            // Level icons update only when level info is present. Both the top and the small
            // header get the same icon, with icon_level1 as the fallback.
            bean.getLevelInfoBean()?.let {
                ImageUtil.displayStaticImage(
                    this@MeActivity,
                    binding.topLevelRichCharm.levelImage,
                    LevelIconTable.getInstance().getLevelIconResId(it.level),
                    R.drawable.icon_level1
                )
                ImageUtil.displayStaticImage(
                    this@MeActivity,
                    binding.minLevelRichCharm.levelImage,
                    LevelIconTable.getInstance().getLevelIconResId(it.level),
                    R.drawable.icon_level1
                )
            }

            // Riches images come from getAltResId and charm images from getLevelResId, and both
            // headers are set identically.
            binding.topLevelRichCharm.richesLevelImage.setImageResource(LevelConfigTable.getInstance().getAltResId(bean.richesLevel))
            binding.topLevelRichCharm.charmLevelImage.setImageResource(LevelConfigTable.getInstance().getLevelResId(bean.charmLevel))

            binding.minLevelRichCharm.richesLevelImage.setImageResource(LevelConfigTable.getInstance().getAltResId(bean.richesLevel))
            binding.minLevelRichCharm.charmLevelImage.setImageResource(LevelConfigTable.getInstance().getLevelResId(bean.charmLevel))

            // The noble medal uses the current noble level from UserManager rather than from the
            // emitted bean, and is hidden when that level is not valid.
            if (NobleResources.isValidLevel(UserManager.getInstance().getUserCurNobleLevel())) {
                binding.iconImageThree.visibility = View.VISIBLE
                binding.iconImageThree.setImageResource(NobleResources.getMedalIcon(UserManager.getInstance().getUserCurNobleLevel()))
            } else {
                binding.iconImageThree.visibility = View.GONE
            }
            binding.countryView.setData(bean.userCountry, 1)
            binding.sexAgeView.setData(bean.birthday, bean.getSex())
        }
        // Shows the recharge-offer marker only while the prize count is above zero; zero or less
        // hides it.
        UserManager.getInstance().activityRechargeOfferUserPrizeNum.observe(this) { integer ->
            if (integer > 0) {
                binding.textViewNine.visibility = View.VISIBLE
            } else {
                binding.textViewNine.visibility = View.GONE
            }
        }
        // The verified icon appears only when invite reward data exists and its receiveState is 0;
        // null data hides it.
        mViewModel.inviteRewardLiveData.observe(this) { aBoolean ->
            if (aBoolean != null && aBoolean!!.receiveState == 0) {
                binding.verifiedIconImage.visibility = View.VISIBLE
            } else {
                binding.verifiedIconImage.visibility = View.GONE
            }
        }

        //获取家族数据
        loadFamilyData()

        // Room counts are fetched only here, during setup, and are not refreshed in onResume.
        mViewModel.getRoomFollowCount()
        mViewModel.getRoomJoinedCount()
    }

    private fun loadFamilyData() {
        UserManager.getInstance().loadFamilyData()
    }

    /**
     * Refreshes medal data. Called on every resume, with the result arriving through the
     * currentMedal observer.
     */
    private fun resetData() {
        mViewModel.getCurrentMedalData()
    }

    /**
     * Both IDs must be non-empty to show the two change controls. For example, a personal ID of
     * 123 with an empty family ID hides both.
     */
    private fun showChangeBtn(showID: String, familyID: String) {
        if (TextUtils.isEmpty(showID) || TextUtils.isEmpty(familyID)) {
            binding.textViewFive.visibility = View.GONE
            binding.txt10.visibility = View.GONE
        } else {
            binding.textViewFive.visibility = View.VISIBLE
            binding.txt10.visibility = View.VISIBLE
        }
    }

    /**
     * Adds a dialog entry only for each non-empty ID, so the dialog can list one entry. On
     * confirm, the request is sent only when both IDs are non-empty. Otherwise the tap does
     * nothing and no loading dialog appears. The isSelf value from the dialog is passed straight
     * to changeShowID, and the user bean read when the dialog opened is the one used.
     */
    private fun showChangeIdDialog() {
        changIdList.clear()
        val changeIDDialog = ChangeIDDialog(this)
        val userBean = UserManager.getInstance().userBean
        if (!userBean.selfSurfing.isNullOrEmpty()) {
            changIdList.add(ChangIDBean(1, ResourceHelper.getString(R.string.text_me_surfing), userBean.selfSurfing))
        }
        if (!userBean.familySurfing.isNullOrEmpty()) {
            changIdList.add(ChangIDBean(0, ResourceHelper.getString(R.string.text_me_surfing_family), userBean.familySurfing))
        }
        changeIDDialog.setData(changIdList)
        changeIDDialog.setSure(object : ChangeIDDialog.ButtonListener {
            override fun clickListener(isSelf: Int) {
                if (!userBean.selfSurfing.isNullOrEmpty() && !userBean.familySurfing.isNullOrEmpty()) {
                    LoadingDialog.getInstance(this@MeActivity).show()
                    mViewModel.changeShowID(userBean.selfSurfing, userBean.familySurfing, isSelf)
                }
            }
        })
        changeIDDialog.show()
    }

    /**
     * Disposed in onDestroy if it is set and still active; a null value is skipped.
     */
    private var familyDisposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        familyDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Runs on every return to the page. It refreshes medals and invite data, reads the
     * browsing-history count from the local database, and hides the settings hint once the
     * USER_CLICK_SETTING_ACCOUNT flag is true.
     */
    override fun onResume() {
        super.onResume()
        resetData()
        mViewModel.loadInviteData()
        binding.textViewFour.text = RoomHistoryDbHelper.historySize().toString()
        if (SPUtils.getInstance().getBoolean("USER_CLICK_SETTING_ACCOUNT")) {
            binding.iconImageOne.visibility = View.GONE
        } else {
            binding.iconImageOne.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnreadEvent(event: UnreadEvent) {
        // A count of zero or less hides the badge and clears its text, so a stale number cannot
        // show when the badge next appears.
        if (event.count > 0) {
            binding.nameTextView.text = event.count.toString()
            binding.nameTextView.visibility = View.VISIBLE
        } else {
            binding.nameTextView.visibility = View.GONE
            binding.nameTextView.text = ""
        }
    }

    /**
     * Click wiring comes first, then the observers, which also start the family and room-count
     * loads, and the unread badge is read last.
     */
    override fun processLogic() {
        setStatusBarStyle(103)
        initClickListener()
        initObserver()

        checkUnreadCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userLogout(logout: String) {
        finish()
    }

    // Handles clicks of the views registered in initClickListener
    override fun accept(view: View?) {
        // A null view or an unmatched ID falls through with no action. Branches listing two IDs
        // make two views open the same screen, and most branches send a report point after
        // navigating.
        when (view?.id) {
            2131365039 -> showChangeIdDialog()
            2131364453 -> {
                // The wallet screen receives ComeFrom set to 3.
                var intent: Intent = Intent(this, MyWalletActivity::class.java)
                intent.putExtra("ComeFrom", 3)
                startActivity(intent)
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Wallet"))
            }
            2131364355 -> startActivity(Intent(this@MeActivity, FeedbackActivity::class.java))
            2131364589 -> {
                DidoRouter.getInstance().build("user_setting").navigation(this)
            }
            2131365375 -> {
                CarMallActivity.jumpActivity(this)
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Car"))
            }
            2131365376 -> {
                NewDressUpActivity.jumpActivity(this)
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Dressup"))
            }
            2131365378 -> {
                NobleActivityNew.jumpActivity(this)
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Aristocracy"))
            }
            2131363260, 2131363479 -> {
                DidoRouter.getInstance().build("user_profile").navigation(this)
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_MyPage"))
            }
            2131363472 -> {
                DidoRouter.getInstance().build("user_edit").navigation(this)
            }
            2131363823 -> {
                startActivity(Intent(this, MedalActivity::class.java))
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Medal"))
            }
            2131363647 -> {
                startActivity(Intent(this, LevelActivity::class.java))
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Level"))
            }
            2131362825 -> {
                startActivity(Intent(this, InvitationActivity::class.java))
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Invite"))
            }
            2131364306 -> {
                if ("release" == "debug") {
                    WebViewActivity.start(this, "http://h5-dev.example:8080/v3/#/pages/recall/index")
                } else {
                    WebViewActivity.start(this, UrlManager.getUrl("friend_recall_h5"))
                }
            }
            2131365377 -> {
                startActivity(Intent(this, Family2Activity::class.java))
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Family"))
            }
            2131364961, 2131365025 -> {
                startActivity(Intent(this, HistoryActivity::class.java))
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_BrowsingHis"))
            }
            // Opens the follow route with isFollow set to true and reports it as following rooms.
            2131364962, 2131365181 -> {
                DidoRouter.getInstance().build("follow")
                    .withBoolean("isFollow", true)
                    .navigation(this)
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_FollowingRoom"))
            }
            // Same follow route without the isFollow extra, reported as joined rooms.
            2131364963, 2131365316 -> {
                DidoRouter.getInstance().build("follow").navigation(this)
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_JoindeRoom"))
            }
            2131362338 -> {
                // Passes the application context rather than the activity to the customer-service
                // manager.
                CustomerServiceManager.getInstance().openCustomerService(applicationContext)
            }
            2131362716 -> {
                // The chosen address goes through UrlManager.getUrl before the web page opens.
                WebViewActivity.start(
                    this,
                    UrlManager.getUrl(
                        if ("release" == "debug") "http://h5-dev.example:8080/v2/#/pages/Signing/index"
                        else "https://h5.app.example/v2/#/pages/Signing/index"
                    )
                )
            }
        }
    }
}
