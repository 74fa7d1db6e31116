package com.lee.module_base.api.message.system

/**
 * Only rankType defaults (0); mutable fields feed hashCode, so changing them breaks lookups in
 * hash sets.
 */
data class Info(
    val levelType: Int,
    val level: Int,
    val awards: List<Award>,
    val triggerTime: Long,  //获奖时间
    var money: Long, // 奖励金额
    var rankType: Int= 0, //排名榜类型

    var rankTime: String, // 排行榜时间
    var periodType: Int, // 赛季榜类型
    var gameType: Int, // 获奖游戏类型
    var rank: Int,  //奖励名次
    var GameName: String,//游戏名字
    var friendType: Int, // 和加好友方式
    var soulGemLevel: Int, //魂晶赛 星星的颜色
    var nickName: String,  //获奖者名称
    var goodsId: Long, //  商品id

    )
