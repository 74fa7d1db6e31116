/*
 * Tracks loading stage, return code and progress, each defaulting to zero.
 */
package com.lee.module_base.api.bean.sud

data class GameLoadingProgressModel(
    var stage: Int = 0,
    var retCode: Int = 0,
    var progress: Int = 0
)
