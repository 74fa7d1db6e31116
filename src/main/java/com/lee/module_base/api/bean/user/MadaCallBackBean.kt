package com.lee.module_base.api.bean.user

/**
 * 芒达支付成功回调下一步的 bean
 */
data class MadaCallBackBean(
    val smsUrl: String,
    val payId: String
)
