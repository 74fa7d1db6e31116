package com.fenmelor.room.slice

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.live.LiveRoomManager
import com.fenmelor.databinding.LayoutLiveHostLeaveBinding
import com.fenmelor.databinding.LayoutVideoLivePkBinding
import com.fenmelor.room.activity.RoomActivity
import com.fenmelor.room.utils.AnimUtils
import com.lee.module_base.api.bean.room.PKRoomInfo
import com.lee.module_base.api.bean.room.PkRankUserBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.slice.BaseSlice
import com.lee.module_base.ext.dp2px
import com.lee.module_base.ext.gone
import com.lee.module_base.ext.invisible
import com.lee.module_base.ext.setWidth
import com.lee.module_base.ext.visible
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.widget.UserHeadImage

class RoomLiveSlice : BaseSlice<RoomActivity?>() {
    private var binding: LayoutLiveHostLeaveBinding? = null
    private var pkBinding: LayoutVideoLivePkBinding? = null
    private var blueBgWidth = 0

    private fun setOtherSoundState(isClose: Boolean) {
        AudioRoomManager.getInstance().roomInfoBean.setCloseSideSound(isClose)
        if (pkBinding != null) {
            pkBinding!!.imageView11?.setImageResource(if (AudioRoomManager.getInstance().roomInfoBean.isCloseSideSound) 2131233235 else 2131233236)
        }
        val pkStateBean: RoomInfoBean.VideoPkStateBean? = AudioRoomManager.getInstance().roomInfoBean?.videoPkStateBean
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
            if (sendRankInfo?.score != receiveRankInfo?.score) {
                pkBinding?.ivPkResult?.visible()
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
        pkBinding?.layoutPkUser.visible()
        ImageUtil.displayUserHeadPic(
            activity,
            pkBinding?.ivPkRoomHead,
            UrlManager.getRealHeadPath(info.pkRoom.roomPicUrl)
        )
        pkBinding?.tvPkRoomTitle?.text = info.pkRoom.roomTitle
        val comSurfing = info.comSurfing
        pkBinding?.tvPkRoomId?.setIdText(comSurfing, "", false)
        if (comSurfing.length >= 7 && !AppUtils.judgeContainsLetter(comSurfing)) {
            pkBinding?.ivPrettyId?.visible()
        } else {
            pkBinding?.ivPrettyId?.gone()
            pkBinding?.tvPkRoomId?.text = "" + pkBinding?.tvPkRoomId?.text
        }
        if (info.pkRoom.followed) {
            pkBinding?.ivPkFollow?.invisible()
        } else {
            pkBinding?.ivPkFollow?.visible()
        }
        pkBinding?.ivPkFollow?.setOnClickListener(PKUserInfoClick(info, this))
        if (!TextUtils.isEmpty(info.pkRoom.cipher) && info.pkRoom.roomState == 2) {
            pkBinding?.ivPkLock?.visible()
        } else {
            pkBinding?.ivPkLock?.gone()
        }
    }

    private fun setPkProgress(redNum: Int, blueNum: Int) {
        pkBinding?.tvRedScore?.text = redNum.toString()
        pkBinding?.tvBlueScore?.text = blueNum.toString()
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
                    headImage.tag = bean.userId.toString()
                    LogUtils.eTag("VideoLivePK", "" + headImage.tag)
                    itemLayout.addView(headImage)
                    val dressBean = bean.dressBean ?: DressUpBean()
                    dressBean.headPicImage = bean.headPicUrl
                    headImage.setHeadData(dressBean, !AppUtils.isHideAppAnim())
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

    companion object {
        private fun onNotStartTimer(slice: RoomLiveSlice, time: Long?) {
            try {
                if (slice.binding?.imageView2?.visibility == View.VISIBLE) AnimUtils.startShakeByViewAnimNotVibrate(
                    slice.binding?.imageView2
                )
            } catch (e: Exception) {
                LogUtils.e("mic_operation", "未知前任留下的代码，countDownTime 错误...")
            }
        }
    }

    private class PKUserInfoClick(
        private val info: PKRoomInfo,
        private val this_: RoomLiveSlice
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val roomInfoBean = AudioRoomManager.getInstance().roomInfoBean
            if (roomInfoBean != null) {
                val videoPkStateBean = roomInfoBean.videoPkStateBean
                if (videoPkStateBean != null) {
                    val sendRoomId = videoPkStateBean.sendRoomId
                    val roomId = AudioRoomManager.getInstance().roomId
                    val isSender = sendRoomId == roomId
                    val bean = DelegateAPI.getInstance().userBean
                    if (info.pkRoom.followed) {
                        val activity: Activity? = this_.activity
                        StubView.showAuthDialog(
                            activity,
                            ResUtils.getString(R.string.remove_fllow),
                            this_.hashCodeTag
                        ) { result: PairData<Boolean?, Void?> ->
                            if (result.getData0()) {
                                Logger.e("点击确定")
                                if (isSender) {
                                    this_.unfollowUser(info.receiverId, 14)
                                    val hostId = if (bean != null) bean.userId else 0
                                    this_.unfollowUser(hostId.toLong(), 14)
                                } else {
                                    this_.unfollowUser(info.senderId, 14)
                                    val hostId = if (bean != null) bean.userId else 0
                                    this_.unfollowUser(hostId.toLong(), 14)
                                }
                            }
                        }
                    } else {
                        val userHostId = AudioRoomManager.getInstance().getUserHostId()
                        if (isSender) {
                            this_.followUser(
                                userHostId,
                                info.receiverId,
                                "从房间:" + info.senderId + "点击直播弹窗关注",
                                "fromPk",
                                roomInfoBean.videoPkId.toString()
                            )
                        } else {
                            this_.followUser(
                                userHostId,
                                info.senderId,
                                "从房间:" + info.receiverId + "点击直播弹窗关注",
                                "fromPk",
                                roomInfoBean.videoPkId.toString()
                            )
                        }
                        if (bean != null) {
                            this_.getActivity().clickFollow(bean.userId.toLong())
                        }
                        v.invisible()
                    }
                }
            }
        }
    }
}
