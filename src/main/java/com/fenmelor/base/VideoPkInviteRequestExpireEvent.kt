package com.fenmelor.base

/**
 * 描述: PK请求超时通知
 */
class VideoPkInviteRequestExpireEvent(val requestNumber: String, val inviteType: Int, val triggerTime: Long, val roomId: Long)
