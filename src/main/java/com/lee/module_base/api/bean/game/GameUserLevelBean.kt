/*
 * Pairs a GameLevelBean with a GameUserLevelInfoBean that carries scores and counts.
 */
package com.lee.module_base.api.bean.game

data class GameUserLevelBean(
    var gameLevel: GameLevelBean,//游戏等级
    var userGameLevel: GameUserLevelInfoBean//用户等级
)
