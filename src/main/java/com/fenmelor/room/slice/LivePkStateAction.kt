/*
 * Applies a video PK state to the PK panel when invoked with true; invoked with false it does
 * nothing. It puts the local preview in the small frame and the opponent's stream in the large
 * frame, and syncs the slice's push and opponent-sound flags. It then picks a PK phase by
 * comparing the current time with endTime and overTime, and stops the PK or starts the slice
 * countdown and fetches PK room info. Last, it broadcasts the slice state over EventBus.
 */
package com.fenmelor.room.slice

import com.fenmelor.base.VideoPKStateEvent
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.utils.LogUtils
import app.live.LiveRoomManager
import org.greenrobot.eventbus.EventBus

class LivePkStateAction(
    private val bean: RoomInfoBean.VideoPkStateBean,
    private val binding: LayoutVideoLivePkBinding,
    private val slice: RoomLiveSlice
) : (Boolean) -> Unit {

    override fun invoke(isPK: Boolean) {
        //本地音视频
        var localVideo = false
        // Local video counts as shown only while it is being pushed and the live is not in the
        // background.
        if (AudioRoomManager.getInstance().isLocalVideoPush() && !AudioRoomManager.getInstance().isVideoLiveBackground()
        ) {
            localVideo = true
        }
        LogUtils.eTag("RoomVideoLive", "RoomLiveSlice----setLiveState 主态 isPK ,isLocalVideoPush:${localVideo}")
        //给面板
        if (isPK) {
            val iseFrontCamera =
                AudioRoomManager.getInstance().isFrontCamera
            // The opponent is whichever side this user is not: as sender, the large frame shows
            // the receiver; otherwise it shows the sender.
            val isSender = bean.sender == AudioRoomManager.getInstance().getUserId()
            //小窗口
            LiveRoomManager.getInstance().openLocalVideo(
                binding.frameLayout1, localVideo,
                AudioRoomManager.getInstance().isOpenTalk(), iseFrontCamera, true,
                !AudioRoomManager.getInstance().isVideoLiveBackground()
            )
            slice.setLocalPKPushVideo(localVideo)
            //大窗口
            LiveRoomManager.getInstance()
                .setupVideoCanvas(
                    binding.frameLayout2,
                    (if (isSender) bean.receiver else bean.sender).toInt(),
                    true,
                    true
                )
            slice.setRemotePKPushVideo(
                AudioRoomManager.getInstance()
                    .isRemoteVideoPush((if (isSender) bean.receiver else bean.sender).toInt())
            )
            //对手的声音
            slice.setOtherSoundState(AudioRoomManager.getInstance().getRoomInfoBean().isCloseSideSound)
            //时间处理
            val timeMillis = System.currentTimeMillis()
            var countTime = bean.endTime - timeMillis
            // Remaining PK time is capped at pkTime. For example, an endTime 400000 ms ahead with
            // a pkTime of 300000 gives a 300000 ms countdown.
            countTime =
                if (countTime > bean.pkTime) bean.pkTime else countTime
            // Past overTime the PK is finished: only a participant stops the PK stream, and the
            // slice moves to the over state.
            if (timeMillis >= bean.overTime) {
                if (UserManager.getInstance().isSelf(bean.receiver)
                    || UserManager.getInstance().isSelf(bean.sender)
                ) {
                    LiveRoomManager.getInstance()
                        .stopLivePk() //pk 已经结束且没关闭
                }
                AudioRoomManager.getInstance().setPKing(false)
                slice.state = RoomLiveSlice.STATE_LIVE_PK_OVER

            } else if (timeMillis >= bean.endTime) { //惩罚时间
                // Between endTime and overTime is the penalty phase, which counts down to overTime
                // rather than endTime.
                slice.state = RoomLiveSlice.STATE_LIVE_PK_END
                var countTime = bean.overTime - timeMillis
                slice.startCountDownTime(countTime)
                slice.getPKRoomInfo()
            } else { //pk 倒计时
                // Before endTime the capped PK time is counted down, and slice.state is left as it
                // was.
                slice.startCountDownTime(countTime)
                slice.getPKRoomInfo()
            }
            // The event is posted only for these four states, so in the countdown branch it
            // depends on the state the slice already had.
            if (slice.state == RoomLiveSlice.STATE_LIVE_PK_START || slice.state == RoomLiveSlice.STATE_LIVE_PK_END
                || slice.state == RoomLiveSlice.STATE_LIVE_PK_OVER || slice.state == RoomLiveSlice.STATE_LIVE_PK_CLOSE
            ) {
                EventBus.getDefault().post(VideoPKStateEvent(slice.state))
            }
        }
    }
}
