package com.lee.module_base.base.request

import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.api.bean.RedPacketRecord
import com.lee.module_base.api.bean.RedPacketSendResult
import com.lee.module_base.api.bean.RedPacketState

import eh.c_2

import vi.e_2
import vi.f_2
import vi.o_2
import vi.t_2
import vi.y_2

/**
 * The endpoint address arrives in url for every call, as in NetService. In robRedPacket the
 * parameter is named roomId, but its value is sent under the key redPacketId, so callers must pass
 * the red packet id. In sendRedPacket, count and gold are sent as Long values.
 */
interface RedPacketNetService {
    /**
     * Lists the red packets of one room.
     */
    @f_2
    fun getRoomRedPacketList(@y_2 url: String, @t_2("roomId") roomId: Long): c_2<HttpResult<List<RedPacketInfoBean>>>

    @f_2
    fun getRoomRedPacketLuckInfo(
        @y_2 url: String,
        @t_2("redPacketId") redPacketId: Long
    ): c_2<HttpResult<RedPacketInfoBean>>

    /**
     * 获取是否可以抢房间红包
     */
    @f_2
    fun loadRedPacketState(@y_2 url: String, @t_2("redPacketId") redPacketId: Long): c_2<HttpResult<RedPacketState>>

    /**
     * 查詢收到的紅包
     */
    @f_2
    fun receiveRedPacketRecord(
        @y_2 url: String,
        @t_2("pageNo") pageNo: Int,
        @t_2("pageSize") pageSize: Int
    ): c_2<HttpResult<RedPacketRecord>>

    /**
     * 查詢发送的紅包
     */
    @f_2
    fun sendRedPacketRecord(
        @y_2 url: String,
        @t_2("pageNo") pageNo: Int,
        @t_2("pageSize") pageSize: Int
    ): c_2<HttpResult<RedPacketRecord>>

    /**
     * 抢房间红包
     */
    @e_2
    @o_2
    fun robRedPacket(
        @y_2 url: String,
        @vi.c_2("redPacketId") roomId: Long
    ): c_2<HttpResult<RedPacketInfoBean>>

    /**
     * 发房间红包
     */
    @e_2
    @o_2
    fun sendRedPacket(
        @y_2 url: String,
        @vi.c_2("roomId") roomId: Long,
        @vi.c_2("redPacketCount") count: Long,
        @vi.c_2("redPacketGold") redPacketGold: Long,
        @vi.c_2("redPacketText") redPacketText: String?,
        @vi.c_2("redPacketType") redPacketType: Int,
        @vi.c_2("sendType") sendType: Int
    ): c_2<HttpResult<RedPacketSendResult>>
}
