/*
 * Data class describing one recharge product with read-only properties, with money as Int but
 * currency as Float.
 */
package com.lee.module_base.api.bean.user

data class RechargeProductsBean(
    val balanceCount: Int,
    val balanceType: Int,
    val id: Int,
    val money: Int,
    val platformId: String,
    val productOrder: Int,
    val productType: Int,
    val currency:Float,
    val settlement:String
)
