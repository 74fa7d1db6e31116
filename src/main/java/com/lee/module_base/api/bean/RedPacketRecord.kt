/*
 * Immutable data class that pairs a page number and page size with summary counts and a list of
 * RedPacketRecordItem entries.
 */
package com.lee.module_base.api.bean

data class RedPacketRecord(
    val nickName: String,
    val headPicUrl:String,
    val pageNo: Int,
    val pageSize: Int,
    val redPacketCount: Int,
    val redPacketGold: Int,
    val sender: Long,
    val luckCont: Int,
    val list: List<RedPacketRecordItem>
)
