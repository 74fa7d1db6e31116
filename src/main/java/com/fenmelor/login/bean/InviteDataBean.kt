/*
 * Mutable pair of a code and a Long user id.
 */
package com.fenmelor.login.bean

data class InviteDataBean(
    var code: Int,
    var userId: Long
)
