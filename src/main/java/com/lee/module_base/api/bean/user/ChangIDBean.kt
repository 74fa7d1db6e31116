/*
 * Groups an integer selectNum with two required strings, title and showSurfing.
 */
package com.lee.module_base.api.bean.user

data class ChangIDBean(
    var selectNum: Int,
    var title: String,
    var showSurfing: String

)
