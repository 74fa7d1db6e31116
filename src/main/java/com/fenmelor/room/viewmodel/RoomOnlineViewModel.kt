/*
 * Pages through the users currently online in the room and sends friend requests to them, posting
 * results to the UI through one-shot live events. getUserOnlineList keeps one page counter across
 * calls, so repeated calls move forward one page at a time until a refresh starts again at 1.
 * sayHi sends the list position back through addEvent when the request succeeds or fails with
 * certain codes.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.room.RoomUsersBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.exception.ErrorCodeHandler
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RoomOnlineViewModel(app: Application) : BasicViewModel(app) {

    private val size = 30
    private var page = 1

    val userListEvent = SingleLiveEvent<BaseListBean<RoomUsersBean>>()
    val addEvent = SingleLiveEvent<Int>()

    /**
     * Example: a refresh requests page 1 and leaves page at 2; the next plain call requests page
     * 2, and the one after that page 3.
     */
    fun getUserOnlineList(refresh: Boolean = false) {
        if (refresh) page = 1
        ApiUtils
            .getService(RoomService::class.java)
            .getRoomOnlineUsers(
                UrlManager.getUrl("list_room_users"),
                page = page,
                size = size,
                roomId = AudioRoomManager.getInstance().roomInfoBean.roomId.toLong()
            )
            .onEach {
                if (it is HttpResult.Success) {
                    // Stamped before the increment, so it names the page just fetched.
                    it.value.page = page
                    userListEvent.postValue(it.value)
                    page++
                }
                if (it is HttpResult.ApiError) {

                }
            }
            .launchIn(viewModelScope)
    }



    /**
     * Sends a friend request to userId. The position only identifies the row to update through
     * addEvent.
     */
    fun sayHi(userId: Long, position: Int) {
        ApiUtils
            .getService(RoomService::class.java)
            .addFriend(
                UrlManager.getUrl("friend_apply"),
                uid = userId,
                sayHi = "0"
            )
            .onEach {
                if (it is HttpResult.Success) {
                    addEvent.postValue(position)
                }
                if (it is HttpResult.NoDataSuccess) {
                    addEvent.postValue(position)
                }
                // The error code goes to the shared friend error handler first. Codes 10006 and
                // 10009 then also post the position, so the row is updated just as it is on
                // success.
                if (it is HttpResult.ApiError) {
                    ErrorCodeHandler.handleFriendErrorCode(it.code)
                    if (it.code == 10006 || it.code == 10009) {
                        addEvent.postValue(position)
                    }
                }

            }
            .launchIn(viewModelScope)
    }
}
