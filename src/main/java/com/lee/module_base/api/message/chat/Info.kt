/*
 * Holds one chat payload: text, link and image fields, sender picture and name, proxy details,
 * recharge counts, region and user IDs, and a price range.
 */
package com.lee.module_base.api.message.chat

/**
 * Only content is var; every other field is fixed at construction.
 */
data class Info(
    var content: String,
    val createTime: Long,
    val imageUrl: String,
    val title: String,
    val url: String,
    val headPicUrl: String,
    val name: String,
    val surfing: Long,
    val proxyName: String,
    val comSurfing: String,
    val proxyRemarks: String,
    val proxyAuditStatus: Int,
    val number: Int,
    val biweeklyRecharge: Int,
    val regionId: Int,  //地区ID
    val userId: Int,  //用户ID
    val dailyRecharge: Long,  //日充值
    val minPrice: Long,  //最小金额
    val maxPrice: Long, //最大金额
    val type: Int )
