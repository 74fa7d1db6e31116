/*
 * Pairs a room id with score text; toString prints both as key=value.
 */
package com.fenmelor.base

/**
 * PK比分更新数据
 */
class VideoPkScoreEvent(val roomId: Long, val score: String) {
    override fun toString(): String {
        return "roomId=" + roomId + " score=" + score
    }
}
