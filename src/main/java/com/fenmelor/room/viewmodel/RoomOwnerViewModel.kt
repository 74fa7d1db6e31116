/*
 * A view model for room-owner actions: each public method looks up an endpoint by key, calls a
 * RoomService request that yields a flow of HttpResult, and collects that flow in viewModelScope
 * through onEach and launchIn. Success results update shared room state in AudioRoomManager,
 * UserManager or SPUtils, broadcast change messages over EventBus, and post values to
 * SingleLiveEvent fields that observers read. On API errors, three methods post the code to the
 * inherited errorCodeEvent, one shows a toast, and two do nothing. The methods share no order;
 * each call starts its own collection, which ends when the flow completes or the scope is
 * cancelled.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.room.RewardBean
import com.lee.module_base.api.bean.staticbean.PricesBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomChatAreaChangeMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage
import com.lee.module_base.utils.SPUtils
import com.lee.module_base.utils.ThreadUtils
import com.lee.module_base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Declared open, so subclasses inherit these requests and events.
 */
open class RoomOwnerViewModel(app: Application) : BasicViewModel(app) {
    //vip麦房间状态
    val vipStatusEvent: SingleLiveEvent<Boolean> =
        SingleLiveEvent<Boolean>()

    //上锁价格的liveData
    var lockRoomPriceEvent: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    //设置锁房间状态的liveData
    val lockRoomStatusEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()

    //控制公屏的livedata
    val chatStatusEvent: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    //今日奖励的livedataEvent
    val rewardEvent: SingleLiveEvent<RewardBean> = SingleLiveEvent<RewardBean>()

    /**
     * 显示或隐藏聊天显示区域
     *
     * @param roomId  房间id
     * @param display 1显示 其它隐藏,
     */
    fun changeChat(roomId: Long, display: Boolean) {
        val url = UrlManager.getUrl("room_update_chatarea")
        // The flag is sent as "1" or "0", but everything below uses the roomChatArea the server
        // returns, not the requested flag.
        ApiUtils.getService(RoomService::class.java)
            .displayChat(
                url,
                roomId,
                if (display) "1" else "0"
            )
            .onEach {
                when (it) {
                    is HttpResult.Success -> {
                        // The returned roomChatArea goes first to EventBus listeners, then into
                        // the shared room state, then to chatStatusEvent, so all three hold the
                        // same value.
                        EventBus.getDefault()
                            .post(
                                RoomChatAreaChangeMessage.getMessage(
                                    it.value.roomChatArea
                                )
                            )
                        //修改房间信息
                        AudioRoomManager.getInstance().changeRoomStata(it.value.roomChatArea)
                        chatStatusEvent.postValue(it.value.roomChatArea)
                    }
                    is HttpResult.ApiError -> {
                        // Only ApiError is reported; any other result type falls through to the
                        // empty branch.
                        super.errorCodeEvent.postValue(it.code)

                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * 获取加锁需要的余额
     */
    fun getLockRoomPrice() {
        // The priceResource query parameter is appended with no value, and the user's region is
        // passed as a separate argument to the request.
        val url: String? = UrlManager.getUrl("resource_list") + "?priceResource="
        ApiUtils.getService(RoomService::class.java)
            .getStaticResource(url, UserManager.getInstance().selfRegion)
            .onEach {
                when (it) {
                    is HttpResult.Success -> {
                        var pricesBean: PricesBean? = it.value.prices
                        // Both the info object and its LOCK_ROOM entry must be present; otherwise
                        // nothing is posted or cached. Errors are ignored.
                        if (pricesBean?.getInfo() != null && pricesBean.getInfo().getLOCK_ROOM() != null) {
                            lockRoomPriceEvent!!.postValue(
                                pricesBean.getInfo().getLOCK_ROOM().getGoldPrice()
                            )
                            // The same gold price is also stored under the "LOCK_ROOM" key, so it
                            // can be read later without a new request.
                            SPUtils.getInstance()
                                .put("LOCK_ROOM", pricesBean.getInfo().getLOCK_ROOM().getGoldPrice())
                        }

                    }
                    is HttpResult.ApiError -> {

                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }


    /**
     * 查询今日奖励
     */
    fun getTodayReward() {
        val url = UrlManager.getUrl("user_today_reward")
        ApiUtils.getService(RoomService::class.java)
            .getReward(url)
            .onEach {
                when (it) {
                    is HttpResult.Success -> {
                        // The whole RewardBean is posted unchanged.
                        rewardEvent.postValue(it.value)
                    }
                    is HttpResult.ApiError -> {
                        super.errorCodeEvent.postValue(it.code)
                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * 更新房间
     *
     * @param cipher 锁上房间的密码
     */
    fun lockRoom(roomId: Long, cipher: String) {
        // An empty cipher sends state "1" and any other cipher sends "2". The same rule sets the
        // numeric state in the broadcast message below. For example, "" gives 1 and "abcd" gives
        // 2.
        val url = UrlManager.getUrl("room_update_state_v2")
        ApiUtils.getService(RoomService::class.java)
            .setLockRoom(
                url,
                roomId,
                cipher,
                if (TextUtils.isEmpty(cipher)) "1" else "2"
            )
            .onEach {
                when (it) {
                    is HttpResult.Success -> {
                        //修改房间信息
                        AudioRoomManager.getInstance().setPassword(cipher)
                        // The broadcast message carries whatever RoomContentMessage.setUserBean
                        // fills in, the new state, and a flag marking that the state changed. It
                        // is posted only after the local password has been updated.
                        val roomAttrChangeMessage = RoomAttrChangeMessage()
                        RoomContentMessage.setUserBean(roomAttrChangeMessage)
                        roomAttrChangeMessage.setRoomState(if (TextUtils.isEmpty(cipher)) 1 else 2)
                        roomAttrChangeMessage.setRoomStateChange(true)
                        EventBus.getDefault()
                            .post(roomAttrChangeMessage)
                        // Nobility and diamond data are reloaded after the change. Observers then
                        // receive the cipher itself, which is empty exactly when state 1 was sent.
                        UserManager.getInstance().loadUserNobel()
                        UserManager.getInstance().loadDiamond()
                        lockRoomStatusEvent.postValue(cipher)

                    }
                    is HttpResult.ApiError -> {
                        super.errorCodeEvent.postValue(it.code)

                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }




    /**
     * 申请麦位上下麦模式
     *
     * @param applyMicModel 上下麦模式
     */
    fun roomApplyMicModel(applyMicModel: Int) {
        // No request is made when no room info is held.
        val roomInfoBean = AudioRoomManager.getInstance().roomInfoBean
        if (null != roomInfoBean) {
            val url = UrlManager.getUrl("room_apply_mic_model")
            ApiUtils.getService(RoomService::class.java)
                .roomApplyMicModel(
                    url,
                    roomInfoBean.getRoomId().toLong(),
                    applyMicModel
                )
                .onEach {
                    when (it) {
                        is HttpResult.Success -> {
                            // Success and NoDataSuccess both store the requested model, so a
                            // success with an empty body still updates the local state. The room
                            // info is read again here when the response arrives, not taken from
                            // the value captured above.
                            AudioRoomManager.getInstance().roomInfoBean.setApplyMicModel(
                                applyMicModel
                            )

                        }
                        is HttpResult.NoDataSuccess->{
                            AudioRoomManager.getInstance().roomInfoBean.setApplyMicModel(
                                applyMicModel
                            )
                        }

                        is HttpResult.ApiError -> {
                            // On failure a toast is shown on the main thread, and the error code
                            // is not posted to errorCodeEvent.
                            viewModelScope.launch(Dispatchers.Main) {
                                ThreadUtils.runOnMainThread {
                                    ToastUtils.showShort(com.fenmelor.room.R.string.fail)
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }.launchIn(viewModelScope)
        }
    }


    /**
     * 设置V麦开关
     *
     * @param roomId 房间id
     * @param open   如果为true 表示开，为false表示关
     */
    fun setVipStatus(roomId: Long, open: Boolean) {
        // vipStatusEvent receives the server's isVipMic value rather than the requested open flag.
        // API errors are ignored.
        ApiUtils.getService(RoomService::class.java)
            .setVipMicOpenShut(UrlManager.getUrl("room_vip_mic"), roomId, open)
            .onEach {
                when (it) {
                    is HttpResult.Success -> {
                        vipStatusEvent.postValue(it.value.isVipMic())
                    }
                    is HttpResult.ApiError -> {

                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)

    }
}
