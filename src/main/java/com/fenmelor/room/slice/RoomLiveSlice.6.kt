package com.fenmelor.room.slice

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.live.LiveRoomManager
import com.fenmelor.base.CloseLiveEvent
import com.fenmelor.base.LocalHostCancelPKInviteEvent
import com.fenmelor.base.LocalHostSendPKInviteEvent
import com.fenmelor.base.PreviewCloseEvent
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.dialog.FindPkOpponentsDialog
import com.fenmelor.room.utils.RoomGameUtil
import com.fenmelor.room.view.GiftAnimation
import com.fenmelor.room.view.GiftTimeAnimation
import com.fenmelor.util.CountDown
import com.fenmelor.util.VideoPkErrorToast
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.staticbean.TagItemBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.processClick
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.dialog.TwoButtonLeftRightBottomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class RoomLiveSlice : BaseSlice<RoomActivity>() {
    private var close: ImageView? = null
    private var switchCamera: ImageView? = null
    private var openLive: TextView? = null
    private var stopLive: TextView? = null
    private var roomTitle: EditText? = null
    private var roomAvatar: ImageView? = null

    private var type = 0

    protected var state = 1
    private var avatarFile: File? = null
    var isFrontCamera = true

    private var currentTag: TagItemBean? = null
    var pkBinding: LayoutVideoLivePkBinding? = null
    var countDownTimer: CountDown? = null
    private var binding: LayoutLiveHostLeaveBinding? = null
    private var giftAnimation: GiftAnimation? = null
    private var giftTimeAnimation: GiftTimeAnimation? = null

    fun showSoundChangeTip(callback: () -> Unit) {
        val activity = activity ?: return
        // With no PK opponent nickname, no dialog is shown.
        val nickname =
            AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.pkRoomInfo?.nickName?.let { it } ?: return

        val dialog = TwoButtonLeftRightBottomDialog(activity)
        // The tip and the confirm label both follow the current side-sound setting. The callback
        // does the toggling.
        dialog.setContent(
            ResourceHelper.format(
                if (AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound) R.string.sound_open_tip else
                    R.string.sound_close_tip, nickname
            )
        )
            .setCancel(R.string.cancel) { dialog.dismiss() }.setSure(if (AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound) R.string.turn_on else R.string.close) { callback.invoke() }
            .show()
    }

    fun startCountDownTime(time: Long) {
        LogUtils.eTag("VideoLivePK", "开始倒计时：time:$time")
        // One timer and listener are built once and reused; later calls only restart it with a new
        // duration. The listener reads state on every tick, so the label it updates follows the
        // state at tick time, not at start.
        if (countDownTimer == null) {
            countDownTimer = CountDown()
            countDownTimer!!.setListener(object : CountDown.TickListener {
                override fun onStart() {
                    LogUtils.eTag("VideoLivePK", "setCountDownTime----onStart")
                }

                override fun onTick(millisUntilFinished: Long) {
                    // A label is only written while it is visible, so hidden labels keep their old
                    // text.
                    if (state == 4) {
                        if (pkBinding?.textView5?.visibility == View.VISIBLE) {
                            pkBinding?.textView5?.text = DateTimeUtils.secToTime2(millisUntilFinished)
                        }
                    } else if (state == 6) {
                        if (pkBinding?.textView6?.visibility == View.VISIBLE) {
                            pkBinding?.textView6?.text = (millisUntilFinished / 1000).toInt().toString() + "s"
                        }
                    } else if (state == 8 || state == 7) {
                        if (pkBinding?.textView1?.visibility == View.VISIBLE) {
                            pkBinding?.textView1?.text =
                                ResourceHelper.getString(R.string.finish_pk) + "(" + (millisUntilFinished / 1000).toInt() + ")"
                        }
                    }
                }

                override fun onFinish() {
                    LogUtils.eTag("VideoLivePK", "setCountDownTime----onFinish")
                    // In states 4 and 6 the final text is written and the reference dropped, so
                    // the next start builds a new timer. In 7 and 8 the room returns to normal
                    // instead.
                    when (state) {
                        4 -> {
                            pkBinding?.textView5?.text = "00:00"
                            if (countDownTimer != null) {
                                countDownTimer!!.cancel()
                            }
                            countDownTimer = null
                        }
                        6 -> {
                            pkBinding?.textView6?.text = "0s"
                            if (countDownTimer != null) {
                                countDownTimer!!.cancel()
                            }
                            countDownTimer = null
                        }
                        7, 8 -> {
                            setLiveNormal()
                        }
                    }
                }
            })
        }
        // Time is in milliseconds with 1 s ticks. For 90000, state 6 shows "90s" and states 7/8
        // show the finish text with "(90)". Integer division truncates, so 1500 ms shows "1s".
        countDownTimer?.setMillisInFuture(time)
        countDownTimer?.setInterval(1000)
        countDownTimer?.start()
    }


    /**
     * Stopping before starting keeps one run at a time. When no animation is set, nothing happens.
     */
    private fun startGiftAnimation(callback: Runnable, delayMillis: Long) {
        if (giftAnimation != null) {
            giftAnimation!!.stop()
        }
        if (giftAnimation != null) {
            giftAnimation!!.start(callback, delayMillis)
        }
    }

    private fun startGiftTimeAnimation(callback: Runnable, delayMillis: Long) {
        if (giftTimeAnimation != null) {
            giftTimeAnimation!!.stop()
        }
        if (giftTimeAnimation != null) {
            giftTimeAnimation!!.start(callback, delayMillis)
        }
    }

    private fun stopGiftAnimation() {
        if (giftAnimation != null) {
            giftAnimation!!.stop()
        }
        if (giftTimeAnimation != null) {
            giftTimeAnimation!!.stop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeLive(event: CloseLiveEvent) {
        LogUtils.eTag("RoomVideoLive", "" + this::class.java.simpleName + "-----CloseLiveEvent")
        setNotStartView()
    }

    override fun initData() {
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice initData")
        initView()
        initTagView()
        registerEvent()
        // Each click is ignored when it follows the previous one within a second
        close?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v) { stopPreview() }
            }
        }
        openLive?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v) { startLive() }
            }
        }
        stopLive?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view) { stopLive() }
            }
        }
        roomAvatar?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v) { selectAvatar() }
            }
        }
        switchCamera?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v) { switchCameraFacing() }
            }
        }

        roomTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The live button is enabled only for a non-empty title; whitespace still counts
                // as text.
                openLive?.isEnabled = !s?.toString().isNullOrEmpty()
            }
        })
        activity?.let {
            AudioRoomManager.getInstance().roomInfoLiveData.observe(it, object : Observer<RoomInfoBean?> {
                override fun onChanged(roomInfoBean: RoomInfoBean?) {
                    LogUtils.eTag("VideoLivePK", "-------------roomInfoLiveData,接收刷新了的房间信息:$roomInfoBean")
                    resetUi()
                    setLiveState()
                }
            })
        }
        // A PK already running when the slice starts is rejoined, but only by the host and only
        // when PK state is present.
        if (AudioRoomManager.getInstance().isPKing) {
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean.videoPkStateBean
            if (videoPkStateBean != null && AudioRoomManager.getInstance().isHost) {
                // Tokens are keyed "roomId_userId". The local key uses this room and user. The
                // opponent key uses the other side's room and user: a sender reads
                // receiveRoomId_receiver, a receiver reads sendRoomId_sender. For example,
                // opponent room 200 and user 7 give "200_7".
                LiveRoomManager.getInstance().startLivePk(
                    AudioRoomManager.getInstance().roomId.toString(),
                    videoPkStateBean.getAgoraTokens()
                        .get(AudioRoomManager.getInstance().roomId.toString() + "_" + UserManager.getInstance().userId),
                    0,
                    if (videoPkStateBean.isSender) videoPkStateBean.receiveRoomId.toString() else videoPkStateBean.sendRoomId.toString(),
                    videoPkStateBean.getAgoraTokens()
                        .get("" + (if (videoPkStateBean.isSender) videoPkStateBean.receiveRoomId else videoPkStateBean.sendRoomId) + "_" + (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender)),
                    UserManager.getInstance().userId.toInt()
                )
            }
        }
        // LiveData also hands its current value to a newly active observer, so these may run twice
        // at start.
        resetUi()
        setLiveState()
    }


    /**
     * The timer, the SVGA view and the gift animations are all stopped before the base teardown.
     */
    override fun onDestroy() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
        if (pkBinding?.svgaImageView2 != null) {
            pkBinding?.svgaImageView2!!.f()
        }
        stopGiftAnimation()
        super.onDestroy()
    }

    private fun startLive() {
        val util = RoomGameUtil
        // Going live is allowed only when no room game is running or ready. The state moves to 3
        // before the start call.
        if (util.gameState != RoomGameUtil.STATE_GAME_RUN && util.gameState != RoomGameUtil.STATE_GAME_READY) {
            setState(3)
            val title = roomTitle?.text?.toString() ?: ""
            // With no tag chosen, the room's existing tag id is used.
            val tagId: Long = currentTag?.id?.toLong() ?: AudioRoomManager.getInstance().roomInfoBean.roomTagId.toLong()
            if (AppUtils.isContextValid(activity)) {
                // Dropping the reference makes the next startCountDownTime build a fresh timer and
                // listener.
                countDownTimer = null
                AudioRoomManager.getInstance().startLive(activity, title, tagId.toInt(), isFrontCamera)
                // The avatar is uploaded only when one was picked. Success and error are both
                // ignored.
                avatarFile?.let {
                    if (it.isFile) {
                        it.exists()
                    }
                    RoomRequest.setRoomHeadPic(
                        AudioRoomManager.getInstance().roomId,
                        avatarFile,
                        object : RequestCallback<Any?>() {
                            override fun onSuccess(data: Any?) {
                            }

                            override fun onError(e: ApiException?) {
                            }
                        })
                }
            }
            return
        }
        // Going live is not allowed while a room game is running or getting ready
        ToastUtils.showShort(ResourceHelper.getString(R.string.room_live_gaming_tip))
        stopPreview()
    }

    private fun startPKAnim() {
        if (pkBinding != null) {
            pkBinding?.svgaImageView1?.visible()
        }
        if (pkBinding?.svgaImageView1 != null) {
            pkBinding?.svgaImageView1!!.m("pk_svga/pk_start.svga")
        }
    }


    internal fun startRandomPk() {
        LogUtils.eTag("VideoLivePK", "startRandomPk")
        LoadingDialog.getInstance(activity).show()
        //发送PK请求通知
        EventBus.getDefault().post(LocalHostSendPKInviteEvent())
        RoomRequest.getUserSendRandomPkInvite(object : RequestCallback<Int?>() {
            override fun onError(e: ApiException?) {
                LoadingDialog.getInstance(activity).dismiss()
                EventBus.getDefault().post(LocalHostCancelPKInviteEvent())
                e?.let { VideoPkErrorToast.showPkError(it.code) }
            }

            override fun onSuccess(data: Int?) {
                LoadingDialog.getInstance(activity).dismiss()
                FindPkOpponentsDialog(activity!!).showDialog(15)
            }
        })
    }

    /**
     * The timer is cancelled but still referenced, so a later start reuses it. When type is 1 the
     * slice hides; otherwise the state moves to 9.
     */
    internal fun stopPreview() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        EventBus.getDefault().post(PreviewCloseEvent())
        LiveRoomManager.getInstance().enableLocalVideo(false)
        if (type == 1) {
            hide()
        } else {
            setState(9)
        }
    }

    internal fun stopLive() {
        // Only state 2 can be stopped here; in any other state this does nothing.
        if (state == 2) {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            countDownTimer = null
            setState(1)
        }
    }
}
