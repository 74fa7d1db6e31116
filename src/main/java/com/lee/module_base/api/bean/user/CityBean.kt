/*
 * Pairs a required name string with a required py string.
 */
package com.lee.module_base.api.bean.user

data class CityBean(
    val name: String,
    val py: String
)
