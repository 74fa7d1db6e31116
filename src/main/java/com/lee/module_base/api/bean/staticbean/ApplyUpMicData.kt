/*
 * Holds a mutable integer info value alongside a version string.
 */
package com.lee.module_base.api.bean.staticbean

data class ApplyUpMicData(
    var info: Int,
    var version: String
)
