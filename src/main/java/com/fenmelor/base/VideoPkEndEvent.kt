/*
 * Immutable PK-end payload: both sides' room and user ids, round timing, score text and winner
 * room id.
 */
package com.fenmelor.base

/**
 * 直播间PK结束事件,已执行惩罚
 */
class VideoPkEndEvent(val sendRoomId: Long, val sender: Long, val receiveRoomId: Long, val receiver: Long, val pkTime: Long,
                      val round: String, val startTime: Long, val endTime: Long, val overTime: Long, val triggerTime: Long, val room_scores: String,
                      val winRoomId: Long) {

    /**
     * Returns an empty string, so logging this event prints none of its fields.
     */
    override fun toString(): String {
        return ""
    }
}
