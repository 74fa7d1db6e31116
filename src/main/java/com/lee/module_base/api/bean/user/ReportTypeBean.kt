/*
 * Mutable report option; its isChecked flag can be changed in place.
 */
package com.lee.module_base.api.bean.user

data class ReportTypeBean(var name: String, var type: Int, var isChecked: Boolean)
