/*
 * Holds a numeric article type and an optional map of names with string keys.
 */
package com.lee.module_base.api.bean.game

data class GameStoreTypeBean(
    var articleType: Int,
    var articleTypeName: MutableMap<String, String>?
)
