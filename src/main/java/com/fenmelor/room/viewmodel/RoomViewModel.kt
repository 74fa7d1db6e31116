/*
 * Sends room-control requests and turns each reply into LiveData posts, local EventBus messages
 * and updates on the AudioRoomManager singleton. The requests cover the chat area, follow,
 * membership, kick price and quota, red packet state and seat lock or mute. Most methods pass a
 * RequestCallback to RoomRequest. loadRedPacketState and lockUnlockMic35Mic instead collect a flow
 * from ApiUtils in viewModelScope, so their collection ends when the model is cleared. Seat lock,
 * mute, unlock and unmute results all end up in micState as a MicStateBean, and most of them also
 * post a RoomMicLock or RoomMicClose message through the two private helpers. A repeating timer
 * started in init feeds countDownTime until onCleared cancels it.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.R
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.RedPacketState
import com.lee.module_base.api.bean.room.MicInfo
import com.lee.module_base.api.bean.room.MicStateBean
import com.lee.module_base.api.bean.room.RewardBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.staticbean.StaticResourceBean
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.base.rongCloud.ws.message.RoomChatAreaChangeMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomDiceMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomFollowMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMemberMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomMicCloseMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomMicLockMessage
import com.lee.module_base.utils.KtUtils
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxTimer
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

class RoomViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Gets the seat state after lock, mute, unlock and unmute; when the caller passes a null
     * userId the bean carries 0.
     */
    @JvmField val micState = MutableLiveData<MicStateBean>()
    @JvmField val followLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the ApiException code from the kick quota, membership join and leave, and price
     * requests; the other requests toast on failure or drop it.
     */
    @JvmField val errorLiveData = MutableLiveData<Int>()
    /**
     * Gets each Long that RxTimer hands its callback, once per tick; what that value counts is
     * decided by RxTimer.
     */
    @JvmField val countDownTime = MutableLiveData<Long>()
    @JvmField val receiveNum = MutableLiveData<Int>()
    @JvmField val kickPriceLiveData = MutableLiveData<Int>()
    @JvmField val kickNumLeftLiveData = MutableLiveData<Int>()
    /**
     * Created only in init, and only for users who neither follow nor host; otherwise it stays
     * null.
     */
    private var rxTimer: RxTimer? = null
    /**
     * A bus channel looked up by its string key, so any observer of the same key sees the states
     * posted by loadRedPacketState.
     */
    @JvmField val redPacketState = LiveEventBus.get<RedPacketState>("ROOM_MODEL_RED_PACKET_STATE_EVENT")
    /**
     * Holds red packet API error codes, kept apart from errorLiveData so the two error paths can
     * be observed separately.
     */
    @JvmField val errorCode = SingleLiveEvent<Int>()

    init {
        // The follow and host flags are read once, at construction. Following later through follow
        // or joinMember does not stop this timer; only onCleared cancels it.
        if(!AudioRoomManager.getInstance().isFollow && !AudioRoomManager.getInstance().isHost) {
            rxTimer?.cancel()
            rxTimer = RxTimer().also {
                // 10 * 1000L gives 10,000 ms. postValue lets the tick reach observers even if the
                // callback runs off the main thread.
                it.interval(this, 0, 10 * 1000L) {
                    countDownTime.postValue(it)
                }
            }
        }
    }

    /**
     * 房间主播或房管 房间操作
     * type:RoomMicLock
     */
    private fun makeHostLockMessage(type: String,micNumber:Int?) {
        // The sender's nickname falls back to "" when no user bean is available.
        val me = UserManager.getInstance()?.userBean
        val toNickName = me?.nickName ?: ""
        val message = RoomMicLockMessage()
        message.nickName = toNickName
        message.type = type
        // When micNumber is null, the message keeps whatever default RoomMicLockMessage has.
        if (micNumber!=null) {
            message.micNumber = micNumber
        }
        // The message goes only to local EventBus subscribers; this method sends nothing to the
        // server.
        EventBus.getDefault().post(message)
    }

    /**
     * 房间主播或房管 房间操作
     * type:RoomMicClose  RoomMicCancelClose
     */
    private fun makeHostCloseMessage(type: String,micNumber:Int?,toNickName:String?) {
        val me = UserManager.getInstance()?.userBean
        val nickName = me?.nickName ?: ""
        val message = RoomMicCloseMessage()
        message.nickName = nickName
        // The admin flag is read at send time, so it reflects the role held when the reply
        // arrives.
        message.isAdmin = AudioRoomManager.getInstance().isAdmin
        // A null target name becomes "", so the helpers never put null into toNickName.
        message.toNickName = toNickName?:""
        message.type = type
        if (micNumber!=null) {
            message.micNumber = micNumber
        }
        EventBus.getDefault().post(message)
    }

    /**
     * 关闭房间聊天
     */
    fun closeChat(roomId: Long) {
        // The server's roomChatArea drives both the broadcast and the manager's state. A null body
        // changes nothing, and errors are dropped without notice.
        RoomRequest.closeChat(roomId, object : RequestCallback<RoomInfoBean?>() {
            override fun onSuccess(bean: RoomInfoBean?) {
                if (bean!=null) {
                    EventBus.getDefault().post(RoomChatAreaChangeMessage.getMessage(bean.roomChatArea))
                    AudioRoomManager.getInstance().changeRoomStata(bean.roomChatArea)
                }
            }

            override fun onError(e: ApiException) {}
        })
    }

    /**
     * 房间关注
     */
    fun follow(roomId: Long) {
        // On success the follow message is built, stamped with the current user and posted before
        // the manager flag and followLiveData change; a failure leaves all three untouched.
        RoomRequest.follow(roomId, object : RequestCallback<String?>() {
            override fun onSuccess(s: String?) {
                val message = RoomFollowMessage()
                RoomContentMessage.setUserBean(message)
                EventBus.getDefault().post(message)
                AudioRoomManager.getInstance().setFollow(true)
                followLiveData.postValue(true)
            }

            override fun onError(e: ApiException) {

            }
        })
    }

    /**
     * 获取当日踢人剩余数
     */
    fun getKickNumLeft(): Unit? {
        // The return value is always Unit. The actual count arrives later through
        // kickNumLeftLiveData, or errorLiveData on failure.
        RoomRequest.loadKickNumLeft(object : RequestCallback<Int?>() {
            override fun onError(e: ApiException) {
                errorLiveData.postValue(e.code)
            }
            override fun onSuccess(integer: Int?) {
                // A null count is not posted, so observers keep their previous value.
                integer?.let {
                    kickNumLeftLiveData.postValue(it)
                }
            }

        })
        return Unit
    }

    fun getRewardData() {
        RoomRequest.getTodayReward(object : RequestCallback<RewardBean?>() {
            override fun onSuccess(bean: RewardBean?) {
                bean?.let {
                    // When receiveStream is null, null is posted to receiveNum instead of being
                    // skipped.
                    receiveNum.postValue(it.receiveStream?.toInt())
                }
            }

            override fun onError(e: ApiException) {

            }
        })
    }

    /***
     * 加入成为房间会员
     */
    fun joinMember(roomId:Long) {
        // A successful join is treated as following too: the follow flag is set, member level
        // becomes 1, the local member count goes up, and followLiveData gets true.
        RoomRequest.joinMemberRoom(roomId, object : RequestCallback<String?>(){
            override fun onError(e: ApiException) {
                errorLiveData.postValue(e.code)
            }

            override fun onSuccess(s: String?) {
                AudioRoomManager.getInstance().isFollow = true
                AudioRoomManager.getInstance().setMember(true)
                AudioRoomManager.getInstance().setUserMemberLevel(1)
                // This is a local increment, not a count read back from the server, so each
                // successful call adds one more.
                AudioRoomManager.getInstance().addMemberCount()
                followLiveData.postValue(true)
                val message = RoomJoinMemberMessage()
                RoomContentMessage.setUserBean(message)
                // The join message is stamped with the current user and posted locally before the
                // toast.
                org.greenrobot.eventbus.EventBus.getDefault().post(message)
                ToastUtils.showLong(R.string.joim_member_success)

            }

        })
    }


    /***
     * 获取价格
     * 踢人
     */
    fun loadPrice() {
        RoomRequest.loadPrice(object : RequestCallback<StaticResourceBean?>(){
            override fun onError(e: ApiException) {
                errorLiveData.postValue(e.code)
            }

            override fun onSuccess(bean: StaticResourceBean?) {
                bean?.prices?.let {
                    // The price is posted and cached only when the whole chain from prices to info
                    // to KICKED_USER is non-null.
                    if (it.info != null && it.info.getKICKED_USER() != null) {
                        kickPriceLiveData.postValue(it.info.getKICKED_USER().goldPrice)
                        // Saved under the key "KICKED_USER" so the price stays available after
                        // this LiveData is gone.
                        SPUtils.getInstance().put("KICKED_USER", it.info.getKICKED_USER().goldPrice)

                    }
                }

            }

        })
    }


    /**
     * 获取红包状态
     * @param redPacketId Long
     * @param position Int
     */
    fun loadRedPacketState(
        redPacketId: Long,
        position: Int
    ) {
        // The endpoint is looked up by key. Only Success and ApiError results are handled; any
        // other HttpResult is ignored.
        val url = UrlManager.getUrl("user_red_packet_state")
        ApiUtils.getService(RedPacketNetService::class.java)
            .loadRedPacketState(url, redPacketId)
            .onEach {
                if (it is HttpResult.Success) {
                    val redPacketState = it.value
                    // Stamps the request's id and list position onto the returned state, so a
                    // listener can match it to an entry. For example, loadRedPacketState(42, 3)
                    // posts a state with redPacketId 42 and position 3.
                    redPacketState.redPacketId = redPacketId
                    redPacketState.position = position
                    this.redPacketState.post(redPacketState)
                }

                if (it is HttpResult.ApiError) {
                    // Errors go to errorCode and are logged with their code and message; no red
                    // packet state is posted for them.
                    errorCode.postValue(it.code)
                    LogUtils.d(
                        "code---> ${it.code}  message ---> ${it.message}"
                    )
                }
            }
            .launchIn(viewModelScope)
    }



    /**
     * 锁麦
     */
    fun lockMic(micIndex: Int, roomId: Long ,userId:Long?) {
        // On success with a body, the bean uses the server's micNumber and micState with the
        // caller's userId. The lock message, however, uses micIndex.
        RoomRequest.lockMic(
            micIndex,
            roomId,
            object : RequestCallback<MicInfo?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                }

                override fun onSuccess(info: MicInfo?) {
                    info?.let {
                        val bean = MicStateBean(
                            info.micNumber, info.micState, userId?:0L
                        )
                        try {
                            AudioRoomManager.getInstance()
                                .getMicInfoByMicNumberFor15MicPK(micIndex).user?.userId?.let {
                                    AudioRoomManager.getInstance().upAudioRoleState(3, it);
                                }
                        } catch (e: Exception) {
                        }
                        // Here micState is posted before the lock message; muteMic posts them in
                        // the opposite order.
                        micState.postValue(bean)
                        makeHostLockMessage("RoomMicLock",micIndex)
                    }
                }
            })
    }


    /**
     * 5-35麦封禁/解除封禁
     */
    fun lockUnlockMic35Mic(close:Boolean = false, roomId: Long) {
        // close = true bans the mic and close = false lifts the ban; the URL is resolved by key.
        val requestUrl = UrlManager.getUrl("close_up_mic_button")
        LogUtils.d("mic_operation","mic close url $requestUrl")
        ApiUtils.getService(RoomService::class.java)
            .closeUpMicButton(requestUrl, close, roomId)
            .onEach {
                if (it is HttpResult.Success) {
                    val bean = it.value
                    LogUtils.d("mic_operation","mic close onSuccess $close")
                    // KtUtils.is35MicLock is updated on Success and NoDataSuccess but not on
                    // ApiError, so it mirrors the last request the server accepted.
                    KtUtils.is35MicLock = close
                }

                if (it is HttpResult.ApiError){
                    LogUtils.d("mic_operation","mic close onApiError $close")
                }

                if (it is HttpResult.NoDataSuccess){
                    LogUtils.d("mic_operation","mic close onNoData $close")
                    KtUtils.is35MicLock = close
                }

            }
            .launchIn(viewModelScope)

    }

    /**
     * 禁麦
     */
    fun muteMic(micIndex: Int, roomId: Long,userId:Long?) {
        // Targets a seat by index. The server's micNumber and micState fill the bean, while the
        // close message uses micIndex.
        RoomRequest.muteMic(
            micIndex,
            roomId,
            object : RequestCallback<MicInfo?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                }

                override fun onSuccess(info: MicInfo?) {
                    info?.let {
                        val bean = MicStateBean(
                            info.micNumber, info.micState, userId?:0L
                        )
                        // If the mic lookup throws, the RoomMicClose message is still posted with
                        // an empty target name, and micState is still updated below.
                        var nickName: String? = null
                        try {
                            AudioRoomManager.getInstance()
                                .getMicInfoByMicNumberFor15MicPK(micIndex).user?.userId?.let {
                                    AudioRoomManager.getInstance().upAudioRoleState(3, it);
                                }
                            // The nickname is read from the same seat after the role change. If
                            // the first lookup throws, this line is never reached and nickName
                            // stays null.
                            nickName = AudioRoomManager.getInstance()
                                .getMicInfoByMicNumberFor15MicPK(micIndex).user?.nickName
                        } catch (e: Exception) {
                        }
                        // The close message goes out before micState, so subscribers to the
                        // message see it before observers of micState update.
                        makeHostCloseMessage("RoomMicClose",micIndex,nickName)
                        micState.postValue(bean)
                    }
                }
            })
    }

    /**
     * 禁麦
     */
    fun muteMicUser(userId:Long,roomId: Long) {
        // Targets a user rather than a seat, so the seat number comes only from the server's
        // reply.
        LogUtils.dTag("VideoLineApply", "闭麦：userId:${userId},roomId:${roomId}")
        RoomRequest.muteMicFor35(
            userId,
            roomId,
            object : RequestCallback<MicInfo?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                }

                override fun onSuccess(info: MicInfo?) {
                    info?.let {
                        LogUtils.dTag("VideoLineApply", "闭麦：${info}")
                        val bean = MicStateBean(
                            info.micNumber, info.micState, userId
                        )
                        micState.postValue(bean)
                        // Sets the user's role to 3 directly by userId, with no seat lookup that
                        // could fail.
                        AudioRoomManager.getInstance().upAudioRoleState(3, userId!!)
                        val micInfo =
                            AudioRoomManager.getInstance().micInfoList?.find {
                                it.micNumber == info.micNumber
                            }
                        val nickName = micInfo?.user?.nickName
                        makeHostCloseMessage("RoomMicClose",info.micNumber,nickName)
                    }
                }
            })
    }

    /**
     * 开启房间聊天
     */
    fun openChat(roomId: Long) {
        RoomRequest.openChat(roomId, object : RequestCallback<RoomInfoBean?>() {
            override fun onSuccess(bean: RoomInfoBean?) {
                if (bean!=null) {
                    EventBus.getDefault().post(RoomChatAreaChangeMessage.getMessage(bean.roomChatArea))
                    AudioRoomManager.getInstance().changeRoomStata(bean.roomChatArea)
                }
            }

            override fun onError(e: ApiException) {}
        })
    }

    /**
     * 退出会员
     */
    fun outMember(roomId: Long){
        RoomRequest.outMemberRoom(roomId,object :RequestCallback<String?>() {
            override fun onError(e: ApiException) {
                errorLiveData.postValue(e.code)
            }

            override fun onSuccess(s: String?) {
                AudioRoomManager.getInstance().setMember(false)
                AudioRoomManager.getInstance().setUserMemberLevel(0)
                ToastUtils.showShort(R.string.success)

            }

        })
    }


    /**
     * 发送丢骰子消息
     */
    fun sendDiceMessage(roomId: Long) {
        RoomRequest.sendDiceMessage(roomId, object : RequestCallback<Int?>() {
            override fun onSuccess(integer: Int?) {
                integer?.let {
                    val message: RoomDiceMessage = RoomDiceMessage.getMessage(it)
                    EventBus.getDefault().post(message)
                }
            }

            override fun onError(e: ApiException) {
            }
        })
    }

    /**
     * 房间取消关注
     */
    fun unFollow(roomId: Long) {
        RoomRequest.unFollow(roomId, object : RequestCallback<String?>() {
            override fun onSuccess(s: String?) {
                AudioRoomManager.getInstance().setFollow(false)
                followLiveData.postValue(false)
            }

            override fun onError(e: ApiException) {

            }
        })
    }

    /**
     * 解麦
     */
    fun unLockMic(micIndex: Int, roomId: Long, userId: Long?) {
        // The reply carries no seat data, so on success the state is built locally by unLockMicUI;
        // no lock message is posted.
        RoomRequest.unLockMic(
            micIndex,
            roomId,
            object : RequestCallback<String?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                }

                override fun onSuccess(s: String?) {
                    unLockMicUI(micIndex, userId)
                }
            })
    }

    /**
     * Public, so callers can set the unlocked look without a request. For example, unLockMicUI(2,
     * null) sets MicStateBean(2, 1, 0).
     */
    fun unLockMicUI(micIndex: Int, userId: Long?) {
        val bean = MicStateBean(
            micIndex, 1, userId?:0L
        )
        LogUtils.dTag("VideoLineApply", "unLockMicUI---bean:$bean")
        // setValue updates observers at once but must be called on the main thread, unlike the
        // postValue used elsewhere.
        micState.setValue(bean)
    }

    /**
     * 开麦
     */
    fun unMuteMic(micIndex: Int, roomId: Long,userId:Long?) {
        // Like unLockMic, the bean is built locally with state 1, since the reply is only a
        // string.
        RoomRequest.unMuteMic(
            micIndex,
            roomId,
            object : RequestCallback<String?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                }

                override fun onSuccess(s: String?) {
                    val bean = MicStateBean(
                        micIndex, 1, userId?:0L
                    )
                    try {
                        AudioRoomManager.getInstance()
                            .getMicInfoByMicNumberFor15MicPK(micIndex).user?.userId?.let {
                                // Sets the seat occupant's role back to 1. A failed lookup is
                                // swallowed, and the state and message are still posted.
                                AudioRoomManager.getInstance().upAudioRoleState(1, it);
                            }
                    } catch (e: Exception) {
                    }
                    LogUtils.e("tester_CCC","5555555,unlock...")
                    micState.postValue(bean)
                    // The cancel-close message always carries an empty target name here, whatever
                    // user was on the seat.
                    makeHostCloseMessage("RoomMicCancelClose",micIndex,"")
                }
            })
    }

    /**
     * 开麦
     */
    fun unMuteMicUser(micIndex: Int, roomId: Long, userId: Long) {
        // The request identifies the user by userId. micIndex is used only for the local bean and
        // the message, so a wrong index shows on the wrong seat without the server noticing.
        RoomRequest.unMuteMicFor35(
            userId,
            roomId,
            object : RequestCallback<String?>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
                }

                override fun onSuccess(s: String?) {
                    LogUtils.dTag("VideoLineApply", "开麦：${s}")
                    val bean = MicStateBean(
                        micIndex, 1, userId
                    )
                    micState.postValue(bean)
                    AudioRoomManager.getInstance().upAudioRoleState(1, userId!!)
                    val micInfo =
                        AudioRoomManager.getInstance().micInfoList?.find {
                            it?.user?.userId == userId
                        }
                    val nickName = micInfo?.user?.nickName
                    makeHostCloseMessage("RoomMicCancelClose",micIndex,nickName)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Only the timer needs cancelling by hand; the flows collected in viewModelScope end when
        // the scope is cancelled on clear.
        rxTimer?.cancel()
    }

}
