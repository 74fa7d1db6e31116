/*
 * One purchase-history entry, holding two counts and the list of bought articles.
 */
package com.lee.module_base.api.bean.game

data class GameBuyHistoryDetailBeanItem(
    var articleMallCount: Int,
    var buyArticle: List<GameBuyArticle>,
    var buyArticleCount: Int
)
