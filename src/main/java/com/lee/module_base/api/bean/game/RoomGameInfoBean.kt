/*
 * Holds one room game's data as mutable fields: a string-keyed name map, region ids, consume
 * limits, URI strings and a sort value.
 */
package com.lee.module_base.api.bean.game

data class RoomGameInfoBean(
    var consumeLimit: Int,
    var createTime: String,
    var gameSmallUri: String,
    var gameType: Int,
    var groupType: Int,
    var id: Int,
    var image: String,
    var minConsume: Int,
    var name: Map<String,String>,
    var regions: List<Int>,
    var rewardCount: Int,
    var sort: Int,
    var transparent: Int,
    var uri: String
)
