/*
 * Envelope with Int user IDs and an Info payload; only type is mutable.
 */
package com.lee.module_base.api.message.chat

data class ProxyInviteMessage(
    val fromUserId: Int,
    val info: Info,
    val time: Long,
    val toUserId: Int,
    var type: String
)
