/*
 * Holds two mutable lists of RoomGameInfoBean, named games and groupGames.
 */
package com.lee.module_base.api.bean.game

data class RoomGameBean(
    var games: MutableList<RoomGameInfoBean>,
    var groupGames: MutableList<RoomGameInfoBean>
)
