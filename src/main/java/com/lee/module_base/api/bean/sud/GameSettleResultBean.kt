/*
 * Holds a round id, a room id and a nullable settle results list.
 */
package com.lee.module_base.api.bean.sud

data class GameSettleResultBean(
    var gameRoundId: String,
    var list: List<SettleResultBean>?,
    var roomId: Long
)
