/*
 * Paging wrapper holding page, size, total, count, index and length integers plus RechargeBean
 * entries.
 */
package com.lee.module_base.api.bean.user

data class RechargeDetailBean(
    var page: Int,
    var pageSize: Int,
    var total: Int,
    var pageCount: Int,
    var list: List<com.lee.module_base.api.bean.user.RechargeBean>,
    var index: Int,
    var length: Int
)
