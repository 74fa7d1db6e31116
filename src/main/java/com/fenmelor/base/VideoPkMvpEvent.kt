/*
 * Pairs a room id with contribution text; toString prints both as key=value.
 */
package com.fenmelor.base

/**
 * PK直播贡献更新数据
 */
class VideoPkMvpEvent(val roomId: Long, val videoRankMvp: String) {
    override fun toString(): String {
        return "roomId=" + roomId + " videoRankMvp=" + videoRankMvp
    }
}
