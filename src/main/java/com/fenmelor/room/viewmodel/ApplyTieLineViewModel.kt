/*
 * Runs the requests behind a room's link-up panel: turning the video mic-apply switch off, paging
 * the mic-application and online-user lists, approving or withdrawing mic applications, and
 * inviting users into the room or onto the mic. Every request targets the current room, whose id
 * is read from AudioRoomManager when the call is made. Results go to SingleLiveEvent fields that
 * the UI observes. Calls through RoomRequest or FriendRequest report back by callback. Calls
 * through ApiUtils return flows collected in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
package com.fenmelor.room.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.fenmelor.login.bean.CodeDataBean
import com.fenmelor.login.bean.InviteDataBean
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.PageListBean
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.api.request.FriendRequest
import com.lee.module_base.api.request.RoomRequest
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.mvvm.BaseViewModel
import com.lee.module_base.base.request.callback.RequestCallback
import com.lee.module_base.base.request.exception.ApiException
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.LogUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 描述：申请连线的viewmodel
 */

class ApplyTieLineViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Receives the room's videoApplyMicSwitch value as the server returns it after closeTieLine.
     */
    val closeTieLineLiveData = SingleLiveEvent<Int>()
    /**
     * Refresh and load-more use separate events for the same endpoint, so the UI can replace the
     * list on one and append to it on the other.
     */
    val refreshApplyListLiveData = SingleLiveEvent<List<RoomUsersBean>?>()
    val loadMoreApplyListLiveData = SingleLiveEvent<List<RoomUsersBean>?>()
    /**
     * Each event pairs a result code with the list position it belongs to. The code is 0 on
     * success and the API error code otherwise.
     */
    val allowApplyLiveData = SingleLiveEvent<CodeDataBean>()
    val cancelApplyLiveData = SingleLiveEvent<Int>()
    /**
     * Same refresh/append split as the apply lists, but for online room users.
     */
    val refreshOnLineLiveData = SingleLiveEvent<MutableList<RoomUsersBean>?>()
    val loadMoreOnLineLiveData = SingleLiveEvent<MutableList<RoomUsersBean>?>()

    val inviteRoomLiveData = SingleLiveEvent<InviteDataBean>()   //邀请用户进房间
    val inviteUpMicLiveData = SingleLiveEvent<InviteDataBean>()   //邀请用户连线

    /**
     * 关闭连线
     */
    fun closeTieLine() {
        // Passes 0 as the new switch state. The UI then gets the value the server reports, not the
        // value it asked for. A null body posts nothing, and errors are silently dropped.
        RoomRequest.changeVideoApply(AudioRoomManager.getInstance().roomId,
            0,
            object : RequestCallback<RoomInfoBean>() {
                override fun onSuccess(bean: RoomInfoBean?) {
                    if (bean != null) {
                        closeTieLineLiveData.postValue(bean.videoApplyMicSwitch)
                    }
                }

                override fun onError(e: ApiException?) {

                }
            })
    }

    /**
     * 请求申请上麦列表
     */
    fun getApplyMicList(page: Int) {
        // A failure is only logged, so observers get no event and must not wait on one.
        RoomRequest.getApplyMicList(AudioRoomManager.getInstance().roomId,
            page,
            object : RequestCallback<PageListBean<RoomUsersBean>>() {
                override fun onSuccess(bean: PageListBean<RoomUsersBean>?) {
                    if (bean != null) {
                        refreshApplyListLiveData.postValue(bean.list)
                    }
                }

                override fun onError(e: ApiException?) {
                    LogUtils.d("refreshApplyListLiveData", "-->" + e?.code)
                }
            })
    }

    /**
     * 请求申请上麦列表
     * */
    fun loadMoreApplyMicList(page: Int) {
        RoomRequest.getApplyMicList(AudioRoomManager.getInstance().roomId,
            page,
            object : RequestCallback<PageListBean<RoomUsersBean>>() {
                override fun onSuccess(bean: PageListBean<RoomUsersBean>?) {
                    if (bean != null) {
                        loadMoreApplyListLiveData.postValue(bean.list)
                    }
                }

                override fun onError(e: ApiException?) {
                    LogUtils.d("loadMoreApplyListLiveData", "-->" + e?.code)
                }
            })
    }

    /**
     * 同意上麦请求
     */
    fun agreeUpMic(userId: Long, position: Int) {
        // A repeated fast tap returns here before any loading state is posted or any request is
        // sent.
        if (AppUtils.isFastDoubleClick()) return
        loadState.postValue(1)
        ApiUtils.getService(RoomService::class.java)
            .agreeUpMic(UrlManager.getUrl("agree_up_room_mic"),
                AudioRoomManager.getInstance().roomInfoBean.roomId,
                userId)
            .onEach {
                // The handler runs once for each HttpResult the flow emits. For example, approving
                // the user at row 3 posts CodeDataBean(0, 3) on success and CodeDataBean(apiCode,
                // 3) on an ApiError. Any other result type posts nothing.
                val resultData = (it as? HttpResult.Success)?.value
                if (it is HttpResult.Success) {
                    allowApplyLiveData.postValue(CodeDataBean(0, position))

                }
                if (it is HttpResult.ApiError) {
                    allowApplyLiveData.postValue(CodeDataBean(it.code, position))
                }
            }.launchIn(viewModelScope)
    }

    /**
     * 撤销申请上麦
     */
    fun cancelUpMic(position: Int) {
        // Same double-tap guard as agreeUpMic. No user id is sent, so the call acts on the room
        // given.
        if (AppUtils.isFastDoubleClick()) return
        loadState.postValue(1)
        ApiUtils.getService(RoomService::class.java)
            .cancelUpMic(UrlManager.getUrl("remove_apply_up_mic"),
                AudioRoomManager.getInstance().roomInfoBean.roomId)
            .onEach {
                val resultData = (it as? HttpResult.Success)?.value
                // Both success types set loadState to 2, but only NoDataSuccess posts the position
                // for the UI to drop that row. An ApiError sets loadState to 3 instead.
                if (it is HttpResult.Success) {
                    loadState.postValue(2)
                }
                if (it is HttpResult.NoDataSuccess) {
                    cancelApplyLiveData.postValue(position)
                    loadState.postValue(2)
                }
                if (it is HttpResult.ApiError) {
                    loadState.postValue(3)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * 刷新在线列表
     * */
    fun refreshOnlineList(page: Int) {
        // Page size is fixed at 30. The page number is passed through as given, so the caller
        // decides which page counts as the first.
        ApiUtils.getService(RoomService::class.java)
            .getRoomOnlineUsers(UrlManager.getUrl("list_room_users"),
                page,
                30,
                AudioRoomManager.getInstance().roomInfoBean.roomId)
            .onEach {
                val resultData = (it as? HttpResult.Success)?.value
                if (it is HttpResult.Success) {
                    refreshOnLineLiveData.postValue(resultData!!.list)
                }
                if (it is HttpResult.ApiError) {}
            }
            .launchIn(viewModelScope)
    }

    /**
     * 加载在线列表更多
     * */
    fun loadMoreOnlineList(page: Int) {
        // Same endpoint and page size as refreshOnlineList. Only the event it posts to differs.
        ApiUtils.getService(RoomService::class.java)
            .getRoomOnlineUsers(UrlManager.getUrl("list_room_users"),
                page,
                30,
                AudioRoomManager.getInstance().roomInfoBean.roomId)
            .onEach {
                val resultData = (it as? HttpResult.Success)?.value
                if (it is HttpResult.Success) {
                    loadMoreOnLineLiveData.postValue(resultData!!.list)

                }
                if (it is HttpResult.ApiError) {

                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * 邀请用户加入房间
     */
    fun inviteRoom(userId: Long) {
        // Both outcomes echo userId, so the UI can update that user's row. Success posts code 0
        // and failure posts the API error code.
        FriendRequest.inviteRoom(userId,
            AudioRoomManager.getInstance().roomId,
            object : RequestCallback<String>() {
                override fun onSuccess(value: String?) {
                    inviteRoomLiveData.postValue(InviteDataBean(0, userId = userId))
                }

                override fun onError(e: ApiException) {
                    inviteRoomLiveData.postValue(InviteDataBean(e.code, userId = userId))
                }
            })
    }
    /**
     * 邀请用户连麦
     */
    fun inviteUpMic(userId: Long,targetId:Long) {
        // Sends userId and targetId along with the constant 1. The result is reported in the same
        // code-plus-userId form as inviteRoom.
        RoomRequest.inviteMic(userId, targetId, 1,object : RequestCallback<String>() {
            override fun onSuccess(value: String?) {
                inviteUpMicLiveData.postValue(InviteDataBean(0, userId = userId))
            }

            override fun onError(e: ApiException) {
                inviteUpMicLiveData.postValue(InviteDataBean(e.code, userId = userId))
            }
        }
        )
    }

}
