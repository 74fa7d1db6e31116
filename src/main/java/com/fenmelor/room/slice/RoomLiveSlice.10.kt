package com.fenmelor.room.slice

import android.view.View
import android.widget.FrameLayout
import com.fenmelor.base.RoomLiveStateRefreshEvent
import com.fenmelor.base.VideoEnableEvent
import com.fenmelor.base.VideoPkShareChatAgreeEvent
import com.fenmelor.base.VideoPkShareChatCloseEvent
import com.fenmelor.base.VideoPkShareChatInviteEvent
import com.fenmelor.base.VideoPkShareChatRefundEvent
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.bean.SendGiftBean
import com.fenmelor.room.bean.SoulGemUpDataImageEvent
import com.fenmelor.room.dialog.CommentExchangeDialog
import com.fenmelor.room.utils.EmojiManager
import com.fenmelor.room.view.FlyView
import com.lee.module_base.api.bean.event.RoomLiveMicVolumeEvent
import com.lee.module_base.api.bean.event.RoomMicVolumeEvent
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.widget.UserHeadImage
import com.opensource.svgaplayer.SVGAImageView
import app.live.LiveRoomManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.LinkedBlockingQueue

class RoomLiveSlice : BaseSlice<RoomActivity>() {
    companion object

    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    private var liveContainer: FrameLayout? = null

    private var binding: LayoutLiveHostLeaveBinding? = null
    /**
     * Holds non-fly gifts that are waiting to play.
     */
    private val queue = LinkedBlockingQueue<SendGiftBean>()
    private var isCanLoop = true
    /**
     * While null, every PK view step either skips or returns early.
     */
    var pkBinding: LayoutVideoLivePkBinding? = null

    /**
     * Values set or checked in this file: 1 at start, 4 for a viewer in PK, 6 once the PK time is
     * over but overTime has not passed, 7 for reconnecting, 8 for a 10-second countdown, and 9
     * when the room is live but not started.
     */
    @State
    var state: Int = 1
    /**  是否是前置摄像头 */
    var isFrontCamera: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.layout_live_host_leave
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEmoji(message: RoomChatMessage) {
        if ("RoomFace" == message.messageType) {
            val code = message.message
            try {
                // A code that is not a number, or a failed lookup, throws here. The exception is
                // swallowed, so a bad face message is dropped without any effect.
                val emoj = EmojiManager.getInstance().getEmoj(code.toInt())
                // emojType 1 plays the animated resource. Any other type shows the static picture.
                if (emoj.emojType == 1) {
                    playGifImage(emoj.anim, message.userId.toLong(), message.isAll)
                } else {
                    playGifImage(emoj.emojPic, message.userId.toLong(), message.isAll)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 礼物特效回调
     * @param message 礼物消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverGift(message: SendGiftBean) {
        val resBean =
                StaticResourceManager.getInstance().getGoodsDataById(message.theGiftId)
        if (message.isFlyAnim) {
            val theUserId: Int = message.theUserId
            val fromUserId: Long = message.fromUserId
            var targetView: SVGAImageView? = null
            if (AudioRoomManager.getInstance().userId == theUserId.toLong()) {
                targetView = binding?.svgaImageView1
            }
            var targetHeadView: UserHeadImage? = null
            var startView: SVGAImageView? = null
            if (AudioRoomManager.getInstance().userId == fromUserId) {
                startView = binding?.svgaImageView1
                targetHeadView = binding?.userHeadImage
            }
            // startView is only set when the sender is the room user, and targetView only when the
            // receiver is the room user. Both must match for the flight to run; otherwise a fly
            // gift plays nothing.
            if (startView != null && targetView != null) {
                FlyView(
                        activity,
                        startView,
                        targetView,
                        targetHeadView,
                        message.giftImg
                )
                        .startFly(
                                500
                        ) {
                            // Runs after the 500 ms flight. Without goods data for the gift,
                            // nothing plays after it lands.
                            if (resBean != null) {
                                playGiftImage(
                                        resBean.resource,
                                        message.userId.toLong(),
                                        resBean.time,
                                        message.theGiftId.toLong()
                                )
                            }
                        }
            }
        } else {
            // Every non-fly gift goes into the queue first. While isCanLoop is true, the head of
            // the queue is played, which can be an older gift than this one. While it is false,
            // gifts stay queued.
            queue.add(message) //把消息添加到队列
            if (isCanLoop) {
                val bean = queue.poll()
                if (bean != null) {
                    if (resBean != null) {
                        playGiftImage(
                                bean.giftImg,
                                bean.theUserId.toLong(),
                                resBean.time,
                                bean.theGiftId.toLong()
                        )
                    } else {
                        // No goods data was found for this gift id, so the image plays with a time
                        // of 0.
                        playGiftImage(
                                bean.giftImg,
                                bean.theUserId.toLong(),
                                0,
                                bean.theGiftId.toLong()
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshState(event: RoomLiveStateRefreshEvent?) {
        LogUtils.eTag(
                "RoomVideoLive",
                RoomLiveSlice::class.java.simpleName + "-----refreshState"
        )
        setLiveState()
    }

    /**
     * Rebuilds the video layout. Nothing happens unless this is a live room. If the live has not
     * started, only state 9 is set. The host path checks PK before normal live, and so does the
     * viewer path.
     */
    fun setLiveState() {
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice----setLiveState")
        if (AudioRoomManager.getInstance().isLiveRoom) {
            if (AudioRoomManager.getInstance().isStartLive) {
                if (AudioRoomManager.getInstance().isHost) { //主态视频信息    优先级 暂停直播》PK》普通直播
                    LogUtils.eTag("RoomVideoLive", "RoomLiveSlice----setLiveState 主态")
                    // State 8 enters the PK branch even when isPKing is false.
                    if (AudioRoomManager.getInstance().isPKing || state == 8) {  //PK-主态
                        LogUtils.eTag(
                                "RoomVideoLive",
                                "RoomLiveSlice----setLiveState isPK 主态 state:$state"
                        )
                        // While in state 8, only the 10000 ms countdown starts and no video is set
                        // up.
                        if (state == 8) {
                            startCountDownTime(10000)
                            return
                        }
                        LogUtils.eTag(
                                "RoomVideoLive",
                                "RoomLiveSlice----setLiveState 主态 videoPkStateBean:" + AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
                        )
                        // Skipped when there is no PK state, when pkBinding is null, or when
                        // permission is denied.
                        AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.let { videoPkStateBean ->
                            pkBinding?.let { pkBinding ->
                                requestPermissions { granted ->
                                    if (granted) {
                                        val isLocalVideoPush: Boolean =
                                                AudioRoomManager.getInstance().isLocalVideoPush
                                        val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                                        mLiveRoomManager.startPreviewAndPush(
                                                pkBinding.frameLayout1,
                                                isLocalVideoPush,
                                                AudioRoomManager.getInstance().isOpenTalk,
                                                AudioRoomManager.getInstance().isFrontCamera,
                                                true
                                        )
                                        setLocalPKPushVideo(isLocalVideoPush)
                                        // frameLayout2 shows the opponent: the receiver if this
                                        // side is the sender, otherwise the sender.
                                        mLiveRoomManager.setupVideoCanvas(
                                                pkBinding.frameLayout2,
                                                (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt(),
                                                true,
                                                true
                                        )
                                        setRemotePKPushVideo(
                                                AudioRoomManager.getInstance().isRemoteVideoPush(
                                                        (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt()
                                                )
                                        )
                                        setOtherSoundState(AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound)
                                    }
                                }
                            }
                        }
                    } else { //普通直播-主态

                        //普通直播
                        requestPermissions { granted ->
                            val isLocalVideoPush: Boolean =
                                    AudioRoomManager.getInstance().isLocalVideoPush
                            LogUtils.eTag(
                                    "RoomVideoLive", "RoomLiveSlice----setLiveState 主态,isLocalVideoPush:" + isLocalVideoPush
                            )
                            // When permission is denied, only the log above runs.
                            if (granted) {
                                val isFrontCamera: Boolean =
                                        AudioRoomManager.getInstance().isFrontCamera
                                val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                                mLiveRoomManager.startPreviewAndPush(
                                        liveContainer,
                                        isLocalVideoPush,
                                        AudioRoomManager.getInstance().isOpenTalk,
                                        isFrontCamera,
                                        true
                                )
                                // The preview and push still start, but with local push off the
                                // not-started view is shown over it.
                                if (!isLocalVideoPush) {
                                    setNotStartView()
                                }
                            }
                        }

                    }
                } else { //客态视频信息  暂停直播》PK》普通直播
                    LogUtils.eTag("RoomVideoLive", "RoomLiveSlice----setLiveState 客态")
                    val isRemoteVideoPush: Boolean =
                            AudioRoomManager.getInstance().isRemoteVideoPush
                    val isMuteRemote: Boolean = AudioRoomManager.getInstance().isMuteSound
                    if (AudioRoomManager.getInstance().isPKing) { //PK-客态
                        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice----setLiveState isPK 客态")
                        // The state becomes 4 before the null checks below, so it stays 4 even if
                        // they return.
                        setState(4)
                        LogUtils.eTag(
                                "RoomVideoLive",
                                RoomLiveSlice::class.java.simpleName + " ----- isPK-----setLiveState --是否静音：" + isMuteRemote
                        )
                        val videoPkStateBean: RoomInfoBean.VideoPkStateBean =
                                AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
                                        ?: return
                        val pkBinding: LayoutVideoLivePkBinding = pkBinding ?: return
                        val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                        // For viewers, frameLayout1 shows the sender when isSender is true,
                        // otherwise the receiver. frameLayout2 shows the other side. Both follow
                        // the viewer's mute setting.
                        mLiveRoomManager.setupVideoCanvas(
                                pkBinding.frameLayout1,
                                (if (videoPkStateBean.isSender) videoPkStateBean.sender else videoPkStateBean.receiver).toInt(),
                                true,
                                isMuteRemote
                        )
                        setLocalPKPushVideo(isRemoteVideoPush)
                        mLiveRoomManager.setupVideoCanvas(
                                pkBinding.frameLayout2,
                                (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt(),
                                true,
                                isMuteRemote
                        )
                        setRemotePKPushVideo(
                                AudioRoomManager.getInstance().isRemoteVideoPush(
                                        (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt()
                                )
                        )

                        // Time left is endTime minus now, capped at pkTime. For example, if
                        // endTime is 400000 ms away and pkTime is 300000, the countdown is 300000.
                        val nowTime: Long = System.currentTimeMillis()
                        var countDown: Long = videoPkStateBean.endTime - nowTime
                        if (countDown > videoPkStateBean.pkTime) {
                            countDown = videoPkStateBean.pkTime
                        }

                        // The timeline is endTime, then overTime. After overTime, the PK is
                        // cleared and normal live is restored. Between the two, state 6 counts
                        // down to overTime.
                        if (nowTime >= videoPkStateBean.overTime) {  //惩罚结束
                            AudioRoomManager.getInstance().isPKing = false
                            setLiveNormal()
                        } else if (nowTime >= videoPkStateBean.endTime) { //PK结束
                            setState(6)
                            startCountDownTime(videoPkStateBean.overTime - nowTime)
                            getPKRoomInfo()
                        } else {
                            startCountDownTime(countDown)
                            getPKRoomInfo()
                        }
                        setOtherSoundState(AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound)
                    } else { //普通直播-客态
                        LogUtils.eTag(
                                "RoomVideoLive", RoomLiveSlice::class.java.simpleName + "-----setLiveState--是否静音：" + isMuteRemote + ",是否有视频流:" + isRemoteVideoPush
                        )
                        if (isRemoteVideoPush) {
                            val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                            // The viewer plays the stream of the room's userId from
                            // AudioRoomManager.
                            mLiveRoomManager.setupRemoteVideo(
                                    liveContainer,
                                    AudioRoomManager.getInstance().userId.toInt(),
                                    true,
                                    isMuteRemote
                            )
                        } else {
                            setNotStartView()
                        }
                    }
                }
            } else {
                setState(9)
            }
        }
    }

    override fun show() {
        super.show(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun soulGemUpDataImage(event: SoulGemUpDataImageEvent) {
        val url = event.image
        // The view is hidden first, so a null or empty url leaves no old image showing.
        binding?.imageView2?.visibility = View.GONE
        if (url.isNullOrEmpty()) {
            return
        }
        binding?.imageView2?.visibility = View.VISIBLE
        ImageUtil.displayStaticImage(activity, binding?.imageView2, url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userVolumeChange(event: RoomLiveMicVolumeEvent) {
        // Drives the wave in the normal layout and waveView1 in the PK layout together.
        // RoomMicVolumeEvent below also drives waveView1.
        if (event.volume > 0) {
            binding?.waveView?.start()
            pkBinding?.waveView1?.start()
        } else {
            binding?.waveView?.stop()
            pkBinding?.waveView1?.stop()
        }
    }

    /**
     * 视频卡顿 -- 本地开关状态回调
     * true  -- 开启，否则 false
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoEnable(event: VideoEnableEvent?) {
        // Ignored unless the room is live and has started.
        if (AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isStartLive) {
            LogUtils.eTag(
                    "RoomVideoLive",
                    RoomLiveSlice::class.java.simpleName + "-----VideoEnableEvent：" + event?.enable + "----isPking:" + AudioRoomManager.getInstance().isPKing
            )
            // While reconnecting, the whole layout is rebuilt instead of only toggling video.
            if (state == 7) { //正在重连
                setLiveState()
                return
            }
            if (AudioRoomManager.getInstance().isPKing) {  //pk态
                // Local push counts as off while the live is in the background.
                val isLocalVideoPush: Boolean =
                        AudioRoomManager.getInstance().isLocalVideoPush && !AudioRoomManager.getInstance().isVideoLiveBackground
                LogUtils.eTag(
                        "RoomVideoLive",
                        "RoomLiveSlice----setLiveState 主态 isPK ,isLocalVideoPush:$isLocalVideoPush"
                )
                val videoPkStateBean: RoomInfoBean.VideoPkStateBean =
                        AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
                if (AudioRoomManager.getInstance().isHost) { //pk直播
                    val isFrontCamera: Boolean =
                            AudioRoomManager.getInstance().isFrontCamera
                    val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                    // The sixth argument passes whether the live is in the foreground.
                    mLiveRoomManager.startPreviewAndPush(
                            pkBinding?.frameLayout1,
                            isLocalVideoPush,
                            AudioRoomManager.getInstance().isOpenTalk,
                            isFrontCamera,
                            true,
                            !AudioRoomManager.getInstance().isVideoLiveBackground
                    )
                    setLocalPKPushVideo(isLocalVideoPush)
                    mLiveRoomManager.setupVideoCanvas(
                            pkBinding?.frameLayout2,
                            (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt(),
                            true,
                            true
                    )
                    setRemotePKPushVideo(
                            AudioRoomManager.getInstance().isRemoteVideoPush(
                                    (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt()
                            )
                    )
                    setOtherSoundState(AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound)
                } else { //pk观看
                    val isRemoteVideoPush: Boolean =
                            AudioRoomManager.getInstance().isRemoteVideoPush
                    val isMuteRemote: Boolean = AudioRoomManager.getInstance().isMuteSound
                    val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                    mLiveRoomManager.setupVideoCanvas(
                            pkBinding?.frameLayout1,
                            (if (videoPkStateBean.isSender) videoPkStateBean.sender else videoPkStateBean.receiver).toInt(),
                            true,
                            isMuteRemote
                    )
                    setLocalPKPushVideo(isRemoteVideoPush)
                    mLiveRoomManager.setupVideoCanvas(
                            pkBinding?.frameLayout2,
                            (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt(),
                            true,
                            isMuteRemote
                    )
                    setRemotePKPushVideo(
                            AudioRoomManager.getInstance().isRemoteVideoPush(
                                    (if (videoPkStateBean.isSender) videoPkStateBean.receiver else videoPkStateBean.sender).toInt()
                            )
                    )
                }
                // The PK layout does not depend on event.enable, so the normal-live handling below
                // is skipped.
                return
            }

            // A null event is treated as disabled and shows the not-started view.
            if (event != null && event.enable) { //页面正常,恢复视频流
                if (AudioRoomManager.getInstance().isHost) {  //home
                    val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                    mLiveRoomManager.startPreview(
                            liveContainer,
                            AudioRoomManager.getInstance().isFrontCamera
                    )
                } else { //观看
                    val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                    mLiveRoomManager.setupLocalVideo(
                            liveContainer,
                            AudioRoomManager.getInstance().userId.toInt()
                    )
                }
            } else { //卡顿停止刷新
                setNotStartView()
            }
        }
    }

    /**
     * 同意接收评论共享 -- 主播,PK中开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoPkShareChatAgree(event: VideoPkShareChatAgreeEvent) {
        LogUtils.dTag("VideoLivePK", "收到同意消息共享：$event")
        setCommentsSwitchStatus(true)
    }

    /**
     * 收到消息共享，双方一起都关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoPkShareChatClose(event: VideoPkShareChatCloseEvent) {
        LogUtils.dTag("VideoLivePK", "收到关闭消息共享：$event")
        ToastUtils.showShort(
            ResourceHelper.getString(R.string.other_closed_comment_sharing),
        )
        setCommentsSwitchStatus(false)
    }

    /**
     * 收到邀请消息共享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoPkShareChatInvite(event: VideoPkShareChatInviteEvent) {
        LogUtils.eTag("VideoLivePK", "收到邀请消息共享：$event")
        // Read into a local once so the null check and the dialog use the same activity.
        val activity: RoomActivity? = this.activity
        if (activity != null) {
            CommentExchangeDialog(activity).run {
                // Sharing is only switched on through the dialog callback. An invitation by itself
                // changes nothing.
                setOnCallBack { this@RoomLiveSlice.setCommentsSwitchStatus(true) }
                showDialog(1)
            }
        }
    }

    /**
     * 收到拒绝消息共享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoPkShareChatRefund(event: VideoPkShareChatRefundEvent) {
        LogUtils.dTag("VideoLivePK", "收到拒绝消息共享：$event")
        ToastUtils.showShort(
            ResourceHelper.getString(R.string.other_refuses_enable_comment_sharing),
        )
        setCommentsSwitchStatus(false)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userVolumeChange(event: RoomMicVolumeEvent) {
        // Without a PK state, volume events are ignored.
        val videoPkStateBean: RoomInfoBean.VideoPkStateBean =
                AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        // Only the two PK participants affect the PK waves. The room user's own voice drives
        // waveView1, and the other participant's drives waveView2.
        if (!(event.userId == videoPkStateBean.sender || event.userId == videoPkStateBean.receiver)) {
            return
        }
        if (event.volume > 0) {
            if (UserManager.getInstance().isSelf(event.userId)) {
                pkBinding?.waveView1?.start()
            } else {
                pkBinding?.waveView2?.start()
            }
        } else {
            if (UserManager.getInstance().isSelf(event.userId)) {
                pkBinding?.waveView1?.stop()
            } else {
                pkBinding?.waveView2?.stop()
            }
        }
    }
}
