/*
 * Declares the Retrofit calls for room red packets: listing a room's packets, reading one packet's
 * luck info or grab state, paging received and sent records, and grabbing and sending packets.
 * Every call takes its full URL through @Url and returns a Flow of HttpResult. The two POST calls
 * are form-encoded.
 */
package com.lee.module_base.base.request

import com.fenmelor.network.HttpResult
import com.lee.module_base.api.bean.RedPacketInfoBean
import com.lee.module_base.api.bean.RedPacketRecord
import com.lee.module_base.api.bean.RedPacketSendResult
import com.lee.module_base.api.bean.RedPacketState

import kotlinx.coroutines.flow.Flow

import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * In robRedPacket the Kotlin parameter is named roomId, but its value is sent as the redPacketId
 * form field.
 */
interface RedPacketNetService {
    /**
     * Returns a room's packets as one list with no paging, unlike the record queries, which take
     * pageNo and pageSize.
     */
    @GET
    fun getRoomRedPacketList(@Url url: String, @Query("roomId") roomId: Long): Flow<HttpResult<List<RedPacketInfoBean>>>

    /**
     * Looks up a single packet by its id rather than by room.
     */
    @GET
    fun getRoomRedPacketLuckInfo(
        @Url url: String,
        @Query("redPacketId") redPacketId: Long
    ): Flow<HttpResult<RedPacketInfoBean>>

    /**
     * 获取是否可以抢房间红包
     */
    @GET
    fun loadRedPacketState(@Url url: String, @Query("redPacketId") redPacketId: Long): Flow<HttpResult<RedPacketState>>

    /**
     * 查詢收到的紅包
     */
    @GET
    fun receiveRedPacketRecord(
        @Url url: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Flow<HttpResult<RedPacketRecord>>

    /**
     * 查詢发送的紅包
     */
    @GET
    fun sendRedPacketRecord(
        @Url url: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Flow<HttpResult<RedPacketRecord>>

    /**
     * 抢房间红包
     */
    @FormUrlEncoded
    @POST
    fun robRedPacket(
        @Url url: String,
        @retrofit2.http.Field("redPacketId") roomId: Long
    ): Flow<HttpResult<RedPacketInfoBean>>

    /**
     * 发房间红包
     */
    @FormUrlEncoded
    @POST
    fun sendRedPacket(
        @Url url: String,
        @retrofit2.http.Field("roomId") roomId: Long,
        @retrofit2.http.Field("redPacketCount") count: Long,
        @retrofit2.http.Field("redPacketGold") redPacketGold: Long,
        @retrofit2.http.Field("redPacketText") redPacketText: String?,
        @retrofit2.http.Field("redPacketType") redPacketType: Int,
        @retrofit2.http.Field("sendType") sendType: Int
    ): Flow<HttpResult<RedPacketSendResult>>
}
