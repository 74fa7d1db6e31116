/*
 * Carries a game status, an end time and a string round, whereas OpenPrizeEvent stores rounds as
 * an Int.
 */
package com.lee.module_base.api.bean.ferris

data class WaitOpenPrizeEvent(
    val gameStatus: Int,
    val endTime: Long,
    val rounds: String
)
