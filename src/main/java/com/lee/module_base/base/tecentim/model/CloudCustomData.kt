/*
 * Plain mutable holder for three strings: extra, message channel and object name.
 */
package com.lee.module_base.base.tecentim.model

data class CloudCustomData(
    var extra: String,
    var messageChannel: String,
    var objectName: String
)
