/*
 * Describes one reward item granted to a user, with its start and end times.
 */
package com.lee.module_base.api.message.system

/**
 * As a data class, equality and copy use all thirteen constructor fields.
 */
data class Award(
    val chip: Int,
    val expire: Int,
    val endTime: Long, //截止时间
    val goodsId: Int,
    val number: Int,
    val special: Int,
    val specialType: Int,
    val star: Int,
    val startTime: Long, // 开始时间
    val status: Int,
    val type: Int,
    val userId: Int,
    val image: String
)
