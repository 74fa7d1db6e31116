/*
 * Red packet status flags with sender details; only redPacketId and position are var, so they can
 * change after construction and still count in equals and hashCode.
 */
package com.lee.module_base.api.bean

data class RedPacketState(
    var redPacketId:Long,
    val expire:Boolean,
    val lootAll:Boolean,
    val rob:Boolean,
    val snatched:Boolean,
    val sender:Long,
    val nickName: String,
    val headPicUrl: String,
    val surfing:Int,
    val comSurfing:String,
    val userType:Int,
    var position:Int
)
