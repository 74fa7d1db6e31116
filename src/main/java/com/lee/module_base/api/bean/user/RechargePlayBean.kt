/*
 * Holds the fields of one recharge order in a mutable data class, with amounts and times kept as
 * strings.
 */
package com.lee.module_base.api.bean.user

data class RechargePlayBean(
    var createTime: String,
    var orderState: String,
    var balanceCount: String,
    var localOrderId: Long,
    var money: String,
    var platformProductId: String,
    var updateTime: String,
    var userId: Long,
    var paymentPageUrl: String,
    var approveUrl: String,
    var isMada: Boolean,
    var productType: Int,
)
