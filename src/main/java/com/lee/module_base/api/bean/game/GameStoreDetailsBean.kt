/*
 * Bundles one article with its type and the user's balance.
 */
package com.lee.module_base.api.bean.game

data class GameStoreDetailsBean (
    var articleType: GameStoreTypeBean,
    var article: GameStoreBean,
    var userBalance: GameBuyBalanceBean
)
