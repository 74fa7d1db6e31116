package com.fenmelor.base

/**
 * 接受PK邀请
 */
class AgreeVideoPkInviteEvent(val pkTime: Long, val overTime: Long, val startTime: Long, val endTime: Long, val triggerTime: Long, val receiveRoomId: Long, val sendRoomId: Long, val receiver: Long, val sender: Long, val round: String, val agoraTokens: String)
