/*
 * Pairs a game type with a game rule object from ThirdGameInfoBean; the game type here is a Long,
 * while GameCreateToastBean uses an Int.
 */
package com.lee.module_base.api.bean.game

import com.lee.module_base.api.bean.staticbean.ThirdGameInfoBean

data class GameQuickLocalBean(
    var gameType: Long,
    var gameRule: ThirdGameInfoBean.GameRuleBean
)
