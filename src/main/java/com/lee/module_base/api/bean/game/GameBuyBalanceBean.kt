/*
 * Holds a Long balance together with an Int type and a Long userId.
 */
package com.lee.module_base.api.bean.game

data class GameBuyBalanceBean(
    var balance: Long,
    var type: Int,
    var userId: Long
)
