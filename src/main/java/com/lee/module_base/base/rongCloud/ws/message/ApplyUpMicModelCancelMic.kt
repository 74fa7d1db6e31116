/*
 * A room content message that carries the number of the microphone seat concerned.
 */
package com.lee.module_base.base.rongCloud.ws.message

data class ApplyUpMicModelCancelMic(
    val micNumber: Int
) : RoomContentMessage()
