/*
 * Runs the bottom-right corner of the room screen: a banner of built-in entries and
 * server-supplied links, the red-packet button, the game button, first-run guide popups and the
 * video line (co-host) apply button. On start it wires views and observers, seeds two built-in
 * banner entries, then asks the server for the room activity, extra banner links and red packets,
 * all of which append to or remove from one shared list that is resent whole to the banner
 * adapter. Room, live and PK changes arrive through LiveData observers and EventBus handlers and
 * mostly funnel into reset() for the game button and setVideoApplyLayout() for the apply button.
 */
package com.fenmelor.room.slice

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.active.activity.ActiveInfoActivity
import com.fenmelor.active.activity.CreateActiveActivity
import com.fenmelor.base.AgreeVideoPkInviteEvent
import com.fenmelor.base.CloseLiveEvent
import com.fenmelor.base.LocalHostCancelPKInviteEvent
import com.fenmelor.base.LocalHostSendPKInviteEvent
import com.fenmelor.base.OpenLiveEvent
import com.fenmelor.base.VideoPkCloseEvent
import com.fenmelor.base.VideoPkOverEvent
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.ferris.FerrisWheelDialogFragment
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.network.HttpResult
import com.fenmelor.red.fragment.RedPacketListDialog
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.bean.event.CloseRoomDressUpEvent
import com.fenmelor.room.bean.event.OpenRoomDressUpEvent
import com.fenmelor.room.dialog.ApplyTieLineDialog
import com.fenmelor.room.dialog.ApplyTieLineHostDialog
import com.fenmelor.room.dialog.RoomRightDialog
import com.fenmelor.room.dialog.TwoButtonBottomDialog
import com.fenmelor.room.fragment.LuckyDialogFragment
import com.fenmelor.room.module_bean.RoomRightBannerBean
import com.fenmelor.util.CountDown
import com.fenmelor.util.NewRechargeRewardHelper
import com.lee.module_base.api.bean.active.ActiveInfoBean
import com.lee.module_base.api.bean.room.RoomActionBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.room.VideoApplyMicModelChange
import com.lee.module_base.api.report.ReportBean
import com.lee.module_base.api.report.ReportUtils
import com.lee.module_base.api.request.ActiveRequest
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.RedPacketManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveDisMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveEndMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicChangeMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomCreateActiveMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomVideoApplyMicModelSwitchMessage
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.processClick
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RoomType_Change
import com.lee.module_base.utils.ROOM_APPLY_UP_MIC_SUCCESS
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.utils.showAllowingStateLoss
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.NiceImageView
import com.lee.module_base.view.arrow.SimpleTooltip
import com.lee.module_base.view.dialog.TwoButtonDialog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jeremyliao.liveeventbus.LiveEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间右下角：轮播、红包、游戏入口和视频连线
 */
class RoomRightBottomSlice : BaseSlice<RoomActivity>() {

    private lateinit var viewPager: Banner<RoomRightBannerBean, RoomRightBannerAdapter>
    /**
     * Single source of truth for the banner; every add or remove edits this list and then hands
     * all of it to the adapter again.
     */
    private val mBannerList = mutableListOf<RoomRightBannerBean>()
    private val adapter = RoomRightBannerAdapter().apply {
        // Runs only on a tap, so it can read fields declared further down even though this
        // initializer runs first.
        setOnBannerListener { _, position ->
            // The banner hands on the tapped page's index in the list already (its real position).
            val realPosition = position
            // Taps outside the list's range are ignored.
            if (realPosition >= 0 && realPosition <= mBannerList.lastIndex) {
                val bean = mBannerList[realPosition]
                // Type 1 entries are built in and act by typeId (1 lucky draw, 2 ferris wheel, 4
                // room activity); any other type is a server link opened through its uri.
                if (bean.type == 1) {
                    when (bean.typeId) {
                        1 -> {
                            // The lucky dialog is created once and reused on later taps, while the
                            // ferris wheel below gets a new fragment per tap.
                            if (luckyDialogFragment == null) {
                                luckyDialogFragment = LuckyDialogFragment()
                            }
                            luckyDialogFragment?.show(
                                activity.supportFragmentManager,
                                "luckySlice"
                            )
                        }

                        2 -> {
                            val fragment = FerrisWheelDialogFragment()
                            fragment.showAllowingStateLoss(activity.supportFragmentManager, "ferris")
                        }

                        4 -> {
                            val level = UserManager.getInstance().userBean.levelInfoBean.level
                            if (AudioRoomManager.getInstance().isHost) {
                                // A host below level 10 only gets a notice; at level 10 or above,
                                // activeState 0 leads to creating an activity and any other state
                                // to that activity's info page.
                                if (level < 10) {
                                    TwoButtonDialog(activity)
                                        .setContent(ResourceHelper.getString(R.string.text_create_active_level))
                                        .setSure(R.string.sure) { }
                                        .cancelGone().show()
                                } else if (activeState == 0) {
                                    CreateActiveActivity.jump(activity)
                                } else {
                                    // roomID here is the room id from the last activity response,
                                    // not the live room id, and stays 0 until a response arrives.
                                    ActiveInfoActivity.start(activity, roomID)
                                }
                            } else {
                                ActiveInfoActivity.start(activity, roomID)
                            }
                        }
                    }
                } else {
                    val uri = mBannerList[realPosition].uri
                    // The query flag picks native routing, e.g. "...?native=true" opens in-app,
                    // while a missing flag or "native=false" or "native=0" opens the web view.
                    if (Uri.parse(uri).getBooleanQueryParameter("native", false)) {
                        AppUtils.openUrlByNative(activity, uri)
                    } else {
                        WebViewActivity.start(activity, uri)
                    }
                }
            }
        }
    }

    /**
     * Kept so repeated taps on the lucky entry reuse one dialog instance.
     */
    private var luckyDialogFragment: LuckyDialogFragment? = null
    private var redBgIv: ImageView? = null
    private var gameIv: ImageView? = null
    private var redNumTv: TextView? = null//红包数量

    private lateinit var applyLayout: LinearLayout
    private var applyCountLayout: LinearLayout? = null
    private var applyCount: TextView? = null//申请人数
    private var applyCountIv: ImageView? = null//申请图标
    private var applyIcon: ImageView? = null
    private var applyTv: TextView? = null//连线

    /**
     * Guide popup root and its bobbing animation, held so the game button, a mode switch or a tap
     * on the popup can hide and stop them.
     */
    internal var mGuideContainer: View? = null
    internal var mGuideAnim: ObjectAnimator? = null
    private var menuIntoIv: ImageView? = null
    private var mToolTip: SimpleTooltip? = null
    /**
     * Delays for the two first-run guides; both are cancelled and recreated on each resume and
     * cancelled on destroy.
     */
    private var mGameGuideTimer: RxTimer? = null
    private var mTopUpGuideTimer: RxTimer? = null
    /**
     * Set once the top-up guide shows, which then blocks the later play-games guide for this slice
     * instance.
     */
    private var isShowTopUpGuide = false
    
    /**
     * Activity state from the last response, where 0 means none; the lifecycle wording is only
     * known from how it is branched on here.
     */
    private var activeState = 0
    private var roomID: Long = 0

    /**
     * Created on first use and reused, so a later loadInfo() restarts the same countdown with a
     * new duration.
     */
    private var countDownTimer: CountDown? = null
    private var mActiveInfo: ActiveInfoBean? = null


    override fun getLayoutId(): Int {
        return R.layout.slice_room_right_bottom
    }

    @SuppressLint("WrongConstant")
    override fun initData() {

        // Call order matters: views and the adapter must exist before the built-in entries are
        // set, and those entries go in before any network callback can append, so they always sit
        // at indexes 0 and 1.
        registerEvent()

        //初始化UI
        initView()

        initLocalList()

        //初始化监听事件
        initObserve()

        //新用户引导充值查询数据
        NewRechargeRewardHelper.checkNewRechargeReward(0)

        getActiveInfo()

        //获取活动
        getAction()

        getRedPackList()

    }

    private fun initObserve() {

        // The reward list is read here but nothing on screen changes from it.
        NewRechargeRewardHelper.getRewardListLiveData().observe(activity) {
            if (it != null) {
                val awardBeans = it.awardBeans
                if (awardBeans.isNotEmpty()) {
                    val from = it.from
                }
            }
        }

        AudioRoomManager.getInstance()
            .roomIdObserve.observe(activity) { roomId: Long? ->
                if (roomID != roomId) {
                    getActiveInfo()
                    reset()
                }
            }

        val registerEvent = RedPacketManager.redPacketCountEvent
        // The count drives both the red-packet icon and its badge; see changeRedPacketVisible for
        // the ranges.
        registerEvent.observe(activity) { count ->
            LogUtils.d("redPacketCountEvent", "--1-->$count")
            changeRedPacketVisible(count)
        }

        // 切换整个房间类型
        RoomType_Change.observe(activity) {
            // A room type switch can change both game mode and live mode, so both dependent views
            // are recomputed.
            reset()
            setVideoApplyLayout()
        }

        //房间信息
        AudioRoomManager.getInstance().roomInfoLiveData.observe(activity, object : Observer<RoomInfoBean> {
            override fun onChanged(bean: RoomInfoBean?) {
                // Null room info is skipped; any non-null update redraws the game button and the
                // apply button.
                if (bean != null) {
                    LogUtils.d("roomInfoChange", "-->" + bean.roomId)
                    reset()
                    setVideoApplyLayout()
                }
            }
        })

        // 收到其他排麦人申请或者取消排麦人数变化回调
        LiveEventBus.get<RoomApplyMicChangeMessage>("room_up_mic_change_event").observe(
            activity
        ) { applyMicChangeMessage: RoomApplyMicChangeMessage ->
            if (AudioRoomManager.getInstance()
                    .isLiveRoom() && KtUtils.isVideoLineOpen()
            ) {
                // Only live rooms with the video line open show the queue count; in other rooms
                // the message is dropped.
                if (applyCount != null) {
                    applyCount!!.setText(applyMicChangeMessage.getUserCount())
                }
            }
        }

        // 收到主持人同意用户排麦回调
        ROOM_APPLY_UP_MIC_SUCCESS.observe(activity, object : Observer<Boolean> {
            override fun onChanged(agree: Boolean?) {
                // The emitted value is not checked, so any emission opens the dialog for a plain
                // viewer in a live room; hosts and admins see nothing.
                if (AudioRoomManager.getInstance().isLiveRoom() && !AudioRoomManager.getInstance()
                        .isHost() && !AudioRoomManager.getInstance().isAdmin()
                ) {
                    // 房主和管理不处理
                    activity?.supportFragmentManager?.let {
                        // 弹出申请连线的dialog
                        ApplyTieLineDialog().show(it, "ApplyTieLine")
                    }
                    // The toast only appears when the user is not already counted as in the apply
                    // queue.
                    if (!KtUtils.isApplyUpMIcQueue) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_apply_up_mic_waiting_toast))
                    }
                }
            }
        })



    }

    @SuppressLint("WrongConstant")
    private fun initView() {
        applyLayout = mRootView.findViewById(R.id.apply_layout)
        applyCountLayout = mRootView.findViewById(R.id.apply_count_layout)
        applyCount = mRootView.findViewById(R.id.apply_count)
        applyIcon = mRootView.findViewById(R.id.apply_icon)
        applyTv = findViewById(R.id.apply_tv)
        applyCountIv = findViewById(R.id.apply_count_iv)

        menuIntoIv = mRootView.findViewById(R.id.menu_into_iv)
        redBgIv = mRootView.findViewById(R.id.red_bg_iv)
        gameIv = mRootView.findViewById(R.id.game_iv)
        redNumTv = mRootView.findViewById(R.id.red_num_tv)
        viewPager = mRootView.findViewById(R.id.viewPager)
        // Adapter is attached before initLocalList() fills it in initData().
        viewPager.setAdapter(adapter)
        menuIntoIv?.run {
            RxViewUtils.setOnClickListeners(this) {
                val fragment = RoomRightDialog()
                fragment.showAllowingStateLoss(activity!!.supportFragmentManager, "RoomRightDialog")
            }
        }

        gameIv?.run {
            // Applies game-mode visibility before the click listener is attached.
            reset()
            RxViewUtils.setOnClickListeners(this) {
                EventBus.getDefault().post(
                    BaseEvent(
                        EventKey.EVENT_CREATE_ROOM_DIALOG,
                        RoomGameSlice::class.java
                    )
                )
                // Tapping the game button retires every guide: both timers stop, the popup and its
                // animation go, and the flag below keeps the play-games guide from ever showing
                // again.
                mGameGuideTimer?.cancel()
                mTopUpGuideTimer?.cancel()
                mGuideContainer?.gone()
                mGuideAnim?.cancel()
                mToolTip?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                SPUtils.getInstance().put("firstInstallGuideGame", true)
            }
        }

        redBgIv?.run {
            RxViewUtils.setOnClickListeners(this) {
                val fragment = RedPacketListDialog()
                fragment.showAllowingStateLoss(activity.supportFragmentManager, "RedPacketListDialog")
                // Reports the red-packet list click with the live room id and a fixed source value
                // of 1.
                val report = ReportBean.clickRedPacket(
                    AudioRoomManager.getInstance().roomId, 1
                )
                ReportUtils.report(report)
            }
        }

        // A host with the video line closed is first offered to open it; a host with it open, and
        // every non-host, goes to openLineDialog(), which branches on role again.
        RxViewUtils.setOnClickListeners(applyLayout) {
            //如果是主持人，直接判断是否开启了视频连线
            if (AudioRoomManager.getInstance().isHost) {
                //已经开启了视频连线了，再次点击，就弹出选择连线成员的dialog
                if (AudioRoomManager.getInstance().isOpenVideoApply) {
                    openLineDialog()
                } else {
                    //未开启视频连线，就开启视频连线
                    showOpenVideoApplyDialog()
                }
            } else {//非主持人点击申请按钮
                openLineDialog()
            }
        }

        //设置状态
        setVideoApplyLayout()
    }

    private fun initLocalList() {
        // Built-in lucky draw (typeId 1) and ferris wheel (typeId 2) entries; their image and uri
        // stay empty because the adapter draws them from drawables.
        mBannerList.add(RoomRightBannerBean(1, 1, "", ""))
        mBannerList.add(RoomRightBannerBean(1, 2, "", ""))
        adapter.setDatas(mBannerList)
    }

    private fun changeVideoApply() {
        val roomId: Long = AudioRoomManager.getInstance().roomId
        // A room id of -1 means no room, so nothing is sent and no loading dialog is shown.
        if (roomId == -1L) return
        LoadingDialog.getInstance(activity).show()
        // Asks the server to turn the video line on (value 1); the flag is then taken from the
        // returned room info, not assumed.
        RoomRequest.changeVideoApply(
            roomId,
            1,
            object : RequestCallback<RoomInfoBean?>() {
                override fun onSuccess(bean: RoomInfoBean?) {
                    LoadingDialog.getInstance(activity).dismiss()
                    // On success the loading dialog is always dismissed, but with a null body
                    // neither the flag nor the dialog change.
                    if (bean != null) {
                        AudioRoomManager.getInstance().setVideoApply(bean.videoApplyMicSwitch)
                        //如果是开启视频连线，就弹出选人的dialog，关闭就什么也不做(房主)
                        if (AudioRoomManager.getInstance().isOpenVideoApply) {
                            openLineDialog()
                        }
                        //开启视频连线
                        ReportUtils.report(
                            ReportBean.liveTieLine(
                                "DataSta_Click_VideoRCOpen",
                                -1
                            )
                        )
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(e?.message)
                    LoadingDialog.getInstance(activity).dismiss()
                }
            })
    }

    private fun getActiveInfo() {
        // Removing before the request hides a stale activity entry at once, even if the request
        // fails or never returns.
        removeActive()
        val roomId: Long = AudioRoomManager.getInstance().roomId
        if (roomId == -1L) return
        ActiveRequest.getRoomActiveInfo(roomId, object : RequestCallback<ActiveInfoBean?>() {
            override fun onError(e: ApiException) {
                LogUtils.i("活动 onError = " + e.code)
            }

            override fun onSuccess(bean: ActiveInfoBean?) {
                // Removing again on success keeps one entry when calls overlap: two requests that
                // both succeed each remove the entry the other added before adding their own.
                removeActive()
                if (bean != null) {
                    roomID = bean.roomId
                    activeState = bean.activityState
                    // Only hosts get the activity banner entry, whether or not the room has an
                    // activity.
                    if (AudioRoomManager.getInstance().isHost) {
                        addData(RoomRightBannerBean(1, 4, "", ""))
                    }
                    mActiveInfo = bean
                    loadInfo()
                } else if (AudioRoomManager.getInstance().isHost) {
                    addData(RoomRightBannerBean(1, 4, "", ""))
                }
            }
        })
    }

    // 活动进行中时倒计时，结束后移除活动入口
    private fun loadInfo() {
        // Only state 3 is timed; other states leave the entry as is.
        if (mActiveInfo?.activityState == 3) {
            // Without an end value the fallback is negative, so the entry is removed at once.
            // overTime is used as milliseconds still to run, e.g. 60000 counts down 60 one-second
            // ticks and then removes the entry, while 400 removes it right away.
            val overTime = mActiveInfo?.overTime ?: (0L - System.currentTimeMillis())
            if (overTime > 500L) {
                if (countDownTimer == null) {
                    countDownTimer = CountDown()
                }
                countDownTimer?.setMillisInFuture(overTime)
                countDownTimer?.setInterval(1000L)
                countDownTimer?.start()
                countDownTimer?.setListener(object : CountDown.TickListener {
                    override fun onFinish() {
                        removeActive()
                    }

                    override fun onStart() {}

                    override fun onTick(millisUntilFinished: Long) {}
                })
            } else {
                removeActive()
            }
        }
    }

    /*
    观众或者房管点击连线，房主或管理上麦，显示dialog

     */
    private fun openLineDialog() {
        // Microphone permission is required before any line action; a refusal does nothing.
        UCropEntity.Builder.create(activity).putPermission(
                Manifest.permission.RECORD_AUDIO).build().start(object : UCropEntity.OnPermission() {
            override fun permissionSuccess() {
                // Host opens the member picker. An admin gets the same picker only in mic-model
                // mode, otherwise goes straight up on mic. A viewer already on mic gets a toast;
                // any other viewer applies with upMic(1) and the click is reported.
                if (AudioRoomManager.getInstance().isHost) {
                    activity?.supportFragmentManager?.let { ApplyTieLineHostDialog().show(it, "ApplyTieLineHost") }
                } else if (AudioRoomManager.getInstance().isAdmin) {
                    if (AudioRoomManager.getInstance().isVideoApplyMicModel) {
                        activity?.supportFragmentManager?.let { ApplyTieLineHostDialog().show(it, "ApplyTieLine") }
                    } else {
                        AudioRoomManager.getInstance().upMic(1)
                    }
                } else {
                    if (AudioRoomManager.getInstance().isOnMic) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.already_live_with_the_host))
                    } else {
                        AudioRoomManager.getInstance().upMic(1)
                        ReportUtils.report(
                                ReportBean.liveTieLine(
                                        "DataSta_Click_VideoRCApply",
                                        -1
                                )
                        )
                    }
                }
            }

            override fun permissionFailed(e: Throwable) {}
        })
    }

    private fun addData(bean: RoomRightBannerBean) {
        // Appends at the end, so server links and the activity entry follow the two built-in
        // entries in whatever order their responses arrive.
        mBannerList.add(bean)
        adapter.setDatas(mBannerList)

    }

    private fun removeActive() {
        if (mBannerList.isEmpty()) {
            return
        }
        // indexOfFirst gives -1 when there is no activity entry, and the check skips it; the two
        // built-in entries hold indexes 0 and 1, so an activity entry is always at 2 or later.
        val index = mBannerList.indexOfFirst { it.typeId == 4 }

        if (index > 0) {
            removeBannerAt(index)
        }
    }

    /**
     * Removes one entry by index and resends the list only if something was removed; out-of-range
     * indexes are logged and ignored.
     */
    private fun removeBannerAt(position: Int) {
        // 检查位置是否有效
        if (position < 0 || position >= mBannerList.size) {
            println("Invalid position to remove: $position")
            return
        }

        // 从列表中移除指定位置的元素
        val iterator = mBannerList.iterator()
        var currentIndex = 0
        while (iterator.hasNext()) {
            // The iterator has to advance before remove() is legal. The whole list is then
            // resent to the adapter.
            iterator.next()
            if (currentIndex == position) {
                iterator.remove()
                adapter.setDatas(mBannerList)
                break
            }
            currentIndex++
        }
    }

    override fun onDestroy() {
        mGameGuideTimer?.cancel()
        mTopUpGuideTimer?.cancel()

        super.onDestroy()

        // Stops the delayed banner task and clears any message still queued on the main-thread
        // handler so none run after the slice is gone.
        stopAutoPlay()
        handler.removeCallbacksAndMessages(null);
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, restarting both guide timers; the stored flags keep each guide to
        // one showing.
        initGuide()
    }

    override fun onNewIntent() {
        super.onNewIntent()
        // A new intent can mean a different room, so the red-packet list is fetched again.
        getRedPackList()
    }

    private fun getRedPackList() {
        val roomId = AudioRoomManager.getInstance().roomId
        if (roomId == -1L) {
            return
        }
        // The endpoint path is looked up by key rather than fixed here.
        val url = UrlManager.getUrl("list_room_rob_packet")
        ApiUtils.getService(RedPacketNetService::class.java)
            .getRoomRedPacketList(url, roomId)
            .onEach {
                if (it is HttpResult.Success) {
                    val redPacketList = it.value
                    // Only a success result updates the shared red-packet list; API errors are
                    // only logged and a no-data success changes nothing.
                    RedPacketManager.setRedPacketList(redPacketList)
                }
                if (it is HttpResult.ApiError) {
                    LogUtils.d("code---> " + it.code + "  message ---> " + it.message)
                }
                if (it is HttpResult.NoDataSuccess) {

                }
            }.launchIn(activity.lifecycleScope)
    }

    private fun getAction() {
        // Fetches server-defined banner links (type 2); errors leave the banner with its built-in
        // entries.
        RoomRequest.loadAction(0, object : RequestCallback<List<RoomActionBean?>?>() {

            override fun onSuccess(tList: List<RoomActionBean?>?) {
                // The response can land after the screen closes, so it is only applied to a live
                // activity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (tList != null) {
                        //活动
                        for (bean in tList) {
                            // Null items still add an entry, with empty image and link strings.
                            addData(
                                RoomRightBannerBean(
                                    2, 0, bean?.image ?: "", bean?.uri ?: ""
                                )
                            )
                        }

                    }
                }
            }

            override fun onError(e: ApiException) {

            }
        })
    }

    private fun changeRedPacketVisible(count: Int) {
        // Positive counts show the icon and a badge, e.g. 7 shows "7" and 120 shows "..."; zero or
        // negative hides both and clears the image and badge background.
        if (count > 0) {
            redBgIv?.visibility = View.VISIBLE
            redBgIv?.setImageResource(R.drawable.ic_red_packet_small)
            redNumTv?.visibility = View.VISIBLE
            redNumTv?.setBackgroundResource(R.drawable.room_red_open_bg)
            redNumTv?.text = if (count > 99) "..." else count.toString()
        } else {
            redBgIv?.visibility = View.GONE
            redBgIv?.setImageResource(0)
            redNumTv?.visibility = View.GONE
            redNumTv?.setBackgroundResource(0)
        }
        (redBgIv?.parent as? View)?.visibility = redBgIv?.visibility ?: View.GONE // its word goes with it
    }

    /**
     * Maps each banner entry to its picture: built-in entries by typeId from drawables, server
     * entries by loading their image path.
     */
    class RoomRightBannerAdapter(list: MutableList<RoomRightBannerBean>? = null) :
        BannerAdapter<RoomRightBannerBean, BannerViewHolder>(list) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = BannerUtils.getView(parent, R.layout.room_item_right_banner)
            return BannerViewHolder(view)
        }

        override fun onBindView(
            holder: BannerViewHolder?,
            data: RoomRightBannerBean?,
            position: Int,
            size: Int
        ) {
            // Null holder or data leaves the page unbound.
            holder ?: return
            val iv = holder.iv
            data ?: return
            when (data.type) {
                1 -> {
                    when (data.typeId) {
                        1 -> {
                            iv.setImageResource(R.drawable.room_bg_lucky_draw)
                        }

                        2 -> {
                            iv.setImageResource(R.drawable.room_bg_right_ferris)
                        }

                        3 -> {
                            // typeId 3 picks a language-specific recharge picture by the user's
                            // language code, with any unknown code using the same picture as
                            // "200".
                            when (UserManager.getInstance().getLanguage()) {
                                "200" -> {
                                    iv.setImageResource(R.drawable.new_recharge_en)
                                }

                                "300" -> {
                                    iv.setImageResource(R.drawable.new_recharge_ar)
                                }

                                "400" -> {
                                    iv.setImageResource(R.drawable.new_recharge_tr)
                                }

                                "500" -> {
                                    iv.setImageResource(R.drawable.new_recharge_fa)
                                }

                                else -> {
                                    iv.setImageResource(R.drawable.new_recharge_en)
                                }
                            }
                        }

                        4 -> {
                            iv.setImageResource(R.drawable.room_bg_active)
                        }
                    }
                }

                else -> {
                    // The stored path is turned into a full URL before loading.
                    ImageUtil.displayStaticImage(
                        holder.iv,
                        UrlManager.getRealHeadPath(data.img)
                    )
                }
            }

        }

    }

    /**
     * Holds the single image view of room_item_right_banner.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv: NiceImageView = view.findViewById(R.id.iv)
    }

    /**
     * Main-looper handler, so the posted task runs on the UI thread; onDestroy clears it.
     */
    private val handler = MyHandler(Looper.getMainLooper(), this);
    private val task = Runnable {
    }

    private fun startAutoPlay() {
        // Removing first means repeated calls re-arm one 5-second delay instead of stacking
        // several.
        handler.removeCallbacks(task)
        handler.postDelayed(task, 5000)
    }

    private fun stopAutoPlay() {
        handler.removeCallbacks(task)
    }

    inner class MyHandler(looper: Looper, slice: RoomRightBottomSlice) : Handler(looper) {
        /**
         * Holds the slice only weakly.
         */
        private var mSlice: WeakReference<RoomRightBottomSlice>? = null

        init {
            mSlice = WeakReference(slice)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }

    }

    /******************** 显示首次引导 ********************/
    @SuppressLint("CheckResult")
    private fun initGuide() {
        // Game-mic rooms show no guides.
        if (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_GAME) {
            return
        }
        mTopUpGuideTimer?.cancel()
        mTopUpGuideTimer = RxTimer()//充金币引导
        // After 2.5 s, shows the top-up guide only when the stored top-up value is exactly 1 and
        // it has not been shown before.
        mTopUpGuideTimer?.timer(2500L) {
            val recTopUpCoin = SPUtils.getInstance().getInt("firstInstallGuideGameTopUp", 0)
            val showGuide =
                SPUtils.getInstance().getBoolean("firstInstallGuideGameTopUpShow", false)
            if (recTopUpCoin == 1 && !showGuide) {
                isShowTopUpGuide = true
                val content = ResourceHelper.getString(R.string.go_play_games_and_win_more_coins)
                showPopup(content, true, R.drawable.room_top_up_coin_guide)

            }
        }

        mGameGuideTimer?.cancel()
        mGameGuideTimer = RxTimer()//玩游戏赢金币引导
        // After 10 s, shows the play-games guide unless the top-up guide already showed in this
        // instance or the game guide was already marked as seen.
        mGameGuideTimer?.timer(10000L) {
            if (!isShowTopUpGuide) {
                val isGuided = SPUtils.getInstance().getBoolean("firstInstallGuideGame", false)
                if (!isGuided) {
                    val content = ResourceHelper.getString(R.string.play_games_win_gold_coins)
                    showPopup(content, false, R.drawable.room_play_game_guide)
                }
            }
        }
    }

    private fun showPopup(content: String, firstTopUp: Boolean, resId: Int) {
        // Timers can fire after the screen closes, so nothing is shown without the game button or
        // a live activity.
        if (gameIv == null || activity == null || activity.isDestroyed || activity.isFinishing)
            return
        // Flags are written before anything is shown, so each guide is spent even if it is
        // dismissed at once: top-up moves its value from 1 to 2 and sets its shown flag, and the
        // game guide sets its seen flag.
        if (firstTopUp) {
            SPUtils.getInstance().put("firstInstallGuideGameTopUp", 2)
            SPUtils.getInstance().put("firstInstallGuideGameTopUpShow", true)
        } else {
            SPUtils.getInstance().put("firstInstallGuideGame", true)
        }

        mGuideContainer = findViewById(R.id.top_up_coin_first_guide_root)
        val icon = findViewById<ImageView>(R.id.icon)
        val title = findViewById<TextView>(R.id.title)
        val contentTv = findViewById<TextView>(R.id.content)

        mGuideContainer?.run {
            visible()
        }
        icon?.setImageResource(resId)
        if (firstTopUp) {
            // The title is only used by the top-up guide.
            title.visible()
        } else {
            title.gone()
        }
        contentTv?.text = content


        // Bobs the popup from 4 dp up to 4 dp down and back every 2 seconds, forever, until it is
        // cancelled.
        val yOff = 4f.dp2px().toFloat()
        val oa = ObjectAnimator.ofFloat(mGuideContainer, "translationY", -yOff, yOff, -yOff)
        oa.duration = 2000L
        oa.repeatCount = ValueAnimator.INFINITE
        oa.interpolator = AccelerateDecelerateInterpolator()
        oa.start()
        mGuideAnim = oa

        // A tap on the popup hides it and stops the animation; taps within 1000 ms of the last one
        // are ignored.
        mGuideContainer?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view) {
                    mGuideAnim?.cancel()
                    mGuideContainer?.gone()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toggleRoomMode(data: MasterChangeRoomTypeData?) {
        // A room mode switch re-applies game visibility and drops any open guide popup.
        reset()
        mGuideContainer?.run { gone() }
    }

    private fun reset() {
        gameIv?.run {
            // The game button is hidden in game rooms and shown otherwise.
            if (KtUtils.isGame()) gone() else visible()
            (parent as? View)?.visibility = visibility // its word goes with it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: CloseRoomDressUpEvent?) {
        // Closing the dress-up screen shows this slice again; opening it hides the slice.
        show(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun open(event: OpenRoomDressUpEvent?) {
        hide(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disActive(message: RoomActiveDisMessage?) {
        // Clearing the state first means a failed refetch still leaves a host's next tap on the
        // activity entry going to the create screen.
        activeState = 0
        getActiveInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun endActive(message: RoomActiveEndMessage?) {
        getActiveInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActive(message: RoomCreateActiveMessage?) {
        getActiveInfo()
    }

    ////////////////////////////////////////////////////////视频连线显示//////////////////////////////////////////////////////////////////////////////////

    private fun showOpenVideoApplyDialog() {
        // The offer to open the video line is only shown when no PK is waiting, running or ending;
        // otherwise the tap does nothing.
        if (AudioRoomManager.getInstance().pkState != AudioRoomManager.STATE_PK_WAIT && AudioRoomManager.getInstance().pkState != AudioRoomManager.STATE_PK_START
            && AudioRoomManager.getInstance().pkState != AudioRoomManager.STATE_PK_END
        ) {
            val dialog = TwoButtonBottomDialog()
            dialog.arguments = bundleOf(
                "title" to ResourceHelper.getString(R.string.whether_to_enable_join_the_live_chat),
                "describe" to ResourceHelper.getString(R.string.chat_online_with_up_to_viewers),
                "confirm" to ResourceHelper.getString(R.string.turn_on)
            )
            // Confirming sends the open request; the picker then opens from its success callback.
            dialog.setListener {
                // 房主开启视频连线
                changeVideoApply()
            }
            dialog.show(activity.supportFragmentManager, "VideoApplyDialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptVideoApplyMicModelChange(change: VideoApplyMicModelChange?) {
        if (change != null) {
            // Stores the new mic model before the layout reads it.
            AudioRoomManager.getInstance().setVideoApplyMicModel(change.videoApplyMicModel)
            setVideoApplyLayout()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomVideoApplyMicModelSwitchMessage(message: RoomVideoApplyMicModelSwitchMessage?) {
        LogUtils.dTag(
            RoomRightBottomSlice::class.java.simpleName,
            "视频连线是否开启:${message?.videoApplyMicSwitch}"
        )
        setVideoApplyLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkClose(event: VideoPkCloseEvent) {
        // Each PK and live change below only redraws the apply button from the current room state.
        setVideoApplyLayout()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkOver(event: VideoPkOverEvent) {
        setVideoApplyLayout()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedLocalHostSendPKInviteEvent(event: LocalHostSendPKInviteEvent) {
        setVideoApplyLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedLocalHostCancelPKInviteEvent(event: LocalHostCancelPKInviteEvent) {
        setVideoApplyLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedAgreeVideoPkInvite(event: AgreeVideoPkInviteEvent) {
        setVideoApplyLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openLive(event: OpenLiveEvent?) {
        LogUtils.dTag(RoomRightBottomSlice::class.java.simpleName, "开启直播，OpenLiveEvent")
        setVideoApplyLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeLive(event: CloseLiveEvent?) {
        LogUtils.dTag(RoomRightBottomSlice::class.java.simpleName, "关闭直播，CloseLiveEvent")
        setVideoApplyLayout()
    }

    /*
    显示申请上麦、观众连线、连线中
     */
    private fun setVideoApplyLayout(){
        // With the feature off, the method returns before touching visibility or margins, so the
        // views keep their layout state.
        if (!AudioRoomManager.getInstance().enableVideoApply()) {
            LogUtils.dTag(
                RoomRightBottomSlice::class.java.simpleName,
                "未开启视频连线功能")
            return
        }
        // Only live rooms show the button, and a running or waiting PK hides it.
        if (AudioRoomManager.getInstance().isLiveRoom) {
            if (AudioRoomManager.getInstance().isPKing ||
                AudioRoomManager.getInstance().pkState == AudioRoomManager.STATE_PK_WAIT) {
                //隐藏申请按钮
                applyLayout.gone()
            } else {
                // Open line: the queue count shows in mic-model mode and a plain icon otherwise,
                // and hosts see the text label while others see the apply icon. Closed line: only
                // the host sees the button, with icon and label, as the way to open it.
                if (AudioRoomManager.getInstance().isOpenVideoApply) {
                    //显示申请上麦
                    applyLayout.visible()
                    //显示连线中ui
                    if (AudioRoomManager.getInstance().isVideoApplyMicModel) {
                        applyCountLayout.visible()
                        applyCountIv.gone()
                    } else {
                        applyCountLayout.gone()
                        applyCountIv.visible()
                    }

                    if (AudioRoomManager.getInstance().isHost) {
                        applyTv.visible()
                        applyIcon.gone()
                    } else {
                        applyTv.gone()
                        applyIcon.visible()
                    }
                } else {
                    //关闭显示图标，主播显示，观众和管理不显示
                    if (AudioRoomManager.getInstance().isHost) {
                        applyLayout.visible()
                        applyCountIv.visible()
                        applyTv.visible()
                        applyCountLayout.gone()
                        applyIcon.gone()
                    }
                    //观众和管理不显示
                    else applyLayout.gone()

                }
            }
        } else applyLayout.gone()
        (applyIcon?.parent as? View)?.visibility = applyIcon?.visibility ?: View.GONE // its word goes with it
        // the co-host column (60dp, 14dp from the end) reaches down past the chip and the banner: they stand beside it
        val besideCoHosts = if (KtUtils.isVideoLineOpen()) 70f.dp2px() else 0
        // set anew, not just relaid: a laid-out view keeps the end margin it resolved before
        listOf(applyLayout, viewPager).forEach { it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply { marginEnd = besideCoHosts } }
    }
}
