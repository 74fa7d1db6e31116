/*
 * Data class pairing two mutable string fields, tencent and transport, with value-based equality.
 */
package com.lee.module_base.api.bean.login

data class IMTokenData(
    var tencent:String,
    var transport:String
)
