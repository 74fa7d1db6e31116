/*
 * Immutable record holding a user ID, an integer balance and a type.
 */
package com.lee.module_base.api.bean.room

/**
 * Being a data class, instances compare equal when all three fields match.
 */
data class Update(
    val balance: Int,
    val type: Int,
    val userId: Int
)
