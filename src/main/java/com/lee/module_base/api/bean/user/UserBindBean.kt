package com.lee.module_base.api.bean.user

/**
 * bindState is 1 when bound and 2 when not; userAccount holds the email.
 */
data class UserBindBean(
    var userId: Long,//用户ID
    var bindState: Int,//1 绑定 2 未绑定
    var salt: String,
    var userAccount: String,//邮箱
)
