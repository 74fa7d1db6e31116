/*
 * Carries score, play and win counts, while the game type, user id and image URL may be null.
 */
package com.lee.module_base.api.bean.game

data class GameUserLevelInfoBean(
    var gameScore: Long,
    var playCount: Long,
    var winCount: Long,
    var gameType: Int?,
    var userId: Long?,
    var imageUrl: String?
)
