/*
 * Groups two Int counts with a non-null list of GameBuyArticleModel entries.
 */
package com.lee.module_base.api.bean.game

data class GameBuyArticleBean(
    var articleMallCount: Int,
    var buyArticleCount: Int,
    var buyArticleModels: List<GameBuyArticleModel>
)
