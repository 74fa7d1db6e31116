/*
 * Backs a game-selection screen. It fetches the game region list and the room-lock price, locks or
 * unlocks a room, and asks for a quickly created game room, handing each outcome to the screen
 * through one-shot SingleLiveEvent fields. The GameRequest calls answer through callbacks.
 * lockRoom instead collects a RoomService Flow in viewModelScope, so clearing the ViewModel
 * cancels it. errorCodeEvent is shared by three methods, so an observer cannot tell which call a
 * code came from.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.room.RoomBean
import com.lee.module_base.api.bean.room.RoomLockPriceBean
import com.lee.module_base.api.bean.sud.GameRegionBean
import com.lee.module_base.api.request.GameRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage
import com.lee.module_base.utils.LogUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

class GameSelectViewModel(application: Application) : BaseViewModel(application) {
    val mGameListLiveData = SingleLiveEvent<List<GameRegionBean>>()
    /**
     * Carries the cipher that was just applied after a successful lockRoom; an empty string means
     * the room was unlocked.
     */
    val lockRoomStatusEvent = SingleLiveEvent<String>()
    val errorCodeEvent = SingleLiveEvent<Int>()
    val createSuddenRoomGame = SingleLiveEvent<RoomBean>()
    fun getGameList() {
        // loadState goes to 1 before the request, then 3 on error or 2 on a non-null list.
        loadState.postValue(1)
        GameRequest.getGameList(object : RequestCallback<List<GameRegionBean>>() {
            override fun onError(e: ApiException?) {
                loadState.postValue(3)
                LogUtils.d("getGameList --> code = ${e?.code} msg =${e?.message}")
            }

            override fun onSuccess(list: List<GameRegionBean>?) {
                // A null list posts nothing and leaves loadState at 1. The list is set directly
                // with value, while loadState is posted.
                list?.let {
                    mGameListLiveData.value = it
                    loadState.postValue(2)
                }
            }
        })
    }

    val roomLockPrice = SingleLiveEvent<RoomLockPriceBean>()

    fun loadRoomLockPrice() {
        GameRequest.getRoomLockPrice(object : RequestCallback<RoomLockPriceBean>() {
            override fun onError(e: ApiException) {
                errorCodeEvent.postValue(e.code)
            }

            override fun onSuccess(roomLockPriceBean: RoomLockPriceBean?) {
                roomLockPrice.postValue(roomLockPriceBean)
            }
        })
    }

    /**
     * 房间上锁/开锁接口
     */
    fun lockRoom(roomId: Long, cipher: String) {
        // The last argument is "1" when the cipher is empty and "2" otherwise; for example, a
        // cipher of "" sends "1".
        val callFlow = ApiUtils.getService(RoomService::class.java)
            .setLockRoom(
                UrlManager.getUrl("room_update_state_v2"),
                roomId,
                cipher,
                if (TextUtils.isEmpty(cipher)) "1" else "2"
            )
        // Only Success and ApiError results are acted on; any other HttpResult is ignored.
        callFlow.onEach { result ->
            if (result is HttpResult.Success) {
                // Local state is updated only after the server accepts the change: the password is
                // stored and a RoomAttrChangeMessage is posted on EventBus. Its roomState of 1 or
                // 2 matches the flag sent in the request.
                AudioRoomManager.getInstance().setPassword(cipher)
                val roomAttrChangeMessage = RoomAttrChangeMessage()
                RoomContentMessage.setUserBean(roomAttrChangeMessage)
                roomAttrChangeMessage.roomState =
                    if (TextUtils.isEmpty(cipher)) 1 else 2
                roomAttrChangeMessage.isRoomStateChange = true
                EventBus.getDefault().post(roomAttrChangeMessage)
                // Nobility and diamond data are reloaded before the screen is told the lock state
                // changed.
                UserManager.getInstance().loadUserNobel()
                UserManager.getInstance().loadDiamond()
                lockRoomStatusEvent.postValue(cipher)
            }
            if (result is HttpResult.ApiError) {
                errorCodeEvent.postValue(result.code)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 获取快速创建房间
     */
    fun getCreateSuddenRoomGame(gameId: String?, gameType: Long, areaId: Int, gameParams: String?) {
        loadState.postValue(1)
        // The fixed argument 1 is passed as it stands for every quick-create request.
        GameRequest.getCreateSuddenRoomGame(
            gameId,
            gameType,
            areaId,
            gameParams,
            1,
            object : RequestCallback<RoomBean>() {
                override fun onError(e: ApiException) {
                    loadState.postValue(3)
                    // Posting null lets the observer of createSuddenRoomGame see the failure,
                    // while errorCodeEvent carries the reason.
                    createSuddenRoomGame.postValue(null)
                    errorCodeEvent.postValue(e.code)
                }

                override fun onSuccess(t: RoomBean?) {
                    loadState.postValue(2)
                    createSuddenRoomGame.postValue(t)
                }
            })
    }
}
