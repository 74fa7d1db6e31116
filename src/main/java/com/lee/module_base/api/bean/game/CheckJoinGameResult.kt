/*
 * Plain data holder with three non-null Int fields: allow, minConsume and userUsd.
 */
package com.lee.module_base.api.bean.game

data class CheckJoinGameResult(
    var allow: Int,
    var minConsume: Int,
    var userUsd: Int
)
