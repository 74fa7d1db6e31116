/*
 * Keeps a guest's view of the current audio room in step with the server. Each method reads the
 * room from the shared AudioRoomManager singleton, picks an endpoint by key through UrlManager,
 * and collects the RoomService flow in viewModelScope, so a pending request is cancelled when the
 * view model is cleared. Results come back by updating flags on AudioRoomManager and by posting to
 * one-shot SingleLiveEvent fields that the screen observes. The profile is fetched once when the
 * owner reaches onCreate. Follow and membership changes run only when the screen calls them. If
 * there is no current room, each method returns without making a request.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomEvent
import com.fenmelor.room.module_bean.RoomInfoBean
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.LogUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RoomInfoGuestViewModel(app: Application) : BasicViewModel(app) {

    /**
     * Receives the room profile from a successful fetch. ApiError results are only logged, so
     * observers see nothing when the fetch fails.
     */
    val roomInfoEvent = SingleLiveEvent<RoomInfoBean>()

    /**
     * Carries the membership state after a toggle, which is the negation of the flag passed to
     * joinOrExitRoom.
     */
    val roomJoinStatusEvent = SingleLiveEvent<Boolean>()

    val roomFollowStatusEvent = SingleLiveEvent<Boolean>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        getRoomInfo()
    }

    private fun getRoomInfo() {
        val roomInfoBean = AudioRoomManager.getInstance().roomInfoBean ?: return
        val roomId = roomInfoBean.roomId
        val joinOrExitRoomUrl = UrlManager.getUrl("get_room_profile_attr")
        ApiUtils.getService(RoomService::class.java).getRoomInfo(joinOrExitRoomUrl, roomId)
            .onEach { result ->
                if (result is HttpResult.Success) {
                    roomInfoEvent.postValue(result.value)
                }
                if (result is HttpResult.ApiError) {
                    LogUtils.d("code---> ${result.code}  message ---> ${result.message}")
                }
            }.launchIn(viewModelScope)
    }

    fun changeFollowStatus() {
        val roomInfoBean = AudioRoomManager.getInstance().roomInfoBean ?: return
        val roomId = roomInfoBean.roomId
        // The flag is read once, before the request starts. It selects the endpoint, and its
        // negation becomes the new state. For example, true calls un_follow_room, then stores and
        // posts false.
        val status = AudioRoomManager.getInstance().isFollow
        val followStatusUrl = if (status) {
            UrlManager.getUrl("un_follow_room")
        } else {
            UrlManager.getUrl("follow_room")
        }
        ApiUtils.getService(RoomService::class.java).followStatus(followStatusUrl, roomId)
            .onEach { result ->
                if (result is HttpResult.Success) {
                    AudioRoomManager.getInstance().setFollow(!status)
                    roomFollowStatusEvent.postValue(!status)
                    RoomEvent.roomFollowEvent.post(!status)
                }
                if (result is HttpResult.ApiError) {
                }
                if (result is HttpResult.NoDataSuccess) {
                    AudioRoomManager.getInstance().setFollow(!status)
                    roomFollowStatusEvent.postValue(!status)
                    RoomEvent.roomFollowEvent.post(!status)
                }
            }.launchIn(viewModelScope)
    }

    fun joinOrExitRoom(isJoin: Boolean) {
        val roomInfoBean = AudioRoomManager.getInstance().roomInfoBean ?: return
        val roomId = roomInfoBean.roomId
        // A true isJoin calls the quit endpoint and then sets membership to false. A false isJoin
        // calls the join endpoint and sets it to true.
        val joinOrExitRoomUrl = if (isJoin) {
            UrlManager.getUrl("quit_room_member")
        } else {
            UrlManager.getUrl("join_room_member")
        }
        ApiUtils.getService(RoomService::class.java).joinOrExitRoom(joinOrExitRoomUrl, roomId)
            .onEach { result ->
                if (result is HttpResult.Success) {
                    AudioRoomManager.getInstance().setMember(!isJoin)
                    roomJoinStatusEvent.postValue(!isJoin)
                }

                // On an ApiError, membership and the event are left unchanged.
                if (result is HttpResult.ApiError) {
                    LogUtils.d("code---> ${result.code}  message ---> ${result.message}")
                }
                if (result is HttpResult.NoDataSuccess) {
                    AudioRoomManager.getInstance().setMember(!isJoin)
                    roomJoinStatusEvent.postValue(!isJoin)
                }
            }.launchIn(viewModelScope)
    }
}
