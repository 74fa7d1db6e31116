/*
 * Wraps one CustomMessageData, which carries sender, receiver, type, time and Info.
 */
package com.lee.module_base.api.message.parse.tencent

data class MessageData(var Data: CustomMessageData)
