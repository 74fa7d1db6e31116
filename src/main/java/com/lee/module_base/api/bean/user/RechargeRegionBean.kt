/*
 * Mutable data class pairing a region with product type, description and Long times.
 */
package com.lee.module_base.api.bean.user

data class RechargeRegionBean(
    var region: Long,
    var productType: Int,
    var productDesc: String,
    var createTime: Long,
    var updateTime: Long,

)
