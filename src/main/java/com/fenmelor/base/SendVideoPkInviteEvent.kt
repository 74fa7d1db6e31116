package com.fenmelor.base

/**
 * 描述:发出PK邀请事件
 */
class SendVideoPkInviteEvent(val birthday: Long, val nickName: String, val surfing: Int, val sex: Int, val inviteType: Int, val userId: Int, val headPic: String, val toUserId: Int, val roomId: Long, val userCountry: String, val requestNumber: String, val userType: Int, val comSurfing: String, val roomUserCount: Int)
