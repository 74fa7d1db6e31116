/*
 * A side menu dialog that fills the screen height at the end edge, or the start edge in
 * right-to-left layouts. When data loads, it asks NewRechargeRewardHelper for recharge rewards,
 * fills a list of room actions, and fetches the room's activity info. The list header is a
 * RoomRightHeadView with activity, recharge, ferris wheel, lucky and music entries. loadInfo turns
 * the activity state into header text, a countdown and activeState, which the activity tap then
 * reads. Activity info is fetched again on EventBus activity messages and on room id changes.
 * headView is created in initView, and every callback that touches it relies on that.
 */
package com.fenmelor.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.active.activity.ActiveInfoActivity
import com.fenmelor.active.activity.CreateActiveActivity
import com.fenmelor.base.MusicStateEvent
import com.fenmelor.databinding.RoomDialogRightBinding
import com.fenmelor.databinding.RoomItemRightWeekStarBinding
import com.fenmelor.ferris.FerrisWheelDialogFragment
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.room.R
import com.fenmelor.room.fragment.LuckyDialogFragment
import com.fenmelor.room.slice.RoomMusicSlice
import com.fenmelor.room.view.RoomRightHeadView
import com.fenmelor.user.view.NewRechargeRewardDialog
import com.fenmelor.util.CountDown
import com.fenmelor.util.NewRechargeRewardHelper
import com.lee.module_base.api.bean.active.ActiveInfoBean
import com.lee.module_base.api.bean.room.RoomActionBean
import com.lee.module_base.api.request.ActiveRequest
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.adapter.BaseBindingAdapter
import com.lee.module_base.base.event.BaseEvent
import com.lee.module_base.base.event.EventKey
import com.lee.module_base.base.fragment.BaseBindingDialogFragment
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveDisMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveEndMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomCreateActiveMessage
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.EventBusUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.MusicManager
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.showAllowingStateLoss
import com.lee.module_base.view.dialog.TwoButtonDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomRightDialog : BaseBindingDialogFragment<RoomDialogRightBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.room_dialog_right
    }

    /**
     * Room id taken from the last successful activity info. It is passed to ActiveInfoActivity and
     * compared with the observed room id. It stays 0 until the first response arrives.
     */
    var roomID = 0L


    private val adapter = RoomWeekStarAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            var uri = data[position].uri
            WebViewActivity.start(activity, uri)
        }
    }

    /**
     * Created lazily by countDown and kept, so a later reward result reuses the same timer object.
     */
    private var rxTimer: RxTimer? = null

    lateinit var headView: RoomRightHeadView

    private var countDownTimer: CountDown? = null
    /**
     * Holds the server activityState, which loadInfo and disActive reset to 0 once an activity has
     * ended. For a host at level 10 or above, 0 opens the create screen and any other value opens
     * the info screen.
     */
    private var activeState = 0
    /**
     * Kept after the first tap, so later taps show the same LuckyDialogFragment instance again.
     */
    private var luckyDialogFragment: LuckyDialogFragment? = null

    private fun countDown() {
        if (rxTimer == null) {
            rxTimer = RxTimer()
        }
        // The stamp is treated as an absolute deadline in epoch milliseconds, since the current
        // time is subtracted from it to get the remaining time.
        var stamp = NewRechargeRewardHelper.getStamp()
        var delay = stamp - System.currentTimeMillis()
        // The remaining time is worked out once and then lowered by 1000 ms per tick, not re-read
        // from the clock. With no initial delay the first tick already subtracts a second: a stamp
        // 65,000 ms ahead first shows 64,000 ms. At zero or below, the recharge entry is hidden
        // and the timer stops. It lives as long as the menu: the list's reload (setNewData) takes the
        // head view off the window and back, which would end a timer bound to the view.
        rxTimer?.interval(this, 0, 1000) { aLong ->
            delay -= 1000
            val secToTime: String = DateTimeUtils.secToTime2(delay)
            headView.changeRechargeCountDown(secToTime)
            if (delay <= 0) {
                headView.changeChargeVisible(false)
                rxTimer?.cancel()
            }

        }

    }

    /**
     * A room id of -1 means there is no room, so nothing is requested. On error the header is left
     * as it was and only the code is logged.
     */
    private fun getActiveInfo() {
        val roomId = AudioRoomManager.getInstance().roomId
        if (roomId == -1L) {
            return
        }
        ActiveRequest.getRoomActiveInfo(
            roomId, object : RequestCallback<ActiveInfoBean>() {
                override fun onError(e: ApiException) {
                    LogUtils.i("活动" + " onError = " + e.code)

                }

                override fun onSuccess(bean: ActiveInfoBean?) {
                    if (bean != null) {
                        roomID = bean.roomId
                        activeState = bean.activityState
                        // loadInfo runs before the visibility check below, so an expired state 3
                        // or a state 4 has already reset activeState to 0 and hides the entry for
                        // non-hosts.
                        loadInfo(bean)
                        // Hosts always see the activity entry. Non-hosts see it only when
                        // activeState, as left by loadInfo, is above zero.
                        if (!AudioRoomManager.getInstance().isHost && activeState <= 0) {
                            headView.changeActiveVisible(false)

                        } else {
                            headView.changeActiveVisible(true)

                        }
                    } else {
                        // A null body means the room has no activity, so only hosts see the entry,
                        // labelled with the create text.
                        if (AudioRoomManager.getInstance().isHost) {
                            headView.changeActiveVisible(true)
                        } else {
                            headView.changeActiveVisible(false)
                        }
                        headView.changeActiveCountDown(
                            ResourceHelper.getString(R.string.text_create_active)
                        )
                    }

                }
            }
        )
    }

    private fun initHeadView() {
        context?.let {
            headView = RoomRightHeadView(it)
                .apply {
                    setActiveClick {
                        // Hosts below level 10 get a notice with a single confirm button, because
                        // cancelGone removes the other one. At level 10 or above, the route
                        // depends on activeState. Non-hosts always open the info screen for
                        // roomID.
                        val level =
                            UserManager.getInstance().getUserBean().levelInfoBean.level
                        if (AudioRoomManager.getInstance().isHost) {

                            if (level < 10) {
                                TwoButtonDialog(it).setContent(
                                    ResourceHelper.getString(R.string.text_create_active_level)
                                )
                                    .setSure(R.string.sure) {

                                    }
                                    .cancelGone().show()
                            } else {
                                if (activeState == 0) {
                                    CreateActiveActivity.jump(activity)

                                } else {
                                    ActiveInfoActivity.start(activity, roomID)
                                }
                            }
                        } else {
                            ActiveInfoActivity.start(activity, roomID)

                        }
                    }
                    setRechargeClick {
                        // Repeat taps that come too fast are dropped, so two reward dialogs are
                        // not stacked.
                        if (AppUtils.isFastDoubleClick()) return@setRechargeClick
                        val instance = NewRechargeRewardDialog.instance()
                        instance.show(childFragmentManager, "RightSliceRecharge")
                    }
                    setFerrisClick {
                        if (AppUtils.isFastDoubleClick()) return@setFerrisClick
                        var ferrisWheelDialogFragment = FerrisWheelDialogFragment()
                        // showAllowingStateLoss lets the dialog be shown even if the fragment
                        // state was already saved.
                        ferrisWheelDialogFragment.showAllowingStateLoss(
                            childFragmentManager,
                            "ferris"
                        )
                    }

                    setLuckyClick {
                        if (AppUtils.isFastDoubleClick()) return@setLuckyClick
                        if (luckyDialogFragment == null) {
                            luckyDialogFragment = LuckyDialogFragment()
                        }
                        luckyDialogFragment?.show(
                            childFragmentManager, "lucky"
                        )
                    }

                    setMusicClick {
                        if (AppUtils.isFastDoubleClick()) return@setMusicClick
                        // 1012 asks the room to show the given slice
                        EventBus.getDefault().post(
                            BaseEvent(
                                EventKey.EVENT_CREATE_ROOM_DIALOG,
                                RoomMusicSlice::class.java
                            )
                        )
                        // The menu closes once the event is posted, so the music slice takes its
                        // place.
                        dismissAllowingStateLoss()
                    }
                }
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // The argument 1 tags this check as coming from the menu. The reward observer in
        // initObservable reacts only to results carrying that tag.
        NewRechargeRewardHelper.checkNewRechargeReward(1)
        RoomRequest.loadAction(
            0, object : RequestCallback<List<RoomActionBean>>() {
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(bean: List<RoomActionBean>?) {
                    // The response can arrive after the host activity has finished or been
                    // destroyed, and then the list is not touched.
                    if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                        return
                    } else {
                        adapter.setNewData(bean)
                    }

                }
            }
        )
        getActiveInfo()
    }


    override fun initObservable() {
        super.initObservable()
        EventBusUtils.register(this)
        // The observer is bound to this fragment's lifecycle and stops when the fragment is
        // destroyed.
        NewRechargeRewardHelper.getRewardListLiveData().observe(this) { result ->
            result.awardBeans?.let {
                // Only the rewards this menu asked for (from 1, initData) start the recharge countdown
                // here: the room's own check (from 0) came before the menu observed, and the bus hands
                // an observer no earlier value.
                if (it.isNotEmpty() && result.from == 1) {
                    showRechargeReward()
                }
            }
        }
        AudioRoomManager.getInstance().roomIdObserve.observe(this) {
            // Info is fetched again when the room id is null or differs from the last roomID.
            // Because roomID starts at 0, the first real id emitted always triggers a fetch.
            if (it == null || this.roomID != it) {
                getActiveInfo()
            }
        }
    }

    private fun showRechargeReward() {
        // While the recharge entry is visible, its countdown is already running, so a second
        // reward result does not start another one.
        if (headView.getRechargeVisible()) {
            return
        }
        headView.changeChargeVisible(true)
        countDown()
    }

    override fun initView() {
        super.initView()
        context?.let {
            RxViewUtils.setOnClickListeners(binding.imageView) {
                dismissAllowingStateLoss()
            }

            binding.menuList.layoutManager = LinearLayoutManager(context)
            initHeadView()
            adapter.addHeaderView(headView)
            binding.menuList.adapter = adapter
            // The music entry starts visible only while MusicManager reports playing. openMusic
            // keeps it in step afterwards.
            headView.changeMusicVisible(MusicManager.playState == MusicManager.PLAY_STATE_PLAY)

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The dialog sits on the end edge, mirrored in right-to-left layouts. Its width wraps the
        // menu and its height fills the screen.
        setGravity(if (AppUtils.isRTL()) Gravity.START else Gravity.END)
        setBgFloat(0f)

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        return super.onCreateDialog(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in initObservable, so the subscribers below stop
        // receiving events once the fragment is destroyed.
        EventBusUtils.unregister(this)
    }

    private fun loadInfo(bean: ActiveInfoBean) {


        // States 1 and 2 show the activity title. activeState keeps the nonzero value, so a host
        // tap opens the info screen.
        if (bean.activityState == 1 || bean.activityState == 2) {

            headView.changeActiveCountDown(
                bean.activityTitle
            )

        } else if (bean.activityState == 3) {
            // 倒计时时间

            val time: Long = bean.overTime

            // The remaining time is taken from the server's overTime. Anything at or under 500 ms
            // counts as already ended. For example, an overTime 400 ms ahead resets activeState to
            // 0 and hides the entry for non-hosts.
            val lastTime: Long = time - System.currentTimeMillis()
            if (lastTime <= 500) {
                if (!AudioRoomManager.getInstance().isHost) {
                    headView.changeActiveVisible(false)
                }
                activeState = 0
            } else {
                // The CountDown instance is reused across fetches and given the fresh remaining
                // time each time, ticking once per second.
                if (this.countDownTimer == null) {
                    this.countDownTimer = CountDown()
                }
                countDownTimer?.setMillisInFuture(lastTime)
                countDownTimer?.setInterval(1000)
                countDownTimer?.start()
                countDownTimer?.setListener(object : CountDown.TickListener {
                    override fun onStart() {
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        headView.changeActiveCountDown(DateTimeUtils.secToTime(millisUntilFinished))

                    }

                    // At the end, a host's text ends up as the create text and a non-host loses
                    // the entry. activeState 0 then sends the next host tap to the create screen.
                    override fun onFinish() {
                        headView.changeActiveCountDown(
                            ResourceHelper.getString(R.string.text_create_active_end)
                        )
                        if (!AudioRoomManager.getInstance().isHost) {
                            headView.changeActiveVisible(false)
                        } else {
                            headView.changeActiveCountDown(
                                ResourceHelper.getString(R.string.text_create_active)
                            )
                        }
                        activeState = 0
                    }
                })
            }

        } else if (bean.activityState == 4) {

            // State 4 is handled like an expired state 3: non-hosts lose the entry, and
            // activeState drops to 0.
            if (!AudioRoomManager.getInstance().isHost) {
                headView.changeActiveVisible(false)
            }
            activeState = 0
        } else {
            // Any other state, 0 for example, shows the create text and leaves activeState as the
            // server gave it.
            headView.changeActiveCountDown(
                ResourceHelper.getString(R.string.text_create_active)
            )
        }
    }

    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        // The slide-in animation matches the side the dialog sits on: from the left in
        // right-to-left layouts, from the right otherwise.
        if (AppUtils.isRTL())
            lp.windowAnimations = R.style.LeftEnterDialogAnimation
        else lp.windowAnimations = R.style.RightEnterDialogAnimation
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disActive(message: RoomActiveDisMessage) {
        // activeState is cleared before fetching again, so even if the fetch fails a host tap goes
        // to the create screen.
        activeState = 0
        getActiveInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun endActive(message: RoomActiveEndMessage) {
        getActiveInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActive(message: RoomCreateActiveMessage) {
        getActiveInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openMusic(event: MusicStateEvent) {
        // This keeps the music entry in step with playback, shown only while the new state is
        // playing.
        headView.changeMusicVisible(event.state == MusicManager.PLAY_STATE_PLAY)
    }

    /**
     * Binds each RoomActionBean to a row showing its image with rounded corners. Taps on rows are
     * handled by the listener set on the fragment's adapter.
     */
    class RoomWeekStarAdapter(layoutResId: Int = R.layout.room_item_right_week_star) :
        BaseBindingAdapter<RoomActionBean, RoomItemRightWeekStarBinding>(
            layoutResId
        ) {
        /**
         * Supplies the view-binding factory that the base adapter uses to inflate each row.
         */
        override val inflate: (LayoutInflater, ViewGroup, Boolean) -> RoomItemRightWeekStarBinding get() {
            return { layoutInflater: LayoutInflater, viewGroup: ViewGroup, attachToRoot: Boolean ->
                RoomItemRightWeekStarBinding.inflate(
                    layoutInflater, viewGroup, attachToRoot
                )
            }
        }

        override fun convert(
            holder: BaseBindingHolder<RoomItemRightWeekStarBinding>, item: RoomActionBean
        ) {
            holder.viewBinding.apply {
                // The item's image value goes through UrlManager.getRealHeadPath before loading,
                // with a corner radius of 20.
                ImageLoad.displayRoundImg(
                    mContext, imageView, UrlManager.getRealHeadPath(item.image), 20
                )

            }

        }

    }


}
