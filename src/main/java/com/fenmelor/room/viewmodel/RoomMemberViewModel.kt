/*
 * Loads a room's member list in pages and removes members from the room, handing results to the UI
 * through one-shot live events. getRoomMemberList builds the first page by fetching members and
 * admins together, relabeling identities and merging admins near the top of the list.
 * getMemberList then fetches later pages using the shared page counter, which each successful load
 * advances. kickMember sends the list position back through kickEvent so the caller can drop that
 * row. Room ids are read from the AudioRoomManager singleton at call time.
 */
package com.fenmelor.room.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.fenmelor.network.HttpResult
import com.fenmelor.room.R
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.room.RoomMemberBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RoomMemberViewModel(app: Application) : BasicViewModel(app) {

    /**
     * Page size sent with every member request.
     */
    private val size = 30
    /**
     * Next page to request: it starts at 1, getRoomMemberList resets it, and each successful load
     * advances it.
     */
    private var page = 1

    /**
     * Receives each loaded page, with its page field set to the page number it was requested for.
     */
    val userListEvent = SingleLiveEvent<BaseListBean<RoomMemberBean>>()
    /**
     * Carries the list position given to kickMember once the kick succeeds.
     */
    val kickEvent = SingleLiveEvent<Int>()


    /**
     * 获取房间成员列表
     */
    fun getMemberList() {
        // Requests the page held in page. After getRoomMemberList has loaded page 1 and left page
        // at 2, the first call here fetches page 2 and the next one page 3.
        ApiUtils
            .getService(RoomService::class.java)
            .loadRoomMember(
                UrlManager.getUrl("list_member_users"),
                roomId = AudioRoomManager.getInstance().roomInfoBean.roomId.toLong(),
                page = page.toInt(),
                size = size.toInt()
            )
            .onEach {
                if (it is HttpResult.Success) {
                    // Stamped before the increment, so the value matches the page just fetched.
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
     * 获取房间成员列表
     * 同时显示房间成员列表和房间管理员列表
     */
    fun getRoomMemberList() {
        // Resets paging so this call always loads page 1. The reset comes before the room check,
        // so even an early return leaves page at 1.
        page = 1
        // A roomId of -1 is treated as no room, and nothing is requested.
        if (AudioRoomManager.getInstance().roomId == -1L) {
            return
        }
        //get room members
        ApiUtils
            .getService(RoomService::class.java)
            .loadRoomMember(
                UrlManager.getUrl("list_member_users"),
                roomId = AudioRoomManager.getInstance().roomId,
                page = page.toInt(),
                size = size.toInt()
            )

            //get room admins
            .combine(
                ApiUtils
                    .getService(RoomService::class.java)
                    .loadRoomAdmins(
                        UrlManager.getUrl("room_admins"),
                        roomId = AudioRoomManager.getInstance().roomId
                    )
            ) { membersResult, adminsResult ->
                if (membersResult.isFailure || adminsResult.isFailure) throw RuntimeException("get member or admins error")

                //合并room members and admins
                val combineMembers = java.util.ArrayList<RoomMemberBean?>()
                // combine pairs the latest result of each request. A failure in either one throws,
                // which ends the flow in the empty catch below, so no event is posted.
                if (membersResult is HttpResult.Success) {
                    val data = membersResult.value
                    if (data.list?.isNotEmpty() == true) {
                        val list = data.list.map {
                            // Members that come back as identity 2 are lowered to 1, so that 2
                            // marks only entries taken from the admin list.
                            if (it.identity == 2) {//身份校正
                                it.identity = 1
                            }
                            return@map it
                        }
                        combineMembers.addAll(list)
                    }
                }
                // Example: members [A, B, C] and admins [X, Y] give [A, X, Y, B, C]; with no
                // members the list is just [X, Y].
                if (adminsResult is HttpResult.Success) {
                    val adminsList = adminsResult.value
                    if (adminsList?.isNotEmpty() == true) {
                        val list = adminsList.map {
                            // Every admin entry is set to identity 2, whatever the server sent.
                            it.identity = 2//身份校正
                            return@map it
                        }
                        // Admins are inserted at index 1, right after the first member entry (or at
                        // index 0 when there are no members), not appended.
                        combineMembers.addAll(minOf(1, combineMembers.size), list)
                    }
                }

                // The merged list replaces the member page's list, so the admins reach the UI
                // inside the same BaseListBean that is posted.
                membersResult.getOrNull()?.list = combineMembers
                return@combine membersResult

            }.flowOn(Dispatchers.IO)
            .onEach {
                // flowOn moves both requests and the merge onto IO, while this step runs in
                // viewModelScope's context.
                if (it is HttpResult.Success) {
                    // Set to 1 because this path always requests the first page.
                    it.value.page = 1
                    userListEvent.postValue(it.value)
                    // Leaves page at 2, ready for getMemberList.
                    page++
                }
                if (it is HttpResult.ApiError) {

                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Asks the server to remove memberId from the current room. The position is only passed back
     * through kickEvent.
     */
    fun kickMember(memberId: Long, position: Int) {
        ApiUtils
            .getService(RoomService::class.java)
            .kickMember(
                UrlManager.getUrl("kick_room_member"),
                roomId = AudioRoomManager.getInstance().roomInfoBean.roomId.toLong(),
                memberId = memberId
            )
            .onEach {
                // A success with a body and a success without one both count as a completed kick.
                if (it is HttpResult.Success) {
                    kickEvent.postValue(position)
                }
                if (it is HttpResult.NoDataSuccess) {
                    kickEvent.postValue(position)
                }
                // A toast is shown only when the failure carries an exception.
                if (it.isFailure) {
                    if (it.exceptionOrNull() != null) {
                        ToastUtils.showShort(R.string.request_fail)
                    }
                }
            }
            .launchIn(viewModelScope)

    }
}
