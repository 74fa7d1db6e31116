/*
 * Flat record of an article's ids, string-keyed name map, URL, game type, number, update time and
 * user id.
 */
package com.lee.module_base.api.bean.game

data class GameBuyArticle(
    var articleId: Int,
    var articleName: Map<String, String>,
    var articleType: Int,
    var articleUrl: String,
    var gameType: Int,
    var number: Int,
    var updateTime: Long,
    var userId: Int
)
