/*
 * A game level with names in a string-keyed map and a minimum and maximum score.
 */
package com.lee.module_base.api.bean.game

data class GameLevelBean(
    var gameLevel: Int,
    var levelName: Map<String, String>,
    var minScore: Long,
    var maxScore: Long
)
