/*
 * Holds a room id, whether users exist, and integer codes for the game state, the game type and
 * the create type.
 */
package com.lee.module_base.api.bean.game

data class GameCreateToastBean(
    var roomId: Long,
    var existUsers: Boolean,
    var gameState: Int,
    var gameType: Int,
    var createGameType: Int,
)
