package com.fenmelor.home.bean

/**
 * 描述：标签bean
 */
data class LabelBean(val labelId: Int = 0, var label: String, var isSelect: Boolean = false) {
}
