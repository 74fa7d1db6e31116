/*
 * Immutable record of five strings: id, time, uri and two verify fields.
 */
package com.lee.module_base.api.bean.user

data class PhotoBean(
    val id: String,
    val time: String,
    val uri: String,
    val verifyCode: String,
    val verifyUrl: String,
)
