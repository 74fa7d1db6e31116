/*
 * Mutable envelope with sender and receiver IDs, time, type and an Info payload.
 */
package com.lee.module_base.api.message.chat

data class MailMessage(
    var fromUserId: Long,
    var info: Info,
    var time: Long,
    var toUserId: Long,
    var type: String
)
