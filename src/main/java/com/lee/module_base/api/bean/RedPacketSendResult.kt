/*
 * Immutable holder of a balance type with its current and updated balance values.
 */
package com.lee.module_base.api.bean

data class RedPacketSendResult(
    val balanceType: Int,
    val currentBalance: Int,
    val updateBalance: Int
)
