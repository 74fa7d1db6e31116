package com.fenmelor.room.slice

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.live.LiveRoomManager
import com.fenmelor.base.AgreeVideoPkInviteEvent
import com.fenmelor.base.PreviewOpenEvent
import com.fenmelor.base.RefundVideoPkInviteEvent
import com.fenmelor.base.VideoLivePKConnectionFailEvent
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.isInBounds
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ThreadUtils
import com.lee.module_base.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomLiveSlice : BaseSlice<RoomActivity>() {

    private var binding: LayoutLiveHostLeaveBinding? = null
    private var liveContainer: FrameLayout? = null
    private var openLive: TextView? = null
    internal var pkBinding: LayoutVideoLivePkBinding? = null
    private var roomAvatar: ImageView? = null
    private var roomTitle: EditText? = null
    private var type = 0

    internal var state = 1

    // Forwards a touch at (x, y) to whichever visible PK or host view lies under it
    fun performClick(x: Float, y: Float) {
        // Every visible view under the point is clicked, not just the topmost, so overlapping
        // views can all fire from one touch.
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
            // PK action texts are forwarded only for the host, and only while state is 6, 7 or 8.
            if(AudioRoomManager.getInstance().isHost && (state == 6 || state == 7 || state == 8)) {
                if(binding.textView2?.isShown == true && binding.textView2.isInBounds(x, y)) {
                    binding.textView2.performClick()
                }
            }
            if(AudioRoomManager.getInstance().isHost && (state == 6 || state == 7 || state == 8)) {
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
        // The host-leave layout is ignored entirely while a PK is running, so its relativeLayout2
        // can only fire outside PK.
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
        // A null event falls back to type 0.
        type = event?.type ?: 0

        // show() is called only when the slice is hidden, so a repeated preview event does not
        // show it twice.
        if (!isShow) {
            show()
        }
        setState(1)
        AudioRoomManager.getInstance().roomInfoBean?.let { roomInfoBean ->
            roomTitle?.setText(roomInfoBean.roomTitle)
            // Opening the live stream stays disabled until the room has a non-empty title.
            openLive?.isEnabled = !roomInfoBean.roomTitle.isNullOrEmpty()
            ImageUtil.displayUserHeadPic(
                activity,
                roomAvatar,
                UrlManager.getRealHeadPath(roomInfoBean.roomPicUrl)
            )
        }

        // This flag is set only in a non-live room with talk open and this user on mic.
        val host = !AudioRoomManager.getInstance().isLiveRoom && AudioRoomManager.getInstance().isOpenTalk && AudioRoomManager.getInstance().isOnMic
        // Preview always starts with the front camera, and that choice is saved first.
        SPUtils.getInstance().put("IS_FRONT_CAMERA", true)
        LiveRoomManager.getInstance().enableLocalVideo(true)
        LiveRoomManager.getInstance().startPreviewAndPush(liveContainer , false, host,true,true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: RoomSpecialFaceTypeMessage) {
        // Messages flagged isShow are skipped without playing anything.
        if (message.isShow) return
        binding?.svgaImageView3?.let { svg ->
            if(message.isAll) {
                // For a room-wide effect, it plays only when the message names this user.
                if(!svg.i() && UserManager.getInstance().isSelf(message.userId)) {
                    playSpecialFcae(message)
                }
            } else {
                // Otherwise the named user must also be the host, and must be this user.
                if(!svg.i() && AudioRoomManager.getInstance().isHost(message.userId) && UserManager.getInstance().isSelf(message.userId)) {
                    playSpecialFcae(message)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedAgreeVideoPkInvite(event: AgreeVideoPkInviteEvent) {
        LogUtils.eTag("VideoLivePK", "当前主播同意pk邀请：$event")
        // Other sound is switched off before PK setup in every branch, including for viewers.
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
        // The PK state is stored before branching, so both viewers and participants have it before
        // the delayed team-view call.
        AudioRoomManager.getInstance().roomInfoBean.videoPkStateBean = videopk
        // True when this user sent the PK invite; it picks which side's room and user form the
        // peer channel and token.
        val host = event.sender == UserManager.getInstance().userId
        // Viewers who are neither sender nor receiver join no channel; they only rebuild the team
        // view after 1500 ms.
        if(UserManager.getInstance().userId != event.sender && UserManager.getInstance().userId != event.receiver) {
            ThreadUtils.postDelayOnMainThread({
                LiveRoomManager.getInstance().setLivePkTeamView(this@RoomLiveSlice)
            }, 1500)
        } else {
            // Any earlier PK session is stopped before a new one starts.
            LiveRoomManager.getInstance().stopLivePk()
            // Token keys have the form "roomId_userId". For example, in room 100 as user 7, the
            // own token is under "100_7". The peer key pairs the other room with the other user:
            // the receiver's if this user sent the invite, otherwise the sender's.
            if(LiveRoomManager.getInstance().startLivePk(
                    AudioRoomManager.getInstance().roomId.toString(),
                    agoraTokens["${AudioRoomManager.getInstance().roomId}_${UserManager.getInstance().userId}"],
                    0,
                    (if(host) event.receiveRoomId else event.sendRoomId).toString(),
                    agoraTokens["${if(host) event.receiveRoomId else event.sendRoomId}_${if(host) event.receiver else event.sender}"],
                    UserManager.getInstance().userId.toInt()
                ) >= 0){
                ThreadUtils.postDelayOnMainThread({
                    LiveRoomManager.getInstance().setLivePkTeamView(this@RoomLiveSlice)
                }, 1500)
            }else{
                EventBus.getDefault().post(VideoLivePKConnectionFailEvent(-100))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedRefundVideoPkInvite(event: RefundVideoPkInviteEvent) {
        LogUtils.eTag("VideoLivePK", "当前主播发起的pk邀请都被拒绝：$event")
        ToastUtils.showShort(ResourceHelper.getString(R.string.video_pk_refund_invite_tip))
    }
}
