/*
 * One microphone order entry, parsed from a JSON list by string2Json.
 */
package com.lee.module_base.base.rongCloud.ws.message

data class MicUserOrder(
    val micNumber:Int,
    val roomId:Long,
    val upMicTime:Long,
    val userId:Long

)
