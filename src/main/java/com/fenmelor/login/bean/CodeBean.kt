/*
 * Holds a code and strings; the short constructor leaves name and type empty.
 */
package com.fenmelor.login.bean

data class CodeBean(
    val code: Int,
    val randomHead: String,
    val name: String,
    val type: String,
) {
    constructor(code: Int, randomHead: String) : this(code, randomHead, "", "")
}
