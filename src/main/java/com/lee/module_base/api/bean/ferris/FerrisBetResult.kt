/*
 * Data holder for a bet response with balance, totals and option.
 */
package com.lee.module_base.api.bean.ferris

data class FerrisBetResult(
    var balance: String,
    var current: String,
    var userId: String,
    var betTotalMoney: String,
    var betOptionId: Int
) {
    var index: Int = 0
}
