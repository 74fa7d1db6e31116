package com.fenmelor.room.slice

import android.Manifest
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.bean.SendGiftBean
import com.fenmelor.room.utils.EmojInfo
import com.fenmelor.room.utils.EmojiManager
import com.fenmelor.room.utils.RoomGameUtil
import com.fenmelor.room.utils.SVGAUtils
import com.fenmelor.room.view.GiftAnimation
import com.fenmelor.room.view.GiftTimeAnimation
import com.fenmelor.room.viewmodel.RoomViewModel
import com.fenmelor.util.CountDown
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.glide.ImageLoad
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.childViews
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.processClick
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.CheckUtils
import com.lee.module_base.utils.CrashAnalyticsUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.widget.UserHeadImage

import e7.b

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.concurrent.LinkedBlockingQueue

class RoomLiveSlice : BaseSlice<RoomActivity>() {
    private val queue: LinkedBlockingQueue<SendGiftBean?> = LinkedBlockingQueue()
    private var isCanLoop: Boolean = true
    var pkBinding: LayoutVideoLivePkBinding? = null
    private var binding: LayoutLiveHostLeaveBinding? = null
    var countDownTimer: CountDown? = null
    private var roomAvatar: ImageView? = null
    private var avatarFile: File? = null
    private var liveContainer: FrameLayout? = null
    private var switchCamera: ImageView? = null
    private var close: ImageView? = null
    private var title: TextView? = null
    private var openLive: TextView? = null
    private var stopLive: TextView? = null
    private var countDownTime: TextView? = null
    private var readyTip: TextView? = null
    private var infoLayout: RelativeLayout? = null
    private var giftAnimation: GiftAnimation? = null
    private var giftTimeAnimation: GiftTimeAnimation? = null


    /**
     * 播放礼物动画
     */
    private fun playGiftImage(url: String, userId: Long, time: Long, giftId: Long) {
        val roomType = AudioRoomManager.getInstance().getRoomType()
        // Room type 2, a zero user id or a sender who is not the host all skip the animation
        // entirely, and no queued gift is polled.
        if (roomType == 2) {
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
        // Marks playback as busy until the queue drains below. The early returns above leave this
        // flag and the queue untouched.
        this.isCanLoop = false
        // A positive time plays on svgaImageView2 with the timed animation. Otherwise the image
        // goes to svgaImageView1 with the plain gift animation.
        if (time > 0) {
            if (binding != null && binding!!.svgaImageView2 != null) {
                binding!!.svgaImageView2!!.loops = 0
                binding!!.svgaImageView2!!.clearAnimation()
                // An SVGA found by gift id takes priority. Only when it fails does the code fall
                // back to the goods resource, which replaces the passed url when non-empty.
                if (SVGAUtils.displayGoodAnim2(binding!!.svgaImageView2, giftId, null)) {
                    startGiftTimeAnimation(
                        { },
                        time
                    )
                } else {
                    val bean: GiftItemBean? = StaticResourceManager.getInstance().getGoodsDataById(giftId)
                    if (bean != null && !TextUtils.isEmpty(bean.getResource())) {
                        giftImageUrl = bean.getResource()
                    }

                    // The format is chosen by the "gif" suffix alone, without a dot, so any url
                    // ending in those letters is shown as a GIF.
                    if (giftImageUrl.endsWith("gif")) {
                        ImageUtil.displayGif(binding!!.svgaImageView2, UrlManager.getRealHeadPath(giftImageUrl))
                    } else {
                        ImageUtil.displayStaticImage(
                            getActivity(),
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
            if (binding != null && binding!!.svgaImageView1 != null) {
                if (giftImageUrl.endsWith("gif")) {
                    ImageUtil.displayGif(binding!!.svgaImageView1, UrlManager.getRealHeadPath(giftImageUrl))
                } else {
                    ImageUtil.displayStaticImage(
                        getActivity(),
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

        // After the current gift, the next queued gift is played recursively with the same time
        // argument. isCanLoop returns to true only when the queue is empty, so callers can tell
        // the queue has been drained.
        val bean: SendGiftBean? = queue.poll()
        if (bean != null) {
            giftImageUrl = bean.getGiftImg()
            playGiftImage(giftImageUrl, bean.getTheUserId(), time, bean.getTheGiftId())
        } else {
            this.isCanLoop = true
        }
    }

    //播放特殊表情
    private fun playSpecialFcae(message: RoomSpecialFaceTypeMessage) {
        val mCurrentType: Int = message.gameType

        // gameValue is 1-based, so gameValue 1 reads results[0].
        val mData: Int = message.gameValue - 1
        val info: EmojInfo? = EmojiManager.getInstance().getEmoj(mCurrentType)
        if (info == null) {
            return
        }
        var resultImg = ""
        // An out-of-range value leaves resultImg as the empty string, and showResult still runs
        // with it.
        if (mData >= 0 && mData < info.getResults().size) {
            resultImg = info.getResults().get(mData)
        }
        if (binding != null && binding!!.svgaImageView3 != null) {
            binding!!.svgaImageView3!!.visibility = View.VISIBLE
        }

        if (binding != null && binding!!.svgaImageView3 != null) {
            // The callback is attached before displayAssetSVGA starts the animation so that
            // onFinished is not missed. It hides the view, posts the message only when it is
            // marked to show and came from the host, then shows the result.
            binding!!.svgaImageView3!!.setCallback(object : b {

                override fun onFinished() {
                    if (binding != null && binding!!.svgaImageView3 != null) {
                        binding!!.svgaImageView3!!.visibility = View.GONE
                    }
                    if (message.isShow && AudioRoomManager.getInstance().isHost(message.userId)) {
                        EventBus.getDefault().post(message)
                    }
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
            val runningGame: Boolean =
                RoomGameUtil.gameState == RoomGameUtil.STATE_GAME_RUN ||
                        RoomGameUtil.gameState == RoomGameUtil.STATE_GAME_READY
            // A game that is running or getting ready blocks going live. The preview stops and the
            // state is not changed.
            if (runningGame) {
                ToastUtils.showShort(
                    ResourceHelper.getString(
                        R.string.room_live_gaming_tip,
                    )
                )
                stopPreview()
                return
            }
            setState(2)
            // Total 4000 ms ticking every 1000 ms. The remaining time is shown in whole seconds by
            // truncation, so 3999 ms displays as 3.
            countDownTimer = CountDown(4000, 1000)
            countDownTimer!!.setListener(object : CountDown.TickListener {

                override fun onStart() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    val activity = getActivity()
                    // Ticks that arrive after the activity is finishing or destroyed do not touch
                    // the views.
                    if (activity == null || activity.isDestroyed || activity.isFinishing) {
                        return
                    }
                    if (countDownTime != null) {
                        countDownTime!!.text = (millisUntilFinished / 1000).toInt().toString()
                    }
                }

                override fun onFinish() {
                    // Going live happens only when the countdown completes.
                    startLive()
                }

            })
            if (countDownTimer != null) {
                countDownTimer!!.start()
            }
        } catch (e: Exception) {
            // Failures are reported rather than rethrown, so the caller continues as if readyLive
            // returned normally.
            CrashAnalyticsUtils.reportException(e, RoomLiveSlice::class.java, "readyLive")
        }
    }

    private fun startPKAnimOnInviteAgreedSecond(slice: RoomLiveSlice) {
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
        // A gift with no item data is played with time 0, which takes the untimed path.
        if (t != null) {
            val giftImg: String = message.getGiftImg()
            val time: Long = t.getTime()

            //播放礼物
            slice.playGiftImage(
                giftImg, message.getTheUserId(), time, message.getTheGiftId()
            )
        } else {
            val giftImg: String = message.getGiftImg()

            slice.playGiftImage(
                giftImg, message.getTheUserId(), 0, message.getTheGiftId()
            )
        }
    }

    private fun removeNoView(imageView: UserHeadImage?) {
        val parent = imageView?.getParent() as RelativeLayout?
        if (parent != null) {
            val views = parent.childViews()
            if (views != null) {
                for (view in views) {
                    // Only TextView children of the head image's parent are removed. Other
                    // siblings stay.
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
        val mediaChooser: UCropEntity.Builder? = UCropEntity.Builder.create(getActivity())
        mediaChooser?.putPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        mediaChooser?.build()?.start(RequestPermissionsCallback(callback))
    }


    private fun resetUi() {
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
        val mediaChooser: UCropEntity.Builder = UCropEntity.Builder.create(getActivity())
        mediaChooser.putPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        mediaChooser.fromType = 19011
        mediaChooser.isNeedCrop = true
        mediaChooser.build().start(object : UCropEntity.OnUcropInteface {

            override fun selectSuccess(file: File?) {
                if (file != null && file.exists()) {
                    val fileName: String = file.getAbsolutePath()
                    // GIF files are rejected, and avatarFile is set only for an existing non-GIF
                    // file.
                    if (fileName.endsWith("gif")) {
                        ToastUtils.showShort(R.string.not_gif)
                        return
                    }
                    ImageLoad.displayRoundImg(getActivity(), roomAvatar, file, 28)
                    avatarFile = file
                }
            }

            override fun selectFailed(throwable: Throwable?) {
            }

        })
    }


    internal fun setCommentsSwitchStatus(isOpen: Boolean) {
        AudioRoomManager.getInstance().setStartPkCommentExchange(isOpen)
        pkBinding?.imageView1?.setImageResource(if (isOpen) 2131233234 else 2131233233)
    }

    /**
     * 退出连麦
     */
    internal fun setLiveNormal() {
        // Leaving the link-up hides the children of the live container and of both PK frames, but
        // does not remove them.
        AudioRoomManager.getInstance().setPKState(1)
        setState(3)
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
        if (pkBinding != null && pkBinding!!.relativeLayout1 != null) {
            // The local placeholder (head and nickname) is visible only when local video is not
            // being pushed.
            pkBinding!!.relativeLayout1.visible(!isPush)
        }
        if (!isPush) {
            // When not pushing, the placeholder uses the room user's head and nickname with the
            // current user's sex.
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
        try {
            if (binding == null) {
                // The layout is inflated once and reused by later calls.
                binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131559214, null, false)
            }
            val bean: RoomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean()
            val dressBean: DressUpBean = bean.getDressBean()
            val user: RoomInfoBean.UserBean = bean.getUser()

            // The host sees their own profile picture and sex. Others see the room user's.
            if (AudioRoomManager.getInstance().isHost()) {
                dressBean.headPicImage = UserManager.getInstance().getUserBean().headPicUrl
                dressBean.sex = UserManager.getInstance().getUserBean().getSex()
            } else {
                dressBean.headPicImage = user.getHeadPicUrl()
                dressBean.sex = user.getSex()
            }
            binding?.userHeadImage?.setHeadData(dressBean, true)
            binding?.relativeLayout2?.setOnClickListener(NotStartClickListener(user, dressBean, bean))

            binding?.nikeNameTextView?.setText(user.getNickName())
            binding?.nikeNameTextView?.setColor(Color.WHITE)
            binding?.nikeNameTextView?.setDressBean(dressBean)
            giftAnimation = GiftAnimation(binding?.svgaImageView1)
            giftTimeAnimation = GiftTimeAnimation(binding?.svgaImageView2)
            // Before the room is live, viewers see textView1 and the host sees textView2. Once
            // live, both are hidden.
            if (!bean.isLiving()) {
                binding?.textView1?.visible(!AudioRoomManager.getInstance().isHost())
                binding?.textView2?.visible(AudioRoomManager.getInstance().isHost())
            } else {
                binding?.textView1?.visible(false)
                binding?.textView2?.visible(false)
            }

            binding?.textView2?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    // Clicks within 1000 ms of the previous one are ignored.
                    if(!CheckUtils.isFastDoubleClick(1000)) {
                        v.processClick(NotStartProcessClick(v,this@RoomLiveSlice))
                    }
                }

            })

            ViewModelProviders.of(getActivity()!!)[RoomViewModel::class.java].countDownTime.observe(getActivity()!!,
                Observer {
                    // A positive countdown for a non-host starts a new timer. Null, zero or host
                    // cancels the current one.
                    if (it != null && it > 0L && !AudioRoomManager.getInstance().isHost()) {
                        countDownTimer = CountDown(it, 1000)
                        countDownTimer?.setListener(object : CountDown.TickListener {

                            override fun onStart() {
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                // Shows the remaining whole seconds, for example 5000 ms remaining
                                // gives "连接中5...".
                                binding!!.textView1.text = "连接中" + (millisUntilFinished / 1000).toString() + "..."
                            }

                            override fun onFinish() {
                            }

                        })
                        countDownTimer?.start()
                    } else {
                        countDownTimer?.cancel()
                    }
                })

            // An existing not-started view is reused and brought to the front rather than added
            // again. The id is set before adding so this lookup finds it next time.
            val oldView: FrameLayout? = liveContainer?.findViewById(R.id.live_not_start_view)
            if (oldView != null) {
                oldView.visible()
                oldView.bringToFront()
            } else {
                binding?.getRoot()?.id = R.id.live_not_start_view
                liveContainer?.addView(binding?.getRoot())
            }
        } catch (e: Exception) {
            // Any failure while building the view is reported and leaves the container as it was
            // at that point.
            CrashAnalyticsUtils.reportException(e, RoomLiveSlice::class.java, "setNotStartView")
        }
    }

}
