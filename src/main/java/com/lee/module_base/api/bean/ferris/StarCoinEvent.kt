/*
 * Pairs an option ID and a string round with an integer star count.
 */
package com.lee.module_base.api.bean.ferris

data class StarCoinEvent(
    val optionId: String,
    val rounds: String,
    val star: Int
)
