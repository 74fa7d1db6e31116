/*
 * Groups a mutable list of articles under one article type.
 */
package com.lee.module_base.api.bean.game

data class GameStoreInfoBean(
    var articles: MutableList<GameStoreBean>,
    var articleType: GameStoreTypeBean
)
