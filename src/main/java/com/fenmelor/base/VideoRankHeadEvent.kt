/*
 * Pairs a room number with nullable text and prints both in toString.
 */
package com.fenmelor.base

class VideoRankHeadEvent(
    val roomId: Long, //房间号
    val videoRankHead: String?,
) {
    override fun toString(): String {
        return "roomId=$roomId videoRankHead=$videoRankHead"
    }
}
