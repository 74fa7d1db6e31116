/*
 * Immutable pair of an integer code and a position, compared by value.
 */
package com.fenmelor.login.bean

data class CodeDataBean(
    val code: Int,
    val pos: Int
)
