/*
 * Immutable entry holding an Int balance, a type code and an Int userId; CurrentBalanceBean nests
 * it.
 */
package com.lee.module_base.api.bean.room

data class Current(
    val balance: Int,
    val type: Int,
    val userId: Int
)
