/*
 * A configuration value that pairs text content with a boolean status flag.
 */
package com.lee.module_base.api.bean.game

data class GameConfigBean(
    var content: String,
    var status: Boolean
)
