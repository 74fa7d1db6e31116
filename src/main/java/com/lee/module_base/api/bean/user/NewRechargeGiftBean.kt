/*
 * Immutable record: a nullable name map plus integer id, schedule, state and total.
 */
package com.lee.module_base.api.bean.user

data class NewRechargeGiftBean(
    val id: Int,
    val name: Map<String, Any>?,
    val schedule: Int,
    val state: Int,
    val total: Int
)
