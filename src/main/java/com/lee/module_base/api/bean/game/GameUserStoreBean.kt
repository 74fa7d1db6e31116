/*
 * Groups GameStoreBean articles under a GameStoreTypeBean that may be null.
 */
package com.lee.module_base.api.bean.game

data class GameUserStoreBean(
    var articleType: GameStoreTypeBean?,
    var userArticles: MutableList<GameStoreBean>
)
