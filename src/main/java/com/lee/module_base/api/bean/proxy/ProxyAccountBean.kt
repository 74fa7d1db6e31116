/*
 * Groups adminUrl, userName and password as mutable strings in a data class with copy and
 * equality.
 */
package com.lee.module_base.api.bean.proxy

data class ProxyAccountBean(
    var adminUrl:String,
    var password:String,
    var userName:String
)
