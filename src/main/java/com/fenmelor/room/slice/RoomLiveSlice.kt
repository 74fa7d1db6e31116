package com.fenmelor.room.slice

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import anim.AnimCallback
import com.fenmelor.R
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.bean.SendGiftBean
import com.fenmelor.room.view.GiftAnimation
import com.fenmelor.room.view.GiftTimeAnimation
import com.fenmelor.util.CountDown
import com.lee.module_base.api.bean.room.PKRoomInfo
import com.lee.module_base.api.bean.staticbean.TagItemBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.childViews
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.processClick
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.CrashAnalyticsUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.FlexLayout
import com.opensource.svgaplayer.SVGAImageView
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

class RoomLiveSlice : BaseSlice<RoomActivity>() {

    var state: Int = STATE_PREVIEW
    var isFrontCamera: Boolean = true
    private var currentTag: TagItemBean? = null
    private var avatarFile: File? = null
    private var binding: LayoutLiveHostLeaveBinding? = null
    var pkBinding: LayoutVideoLivePkBinding? = null
    private var type = 0
    private var isFirst = true

    //-----------------------livePK模式---------------//
    var countDownTimer: CountDown? = null
    private var blueBgWidth: Int = 0
    private val queue: LinkedBlockingQueue<SendGiftBean> = LinkedBlockingQueue<SendGiftBean>()

    /**
     * Asks the server to toggle the opposing anchor's sound; only the host may do this.
     */
    fun changeOtherAnchorSound(enable: Boolean) {
        // Non-hosts return here without sending any request.
        if (!AudioRoomManager.getInstance().isHost()) return
        val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        RoomRequest.handleSideAnchorSound(
            if (videoPkStateBean.isSender) videoPkStateBean.receiveRoomId else videoPkStateBean.sendRoomId,
            object : RequestCallback<Boolean> {
                override fun onSuccess(t: Boolean) {
                    // The shown state follows the value the server returns.
                    setOtherSoundState(t)
                }

                override fun onError(throwable: ApiException?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

    /**
     * Caches imageView4's width. The width reads 0 until the view has been laid out, so a 0 is
     * re-read on each call, and this returns true only once a positive width has been measured.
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

    private var isCanLoop = true

    /**
     * 显示gif动画播放
     */
    private fun disPlayGif(gifImg: String) {
        // This is a substring match on the whole path, not only the extension. Matching names go
        // through the GIF loader and all others through the plain asset loader.
        if (gifImg.contains("gif")) {
            ImageUtil.displayAssetsGif(binding?.svgaImageView1, gifImg)
        } else {
            ImageUtil.displayAssetsFile(binding?.svgaImageView1, gifImg)
        }
        // After each gift is shown, the callback takes the next queued gift. poll() does not block
        // and returns null on an empty queue, which ends the chain. Queued gifts replay with
        // force=false, so they pass the host check again.
        startGiftAnimation({
            val sendGiftBean = queue.poll()
            if (sendGiftBean != null) {
                playGifImage(
                    sendGiftBean.giftImg,
                    sendGiftBean.theUserId, false
                )
            }
        }, 0)
    }

    private fun endPKAnim(leftScore: Int, rightScore: Int) {
        pkBinding?.svgaImageView1?.visible()
        LogUtils.dTag(
            "VideoLivePK",
            "redScore =" + leftScore + "，blueScore=" + rightScore
        )
        // The left score is this room's side: right above left plays lose, left above right plays
        // win, and equal plays draw. For example, left 300 and right 120 plays win.svga.
        if (rightScore > leftScore) {
            pkBinding?.svgaImageView1?.m("svga_video_pk/lose.svga")
        } else if (rightScore < leftScore) {
            pkBinding?.svgaImageView1?.m("svga_video_pk/win.svga")
        } else {
            pkBinding?.svgaImageView1?.m("svga_video_pk/draw.svga")
        }
    }

    //------------------------------------------------------PK------------------------------------------------------

    fun getPKRoomInfo() {
        val pkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        val pkSenderId = pkStateBean.sendRoomId
        var pkReceiverId = pkStateBean.receiveRoomId
        // Request the opposing room: the receiver if this room started the PK, otherwise the sender.
        if (AudioRoomManager.getInstance().roomId != pkStateBean.sendRoomId) {
            pkReceiverId = pkSenderId
        }
        RoomRequest.getPKRoomInfo(pkReceiverId, object : RequestCallback<PKRoomInfo> {
            override fun onSuccess(t: PKRoomInfo?) {
                if (t != null) {
                    // The info is stored only while the room still holds a PK state bean. The user
                    // and rank views below are filled from t either way.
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

            // On failure the opposing room's views keep whatever they showed before.
            override fun onError(throwable: ApiException?) {

            }

        })
    }

    private var giftAnimation: GiftAnimation? = null
    private var giftTimeAnimation: GiftTimeAnimation? = null

    private fun initPkLayout() {
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice initPkLayout")
        // Inflated once and then reused. Repeated calls re-bind the listeners and callbacks on the
        // same views.
        if (pkBinding == null)
            pkBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.layout_video_live_pk,
                null,
                false
            )
        // The result animation hides itself when it finishes, repeats or fails to load. With loops
        // = 1 it plays a single time and disappears.
        pkBinding?.svgaImageView1?.run {
            callback = object : AnimCallback {
                override fun onFinished() {
                    pkBinding?.svgaImageView1?.gone()
                }

                fun onPause() {
                    pkBinding?.svgaImageView1?.gone()
                }

                override fun onRepeat() {
                    pkBinding?.svgaImageView1?.gone()
                }

                override fun onStep(frameIndex: Int, percentage: Double) {
                }
            }
        }
        pkBinding?.svgaImageView1?.clearsAfterDetached = false
        pkBinding?.svgaImageView1?.errorCallback = object : SVGAImageView.d_2 {
            override fun onError() {
                pkBinding?.svgaImageView1?.gone()
            }
        }
        pkBinding?.svgaImageView1?.loops = 1
        pkBinding?.imageView1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick1(view, this))
            }
        }

        pkBinding?.frameLayout1?.setOnClickListener(PkLayoutClick2())

        pkBinding?.frameLayout2?.setOnClickListener(PkLayoutClick3())

        pkBinding?.imageView11?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick4(view, this))
            }
        }

        pkBinding?.linearLayout1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick5(view, this))
            }
        }

        pkBinding?.linearLayout5?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick6(view, this))
            }
        }

        pkBinding?.textView1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick7(view, this))
            }
        }

        pkBinding?.textView2?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick8(view, this))
            }
        }

        pkBinding?.constraintLayout1?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick9(view, this))
            }
        }

        pkBinding?.relativeLayout2?.setOnClickListener { view ->
            if (!CheckUtils.isFastDoubleClick(1000)) {
                view.processClick(PkLayoutClick10(view, this))
            }
        }

        // The PK view is attached only while a PK is running. The root gets the live_pk_view id so
        // that a later call finds it and only shows it and brings it to front, instead of adding
        // it again.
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
        try {
            LogUtils.eTag("RoomVideoLive", "RoomLiveSlice initTagView")
            // Without the flex layout or any labels, no tags are shown.
            val tagView = flexbox ?: return
            val tags = AudioRoomManager.getInstance().labelList
            if (tags.isEmpty()) return

            // With no room tag id this falls back to 0, so no tag is preselected unless a label
            // has id 0.
            val id = AudioRoomManager.getInstance().roomInfoBean?.roomTagId
                ?: 0
            val horizontalSpace = dp2px(10)
            val verticalSpace = dp2px(5)
            tagView.adapter =
                InitTagViewAdapter(tagView, horizontalSpace, verticalSpace, id)
            // Single selection: every child is cleared, then only the tapped view is marked and
            // its item kept as currentTag.
            tagView.setFlexBoxClickListener { view, _, item ->
                flexbox?.childViews()?.forEach { child -> child.isSelected = false }
                view.isSelected = true
                currentTag = item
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
    /**
     * This must run before initPkLayout and initTagView. Both read liveContainer and flexbox and
     * silently do nothing while these are null.
     */
    private fun initView() {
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
        // Rooms of type 2 never play gift animations.
        if (AudioRoomManager.getInstance().roomType == 2) return
        // Gifts with user id 0 are dropped.
        if (userId == 0L) {
            return
        }
        // force skips the host check; otherwise only gifts for the host are shown.
        if (force || AudioRoomManager.getInstance().isHost(userId)) {
            disPlayGif(gifImg)
        }
    }

    companion object {

        /**
         * The values are not contiguous and 5 is not defined, so compare states by name rather
         * than by range.
         */
        const val STATE_PREVIEW = 1
        const val STATE_LIVE_READY = 2
        const val STATE_LIVING = 3
        const val STATE_LIVE_PK_START = 4
        const val STATE_LIVE_PK_END = 6
        const val STATE_LIVE_PK_OVER = 7
        const val STATE_LIVE_PK_CLOSE = 8
        const val STATE_LIVE_END = 9
    }

}

class InitTagViewAdapter(
    flexbox: FlexLayout<TagItemBean>,
    horizontalSpace: Int,
    verticalSpace: Int,
    private val id: Int
) : LineAdapter(horizontalSpace, verticalSpace) {

    init {
        isCentre = false
    }

    override fun ItemView(parent: ViewGroup, itemWidthMax: Int, index: Int): View? {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_room_tag, null, false)
        (view as TextView).maxWidth = itemWidthMax
        return view
    }

    /**
     * The parameter id is the bound TagItemBean and shadows the constructor id; this.id is the
     * room's current tag id, and id.id is the item's own id.
     */
    override fun ItemViewData(view: View, id: Any, index: Int) {
        (view as TextView).text = (id as TagItemBean).ruleName
        if (this.id == id.id) view.setSelected(true)
    }
}
