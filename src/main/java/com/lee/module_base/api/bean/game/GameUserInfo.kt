/*
 * Links a user id and head picture to a GameUserLevelBean.
 */
package com.lee.module_base.api.bean.game

data class GameUserInfo(
    var userId: Long,
    var userGameLevelModel: GameUserLevelBean,
    var headPic: String
)
