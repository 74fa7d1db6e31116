/*
 * Holds a user id with that user's integer rank and score.
 */
package com.lee.module_base.api.bean.game

data class GameUserScoreBean(
    var rank: Int,
    var score: Int,
    var userId: Long
)
