package com.lee.module_base.api.message.chat

import com.google.gson.l_2

/**
 * Unlike MailMessage, info is held as l_2 rather than Info, and all fields are read-only.
 */
data class MailMessageWS(
    val fromUserId: Long,
    val info: l_2,
    val time: Long,
    val toUserId: Long,
    val type: String
)
