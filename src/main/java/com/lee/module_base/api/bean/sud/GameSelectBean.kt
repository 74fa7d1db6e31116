/*
 * Pairs a GameRegionBean with a PlayGroundsBean in one mutable holder.
 */
package com.lee.module_base.api.bean.sud

data class GameSelectBean(
    var region: GameRegionBean,
    var playGrounds: PlayGroundsBean
)
