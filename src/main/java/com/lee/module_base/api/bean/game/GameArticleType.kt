/*
 * Holds an Int article type, a string-to-string name map and a Long creation time.
 */
package com.lee.module_base.api.bean.game

data class GameArticleType(
    var articleType: Int,
    var articleTypeName: Map<String,String>,
    var createTime: Long
)
