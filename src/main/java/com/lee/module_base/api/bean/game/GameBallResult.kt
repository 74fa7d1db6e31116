package com.lee.module_base.api.bean.game

import com.google.gson.l_2

/**
 * result is nullable, so callers must handle a missing value.
 */
data class GameBallResult(
    var code: Int,
    var msg: String?,
    var result: l_2?
)
