/*
 * Combines a level definition with the user's level info and score object in one item.
 */
package com.lee.module_base.api.bean.game

data class GameLevelListItemBean(
    var gameLevel: GameLevelBean,
    var userGameLevel: GameUserLevelInfoBean,
    var userScoreBean: GameUserScoreBean
)
