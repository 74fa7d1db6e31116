/*
 * Pairs a GameArticleType with a GameBuyArticle; both fields are non-null.
 */
package com.lee.module_base.api.bean.game

data class GameBuyArticleModel(
    var articleType: GameArticleType,
    var buyArticle: GameBuyArticle
)
