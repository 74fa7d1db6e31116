/*
 * Drives the video-live area of a room screen: the host's preview and go-live countdown, the
 * normal live stream, the not-started card and the two-anchor PK layout with scores, rank heads,
 * result animations and countdowns. One `state` field, changed through setState, decides which
 * views are shown. setLiveState reads the room flags from AudioRoomManager (live room, live
 * started, host, PK) and routes to the matching video setup in LiveRoomManager. Most input arrives
 * as main-thread EventBus events or room-info LiveData updates, and each handler calls setState,
 * setLiveState or a narrower view update. Two lazily inflated bindings are attached to
 * liveContainer by id, and one countDownTimer is shared by the go-live countdown and every PK
 * countdown.
 */
package com.fenmelor.room.slice

import android.Manifest
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.live.LiveRoomManager
import com.fenmelor.base.AgreeVideoPkInviteEvent
import com.fenmelor.base.CloseLiveEvent
import com.fenmelor.base.LocalHostCancelPKInviteEvent
import com.fenmelor.base.LocalHostSendPKInviteEvent
import com.fenmelor.base.OpenLiveEvent
import com.fenmelor.base.PreviewCloseEvent
import com.fenmelor.base.PreviewOpenEvent
import com.fenmelor.base.RefundVideoPkInviteEvent
import com.fenmelor.base.RemoteVideoStateChangedEvent
import com.fenmelor.base.RoomLiveStateRefreshEvent
import com.fenmelor.base.SendVideoPkInviteEvent
import com.fenmelor.base.UserJoinedEvent
import com.fenmelor.base.VideoEnableEvent
import com.fenmelor.base.VideoLivePKConnectionFailEvent
import com.fenmelor.base.VideoPkCloseAnchorSoundEvent
import com.fenmelor.base.VideoPkCloseEvent
import com.fenmelor.base.VideoPkEndEvent
import com.fenmelor.base.VideoPkMvpEvent
import com.fenmelor.base.VideoPkOpenAnchorSoundEvent
import com.fenmelor.base.VideoPkOverEvent
import com.fenmelor.base.VideoPkScoreEvent
import com.fenmelor.base.VideoPkShareChatAgreeEvent
import com.fenmelor.base.VideoPkShareChatCloseEvent
import com.fenmelor.base.VideoPkShareChatInviteEvent
import com.fenmelor.base.VideoPkShareChatRefundEvent
import com.fenmelor.base.VideoPublishStateChangedEvent
import com.fenmelor.base.VideoRankHeadEvent
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.bean.SendGiftBean
import com.fenmelor.room.bean.SoulGemUpDataImageEvent
import com.fenmelor.room.dialog.CommentExchangeDialog
import com.fenmelor.room.dialog.FindPkOpponentsDialog
import com.fenmelor.room.dialog.PkInvitedDialog
import com.fenmelor.room.utils.AnimUtils
import com.fenmelor.room.utils.EmojInfo
import com.fenmelor.room.utils.EmojiManager
import com.fenmelor.room.utils.RoomGameUtil
import com.fenmelor.room.utils.SVGAUtils
import com.fenmelor.room.view.FlyView
import com.fenmelor.room.view.GiftAnimation
import com.fenmelor.room.view.GiftTimeAnimation
import com.fenmelor.room.viewmodel.RoomViewModel
import com.fenmelor.util.CountDown
import com.fenmelor.util.VideoPkErrorToast
import com.lee.module_base.api.bean.event.RoomLiveMicVolumeEvent
import com.lee.module_base.api.bean.event.RoomMicVolumeEvent
import com.lee.module_base.api.bean.room.PKRoomInfo
import com.lee.module_base.api.bean.room.PkRankUserBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.api.bean.staticbean.TagItemBean
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.childViews
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.isInBounds
import com.lee.module_base.ext.processClick
import com.lee.module_base.ext.setWidth
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.CrashAnalyticsUtils
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ThreadUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.FlexLayout
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.dialog.TwoButtonLeftRightBottomDialog
import com.lee.module_base.widget.UserHeadImage
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The slice's layout is room_slice_live. Every view field below stays null until initView runs
 * from initData, which is why each later use goes through a null-safe call.
 */
class RoomLiveSlice : BaseSlice<RoomActivity>() {
    /**
     * Marks parameters and fields that take one of the STATE_ constants. With SOURCE retention it
     * is dropped at compile time and checks nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    /**
     * One of the STATE_ values: 1 at start, 4 for a viewer in PK, 6 once the PK time is over but
     * overTime has not passed, 7 for reconnecting, 8 for a 10-second countdown, and 9 when the
     * room is live but not started.
     */
    @State
    @JvmField var state: Int = STATE_PREVIEW
    /**  是否是前置摄像头 */
    var isFrontCamera: Boolean = true
    /**
     * The tag chip the host last tapped in the flex tag list. startLive falls back to the room's
     * stored roomTagId while this is null.
     */
    private var currentTag: TagItemBean? = null
    /**
     * The room avatar picked and cropped in selectRoomAvatar. GIF files are refused before they
     * are stored here, and startLive uploads it only when it is non-null.
     */
    private var avatarFile: File? = null
    /**
     * Binding of the not-started card, inflated on the first setNotStartView. It also owns the
     * svga views used for gifts, emojis and special faces, so those animations cannot show
     * anything until that card has been built once.
     */
    private var binding: LayoutLiveHostLeaveBinding? = null
    /**
     * While null, every PK view step either skips or returns early, and the PK layout is never
     * moved on scroll.
     */
    var pkBinding: LayoutVideoLivePkBinding? = null
    /**
     * Copied from PreviewOpenEvent.type. stopPreview hides the whole slice when this is 1 and
     * switches to STATE_LIVE_END for any other value.
     */
    private var type = 0
    /**
     * Lets onResume skip the first resume, because initData has already run setLiveState by then.
     * Every later resume refreshes the live state.
     */
    private var isFirst = true

    //-----------------------livePK模式---------------//
    var countDownTimer: CountDown? = null
    /**
     * Viewer-side countdown on the not-started card. It is recreated for every positive
     * countDownTime value from RoomViewModel and cancelled for other values and in onDestroy.
     */
    private var notStartTimer: CountDown? = null
    /**
     * setNotStartView runs many times, so this flag stops it from adding a second observer to the
     * view model's countDownTime.
     */
    private var isCountDownObserved = false
    /**
     * Cached pixel width of the PK score bar. It stays 0 until a layout pass has measured the bar,
     * and setProgress defers drawing while it is 0.
     */
    private var blueBgWidth: Int = 0
    /**
     * Gift messages waiting for the gift view. receiverGift adds to the queue, and playGiftImage
     * and disPlayGif each take one entry after starting a play.
     */
    private val queue: LinkedBlockingQueue<SendGiftBean> = LinkedBlockingQueue<SendGiftBean>()

    /**
     * Asks the server to toggle the opposing anchor's sound; only the host may do this.
     */
    fun changeOtherAnchorSound(enable: Boolean) {
        if (!AudioRoomManager.getInstance().isHost()) return
        val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        // The opposing room is the receiver room when this room sent the PK, otherwise the sender
        // room. On success the Boolean returned by the server, not the requested value, becomes
        // the closed-sound flag through setOtherSoundState.
        RoomRequest.handleSideAnchorSound(
            if (videoPkStateBean.isSender) videoPkStateBean.receiveRoomId else videoPkStateBean.sendRoomId,
            object : RequestCallback<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    setOtherSoundState(t)
                }

                override fun onError(throwable: ApiException?) {
                    // A failed toggle only shows the error message, and the local sound state
                    // stays as it was.
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

    /**
     * Reads imageView4's width once and caches it. The result is false while pkBinding is null or
     * before the view has been laid out (width 0), and that false makes setProgress wait for a
     * layout pass.
     */
    private fun checkBlueBgWidth(): Boolean {
        if (blueBgWidth == 0) {
            blueBgWidth = if (pkBinding != null && pkBinding?.imageView4 != null) {
                pkBinding?.imageView4?.width!!
            } else {
                0
            }
        }
        return blueBgWidth > 0
    }

    /**
     * True while no gift play is running. receiverGift starts a play only when this is true;
     * playGiftImage clears it when a play starts and sets it back once the queue is empty.
     */
    private var isCanLoop = true

    /**
     * 显示gif动画播放
     */
    private fun disPlayGif(gifImg: String) {
        // Names that contain "gif" go through the animated asset loader; anything else is shown as
        // a static asset file on the same view.
        if (gifImg.contains("gif")) {
            ImageUtil.displayAssetsGif(binding?.svgaImageView1, gifImg)
        } else {
            ImageUtil.displayAssetsFile(binding?.svgaImageView1, gifImg)
        }
        // The callback given to startGiftAnimation polls the next queued gift and replays it
        // through playGifImage with force false, so that gift is shown only when its user is a
        // host. An empty queue ends the chain.
        startGiftAnimation({
            val sendGiftBean = queue.poll()
            if (sendGiftBean != null) {
                playGifImage(
                    sendGiftBean.giftImg,
                    sendGiftBean.theUserId.toLong(), false
                )
            }
        }, 0)
    }

    /**
     * Picks the result animation from the left score's point of view: left higher plays win, right
     * higher plays lose, equal plays draw. For example, scores 120 and 80 play win. The SVGA
     * callback set in initPkLayout hides the view when the animation ends.
     */
    private fun endPKAnim(leftScore: Int, rightScore: Int) {
        pkBinding?.svgaImageView1?.visible()
        LogUtils.dTag(
            "VideoLivePK",
            "redScore =" + leftScore + "，blueScore=" + rightScore
        )
        if (rightScore > leftScore) {
            pkBinding?.svgaImageView1?.parserSource("svga_video_pk/lose.svga")
        } else if (rightScore < leftScore) {
            pkBinding?.svgaImageView1?.parserSource("svga_video_pk/win.svga")
        } else {
            pkBinding?.svgaImageView1?.parserSource("svga_video_pk/draw.svga")
        }
    }

    //------------------------------------------------------PK------------------------------------------------------

    fun getPKRoomInfo() {
        // Nothing is requested outside a PK, while videoPkStateBean is null.
        val pkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        val pkSenderId = pkStateBean.sendRoomId
        var pkReceiverId = pkStateBean.receiveRoomId
        // Request the opposing room: the receiver if this room started the PK, otherwise the sender.
        if (AudioRoomManager.getInstance().roomId != pkStateBean.sendRoomId) {
            pkReceiverId = pkSenderId
        }
        // On success the opposing anchor's head, nickname and dress are written into the shared PK
        // state bean and into the right-hand PK card, and then the room header and rank rows are
        // filled. Errors are ignored, so the previous view contents stay.
        RoomRequest.getPKRoomInfo(pkReceiverId, object : RequestCallback<PKRoomInfo>() {
            override fun onSuccess(t: PKRoomInfo?) {
                if (t != null) {
                    AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.run {
                        pkRoomInfo = t
                        pkRoomInfo?.let { info ->
                            info.dressBean.headPicImage = info.headPicUrl
                            info.dressBean.sex = info.sex
                            pkBinding?.userHeadImage2?.setHeadData(info.dressBean, true)
                            pkBinding?.nikeNameTextView2?.text = info.nickName
                            pkBinding?.nikeNameTextView2?.setColor(Color.WHITE)
                            pkBinding?.nikeNameTextView2?.dressBean = info.dressBean
                        }
                    }
                    setPKUserInfo(t)
                    setPKRankInfo(t)
                }
            }

            override fun onError(throwable: ApiException?) {

            }

        })
    }

    private var giftAnimation: GiftAnimation? = null
    private var giftTimeAnimation: GiftTimeAnimation? = null

    /**
     * The PK binding is inflated once and reused. Each later call sets the same listeners again,
     * and setOnClickListener replaces the earlier ones instead of adding more.
     */
    private fun initPkLayout() {
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice initPkLayout")
        if (pkBinding == null)
            pkBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.layout_video_live_pk,
                null,
                false
            )
        // Finish, pause, repeat and the load error callback below each hide the result view, so no
        // stale frame stays over the video after the animation stops.
        pkBinding?.svgaImageView1?.run {
            callback = object : SVGACallback {
                override fun onFinished() {
                    pkBinding?.svgaImageView1?.gone()
                }

                override fun onPause() {
                    pkBinding?.svgaImageView1?.gone()
                }

                override fun onRepeat() {
                    pkBinding?.svgaImageView1?.gone()
                }

                override fun onStep(frameIndex: Int, percentage: Double) {
                }
            }
        }
        // With clearsAfterDetached false the view keeps its loaded animation when the PK layout is
        // detached from liveContainer and added again.
        pkBinding?.svgaImageView1?.clearsAfterDetached = false
        pkBinding?.svgaImageView1?.errorCallback = object : SVGAImageView.ErrorCallback {
            override fun onError() {
                pkBinding?.svgaImageView1?.gone()
            }
        }
        // loops = 1 plays each result or start animation once, which lets onFinished run and hide
        // the view.
        pkBinding?.svgaImageView1?.loops = 1
        // Each PK control uses the same guard: a click within one second of the previous accepted
        // click is dropped, and an accepted click goes to processClick with a Runnable that holds
        // this slice.
        pkBinding?.imageView1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, CommentSharingRunnable(view, this))
            }
        }

        // The two video cards take dedicated listener classes instead of the one-second guarded
        // lambdas used for the other PK controls.
        pkBinding?.frameLayout1?.setOnClickListener(PkHostCardClickListener())

        pkBinding?.frameLayout2?.setOnClickListener(PkGuestCardClickListener())

        pkBinding?.imageView11?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, ShowSoundChangeTipRunnable(view, this))
            }
        }

        pkBinding?.linearLayout1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, PkContributionRunnable(view, this))
            }
        }

        pkBinding?.linearLayout5?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, OtherPkContributionRunnable(view, this))
            }
        }

        pkBinding?.textView1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, StopCountDownRunnable(view, this))
            }
        }

        pkBinding?.textView2?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, RestartRandomPkRunnable(view, this))
            }
        }

        pkBinding?.constraintLayout1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, PkAvatarClickRunnable(view, this))
            }
        }

        pkBinding?.relativeLayout2?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, OtherAvatarCardRunnable(view, this))
            }
        }

        // The PK root is attached to liveContainer only while a PK is running. It gets the
        // live_pk_view id, so repeated calls find it again and show and raise it instead of adding
        // a second copy.
        if (AudioRoomManager.getInstance().isPKing) {
            val pkView: ViewGroup? = liveContainer?.findViewById(com.fenmelor.room.R.id.live_pk_view)
            if (pkView == null) {
                val pkRoot: View? = pkBinding?.root
                pkRoot?.id = com.fenmelor.room.R.id.live_pk_view
                liveContainer?.addView(pkRoot)
            } else {
                pkView.visible()
                pkView.bringToFront()
            }
        }
    }


    private fun initTagView() {
        // Any exception while building the tag list is reported to crash analytics and swallowed,
        // so initData carries on with the remaining setup.
        try {
            LogUtils.eTag("RoomVideoLive", "RoomLiveSlice initTagView")
            val tagView = flexbox ?: return
            val tags = AudioRoomManager.getInstance().labelList
            // With no labels the flex layout gets no adapter and no selection, and startLive then
            // uses the room's stored tag.
            if (tags.isEmpty()) return

            // The room's current tag id, 0 when room info is missing, goes to the adapter together
            // with gaps of 10dp horizontally and 5dp vertically.
            val id = AudioRoomManager.getInstance().roomInfoBean?.roomTagId
                ?: 0
            val horizontalSpace = 10.dp2px()
            val verticalSpace = 5.dp2px()
            tagView.adapter =
                TagFlexAdapter(tagView, horizontalSpace, verticalSpace, id)
            tagView.flexBoxClickListener = object : FlexLayout.FlexBoxClickListener<TagItemBean> {
                override fun onClick(view: View, position: Int, item: TagItemBean) {
                    // Only one chip is selected at a time: every chip is cleared before the tapped
                    // one is marked, and the tapped item becomes currentTag for startLive.
                    flexbox?.childViews()?.forEach { child -> child.isSelected = false }
                    view.isSelected = true
                    currentTag = item
                }
            }
            tagView.setData(tags)
        } catch (e: Exception) {
            CrashAnalyticsUtils.reportException(e, RoomLiveSlice::class.java, "initTagView")
        }
    }

    private var liveContainer: FrameLayout? = null

    private var switchCamera: ImageView? = null
    private var stopLive: TextView? = null
    private var openLive: TextView? = null
    private var roomAvatar: ImageView? = null

    private var title: TextView? = null

    private var roomTitle: EditText? = null

    private var countDownTime: TextView? = null
    private var readyTip: TextView? = null

    private var infoLayout: RelativeLayout? = null
    private var flexbox: FlexLayout<TagItemBean>? = null
    private var close: ImageView? = null
    private fun initView() {
        // Looks up every preview and go-live view in the slice root. A field stays null when its
        // id is not in the layout, and every later use of these fields is null-checked.
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice initView")
        liveContainer = mRootView.findViewById(R.id.live_container)
        infoLayout = mRootView.findViewById(R.id.info_layout)
        flexbox = mRootView.findViewById(R.id.flex_layout)
        title = mRootView.findViewById(com.fenmelor.room.R.id.title)
        roomTitle = mRootView.findViewById(2131364468)
        roomAvatar = mRootView.findViewById(R.id.avatar)
        switchCamera = mRootView.findViewById(R.id.preview_camera)
        close = mRootView.findViewById(R.id.close)

        openLive = mRootView.findViewById(R.id.open_live)
        stopLive = mRootView.findViewById(R.id.tv_confirm)
        countDownTime = mRootView.findViewById(com.fenmelor.room.R.id.time)
        readyTip = mRootView.findViewById(R.id.live_ready)

    }

    /**
     * 播放礼物动画
     */
    private fun playGifImage(gifImg: String, userId: Long, force: Boolean) {
        // Nothing is shown in 1v1 mic rooms or for user id 0.
        if (AudioRoomManager.getInstance().roomType == AudioRoomManager.ROOM_MIC_1V1) return
        if (userId == 0L) {
            return
        }
        // receiverEmoji passes the message's isAll flag as force. Without it, only an emoji whose
        // user is a host reaches the view.
        if (force || AudioRoomManager.getInstance().isHost(userId)) {
            disPlayGif(gifImg)
        }
    }

    companion object {

        const val STATE_PREVIEW = 1 //直播准备页面
        const val STATE_LIVE_READY = 2 //直播之前的倒计时
        const val STATE_LIVING = 3 //正式直播

        const val STATE_LIVE_PK_START = 4 //pk中
        const val STATE_LIVE_PK_END = 6  //pk结束
        const val STATE_LIVE_PK_OVER = 7  //结束pk的倒计时状态
        const val STATE_LIVE_PK_CLOSE = 8  //关闭pk界面


        const val STATE_LIVE_END = 9  //直播结束

        private fun onNotStartTimer(slice: RoomLiveSlice, time: Long?) {
            // Shakes imageView2 on the not-started card only while it is visible. An exception
            // here is logged and dropped.
            try {
                if (slice.binding?.imageView2?.visibility == View.VISIBLE) AnimUtils.startShakeByViewAnimNotVibrate(
                    slice.binding?.imageView2
                )
            } catch (e: Exception) {
                LogUtils.e("mic_operation", "未知前任留下的代码，countDownTime 错误...")
            }
        }
    }


    /**
     * 播放礼物动画
     */
    private fun playGiftImage(url: String, userId: Long, time: Long, giftId: Long) {
        // Only gifts to a host are shown, and none in 1v1 mic rooms or for user id 0. A timed gift
        // (time > 0) plays on svgaImageView2, as an SVGA when the gift id has one and otherwise as
        // an image. With time 0 the URL is shown on svgaImageView1.
        val roomType = AudioRoomManager.getInstance().getRoomType()
        if (roomType == AudioRoomManager.ROOM_MIC_1V1) {
            return
        }
        if (userId == 0L) {
            return
        }

        //判断是否是主持人的礼物
        val isHost = AudioRoomManager.getInstance().isHost(userId)
        if (!isHost) {
            return
        }
        var giftImageUrl: String = url
        // Clearing isCanLoop marks a play as running, so receiverGift queues further gifts instead
        // of starting another play. It becomes true again only when the queue checked below is
        // empty.
        this.isCanLoop = false
        if (time > 0) {
            if (binding != null && binding!!.svgaImageView2 != null) {
                // loops = 0 lets an SVGA on this view repeat, and startGiftTimeAnimation then
                // receives time as its delay for the timed effect.
                binding!!.svgaImageView2!!.loops = 0
                binding!!.svgaImageView2!!.clearAnimation()
                if (SVGAUtils.displayGoodAnim2(binding!!.svgaImageView2, giftId, null)) {
                    startGiftTimeAnimation(
                        { },
                        time
                    )
                } else {
                    // Without an SVGA asset, the catalogue resource for the gift id replaces the
                    // message URL when it is non-empty. A URL ending in "gif" is shown animated,
                    // anything else as a static image.
                    val bean: GiftItemBean? = StaticResourceManager.getInstance().getGoodsDataById(giftId)
                    if (bean != null && !TextUtils.isEmpty(bean.getResource())) {
                        giftImageUrl = bean.getResource()
                    }

                    if (giftImageUrl.endsWith("gif")) {
                        ImageUtil.displayGif(binding!!.svgaImageView2, UrlManager.getRealHeadPath(giftImageUrl))
                    } else {
                        ImageUtil.displayStaticImage(
                            activity,
                            binding!!.svgaImageView2,
                            UrlManager.getRealHeadPath(giftImageUrl)
                        )
                    }
                    startGiftTimeAnimation(
                        { },
                        time
                    )
                }
            }
        } else {
            // An untimed gift uses svgaImageView1 and the untimed animation, started with a delay
            // of 0.
            if (binding != null && binding!!.svgaImageView1 != null) {
                if (giftImageUrl.endsWith("gif")) {
                    ImageUtil.displayGif(binding!!.svgaImageView1, UrlManager.getRealHeadPath(giftImageUrl))
                } else {
                    ImageUtil.displayStaticImage(
                        activity,
                        binding!!.svgaImageView1,
                        UrlManager.getRealHeadPath(giftImageUrl)
                    )
                }
                startGiftAnimation(
                    { },
                    time
                )
            }
        }

        // After one gift starts, the next queued gift is started at once with the same time, by
        // recursion, until the queue is empty. For example, three queued gifts lead to three
        // nested calls, each replacing the view content, before isCanLoop returns to true.
        val bean: SendGiftBean? = queue.poll()
        if (bean != null) {
            giftImageUrl = bean.getGiftImg()
            playGiftImage(giftImageUrl, bean.getTheUserId().toLong(), time, bean.getTheGiftId().toLong())
        } else {
            this.isCanLoop = true
        }
    }

    //播放特殊表情
    private fun playSpecialFcae(message: RoomSpecialFaceTypeMessage) {
        // gameValue counts from 1, so gameValue 3 selects results[2]. An out-of-range value leaves
        // resultImg empty, and showResult then shows no result image.
        val mCurrentType: Int = message.gameType

        val mData: Int = message.gameValue - 1
        val info: EmojInfo? = EmojiManager.getInstance().getEmoj(mCurrentType)
        if (info == null) {
            return
        }
        var resultImg = ""
        if (mData >= 0 && mData < info.getResults().size) {
            resultImg = info.getResults().get(mData)
        }
        // svgaImageView3 is made visible before the asset plays and is hidden again in onFinished.
        if (binding != null && binding!!.svgaImageView3 != null) {
            binding!!.svgaImageView3!!.visibility = View.VISIBLE
        }

        if (binding != null && binding!!.svgaImageView3 != null) {
            // The callback is replaced on every play, so when an animation ends it acts on the
            // message of the latest play.
            binding!!.svgaImageView3!!.setCallback(object : SVGACallback {

                override fun onFinished() {
                    if (binding != null && binding!!.svgaImageView3 != null) {
                        binding!!.svgaImageView3!!.visibility = View.GONE
                    }
                    // A message flagged isShow whose user is a host is posted again on EventBus
                    // once its animation ends. receiveMessage drops isShow messages, so this
                    // repost does not start a second play in this slice.
                    if (message.isShow && AudioRoomManager.getInstance().isHost(message.userId)) {
                        EventBus.getDefault().post(message)
                    }
                    // isFancyFace is true when the message's user is a host; that lets showResult
                    // turn isCanSpecialFace back on after the result has been shown.
                    showResult(info, resultImg, AudioRoomManager.getInstance().isHost(message.userId))
                }

                override fun onPause() {
                }

                override fun onRepeat() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }

            })
        }
        SVGAUtils.displayAssetSVGA(binding?.svgaImageView3, info.getAnim(), false)
    }

    /**
     * 直播准备中
     */
    internal fun readyLive() {
        try {
            // Going live is refused while a room game is running or getting ready: a toast is
            // shown and the preview is closed.
            val runningGame: Boolean =
                RoomGameUtil.gameState == RoomGameUtil.STATE_GAME_RUN ||
                        RoomGameUtil.gameState == RoomGameUtil.STATE_GAME_READY
            if (runningGame) {
                ToastUtils.showShort(
                    ResourceHelper.getString(
                        R.string.room_live_gaming_tip,
                    )
                )
                stopPreview()
                return
            }
            // STATE_LIVE_READY shows the countdown text. CountDown(4000, 1000) ticks about once a
            // second and the text shows millisUntilFinished / 1000, so a tick with 2999 ms left
            // shows 2. onFinish calls startLive.
            setState(STATE_LIVE_READY)
            countDownTimer = CountDown(4000, 1000)
            countDownTimer!!.setListener(object : CountDown.TickListener {

                override fun onStart() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    val activity = activity
                    // Ticks that arrive after the activity is finishing or destroyed are dropped,
                    // so no view of a closed screen is touched.
                    if (activity == null || activity.isDestroyed || activity.isFinishing) {
                        return
                    }
                    if (countDownTime != null) {
                        countDownTime!!.text = (millisUntilFinished / 1000).toInt().toString()
                    }
                }

                override fun onFinish() {
                    startLive()
                }

            })
            if (countDownTimer != null) {
                countDownTimer!!.start()
            }
        } catch (e: Exception) {
            CrashAnalyticsUtils.reportException(e, RoomLiveSlice::class.java, "readyLive")
        }
    }

    private fun startPKAnimOnInviteAgreedSecond(slice: RoomLiveSlice) {
        // These three wrappers each start the PK opening animation on the slice they are given.
        slice.startPKAnim()
    }

    private fun startPKAnimOnInviteAgreed(slice: RoomLiveSlice) {
        slice.startPKAnim()
    }

    private fun startPKAnimOnConnectionFail(slice: RoomLiveSlice) {
        slice.startPKAnim()
    }

    //接收礼物
    private fun playReceivedGift(
        slice: RoomLiveSlice,
        t: GiftItemBean?,
        message: SendGiftBean
    ) {
        // A catalogue entry supplies the play duration. Without one the gift plays as untimed
        // (time 0) on svgaImageView1.
        if (t != null) {
            val giftImg: String = message.getGiftImg()
            val time: Long = t.getTime().toLong()

            //播放礼物
            slice.playGiftImage(
                giftImg, message.getTheUserId().toLong(), time, message.getTheGiftId().toLong()
            )
        } else {
            val giftImg: String = message.getGiftImg()

            slice.playGiftImage(
                giftImg, message.getTheUserId().toLong(), 0, message.getTheGiftId().toLong()
            )
        }
    }

    private fun removeNoView(imageView: UserHeadImage?) {
        // Removes every TextView sibling of the head image inside its RelativeLayout parent. In
        // setRankHead that sibling is the rank number badge, so an MVP head is left without a
        // number.
        val parent = imageView?.getParent() as RelativeLayout?
        if (parent != null) {
            val views = parent.childViews()
            if (views != null) {
                for (view in views) {
                    if (view is TextView) {
                        parent.removeView(view)
                    }
                }
            }
        }
    }

    /**
     * 请求权限
     */
    internal fun requestPermissions(callback: (Boolean) -> Unit) {
        // Asks for microphone and camera through the media chooser. callback goes to
        // PermissionResultCallback, and setLiveState starts video only when the granted flag is
        // true.
        val mediaChooser: UCropEntity.Builder? = UCropEntity.Builder.create(activity)
        mediaChooser?.putPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        mediaChooser?.build()?.start(PermissionResultCallback(callback))
    }


    private fun resetUi() {
        // Hides every preview and countdown control. setState calls this first and then shows only
        // what its state needs, so a state never keeps controls from the previous one.
        if (infoLayout != null) {
            infoLayout!!.gone()
        }
        if (switchCamera != null) {
            switchCamera!!.gone()
        }
        if (close != null) {
            close!!.gone()
        }
        if (title != null) {
            title!!.gone()
        }
        if (openLive != null) {
            openLive!!.gone()
        }
        if (stopLive != null) {
            stopLive!!.gone()
        }
        if (countDownTime != null) {
            countDownTime!!.gone()
        }
        if (readyTip != null) {
            readyTip!!.gone()
        }
    }

    /**
     * 选择房间头像
     */
    internal fun selectRoomAvatar() {
        // The chooser asks for storage read permission and crops the picked image before handing
        // back a file.
        val mediaChooser: UCropEntity.Builder = UCropEntity.Builder.create(activity)
        mediaChooser.putPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        mediaChooser.fromType = 19011
        mediaChooser.isNeedCrop = true
        mediaChooser.build().start(object : UCropEntity.OnUcropInteface {

            override fun selectSuccess(file: File?) {
                // A missing file or a failed pick changes nothing. A GIF path is refused with a
                // toast; any other image is shown rounded in roomAvatar and kept for the upload in
                // startLive.
                if (file != null && file.exists()) {
                    val fileName: String = file.getAbsolutePath()
                    if (fileName.endsWith("gif")) {
                        ToastUtils.showShort(R.string.not_gif)
                        return
                    }
                    ImageLoad.displayRoundImg(activity, roomAvatar, file, 28)
                    avatarFile = file
                }
            }

            override fun selectFailed(throwable: Throwable?) {
            }

        })
    }


    internal fun setCommentsSwitchStatus(isOpen: Boolean) {
        // Stores the comment-sharing flag in AudioRoomManager and swaps the share icon to match.
        // It is called from the share-chat events and with false for the host when a PK starts.
        AudioRoomManager.getInstance().setStartPkCommentExchange(isOpen)
        pkBinding?.imageView1?.setImageResource(if (isOpen) 2131233234 else 2131233233)
    }

    /**
     * 退出连麦
     */
    internal fun setLiveNormal() {
        // Leaves PK. The manager's PK state goes back to normal, the state becomes STATE_LIVING,
        // every child of liveContainer and of both PK video cards is hidden, and setLiveState runs
        // last so it routes from the state just set.
        AudioRoomManager.getInstance().setPKState(AudioRoomManager.STATE_PK_NORMAL)
        setState(STATE_LIVING)
        if (liveContainer != null) {
            val views = liveContainer!!.childViews()
            if (views != null) {
                for (view in views) {
                    view.gone()
                }
            }
        }
        if (pkBinding != null) {
            if (pkBinding!!.frameLayout1 != null) {
                val childViews = pkBinding!!.frameLayout1.childViews()
                if (childViews != null) {
                    for (childView in childViews) {
                        childView.gone()
                    }
                }
            }
        }
        if (pkBinding != null) {
            if (pkBinding!!.frameLayout2 != null) {
                val childViews = pkBinding!!.frameLayout2.childViews()
                if (childViews != null) {
                    for (childView in childViews) {
                        childView.gone()
                    }
                }
            }
        }
        setLiveState()
    }

    internal fun setLocalPKPushVideo(isPush: Boolean) {
        LogUtils.eTag("RoomVideoLive", "setLocalPKPushVideo---isPush:$isPush")
        // relativeLayout1 covers the left PK card while isPush is false. In that case the card
        // shows the room owner's head, nickname and dress from room info.
        if (pkBinding != null && pkBinding!!.relativeLayout1 != null) {
            pkBinding!!.relativeLayout1.visible(!isPush)
        }
        if (!isPush) {
            // The head picture comes from the room owner in room info, while the sex comes from
            // the signed-in user's account.
            val bean: RoomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean()
            val dressBean: DressUpBean = bean.getDressBean()
            val user: RoomInfoBean.UserBean = bean.getUser()
            dressBean.headPicImage = user.getHeadPicUrl()
            dressBean.sex = UserManager.getInstance().getUserBean().getSex()
            if (pkBinding != null && pkBinding!!.nikeNameTextView1 != null) {
                pkBinding!!.nikeNameTextView1!!.setText(user.getNickName())
            }
            if (pkBinding != null && pkBinding!!.nikeNameTextView1 != null) {
                pkBinding!!.nikeNameTextView1!!.setColor(Color.WHITE)
            }
            if (pkBinding != null && pkBinding!!.nikeNameTextView1 != null) {
                pkBinding!!.nikeNameTextView1!!.setDressBean(dressBean)
            }
            if (pkBinding != null && pkBinding!!.userHeadImage1 != null) {
                pkBinding!!.userHeadImage1!!.setHeadData(dressBean, true)
            }
        }
    }


    private fun setNotStartView() {
        // Builds the not-started card or shows it again. The host sees the head of their own
        // account; a viewer sees the room owner's head. Both see the owner's nickname. Any
        // exception is reported and swallowed.
        try {
            if (binding == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_live_host_leave, null, false)
            }
            val bean: RoomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean()
            val dressBean: DressUpBean = bean.getDressBean()
            val user: RoomInfoBean.UserBean = bean.getUser()

            if (AudioRoomManager.getInstance().isHost()) {
                dressBean.headPicImage = UserManager.getInstance().getUserBean().headPicUrl
                dressBean.sex = UserManager.getInstance().getUserBean().getSex()
            } else {
                dressBean.headPicImage = user.getHeadPicUrl()
                dressBean.sex = user.getSex()
            }
            binding?.userHeadImage?.setHeadData(dressBean, true)
            binding?.relativeLayout2?.setOnClickListener(NotStartCardClickListener(user, dressBean, bean))

            binding?.nikeNameTextView?.setText(user.getNickName())
            binding?.nikeNameTextView?.setColor(Color.WHITE)
            binding?.nikeNameTextView?.setDressBean(dressBean)
            // New GiftAnimation and GiftTimeAnimation objects wrap the two svga views on every
            // call, replacing the earlier ones. The gift start methods do nothing before the first
            // call.
            giftAnimation = GiftAnimation(binding?.svgaImageView1)
            giftTimeAnimation = GiftTimeAnimation(binding?.svgaImageView2)
            // While the room is not live a viewer sees textView1 and the host sees textView2, the
            // preview button; while live both are hidden.
            if (!bean.isLiving()) {
                binding?.textView1?.visible(!AudioRoomManager.getInstance().isHost())
                binding?.textView2?.visible(AudioRoomManager.getInstance().isHost())
            } else {
                binding?.textView1?.visible(false)
                binding?.textView2?.visible(false)
            }

            binding?.textView2?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    if(!CheckUtils.isFastDoubleClick(1000)) {
                        // The preview button uses the same one-second guard as the other controls
                        // before it asks for permissions through processClick.
                        processClick(v, RequestPreviewPermissionRunnable(v, this@RoomLiveSlice))
                    }
                }

            })

            // Observed once per slice. For a viewer each positive value restarts the countdown in
            // textView1, where a tick with 4999 ms left shows the seconds value 4. Zero, null, or
            // any value seen by the host only cancels the timer.
            if (!isCountDownObserved) {
            isCountDownObserved = true
            ViewModelProviders.of(activity)[RoomViewModel::class.java].countDownTime.observe(activity,
                Observer {
                    if (it != null && it > 0L && !AudioRoomManager.getInstance().isHost()) {
                        notStartTimer?.cancel()
                        notStartTimer = CountDown(it, 1000)
                        notStartTimer?.setListener(object : CountDown.TickListener {

                            override fun onStart() {
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                binding!!.textView1.text = "连接中" + (millisUntilFinished / 1000).toString() + "..."
                            }

                            override fun onFinish() {
                            }

                        })
                        notStartTimer?.start()
                    } else {
                        notStartTimer?.cancel()
                    }
                })
            }

            // The card root gets the live_not_start_view id when it is first added, so later calls
            // find it, show it and raise it instead of stacking copies.
            val oldView: FrameLayout? = liveContainer?.findViewById(R.id.live_not_start_view)
            if (oldView != null) {
                oldView.visible()
                oldView.bringToFront()
            } else {
                binding?.getRoot()?.id = R.id.live_not_start_view
                liveContainer?.addView(binding?.getRoot())
            }
        } catch (e: Exception) {
            CrashAnalyticsUtils.reportException(e, RoomLiveSlice::class.java, "setNotStartView")
        }
    }


    internal fun setOtherSoundState(isClose: Boolean) {
        // Stores isClose as the room's closeSideSound flag, swaps the sound icon, and mutes or
        // unmutes the opposing anchor's remote audio: the receiver's uid when this room sent the
        // PK, the sender's uid otherwise.
        AudioRoomManager.getInstance().roomInfoBean.setCloseSideSound(isClose)
        if (pkBinding != null) {
            pkBinding!!.imageView11?.setImageResource(if (AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound) 2131233235 else 2131233236)
        }
        val pkStateBean: RoomInfoBean.VideoPkStateBean? = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
        // Outside a PK only the flag and the icon change.
        if (pkStateBean != null) if (pkStateBean.isSender) {
            LiveRoomManager.getInstance().muteRemoteAudio(
                pkStateBean.getReceiver().toInt(),
                AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound
            )
        } else {
            LiveRoomManager.getInstance().muteRemoteAudio(
                pkStateBean.getSender().toInt(),
                AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound
            )
        }
    }

    private fun setPKRankInfo(info: PKRoomInfo) {
        // Rank lists and scores are keyed by room id as strings. This room's side is always drawn
        // in the host row and as the red part of the bar, whichever side started the PK.
        val pkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        val isSender = pkStateBean.sendRoomId == AudioRoomManager.getInstance().roomId
        val pkRankInfo = info.pkRankInfo
        val sendRankInfo = pkRankInfo[pkStateBean.sendRoomId.toString()]
        val receiveRankInfo = pkRankInfo[pkStateBean.receiveRoomId.toString()]
        val currentTime = System.currentTimeMillis()
        var showHostMVP: Boolean
        var showOtherMVP: Boolean
        // the result is only shown between the end of the PK and the end of the overtime
        if (currentTime in pkStateBean.endTime + 1L until pkStateBean.overTime) {
            // Equal scores show MVP marks on both rows and no result image.
            if (sendRankInfo?.score != receiveRankInfo?.score) {
                pkBinding?.ivPkResult?.visible()
                // hostWin is judged from the sender's side when this host is the sender. For
                // example, sender 50 against receiver 30 gives hostWin for the sender's host.
                // Otherwise the receiver's score decides, and equal scores were already handled
                // above.
                val hostWin = if (AudioRoomManager.getInstance().isHost(pkStateBean.sender)) {
                    (sendRankInfo?.score ?: 0) > (receiveRankInfo?.score ?: 0)
                } else {
                    (sendRankInfo?.score ?: 0) <= (receiveRankInfo?.score ?: 0)
                }
                if (hostWin) {
                    pkBinding?.ivHostMvp?.visible()
                    pkBinding?.ivPkResult?.setImageResource(2131233226)
                    showHostMVP = true
                    showOtherMVP = false
                } else {
                    pkBinding?.ivOtherMvp?.visible()
                    pkBinding?.ivPkResult?.setImageResource(2131233225)
                    showHostMVP = false
                    showOtherMVP = true
                }
            } else {
                showHostMVP = true
                showOtherMVP = true
            }
        } else {
            // Outside the result window no MVP marks are drawn.
            showHostMVP = false
            showOtherMVP = false
        }
        LogUtils.eTag(
            "VideoLivePK",
            "setPKRankInfo--------isSender:$isSender showHostMVP:$showHostMVP showOtherMVP:$showOtherMVP"
        )
        if (isSender) {
            setRankHead(sendRankInfo?.rankUsers, pkBinding?.llHostRank, showHostMVP)
            setRankHead(receiveRankInfo?.rankUsers, pkBinding?.llOtherRank, showOtherMVP)
            setProgress(sendRankInfo?.score ?: 0, receiveRankInfo?.score ?: 0)
        } else {
            setRankHead(receiveRankInfo?.rankUsers, pkBinding?.llHostRank, showHostMVP)
            setRankHead(sendRankInfo?.rankUsers, pkBinding?.llOtherRank, showOtherMVP)
            setProgress(receiveRankInfo?.score ?: 0, sendRankInfo?.score ?: 0)
        }
    }

    private fun setPKUserInfo(info: PKRoomInfo) {
        // Fills the opposing room's header: picture, title, id text, follow button and lock.
        pkBinding?.layoutPkUser.visible()
        ImageUtil.displayUserHeadPic(
            activity,
            pkBinding?.ivPkRoomHead,
            UrlManager.getRealHeadPath(info.pkRoom.roomPicUrl)
        )
        pkBinding?.tvPkRoomTitle?.text = info.pkRoom.roomTitle
        val comSurfing = info.comSurfing
        pkBinding?.tvPkRoomId?.setIdText(comSurfing, "", false)
        // A room id of seven or more characters with no letter, as judged by
        // AppUtils.judgeContainsLetter, gets the pretty-id badge. For example, 1234567 shows it,
        // while 12345 and ab12345 do not.
        if (comSurfing.length >= 7 && !AppUtils.judgeContainsLetter(comSurfing)) {
            pkBinding?.ivPrettyId?.visible()
        } else {
            pkBinding?.ivPrettyId?.gone()
            pkBinding?.tvPkRoomId?.text = "" + pkBinding?.tvPkRoomId?.text
        }
        // A followed room hides the follow button with invisible rather than gone, so the header
        // keeps its space.
        if (info.pkRoom.followed) {
            pkBinding?.ivPkFollow?.invisible()
        } else {
            pkBinding?.ivPkFollow?.visible()
        }
        pkBinding?.ivPkFollow?.setOnClickListener(FollowPkRoomClickListener(info, this))
        // The lock shows only for a room with a non-empty cipher and roomState 2.
        if (!TextUtils.isEmpty(info.pkRoom.cipher) && info.pkRoom.roomState == 2) {
            pkBinding?.ivPkLock?.visible()
        } else {
            pkBinding?.ivPkLock?.gone()
        }
    }

    private fun setPkProgress(redNum: Int, blueNum: Int) {
        pkBinding?.tvRedScore?.text = redNum.toString()
        pkBinding?.tvBlueScore?.text = blueNum.toString()
        // Red is this room's score and ratio is red over the total. 30 against 10 gives 0.75, so
        // red takes 75% of ivBlueBg's width; 95 against 5 gives 0.95 and is capped at 87%. With 0
        // against 0, diff is 0 and that branch comes first, so the NaN ratio is never used.
        val diff = redNum - blueNum
        val ratio = redNum.toFloat() / (blueNum + redNum)
        val width = pkBinding?.ivBlueBg?.width ?: 0
        // the red part keeps between 13% and 87% of the bar
        val redWidth = if (diff == 0) {
            blueBgWidth / 2
        } else if (diff > 0) {
            if (ratio >= 0.87) (width * 0.87).toInt() else (width * ratio).toInt()
        } else {
            if (ratio <= 0.13) (width * 0.13).toInt() else (width * ratio).toInt()
        }
        pkBinding?.llRedProgress?.setWidth(redWidth)
    }

    private fun setProgress(redNum: Int, blueNum: Int) {
        // When the bar has no width yet, the draw waits for the next global layout of ivBlueBg.
        // That one-shot listener removes itself, caches the measured width and draws. Otherwise
        // the bar is drawn at once.
        if (checkBlueBgWidth()) {
            setPkProgress(redNum, blueNum)
        } else {
            pkBinding?.ivBlueBg?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    pkBinding?.ivBlueBg?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    blueBgWidth = pkBinding?.ivBlueBg?.width ?: 0
                    setPkProgress(redNum, blueNum)
                }
            })
        }
    }

    private fun setRankHead(list: List<PkRankUserBean>?, layout: LinearLayout?, showMvp: Boolean = false) {
        // isHostRank separates the host row from the other row by the layout's id. Ranks are
        // 1-based positions in the server list. With no users, the row's empty marker is shown and
        // the row's existing children are left in place.
        val isHostRank = layout != null && layout.id == 2131362721
        val rankList = list?.mapIndexed { index, bean ->
            bean.rankNum = index + 1
            bean
        }?.toMutableList()
        if (rankList.isNullOrEmpty()) {
            if (isHostRank) {
                pkBinding?.ivHostRankEmpty?.visible()
            } else {
                pkBinding?.ivOtherRankEmpty?.visible()
            }
            return
        }
        layout?.removeAllViews()
        if (isHostRank) {
            pkBinding?.ivHostRankEmpty?.gone()
        } else {
            pkBinding?.ivOtherRankEmpty?.gone()
        }
        // always three slots; a slot without a ranked user gets an empty bean
        val showList = ArrayList<PkRankUserBean>()
        // The list is reversed; the host row reads slots 0, 1, 2 and the other row reads 2, 1, 0.
        // With ranks 1 and 2, the host row lays out 2, 1, empty and the other row lays out empty,
        // 1, 2.
        val reversedList = rankList.reversed().toMutableList()
        for (i in 0 until 3) {
            val bean = reversedList.getOrNull(if (isHostRank) i else 2 - i)
            if (bean != null) {
                showList.add(bean)
            } else {
                showList.add(PkRankUserBean())
            }
        }
        for (i in 0 until 3) {
            val bean = showList.getOrNull(i)
            if (bean != null) {
                // Each slot is a full-height cell with weight 1. An empty bean has userId 0 and
                // keeps its cell blank, so the positions of the other heads do not shift.
                val itemLayout = RelativeLayout(rootView.context)
                itemLayout.clipChildren = false
                val params = LinearLayout.LayoutParams(0, -1)
                params.weight = 1.0f
                itemLayout.layoutParams = params
                if (bean.userId > 0) {
                    val headImage = UserHeadImage(rootView.context)
                    headImage.id = View.generateViewId()
                    val headParams = RelativeLayout.LayoutParams(50.dp2px(), 50.dp2px())
                    headImage.setPendantSize(50.dp2px())
                    headParams.addRule(13)
                    headImage.layoutParams = headParams
                    // The tag is the user id as a string; receivedVideoPkMvpEvent finds the MVP
                    // head in the row by this tag.
                    headImage.tag = bean.userId.toString()
                    LogUtils.eTag("VideoLivePK", "" + headImage.tag)
                    itemLayout.addView(headImage)
                    val dressBean = bean.dressBean ?: DressUpBean()
                    dressBean.headPicImage = bean.headPicUrl
                    headImage.setHeadData(dressBean, !AppUtils.isHideAppAnim())
                    // With showMvp, the rank 1 head gets the MVP mark once it has been laid out
                    // and no number badge. Every other head gets a numbered badge at its bottom
                    // end.
                    if (showMvp && bean.rankNum == 1) {
                        headImage.post {
                            headImage.setPKRankMVP(2131234061, 25.dp2px(), 25.dp2px())
                        }
                    }
                    if (!showMvp || bean.rankNum != 1) {
                        val rankView = TextView(rootView.context)
                        rankView.gravity = 17
                        rankView.text = bean.rankNum.toString()
                        rankView.setBackgroundResource(
                            when (rankView.text) {
                                "" -> 2131234058
                                "" -> 2131234059
                                "" -> 2131234060
                                else -> 2131234058
                            }
                        )
                        rankView.setTextSize(8.0f)
                        rankView.setTextColor(-1)
                        val rankParams = RelativeLayout.LayoutParams(11.dp2px(), 11.dp2px())
                        rankParams.addRule(12)
                        rankParams.addRule(19, headImage.id)
                        rankParams.bottomMargin = 6.dp2px()
                        rankParams.marginEnd = 6.dp2px()
                        rankView.layoutParams = rankParams
                        itemLayout.addView(rankView)
                    }
                }
                layout?.addView(itemLayout)
            }
        }
    }


    internal fun setRemotePKPushVideo(isPush:Boolean) {
        LogUtils.eTag("RoomVideoLive","setRemotePKPushVideo---isPush:${isPush}")
        // Mirrors setLocalPKPushVideo for the right card: relativeLayout2 covers it while isPush
        // is false and shows the opposing anchor from pkRoomInfo. That info exists only after
        // getPKRoomInfo has succeeded; until then the card keeps its previous contents.
        AudioRoomManager.getInstance().roomInfoBean?.let {
            it.videoPkStateBean?.let { videoPKStateBean ->
                //如果对方推送视频
                pkBinding?.relativeLayout2?.visible(!isPush)
                if (!isPush) {
                    videoPKStateBean.pkRoomInfo?.apply {
                        dressBean.headPicImage = headPicUrl
                        dressBean.sex =  sex
                        pkBinding?.userHeadImage2?.setHeadData(dressBean,true)
                        pkBinding?.nikeNameTextView2?.text = nickName
                        pkBinding?.nikeNameTextView2?.setColor(Color.WHITE)
                        pkBinding?.nikeNameTextView2?.setDressBean(dressBean)
                    }
                }
            }
        }
    }


    fun setState(i: Int) {
        LogUtils.eTag("VideoLivePK", "之前状态:" + i)
        // The new state is stored before resetUi hides the preview controls, and each branch then
        // shows what it needs. PK branches build the PK layout on demand through initPkLayout.
        state = i
        resetUi()
        when (i) {
            STATE_PREVIEW -> {

                LogUtils.eTag("VideoLivePK", "现在状态:STATE_PREVIEW")
                liveContainer?.visible()
                infoLayout?.visible()
                switchCamera?.visible()
                close?.visible()
                title?.visible()
                openLive?.visible()
            }
            STATE_LIVE_READY -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_READY")
                liveContainer?.visible()
                countDownTime?.visible()
                stopLive?.visible()
                readyTip?.visible()
                switchCamera?.visible()
                close?.visible()
                title?.visible()
            }
            STATE_LIVING -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVING")
                liveContainer?.visible()
            }
            STATE_LIVE_PK_END -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_END")
                liveContainer?.visible()
                initPkLayout()
                pkBinding?.pkResultImage?.visible()
                pkBinding?.pkResultLayout?.visible()
                pkBinding?.pkProgressLayout?.gone()
                pkBinding?.pkStartSvga?.gone()
            }
            STATE_LIVE_PK_OVER -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_OVER")

                // A viewer never sees the reconnect countdown. setLiveNormal is called instead,
                // and through it the state becomes STATE_LIVING.
                if (!AudioRoomManager.getInstance().isHost()) {
                    setLiveNormal();
                    return
                }
                initPkLayout()
                // The host gets a 10-second countdown. While textView1 is visible, each tick
                // writes the finish label with the seconds left, and onFinish for state 7 or 8
                // returns to normal live.
                startCountDownTime(10 * 1000L)
                pkBinding?.pkAnimSvga?.gone()
                pkBinding?.pkResultLayout?.gone()
                pkBinding?.pkProgressLayout?.gone()
                pkBinding?.pkIconImage?.gone()
                pkBinding?.pkCloseImage?.gone()
                pkBinding?.pkTipText?.visible()
                pkBinding?.pkTipText?.text = ResourceHelper.getString(R.string.the_pk_finish_other_tip)

                pkBinding?.pkStartSvga?.gone()
                pkBinding?.pkEffectContainer?.childViews()?.forEach {
                    it.gone()
                }
                pkBinding?.textView2?.visible()
                pkBinding?.textView1?.visible()
                pkBinding?.textView1?.text = ResourceHelper.getString(R.string.finish_pk)
                pkBinding?.pkPunishLayout?.gone()
                pkBinding?.pkInfoLayout?.gone()

            }
            STATE_LIVE_PK_START -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_START")
                liveContainer?.visible()
                initPkLayout()

                // The bar starts at 0 against 0, which draws as an even split once the bar has a
                // width.
                setProgress(0, 0)
                if (AudioRoomManager.getInstance().isHost()) {
                    pkBinding?.pkCloseImage?.visible()
                    // A new PK starts with comment sharing off for the host.
                    setCommentsSwitchStatus(false)
                }
                pkBinding?.textView1?.gone()
                pkBinding?.textView2?.gone()
                pkBinding?.pkTipText?.gone()
                pkBinding?.pkInfoLayout?.gone()
                pkBinding?.pkProgressLayout?.visible()
                pkBinding?.pkMatchingLayout?.gone()
                pkBinding?.pkPunishLayout?.gone()
                pkBinding?.pkResultLayout?.gone()
                pkBinding?.pkResultImage?.setImageResource(0)
                pkBinding?.pkResultImage?.gone()
                pkBinding?.pkLeftImage?.gone()
                pkBinding?.pkRightImage?.gone()
                pkBinding?.pkIconImage?.visible()
                pkBinding?.pkIconImage?.setImageResource(R.drawable.icon_live_pk)
                pkBinding?.pkCloseImage?.setImageResource(R.drawable.icon_pk_close)
                pkBinding?.pkStartSvga?.visible()
                pkBinding?.pkStartSvga?.startAnimation()
                pkBinding?.pkLeftList?.removeAllViews()
                pkBinding?.pkRightList?.removeAllViews()
                pkBinding?.pkLeftBadge?.visible()
                pkBinding?.pkRightBadge?.visible()

            }
            STATE_LIVE_PK_CLOSE -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_PK_CLOSE")

                // The PK layout is not inflated here, so with pkBinding null every view step below
                // is skipped.
                pkBinding?.pkIconImage?.gone()
                pkBinding?.pkCloseImage?.gone()
                pkBinding?.pkStartSvga.gone()
                pkBinding?.pkAnimSvga?.gone()
                pkBinding?.pkResultImage?.setImageResource(0)
                pkBinding?.pkResultImage?.gone()
                pkBinding?.pkLeftImage?.gone()
                pkBinding?.pkRightImage?.gone()
                pkBinding?.pkPunishLayout?.gone()
                pkBinding?.pkInfoLayout?.gone()
                pkBinding?.pkEffectContainer?.childViews()?.forEach {
                    it.gone()
                }
                pkBinding?.pkTipText?.visible()
                pkBinding?.pkTipText?.text = ResourceHelper.getString(R.string.other_exit_the_pk_tip)
                pkBinding?.textView2?.visible()
                pkBinding?.textView1?.visible()
                pkBinding?.textView1?.text = ResourceHelper.getString(R.string.finish_pk)

                // The shared timer is cancelled and dropped, so the next startCountDownTime builds
                // a fresh timer whose listener handles this state.
                countDownTimer?.cancel()
                countDownTimer = null
            }
            STATE_LIVE_END -> {
                LogUtils.eTag("VideoLivePK", "现在状态:STATE_LIVE_END")
                // A room that is not live shows the not-started card inside the visible container.
                liveContainer?.visible()
                setNotStartView()
            }
            else -> {

                LogUtils.eTag("VideoLivePK", "现在状态:else")
            }
        }
    }

    private fun showResult(bean: EmojInfo, resultCover: String?, isFancyFace: Boolean) {
        // Shows the result image for resultShowTime ms and then hides it, unless the activity is
        // finishing. isCanSpecialFace is turned back on for a host's face either after that delay
        // or at once when there is no image.
        if (!TextUtils.isEmpty(resultCover)) {
            binding?.run {
                imageView1?.let { iv ->
                    iv.visible()
                    ImageUtil.displayAssetsFile(iv, resultCover)
                    iv.postDelayed({
                        if (isFancyFace)
                            AudioRoomManager.getInstance().isCanSpecialFace = true
                        val act = activity
                        if (act != null && act.isFinishing.not()) {
                            iv.gone()
                        }
                    }, bean.resultShowTime.toLong())
                }
            }

        } else {
            if (isFancyFace) {
                AudioRoomManager.getInstance().isCanSpecialFace = true
            }
        }
    }


    fun showSoundChangeTip(callback: () -> Unit) {
        // No dialog appears while the opposing anchor's nickname is unknown, which is the case
        // until getPKRoomInfo has succeeded. The text and the confirm label follow the current
        // closeSideSound flag, and confirming runs callback.
        val activity = activity ?: return
        val nickname =
            AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.pkRoomInfo?.nickName?.let { it } ?: return

        val dialog = TwoButtonLeftRightBottomDialog(activity)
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
        // One timer serves every PK phase, and its listener reads state on each tick: mm:ss in
        // textView5 during the PK, seconds in textView6 after it, and the finish label in
        // textView1 while closing or reconnecting. With a timer present, a call only sets the new
        // duration and restarts it.
        LogUtils.eTag("VideoLivePK", "开始倒计时：time:$time")
        if (countDownTimer == null) {
            countDownTimer = CountDown()
            countDownTimer!!.setListener(object : CountDown.TickListener {
                override fun onStart() {
                    LogUtils.eTag("VideoLivePK", "setCountDownTime----onStart")
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (state == STATE_LIVE_PK_START) {
                        if (pkBinding?.textView5?.visibility == View.VISIBLE) {
                            pkBinding?.textView5?.text = DateTimeUtils.secToTime2(millisUntilFinished)
                        }
                    } else if (state == STATE_LIVE_PK_END) {
                        if (pkBinding?.textView6?.visibility == View.VISIBLE) {
                            pkBinding?.textView6?.text = (millisUntilFinished / 1000).toInt().toString() + "s"
                        }
                    } else if (state == STATE_LIVE_PK_CLOSE || state == STATE_LIVE_PK_OVER) {
                        if (pkBinding?.textView1?.visibility == View.VISIBLE) {
                            pkBinding?.textView1?.text =
                                ResourceHelper.getString(R.string.finish_pk) + "(" + (millisUntilFinished / 1000).toInt() + ")"
                        }
                    }
                }

                override fun onFinish() {
                    LogUtils.eTag("VideoLivePK", "setCountDownTime----onFinish")
                    // On finish, states 4 and 6 write a zero counter and drop the timer; states 7
                    // and 8 return to normal live. Any other state leaves the timer in place for
                    // the next call to reuse.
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
        // time often comes from server timestamps, for example overTime minus now; the tick
        // interval is always one second.
        countDownTimer?.setMillisInFuture(time)
        countDownTimer?.setInterval(1000)
        countDownTimer?.start()
    }


    private fun startGiftAnimation(callback: Runnable, delayMillis: Long) {
        // Any running gift animation is stopped before the next one starts. Both steps do nothing
        // until setNotStartView has created giftAnimation.
        if (giftAnimation != null) {
            giftAnimation!!.stop()
        }
        if (giftAnimation != null) {
            giftAnimation!!.start(callback, delayMillis)
        }
    }

    private fun startGiftTimeAnimation(callback: Runnable, delayMillis: Long) {
        // The timed gift view uses the same stop-then-start order, and it also does nothing until
        // setNotStartView has run.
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
        // A closed live switches the area to the not-started card without changing state.
        LogUtils.eTag("RoomVideoLive", "" + this::class.java.simpleName + "-----CloseLiveEvent")
        setNotStartView()
    }

    override fun initData() {
        // Views must be found before the tags and listeners are wired, and setLiveState runs last,
        // once the room-info observer and click listeners exist.
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice initData")
        initView()
        initTagView()
        registerEvent()
        // Each click is ignored when it follows the previous one within a second
        close?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v, StopPreviewRunnable(v, this))
            }
        }
        openLive?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v, ReadyLiveRunnable(v, this))
            }
        }
        stopLive?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(view, StopLiveRunnable(view, this))
            }
        }
        roomAvatar?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v, SelectRoomAvatarRunnable(v, this))
            }
        }
        switchCamera?.setOnClickListener { v ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                processClick(v, SwitchCameraRunnable(v, this))
            }
        }

        // The go-live button is enabled only while the title text is non-empty.
        roomTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                openLive?.isEnabled = !s?.toString().isNullOrEmpty()
            }
        })
        activity?.let {
            // Every room-info update clears the preview controls and routes again through
            // setLiveState.
            AudioRoomManager.getInstance().roomInfoLiveData.observe(it, object : Observer<RoomInfoBean?> {
                override fun onChanged(roomInfoBean: RoomInfoBean?) {
                    LogUtils.eTag("VideoLivePK", "-------------roomInfoLiveData,接收刷新了的房间信息:$roomInfoBean")
                    resetUi()
                    setLiveState()
                }
            })
        }
        // A host who enters while a PK is running joins the PK channel again. The own token is
        // keyed roomId_userId, and the opposing token is keyed by the other room id and the other
        // anchor's id. For example, sender room 10 with user 7 against room 20 with user 9 reads
        // 10_7 and 20_9.
        if (AudioRoomManager.getInstance().isPKing) {
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean.videoPkStateBean
            if (videoPkStateBean != null && AudioRoomManager.getInstance().isHost) {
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
        resetUi()
        setLiveState()
    }


    override fun onDestroy() {
        // Cancels both countdowns and stops the PK svga and both gift animations before the base
        // class tears the slice down.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
        notStartTimer?.cancel()
        if (pkBinding?.svgaImageView2 != null) {
            pkBinding?.svgaImageView2!!.stopAnimation(true)
        }
        stopGiftAnimation()
        super.onDestroy()
    }

    private fun startLive() {
        val util = RoomGameUtil
        // The game check is repeated here because a game may start during the 4-second countdown;
        // in that case going live is refused the same way as in readyLive.
        if (util.gameState != RoomGameUtil.STATE_GAME_RUN && util.gameState != RoomGameUtil.STATE_GAME_READY) {
            setState(STATE_LIVING)
            // The title is empty when the field is missing. The tag is the tapped chip or the
            // room's stored tag.
            val title = roomTitle?.text?.toString() ?: ""
            val tagId: Long = currentTag?.id?.toLong() ?: AudioRoomManager.getInstance().roomInfoBean.roomTagId.toLong()
            if (AppUtils.isContextValid(activity)) {
                // The go-live timer is dropped so that a later startCountDownTime builds its own
                // PK timer and listener.
                countDownTimer = null
                AudioRoomManager.getInstance().startLive(activity, title, tagId.toInt(), isFrontCamera)
                // The avatar is uploaded only when one was picked; StartLiveCallback keeps the new
                // room picture.
                avatarFile?.let {
                    if (it.isFile) {
                        it.exists()
                    }
                    RoomRequest.setRoomHeadPic(
                        AudioRoomManager.getInstance().roomId,
                        avatarFile,
                        StartLiveCallback()
                    )
                }
            }
            return
        }
        // Going live is not allowed while a room game is running or getting ready
        ToastUtils.showShort(ResourceHelper.getString(R.string.room_live_gaming_tip))
        stopPreview()
    }

    private fun startPKAnim() {
        // Plays the PK start asset once on the result view, and the SVGA callback from
        // initPkLayout hides it when done.
        if (pkBinding != null) {
            pkBinding?.svgaImageView1?.visible()
        }
        if (pkBinding?.svgaImageView1 != null) {
            pkBinding?.svgaImageView1!!.parserSource("pk_svga/pk_start.svga")
        }
    }


    internal fun startRandomPk() {
        // The local invite event is posted before the request is sent. An error posts the matching
        // cancel event and shows the PK error toast for the code; success opens the opponent
        // finder with the value 15.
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

    internal fun stopPreview() {
        // Cancels the go-live countdown, posts PreviewCloseEvent and turns local video off.
        // Preview type 1 hides the slice; any other type shows the not-started card.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        EventBus.getDefault().post(PreviewCloseEvent())
        LiveRoomManager.getInstance().enableLocalVideo(false)
        if (type == 1) {
            hide()
        } else {
            setState(STATE_LIVE_END)
        }
    }

    internal fun stopLive() {
        // Acts only during the go-live countdown, where it drops the timer and returns to the
        // preview. In any other state it does nothing.
        if (state == STATE_LIVE_READY) {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            countDownTimer = null
            setState(STATE_PREVIEW)
        }
    }


    // Slides the live views along with the pager scroll, mirrored for RTL layouts.
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Pages 0 and 1 bring the views in from opposite sides. In LTR at page 0, a 1080 px view
        // with a 270 px offset sits at 810; at page 1 it moves left by 270. Other positions leave
        // the translation unchanged.
        val relativeLayout1 = binding?.relativeLayout1
        if (relativeLayout1?.visibility == View.VISIBLE) {
            val dx = positionOffsetPixels
            val width = relativeLayout1.width
            if (AppUtils.isRTL()) {
                when (position) {
                    0 ->
                        relativeLayout1
                            .translationX = (dx - width).toFloat()
                    1 -> {
                        relativeLayout1.translationX = dx.toFloat()
                    }
                }
            } else {
                when (position) {
                    0 ->
                        relativeLayout1
                            .translationX = (width - dx).toFloat()
                    1 -> {
                        relativeLayout1.translationX = (-dx).toFloat()
                    }
                }
            }
        }
        // The normal live view moves only while live and not in PK, and the PK layout below moves
        // only while live and in PK, so the two never slide together.
        liveContainer?.apply {
            val dx = positionOffsetPixels
            val width = this.width
            if (isShown) {
                if (AppUtils.isRTL()) {
                    when (position) {
                        0 -> {
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = (dx - width).toFloat()
                            }
                        }
                        1 -> {
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = dx.toFloat()
                            }
                        }
                    }
                } else {
                    when (position) {
                        0 -> {
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = (width - dx).toFloat()
                            }
                        }
                        1 -> {
                            if (AudioRoomManager.getInstance().isStartLive() &&
                                !AudioRoomManager.getInstance().isPKing()
                            ) {
                                translationX = (-dx).toFloat()
                            }
                        }
                    }
                }
            }
        }
        pkBinding?.constraintLayout2
            ?.apply {
                val dx = positionOffsetPixels
                val width = this.width
                if (isShown) {
                    if (AppUtils.isRTL()) {
                        when (position) {
                            0 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = (dx - width).toFloat()
                                }
                            }
                            1 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = dx.toFloat()
                                }
                            }
                        }
                    } else {
                        when (position) {
                            0 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = (width - dx).toFloat()
                                }
                            }
                            1 -> {
                                if (AudioRoomManager.getInstance().isStartLive() &&
                                    AudioRoomManager.getInstance().isPKing()
                                ) {
                                    translationX = (-dx).toFloat()
                                }
                            }
                        }
                    }
                }
            }
    }


    override fun onResume() {
        super.onResume()
        LogUtils.eTag(
            "VideoLivePK",
            "onResume-------------刷新了房间"
        )
        if (!isFirst) setLiveState()
        isFirst = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openLive(message: OpenLiveEvent?) {
        // Shows the slice and switches to STATE_LIVING. A viewer also attaches the host's remote
        // video with the current mute flag.
        if (!isShow()) show()
        setState(STATE_LIVING)
        LogUtils.eTag(
            "RoomVideoLive",
            RoomLiveSlice::class.java.simpleName + "-----OpenLiveEvent----isHost： ，" +
                AudioRoomManager.getInstance().isHost()
        )

        if (!AudioRoomManager.getInstance().isHost()) {
            val muteSound = AudioRoomManager.getInstance().isMuteSound()
            LogUtils.eTag(
                "RoomVideoLive",
                RoomLiveSlice::class.java.simpleName + "-----OpenLiveEvent--是否静音：" + muteSound
            )
            LiveRoomManager.getInstance().setupRemoteVideo(
                liveContainer,
                AudioRoomManager.getInstance().getUserId().toInt(),
                true,
                muteSound
            )
        }
    }


    // Forwards a touch at (x, y) to whichever visible PK or host view lies under it
    fun performClick(x: Float, y: Float) {
        // Each matching view gets performClick, not only the first one found. Host-only icons are
        // gated first, and the two finish buttons are forwarded only for the host in the end, over
        // and close states.
        pkBinding?.let { binding ->
            if(AudioRoomManager.getInstance().isHost && binding.imageView1?.isShown == true && binding.imageView1.isInBounds(x, y)) {
                binding.imageView1.performClick()
            }
            if(AudioRoomManager.getInstance().isHost && binding.imageView11?.isShown == true && binding.imageView11.isInBounds(x, y)) {
                binding.imageView11.performClick()
            }
            if(binding.linearLayout1?.isShown == true && binding.linearLayout1.isInBounds(x, y)) {
                binding.linearLayout1.performClick()
            }
            if(binding.linearLayout5?.isShown == true && binding.linearLayout5.isInBounds(x, y)) {
                binding.linearLayout5.performClick()
            }
            if(AudioRoomManager.getInstance().isHost && (state == STATE_LIVE_PK_END || state == STATE_LIVE_PK_OVER || state == STATE_LIVE_PK_CLOSE)) {
                if(binding.textView2?.isShown == true && binding.textView2.isInBounds(x, y)) {
                    binding.textView2.performClick()
                }
            }
            if(AudioRoomManager.getInstance().isHost && (state == STATE_LIVE_PK_END || state == STATE_LIVE_PK_OVER || state == STATE_LIVE_PK_CLOSE)) {
                if(binding.textView1?.isShown == true && binding.textView1.isInBounds(x, y)) {
                    binding.textView1.performClick()
                }
            }

            if(binding.imageView5?.isShown == true && binding.imageView5.isInBounds(x, y)) {
                binding.imageView5.performClick()
            }
            if(binding.constraintLayout1?.isShown == true && binding.constraintLayout1.isInBounds(x, y)) {
                binding.constraintLayout1.performClick()
            }
            if(binding.frameLayout1?.isShown == true && binding.frameLayout1.isInBounds(x, y)) {
                binding.frameLayout1.performClick()
            }
            if(binding.frameLayout2?.isShown == true && binding.frameLayout2.isInBounds(x, y)) {
                binding.frameLayout2.performClick()
            }
            if(binding.relativeLayout1?.isShown == true && binding.relativeLayout1.isInBounds(x, y)) {
                binding.relativeLayout1.performClick()
            }
            if(binding.relativeLayout2?.isShown == true && binding.relativeLayout2.isInBounds(x, y)) {
                binding.relativeLayout2.performClick()
            }
        }
        // The not-started card takes touches only outside a PK, and its preview button is
        // forwarded only for the host before going live.
        binding?.takeIf { !AudioRoomManager.getInstance().isPKing }?.let { binding ->
            if(AudioRoomManager.getInstance().isHost && !AudioRoomManager.getInstance().isStartLive) {
                if(binding.textView2?.isShown == true && binding.textView2.isInBounds(x, y)) {
                    binding.textView2.performClick()
                }
            }
            if(!AudioRoomManager.getInstance().isPKing) {
                if(binding.userHeadImage?.isShown == true && binding.userHeadImage.isInBounds(x, y)) {
                    binding.userHeadImage.performClick()
                }
            }
            if(!AudioRoomManager.getInstance().isPKing) {
                if(binding.relativeLayout2?.isShown == true && binding.relativeLayout2.isInBounds(x, y)) {
                    binding.relativeLayout2.performClick()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun preview(event: PreviewOpenEvent?) {
        LogUtils.eTag("RoomVideoLive", "preview----PreviewOpenEvent-type：${event?.type}")
        // The preview type decides later whether stopPreview hides the slice or shows the
        // not-started card. Title and avatar are filled from room info, and the camera preference
        // is reset to the front camera.
        type = event?.type ?: 0

        if (!isShow()) {
            show()
        }
        setState(STATE_PREVIEW)
        AudioRoomManager.getInstance().roomInfoBean?.let { roomInfoBean ->
            roomTitle?.setText(roomInfoBean.roomTitle)
            openLive?.isEnabled = !roomInfoBean.roomTitle.isNullOrEmpty()
            ImageUtil.displayUserHeadPic(
                activity,
                roomAvatar,
                UrlManager.getRealHeadPath(roomInfoBean.roomPicUrl)
            )
        }

        // host is true only for a room that is not a live room, whose talk is open and whose user
        // is on mic; it is passed to startPreviewAndPush with the container.
        val host = !AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isOpenTalk && AudioRoomManager.getInstance().isOnMic
        SPUtils.getInstance().put("IS_FRONT_CAMERA", true)
        LiveRoomManager.getInstance().enableLocalVideo(true)
        LiveRoomManager.getInstance().startPreviewAndPush(liveContainer , false, host,true,true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: RoomSpecialFaceTypeMessage) {
        // isShow messages are reposts from a finished play and are skipped. Only the user's own
        // message plays, and only while svgaImageView3 is idle: any own face when isAll is set,
        // otherwise only when that user is also a host.
        if (message.isShow) return
        binding?.svgaImageView3?.let { svg ->
            if(message.isAll) {
                if(!svg.isAnimating && UserManager.getInstance().isSelf(message.userId)) {
                    playSpecialFcae(message)
                }
            } else {
                if(!svg.isAnimating && AudioRoomManager.getInstance().isHost(message.userId) && UserManager.getInstance().isSelf(message.userId)) {
                    playSpecialFcae(message)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedAgreeVideoPkInvite(event: AgreeVideoPkInviteEvent) {
        LogUtils.eTag("VideoLivePK", "当前主播同意pk邀请：$event")
        // The other anchor starts unmuted, and a fresh PK state bean built from the event is
        // stored in room info before anything reads it.
        setOtherSoundState(false)
        val agoraTokens: Map<String, String> = GsonUtil.gsonToMap(event.agoraTokens)
        val videopk = RoomInfoBean.VideoPkStateBean().apply {
            this.agoraTokens = agoraTokens
            this.receiver = event.receiver
            this.receiveRoomId = event.receiveRoomId
            this.sendRoomId = event.sendRoomId
            this.sender = event.sender
            this.startTime = event.startTime
            this.endTime = event.endTime
            this.overTime = event.overTime
            this.pkTime = event.pkTime
            this.round = event.round
        }
        AudioRoomManager.getInstance().roomInfoBean.videoPkStateBean = videopk
        val host = event.sender == UserManager.getInstance().userId
        // Viewers, who are neither sender nor receiver, only redraw the PK views after 1.5 s. The
        // two anchors leave any old PK channel and join the new one with tokens keyed as in
        // initData; a negative join result becomes a connection-fail event with code -100, which
        // starts a retry.
        if(UserManager.getInstance().userId != event.sender && UserManager.getInstance().userId != event.receiver) {
            ThreadUtils.postDelayOnMainThread({
                AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.let { bean -> pkBinding?.let { LivePkStateAction(bean, it, this@RoomLiveSlice)(true) } }
            }, 1500)
        } else {
            LiveRoomManager.getInstance().stopLivePk()
            if(LiveRoomManager.getInstance().startLivePk(
                    AudioRoomManager.getInstance().roomId.toString(),
                    agoraTokens["${AudioRoomManager.getInstance().roomId}_${UserManager.getInstance().userId}"],
                    0,
                    (if(host) event.receiveRoomId else event.sendRoomId).toString(),
                    agoraTokens["${if(host) event.receiveRoomId else event.sendRoomId}_${if(host) event.receiver else event.sender}"],
                    UserManager.getInstance().userId.toInt()
                ) >= 0){
                ThreadUtils.postDelayOnMainThread({
                    AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.let { bean -> pkBinding?.let { LivePkStateAction(bean, it, this@RoomLiveSlice)(true) } }
                }, 1500)
            }else{
                EventBus.getDefault().post(VideoLivePKConnectionFailEvent(-100))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedRefundVideoPkInvite(event: RefundVideoPkInviteEvent) {
        LogUtils.eTag("VideoLivePK", "当前主播发起的pk邀请都被拒绝：$event")
        // Only shows a toast; no state or view changes here.
        ToastUtils.showShort(ResourceHelper.getString(R.string.video_pk_refund_invite_tip))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkMvpEvent(event: VideoPkMvpEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        // MVP user ids are keyed by room id. A room missing from the map gives "0", which matches
        // no head because setRankHead tags only heads with userId above 0.
        val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        val videoRankMvp: Map<String, String> = GsonUtil.gsonToMap(event.videoRankMvp)
        val senderRoomUserid = videoRankMvp.getOrDefault(videoPkStateBean.sendRoomId.toString(), "0")
        val receivedRoomUserid = videoRankMvp.getOrDefault(videoPkStateBean.receiveRoomId.toString(), "0")
        LogUtils.eTag("VideoLivePK", "当前pk的mvp：(senderRoomUserid:$senderRoomUserid)--(receivedRoomUserid:$receivedRoomUserid)")
        // The sender room's MVP is searched in the host row when this room is the sender and in
        // the other row otherwise; the receiver room's MVP is searched the other way round. A
        // found head gets the MVP mark and loses its number badge.
        if (senderRoomUserid != "") {
            if (videoPkStateBean.isSender) {
                val hostUserHeadImage = pkBinding?.linearLayout1?.findViewWithTag<UserHeadImage>(senderRoomUserid)
                LogUtils.eTag("VideoLivePK", "$senderRoomUserid hostUserHeadImage:$hostUserHeadImage")
                hostUserHeadImage?.setPKRankMVP(R.drawable.icon_mvp)
                removeNoView(hostUserHeadImage)
            } else {
                val hostUserHeadImage = pkBinding?.linearLayout5?.findViewWithTag<UserHeadImage>(senderRoomUserid)
                LogUtils.eTag("VideoLivePK", "$senderRoomUserid hostUserHeadImage:$hostUserHeadImage")
                hostUserHeadImage?.setPKRankMVP(R.drawable.icon_mvp)
                removeNoView(hostUserHeadImage)
            }
        }
        if (receivedRoomUserid != "") {
            if (videoPkStateBean.isSender) {
                val hostUserHeadImage = pkBinding?.linearLayout5?.findViewWithTag<UserHeadImage>(receivedRoomUserid)
                LogUtils.eTag("VideoLivePK", "$receivedRoomUserid hostUserHeadImage:$hostUserHeadImage")
                hostUserHeadImage?.setPKRankMVP(R.drawable.icon_mvp)
                removeNoView(hostUserHeadImage)
            } else {
                val hostUserHeadImage = pkBinding?.linearLayout1?.findViewWithTag<UserHeadImage>(receivedRoomUserid)
                LogUtils.eTag("VideoLivePK", "$receivedRoomUserid hostUserHeadImage:$hostUserHeadImage")
                hostUserHeadImage?.setPKRankMVP(R.drawable.icon_mvp)
                removeNoView(hostUserHeadImage)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkScore(event: VideoPkScoreEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        // Scores are keyed by room id as strings, and a missing room counts as 0. This room's
        // score is drawn in red: with sender room 10 at 50 and receiver room 20 at 30, a receiver
        // draws 30 red against 50 blue.
        if (AudioRoomManager.getInstance().isPKing) {
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
            val videoScore: Map<String, String> = GsonUtil.gsonToMap(event.score)

            val senderRoomScore = videoScore.getOrDefault(videoPkStateBean.sendRoomId.toString(), "0").toInt()
            val receivedRoomScore = videoScore.getOrDefault(videoPkStateBean.receiveRoomId.toString(), "0").toInt()
            setProgress(if (videoPkStateBean.isSender) senderRoomScore else receivedRoomScore,
                if (videoPkStateBean.isSender) receivedRoomScore else senderRoomScore)
        }
    }

    //VideoPkEndEvent  PK结束，可结算  这里要公布最后得分，胜利方  之后设置start时间等待结束
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkEnd(event: VideoPkEndEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        // The PK timer is stopped and dropped so that the startCountDownTime call below builds a
        // fresh timer for the result phase.
        countDownTimer?.cancelAndFinish()
        countDownTimer = null
        setState(STATE_LIVE_PK_END)


        // room_scores is read as a map of Objects, so each value is cast to Number before toInt,
        // and a missing room counts as 0.
        val score: Map<String, Any> = GsonUtil.gson2Map(event.room_scores)
        val senderRoomScore = (score.getOrDefault(event.sendRoomId.toString(), 0) as Number).toInt()
        val receivedRoomScore = (score.getOrDefault(event.receiveRoomId.toString(), 0) as Number).toInt()
        LogUtils.eTag("VideoLivePK", "senderRoomScore：${senderRoomScore} receivedRoomScore：${receivedRoomScore}")
        if (senderRoomScore == receivedRoomScore) {
            LogUtils.eTag("VideoLivePK", "")
            endPKAnim(senderRoomScore, receivedRoomScore)
        } else {
            pkBinding?.imageView8?.visible()
            // When this host is the sender, the win or lose badge follows whether the sender room
            // won; otherwise it follows the receiver room. The scores for endPKAnim are swapped
            // the same way, so its left side is always this room.
            if (AudioRoomManager.getInstance().isHost(event.sender)) {
                if (event.sendRoomId == event.winRoomId) {
                    pkBinding?.imageView2?.visible()
                    pkBinding?.imageView8?.setImageResource(R.drawable.win)
                } else {
                    pkBinding?.imageView7?.visible()
                    pkBinding?.imageView8?.setImageResource(R.drawable.lose)
                }
                endPKAnim(senderRoomScore, receivedRoomScore)
            } else {
                if (event.sendRoomId == event.winRoomId) {
                    pkBinding?.imageView7?.visible()
                    pkBinding?.imageView8?.setImageResource(R.drawable.lose)
                } else {
                    pkBinding?.imageView2?.visible()
                    pkBinding?.imageView8?.setImageResource(R.drawable.win)
                }
                endPKAnim(receivedRoomScore, senderRoomScore)
            }
        }
        // The result phase counts down to overTime, capped at 60 s. For example, overTime 90 s
        // away counts 60 s, and 20 s away counts 20 s.
        val countDownTime = event.overTime - System.currentTimeMillis()

        startCountDownTime(if (countDownTime > 60 * 1000L) 60 * 1000L else countDownTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkOver(event: VideoPkOverEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        // Only the two anchors leave the PK channel. The timer is then dropped, and
        // STATE_LIVE_PK_OVER starts the host's 10 s countdown or sends a viewer straight to normal
        // live.
        if (UserManager.getInstance().isSelf(event.receiver) || UserManager.getInstance().isSelf(event.sender)) {
            LiveRoomManager.getInstance().stopLivePk()
        }
        countDownTimer?.cancelAndFinish()
        countDownTimer = null
        setState(STATE_LIVE_PK_OVER)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkClose(event: VideoPkCloseEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        // For the two anchors, the one who closed goes straight to normal live, while the other
        // gets STATE_LIVE_PK_CLOSE, where setLiveState starts a 10 s countdown. Everyone else gets
        // a toast that depends on whether the closing user is a host, then returns to normal live.
        if (UserManager.getInstance().isSelf(event.receiver) || UserManager.getInstance().isSelf(event.sender)) {
            LiveRoomManager.getInstance().stopLivePk()
            if (UserManager.getInstance().isSelf(event.userId.toLong())) setLiveNormal()
            else {
                setState(STATE_LIVE_PK_CLOSE)
                setLiveState()
            }
        } else {
            if (AudioRoomManager.getInstance().isHost(event.userId)) ToastUtils.showShort(ResourceHelper.getString(R.string.pk_already_advance_finish))
            else ToastUtils.showShort(ResourceHelper.getString(R.string.other_exit_the_pk_tip))
            setLiveNormal()
        }
    }

    //关闭主播声音通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkCloseAnchorSoundEvent(event: VideoPkCloseAnchorSoundEvent) {
        // The server reports the other anchor as muted, so the flag, the icon and the remote audio
        // all follow.
        setOtherSoundState(true)
    }

    //打开主播声音通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkOpenAnchorSoundEvent(event: VideoPkOpenAnchorSoundEvent) {
        setOtherSoundState(false)
    }


    //有用户进入到房间
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedUserJoined(event: UserJoinedEvent) {
        LogUtils.eTag("VideoLivePK", "有用户进入到房间：" + event.userId)


        // When one of the two PK anchors joins during a PK, the PK layout is reset to its start
        // state and the video is set up again through setLiveState.
        if (AudioRoomManager.getInstance().isPKing) {
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean.videoPkStateBean
            if (videoPkStateBean != null) {
                LogUtils.eTag("VideoLivePK", "${videoPkStateBean.sender}---${videoPkStateBean.receiver}")
                if (event.userId.toLong() == videoPkStateBean.sender || event.userId.toLong() == videoPkStateBean.receiver) {
                    setState(STATE_LIVE_PK_START)
                    setLiveState()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoRankHead(event: VideoRankHeadEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        // An event for this room's id refreshes the host row, and any other id refreshes the
        // opposing row. An empty payload gives an empty list, which shows that row's empty marker.
        // MVP marks are not drawn here, since showMvp defaults to false.
        val pkRankUserBeanList = if (event.videoRankHead.isNullOrEmpty()) emptyList<PkRankUserBean>()
        else GsonUtil.GsonToList(event.videoRankHead, PkRankUserBean::class.java)
        if (AudioRoomManager.getInstance().roomId == event.roomId) {
            pkBinding?.linearLayout1?.removeAllViews()
            setRankHead(pkRankUserBeanList, pkBinding?.linearLayout1)
        } else {
            pkBinding?.linearLayout5?.removeAllViews()
            setRankHead(pkRankUserBeanList, pkBinding?.linearLayout5)
        }
    }

    //视频直播断网重连
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedRemoteVideoStateChangedEvent(event: RemoteVideoStateChangedEvent) {
        LogUtils.eTag("VideoLivePK", "" + event.uid + "--reason:" + event.reason + "--state:" + event.state)
        // Acts only while the room is live. In a PK, reason 5 for one of the two anchors covers
        // that anchor's card and reason 6 uncovers it. Outside a PK, the same reasons for the host
        // show the not-started card or set the video up again.
        val isSelf = AudioRoomManager.getInstance().isHost(event.uid)
        if (AudioRoomManager.getInstance().isStartLive) {
            if (AudioRoomManager.getInstance().isPKing) {
                val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
                if (event.uid == videoPkStateBean.sender.toInt() || event.uid == videoPkStateBean.receiver.toInt()) {
                    if (event.reason == 5) {
                        if (isSelf) setLocalPKPushVideo(false) else setRemotePKPushVideo(false)
                    }
                    if (event.reason == 6) {
                        if (isSelf) setLocalPKPushVideo(true) else setRemotePKPushVideo(true)
                    }
                }
            } else {
                if (isSelf) {
                    if (event.reason == 5) setNotStartView()
                    if (event.reason == 6) LiveRoomManager.getInstance()
                        .setupLocalVideo(liveContainer, AudioRoomManager.getInstance().userId.toInt())
                }
            }
        }
    }

    //视频直播通知，监听直播网络状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPublishStateChangedEvent(event: VideoPublishStateChangedEvent) {
        LogUtils.eTag("VideoLivePK", "VideoPublishStateChangedEvent:$event")
        // Outside the live state nothing happens. A change from 3 to 1 covers the local video,
        // either the left PK card or the not-started card; a change from 2 to 3 uncovers it or
        // restarts the preview.
        if (AudioRoomManager.getInstance().isStartLive) {
            if (event.oldState == 3 && event.newState == 1) {
                if (AudioRoomManager.getInstance().isPKing) setLocalPKPushVideo(false)
                else setNotStartView()
            }
            if (event.oldState == 2 && event.newState == 3) {
                if (AudioRoomManager.getInstance().isPKing) setLocalPKPushVideo(true)
                else
                    LiveRoomManager.getInstance()
                        .startPreview(liveContainer, AudioRoomManager.getInstance().isFrontCamera)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoLivePKConnectionFail(event: VideoLivePKConnectionFailEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        // Code -100 is posted by receivedAgreeVideoPkInvite and by this handler when a join fails.
        // The anchors leave and join again with the stored tokens and redraw after 1.5 s on
        // success. A new failure posts its own result code, which ends the PK unless it is again
        // -100.
        if (event.errorCode == -100) {
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
            setOtherSoundState(false)
            // Without tokens no rejoin is tried, but the other anchor's sound has already been
            // unmuted.
            if (videoPkStateBean.agoraTokens.isNullOrEmpty()) return
            val isSelet =
                videoPkStateBean.sender == UserManager.getInstance().userId
            if (UserManager.getInstance().userId == videoPkStateBean.sender
                || UserManager.getInstance().userId == videoPkStateBean.receiver
            ) {
                LiveRoomManager.getInstance().stopLivePk()
                val result = LiveRoomManager.getInstance().startLivePk(
                    AudioRoomManager.getInstance().roomId.toString(),
                    videoPkStateBean.agoraTokens[AudioRoomManager.getInstance().roomId.toString() + "_" + UserManager.getInstance().userId],
                    0,
                    (if (isSelet) videoPkStateBean.receiveRoomId else videoPkStateBean.sendRoomId).toString(),
                    videoPkStateBean.agoraTokens["${if (isSelet) videoPkStateBean.receiveRoomId else videoPkStateBean.sendRoomId}_${if (isSelet) videoPkStateBean.receiver else videoPkStateBean.sender}"],
                    UserManager.getInstance().userId.toInt()
                )
                if (result >= 0) {
                    ThreadUtils.postDelayOnMainThread({
                        receivedVideoLivePKConnectionFailLambda(this)
                    }, 1500)
                } else EventBus.getDefault().post(VideoLivePKConnectionFailEvent(result))
            }
        } else {
            // Any other code ends the PK locally. An anchor also sees a failure toast and asks the
            // server to close the PK.
            AudioRoomManager.getInstance().isPKing = false
            setLiveNormal()
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
            if (videoPkStateBean != null) {
                if (UserManager.getInstance().isSelf(videoPkStateBean.sender) || UserManager.getInstance().isSelf(videoPkStateBean.receiver)) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.fail))
                    RoomRequest.closeVideoPk(PkConnectionFailCallback())
                }
            }
        }
    }

    /**
     * The PK channel was joined again after a connection failure: the PK video views are set up
     * again, as after an accepted invite.
     */
    private fun receivedVideoLivePKConnectionFailLambda(slice: RoomLiveSlice) {
        AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.let { bean -> slice.pkBinding?.let { LivePkStateAction(bean, it, slice)(true) } }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkInvite(event: SendVideoPkInviteEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        val activty = this.activity
        // Only the host sees the invite dialog; for viewers the event is ignored.
        if (activty != null && AudioRoomManager.getInstance().isHost()) PkInvitedDialog(activty).showDialog(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.room_slice_live
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEmoji(message: RoomChatMessage) {
        // Only RoomFace messages are handled, and their text is an emoji id. Emojis of type 1 play
        // their animation and others their picture. Any exception, such as from a non-numeric id,
        // is swallowed.
        if ("RoomFace" == message.messageType) {
            val code = message.message
            try {
                val emoj = EmojiManager.getInstance().getEmoj(code.toInt())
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
        // Fly gifts animate from the sender's view to the receiver's view only when
        // AudioRoomManager's userId matches both the sender and the receiver, and then play the
        // catalogue resource. Other gifts are queued and played at once only if no play is
        // running.
        val resBean =
                StaticResourceManager.getInstance().getGoodsDataById(message.theGiftId.toLong())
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
                            if (resBean != null) {
                                playGiftImage(
                                        resBean.resource,
                                        message.userId.toLong(),
                                        resBean.time.toLong(),
                                        message.theGiftId.toLong()
                                )
                            }
                        }
            }
        } else {
            queue.add(message) //把消息添加到队列
            // The time comes from this message's catalogue entry, not from the polled one's. When
            // the queue was empty before the add, both are the same message.
            if (isCanLoop) {
                val bean = queue.poll()
                if (bean != null) {
                    if (resBean != null) {
                        playGiftImage(
                                bean.giftImg,
                                bean.theUserId.toLong(),
                                resBean.time.toLong(),
                                bean.theGiftId.toLong()
                        )
                    } else {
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

    fun setLiveState() {
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice----setLiveState")
        // Nothing happens outside live rooms, and a room that has not started goes to
        // STATE_LIVE_END. A started room splits into host or viewer and PK or normal, and the host
        // branches wait for camera and microphone permission before touching video.
        if (AudioRoomManager.getInstance().isLiveRoom) {
            if (AudioRoomManager.getInstance().isStartLive) {
                if (AudioRoomManager.getInstance().isHost) { //主态视频信息    优先级 暂停直播》PK》普通直播
                    LogUtils.eTag("RoomVideoLive", "RoomLiveSlice----setLiveState 主态")
                    if (AudioRoomManager.getInstance().isPKing || state == STATE_LIVE_PK_CLOSE) {  //PK-主态
                        LogUtils.eTag(
                                "RoomVideoLive",
                                "RoomLiveSlice----setLiveState isPK 主态 state:$state"
                        )
                        // STATE_LIVE_PK_CLOSE is checked first, so a closed PK only runs its 10 s
                        // countdown, even while isPKing is still set.
                        if (state == STATE_LIVE_PK_CLOSE) {
                            startCountDownTime(10000)
                            return
                        }
                        LogUtils.eTag(
                                "RoomVideoLive",
                                "RoomLiveSlice----setLiveState 主态 videoPkStateBean:" + AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
                        )
                        AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean?.let { videoPkStateBean ->
                            pkBinding?.let { pkBinding ->
                                requestPermissions { granted ->
                                    if (granted) {
                                        val isLocalVideoPush: Boolean =
                                                AudioRoomManager.getInstance().isLocalVideoPush
                                        val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                                        // For the host in a PK, the local camera goes into the
                                        // left card and the other anchor's uid into the right
                                        // card. The cover cards and the side-sound mute are then
                                        // applied from the manager's flags.
                                        mLiveRoomManager.startPreviewAndPush(
                                                pkBinding.frameLayout1,
                                                isLocalVideoPush,
                                                AudioRoomManager.getInstance().isOpenTalk,
                                                AudioRoomManager.getInstance().isFrontCamera,
                                                true
                                        )
                                        setLocalPKPushVideo(isLocalVideoPush)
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
                                // When the camera is not pushing, the host sees the not-started
                                // card over the preview.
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
                        // A viewer in a PK always restarts from STATE_LIVE_PK_START, and the phase
                        // is then chosen from the timestamps below.
                        setState(STATE_LIVE_PK_START)
                        LogUtils.eTag(
                                "RoomVideoLive",
                                RoomLiveSlice::class.java.simpleName + " ----- isPK-----setLiveState --是否静音：" + isMuteRemote
                        )
                        val videoPkStateBean: RoomInfoBean.VideoPkStateBean =
                                AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
                                        ?: return
                        val pkBinding: LayoutVideoLivePkBinding = pkBinding ?: return
                        val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
                        // The left card shows the sender when this room is the sender and the
                        // receiver otherwise, so this room's anchor is always on the left.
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

                        // Past overTime the PK ends; past endTime the result shows with a
                        // countdown to overTime; otherwise the PK countdown runs for endTime minus
                        // now, capped at pkTime. For example, pkTime 300000 with endTime 120 s
                        // away counts 120 s.
                        val nowTime: Long = System.currentTimeMillis()
                        var countDown: Long = videoPkStateBean.endTime - nowTime
                        if (countDown > videoPkStateBean.pkTime) {
                            countDown = videoPkStateBean.pkTime
                        }

                        if (nowTime >= videoPkStateBean.overTime) {  //惩罚结束
                            AudioRoomManager.getInstance().isPKing = false
                            setLiveNormal()
                        } else if (nowTime >= videoPkStateBean.endTime) { //PK结束
                            setState(STATE_LIVE_PK_END)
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
                        // A viewer of a normal live attaches the host's video, or sees the
                        // not-started card when the host pushes none.
                        if (isRemoteVideoPush) {
                            val mLiveRoomManager: LiveRoomManager = LiveRoomManager.getInstance()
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
                setState(STATE_LIVE_END)
            }
        }
    }

    override fun show() {
        super.show(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun soulGemUpDataImage(event: SoulGemUpDataImageEvent) {
        val url = event.image
        // imageView2 is hidden first, so an empty URL leaves it hidden; otherwise the image is
        // shown. onNotStartTimer shakes it only while it is visible.
        binding?.imageView2?.visibility = View.GONE
        if (url.isNullOrEmpty()) {
            return
        }
        binding?.imageView2?.visibility = View.VISIBLE
        ImageUtil.displayStaticImage(activity, binding?.imageView2, url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userVolumeChange(event: RoomLiveMicVolumeEvent) {
        // Any positive volume runs both the card wave and the left PK wave; zero or less stops
        // both.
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
        // Runs only in a started live room. It restores or covers the video after a local video
        // on/off change, and during reconnect it hands over to setLiveState.
        if (AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isStartLive) {
            LogUtils.eTag(
                    "RoomVideoLive",
                    RoomLiveSlice::class.java.simpleName + "-----VideoEnableEvent：" + event?.enable + "----isPking:" + AudioRoomManager.getInstance().isPKing
            )
            if (state == STATE_LIVE_PK_OVER) { //正在重连
                setLiveState()
                return
            }
            if (AudioRoomManager.getInstance().isPKing) {  //pk态
                // In a PK, local push counts only while the app is not in the background. The host
                // reopens the camera into the left card with that flag, and a viewer binds both
                // remote cards again.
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
                    mLiveRoomManager.openLocalVideo(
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
                return
            }

            // Outside a PK, an enabled event restores the host preview or the viewer's video. A
            // null or disabled event covers it with the not-started card.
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
        // The other side agreed, so the share icon and the stored flag both switch on.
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
        // Either side closing turns sharing off on this side as well, after a toast.
        setCommentsSwitchStatus(false)
    }

    /**
     * 收到邀请消息共享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoPkShareChatInvite(event: VideoPkShareChatInviteEvent) {
        LogUtils.eTag("VideoLivePK", "收到邀请消息共享：$event")
        val activity: RoomActivity? = this.activity
        if (activity != null) {
            // Accepting in the dialog turns sharing on locally; the dialog is opened with the
            // value 1.
            CommentExchangeDialog(activity).run {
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
        // A refusal leaves sharing off and shows a toast.
        setCommentsSwitchStatus(false)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userVolumeChange(event: RoomMicVolumeEvent) {
        // Only volume from the two PK anchors counts. The signed-in user's level drives waveView1,
        // and any other anchor's level drives waveView2.
        val videoPkStateBean: RoomInfoBean.VideoPkStateBean =
                AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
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
    }}
