/*
 * Read-only pair of an integer code and an authorization code string.
 */
package com.lee.module_base.api.bean.user

data class TikTokBean(
    val code:Int,
    // 抖音SDK 授权后返回的code
    val authCode: String
)
