/*
 * Backs the room owner's list of microphone applicants, with each call reading the room id from
 * AudioRoomManager's roomInfoBean. getMemberList loads a page of members into userListEvent.
 * agreeUpMic and cancelUpMic post their outcome tagged with the caller's list position, so the
 * view can update that row. loadState is posted around the requests, and each request flow is
 * collected in viewModelScope.
 */
package com.fenmelor.room.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.fenmelor.login.bean.CodeDataBean
import com.fenmelor.network.HttpResult
import com.fenmelor.room.module_bean.RoomService
import com.lee.module_base.api.bean.BaseListBean
import com.lee.module_base.api.bean.room.RoomMemberBean
import com.lee.module_base.api.bean.room.UpMicBean
import com.lee.module_base.base.event.SingleLiveEvent
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.manager.AudioRoomManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils
import com.lee.module_base.utils.AppUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RoomApplyUpMicViewModel(app:Application) : BasicViewModel(app) {

    //抱人上麦
    val userListEvent = SingleLiveEvent<BaseListBean<RoomMemberBean>>()
    //同意抱人上麦后 返回
    val agreedEvent = SingleLiveEvent<CodeDataBean>()

    /**
     * Carries the list position passed to cancelUpMic, posted only when the server answers with
     * NoDataSuccess.
     */
    val cancelEvent = SingleLiveEvent<Int>()


    /**
     *  同意抱人上麦
     */
    fun agreeUpMic(userId: Long, pos: Int) {
        // When AppUtils.isFastDoubleClick reports a quick repeat, the call returns before posting
        // any state or sending a request.
        if (AppUtils.isFastDoubleClick()) {
            return
        }
        loadState.postValue(1)
        val myService = ApiUtils.getService(RoomService::class.java)
        myService.agreeUpMic(
            UrlManager.getUrl("agree_up_room_mic"),
            AudioRoomManager.getInstance().roomInfoBean.roomId, userId
        ).onEach {
            if (it is HttpResult.Success) {
                val data: UpMicBean = it.value
                // Success is wrapped as 0 with pos in CodeDataBean, while an ApiError wraps the
                // server code with the same pos, so observers tell the outcomes apart by that
                // code.
                agreedEvent.postValue(CodeDataBean(0, pos))
            }
            if (it is HttpResult.ApiError) {
                agreedEvent.postValue(CodeDataBean(it.code, pos))
            }
        }.launchIn(viewModelScope)
    }


    /*
    * 仅从抱人上麦请求取消 接口
    * */
    fun cancelUpMic(pos: Int) {
        if (AppUtils.isFastDoubleClick()) {
            return
        }
        loadState.postValue(1)
        val myService = ApiUtils.getService(RoomService::class.java)
        myService.cancelUpMic(
            UrlManager.getUrl("remove_apply_up_mic"),
            AudioRoomManager.getInstance().roomInfoBean.roomId
        ).onEach {
            //提交成功数据
            if (it is HttpResult.Success) {
                val data: String = it.value
                loadState.postValue(2)
            }

            // Only this branch notifies cancelEvent; a Success with a String body just posts 2 to
            // loadState.
            if (it is HttpResult.NoDataSuccess) {
                //发送取消申请成功的消息
                cancelEvent.postValue(pos)
                loadState.postValue(2)
            }
            //错误处理
            if (it is HttpResult.ApiError) {
                loadState.postValue(3)
            }
        }.launchIn(viewModelScope)
    }



    /**
     * 获取房间房主抱用户上麦第一次 所有用户列表
     */
    fun getMemberList(page: Int) {
        // Members are requested 20 per page, and page is passed through unchanged, so the caller
        // tracks which page comes next.
        loadState.postValue(1)
        val myService = ApiUtils.getService(RoomService::class.java)
        myService.getRoomApplyMicMember(
            UrlManager.getUrl("room_apply_mic_users"),
            AudioRoomManager.getInstance().roomInfoBean.roomId,
            page,
            20
        ).onEach {
            if (it is HttpResult.Success) {
                val data = it.value
                userListEvent.postValue(data)
                loadState.postValue(2)
            }
            // An ApiError posts 3 and leaves userListEvent untouched.
            if (it is HttpResult.ApiError) {
                loadState.postValue(3)
            }
        }.launchIn(viewModelScope)
    }



}
