/*
 * Holds one red packet entry with ids, timestamps, amounts, state and user fields; every property
 * is a val, so any change has to go through the generated copy().
 */
package com.lee.module_base.api.bean

data class RedPacketRecordItem(
    val groupId: Long,
    val lootAllTime: Long,
    val redPacketCount: Int,
    val redPacketGold: Int,
    val redPacketId: Long,
    val redPacketText: String,
    val redPacketType: Int,
    val refundTime: Long,
    val robTime: Long,
    val sendTime: Long,
    val roomId: Long,
    val sender: Long,
    val state: Int,
    val nickName: String,
    val headPicUrl:String,
    val robRedPacketGold: Int,
    val redPacketFee: Int,
    val userId: Long
)
