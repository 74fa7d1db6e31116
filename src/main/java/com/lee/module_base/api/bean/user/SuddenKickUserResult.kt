/*
 * Holds a user id with current and updated chip counts.
 */
package com.lee.module_base.api.bean.user

data class SuddenKickUserResult(
    var currentChip: Int,
    var updateChip: Int,
    var userId: Int
)
