/*
 * Message pairing sender and receiver ids with award Info and a time.
 */
package com.lee.module_base.api.message.system

data class UserGetGiftMessage(
        val fromUserId: Int,
        val info: Info,
        val time: Long,
        val toUserId: Int,
        val type: String
)
