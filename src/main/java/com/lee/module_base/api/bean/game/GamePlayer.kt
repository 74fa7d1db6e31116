/*
 * Holds the list of running-game users and a separate user count that is not derived from the list
 * size.
 */
package com.lee.module_base.api.bean.game

data class GamePlayer(
    var gameRunUsers: List<GameRunUsers>,
    var userCount: Int
)
