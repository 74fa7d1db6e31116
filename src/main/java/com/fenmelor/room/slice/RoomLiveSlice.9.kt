package com.fenmelor.room.slice

import android.widget.FrameLayout
import com.fenmelor.base.RemoteVideoStateChangedEvent
import com.fenmelor.base.SendVideoPkInviteEvent
import com.fenmelor.base.UserJoinedEvent
import com.fenmelor.base.VideoLivePKConnectionFailEvent
import com.fenmelor.base.VideoPkCloseAnchorSoundEvent
import com.fenmelor.base.VideoPkCloseEvent
import com.fenmelor.base.VideoPkEndEvent
import com.fenmelor.base.VideoPkMvpEvent
import com.fenmelor.base.VideoPkOpenAnchorSoundEvent
import com.fenmelor.base.VideoPkOverEvent
import com.fenmelor.base.VideoPkScoreEvent
import com.fenmelor.base.VideoPublishStateChangedEvent
import com.fenmelor.base.VideoRankHeadEvent
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.dialog.PkInvitedDialog
import com.fenmelor.util.CountDown
import com.lee.module_base.api.bean.room.PkRankUserBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.ThreadUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.widget.UserHeadImage
import app.live.LiveRoomManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomLiveSlice : BaseSlice<RoomActivity>() {

    private var liveContainer: FrameLayout? = null
    var pkBinding: LayoutVideoLivePkBinding? = null

    var countDownTimer: CountDown? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkMvpEvent(event: VideoPkMvpEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
        val videoRankMvp: Map<String, String> = GsonUtil.gsonToMap(event.videoRankMvp)
        val senderRoomUserid = videoRankMvp.getOrDefault(videoPkStateBean.sendRoomId.toString(), "0")
        val receivedRoomUserid = videoRankMvp.getOrDefault(videoPkStateBean.receiveRoomId.toString(), "0")
        LogUtils.eTag("VideoLivePK", "当前pk的mvp：(senderRoomUserid:$senderRoomUserid)--(receivedRoomUserid:$receivedRoomUserid)")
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
        countDownTimer?.cancelAndFinish()
        countDownTimer = null
        setState(6)


        val score: Map<String, Any> = GsonUtil.gson2Map(event.room_scores)
        val senderRoomScore = (score.getOrDefault(event.sendRoomId.toString(), 0) as Number).toInt()
        val receivedRoomScore = (score.getOrDefault(event.receiveRoomId.toString(), 0) as Number).toInt()
        LogUtils.eTag("VideoLivePK", "senderRoomScore：${senderRoomScore} receivedRoomScore：${receivedRoomScore}")
        if (senderRoomScore == receivedRoomScore) {
            LogUtils.eTag("VideoLivePK", "")
            endPKAnim(senderRoomScore, receivedRoomScore)
        } else {
            pkBinding?.imageView8?.visible()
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
        val countDownTime = event.overTime - System.currentTimeMillis()

        startCountDownTime(if (countDownTime > 60 * 1000L) 60 * 1000L else countDownTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkOver(event: VideoPkOverEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        if (UserManager.getInstance().isSelf(event.receiver) || UserManager.getInstance().isSelf(event.sender)) {
            LiveRoomManager.getInstance().stopLivePk()
        }
        countDownTimer?.cancelAndFinish()
        countDownTimer = null
        setState(7)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkClose(event: VideoPkCloseEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        if (UserManager.getInstance().isSelf(event.receiver) || UserManager.getInstance().isSelf(event.sender)) {
            LiveRoomManager.getInstance().stopLivePk()
            if (UserManager.getInstance().isSelf(event.userId)) setLiveNormal()
            else {
                setState(8)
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


        if (AudioRoomManager.getInstance().isPKing) {
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean.videoPkStateBean
            if (videoPkStateBean != null) {
                LogUtils.eTag("VideoLivePK", "${videoPkStateBean.sender}---${videoPkStateBean.receiver}")
                if (event.userId == videoPkStateBean.sender || event.userId == videoPkStateBean.receiver) {
                    setState(4)
                    setLiveState()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoRankHead(event: VideoRankHeadEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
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
        if (event.errorCode == -100) {
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean ?: return
            setOtherSoundState(false)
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
            AudioRoomManager.getInstance().isPKing = false
            setLiveNormal()
            val videoPkStateBean = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
            if (videoPkStateBean != null) {
                if (UserManager.getInstance().isSelf(videoPkStateBean.sender) || UserManager.getInstance().isSelf(videoPkStateBean.receiver)) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.fail))
                    RoomRequest.closeVideoPk(CloseVideoPkCallback())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedVideoPkInvite(event: SendVideoPkInviteEvent) {
        LogUtils.eTag("VideoLivePK", "$event")
        val activty = this.getActivity()
        if (activty != null && AudioRoomManager.getInstance().isHost()) PkInvitedDialog(activty).showDialog(event)
    }
}
