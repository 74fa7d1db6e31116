/*
 * Combines user profile fields with a mutable list of GameLevelListItemBean entries.
 */
package com.lee.module_base.api.bean.game

data class GameUserAllLevelBean(
    var birthday: String,
    var country: String,
    var headPic: String,
    var month: Int,
    var nickName: String,
    var sex: Int,
    var userId: Long,
    var gameLevelList: MutableList<GameLevelListItemBean>
)
