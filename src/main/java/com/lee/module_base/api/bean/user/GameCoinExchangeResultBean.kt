/*
 * Mutable holder of current and update integer values for chip and gold.
 */
package com.lee.module_base.api.bean.user

data class GameCoinExchangeResultBean(
    var chipUpdate: Int,
    var currentChip: Int,
    var currentGold: Int,
    var goldUpdate: Int

)
