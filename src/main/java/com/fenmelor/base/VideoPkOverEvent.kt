package com.fenmelor.base

/**
 * 进入煽动倒计时直播间PK结束事件
 */
class VideoPkOverEvent(val sendRoomId: Long, val sender: Long, val receiveRoomId: Long, val receiver: Long, val pkTime: Long,
                       val round: String, val startTime: Long, val endTime: Long, val overTime: Long, val triggerTime: Long) {

}
