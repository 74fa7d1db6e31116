/*
 * Carries an integer type and code plus a nullable message text.
 */
package com.lee.module_base.api.bean.sud

data class ErrorCodeBean(
    var type: Int,
    var code: Int,
    var msg: String? = ""
)
