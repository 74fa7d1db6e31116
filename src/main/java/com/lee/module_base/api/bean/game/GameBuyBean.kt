/*
 * Pairs two non-null GameBuyBalanceBean values, named current and update.
 */
package com.lee.module_base.api.bean.game

data class GameBuyBean(
    var current: GameBuyBalanceBean,
    var update: GameBuyBalanceBean
)
