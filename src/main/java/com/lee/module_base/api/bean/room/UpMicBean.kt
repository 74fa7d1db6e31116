package com.lee.module_base.api.bean.room

/**
 * 上麦
 */
data class UpMicBean(
    val roomId: Long,
    val micNumber : Int,
    val userId : Long,
    val micState : Int,
)
