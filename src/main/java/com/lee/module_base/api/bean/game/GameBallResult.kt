/*
 * Response holder with an Int code, an optional message and an optional raw Gson JsonObject
 * result.
 */
package com.lee.module_base.api.bean.game

import com.google.gson.JsonObject

data class GameBallResult(
    var code: Int,
    var msg: String?,
    var result: JsonObject?
)
