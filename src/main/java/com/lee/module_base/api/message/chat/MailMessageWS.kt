package com.lee.module_base.api.message.chat

import com.google.gson.JsonObject

/**
 * Unlike MailMessage, info is held as JsonObject rather than Info, and all fields are read-only.
 */
data class MailMessageWS(
    val fromUserId: Long,
    val info: JsonObject,
    val time: Long,
    val toUserId: Long,
    val type: String
)
