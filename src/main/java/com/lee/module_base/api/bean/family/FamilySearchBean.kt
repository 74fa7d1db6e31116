/*
 * Holds one family search result; joinType and comSurfing are mutable, so callers can update them
 * after creation.
 */
package com.lee.module_base.api.bean.family

data class FamilySearchBean(
    val family: Int,
    val familyImage: String,
    val familyName: String,
    val familyUserId: Int,
    var joinType: Int,
    val sex: Int,
    val slogan: String,
    val surfing: String,
    val userCount: Int,
    var comSurfing: String? = null
)
