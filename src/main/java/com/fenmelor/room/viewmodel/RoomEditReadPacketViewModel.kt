/*
 * Sends a red packet through RedPacketNetService and spreads the result. A Success body is posted
 * on the LiveEventBus channel ROOM_RED_PACKET_SEND_SUCCESS, while an ApiError code goes to
 * errorCodeEvent from BasicViewModel.
 */
package com.fenmelor.room.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.RedPacketSendResult
import com.lee.module_base.base.fragment.BasicViewModel
import com.lee.module_base.base.request.RedPacketNetService
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.request.manager.dido.ApiUtils

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import com.jeremyliao.liveeventbus.LiveEventBus

import com.jeremyliao.liveeventbus.core.Observable

/**
 * 发红包请求类
 */
class RoomEditReadPacketViewModel(app:Application): BasicViewModel(app) {


    /**
     * Because this is a LiveEventBus key rather than a field owned by this view model, any
     * observer of the same key elsewhere also receives the send result.
     */
    val sendResult: Observable<RedPacketSendResult> = LiveEventBus.get<RedPacketSendResult>("ROOM_RED_PACKET_SEND_SUCCESS")


    fun sendReadPacket(amount:Long,count:Int,roomUserId:Long , roomId:Long, content:String, businessType:Int) {

        val url = UrlManager.getUrl("user_send_red_packet")
        val myService = ApiUtils.getService(RedPacketNetService::class.java)
        // The service takes count after content, in a different order from this method's
        // parameters, so the arguments are reordered here.
        myService.sendRedPacket(url,amount,roomUserId, roomId, content,count,businessType).onEach {
            if (it is HttpResult.Success) {
                val data = it.value
                sendResult.post(data)
            }
            //错误
            if (it is HttpResult.ApiError) {
                errorCodeEvent.postValue(it.code)
            }
        }.launchIn(viewModelScope)

    }




}
