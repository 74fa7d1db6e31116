package com.lee.module_base.api.bean.room

/**
 * 游戏通用参数
 *
 * @param gameType: Int, type	(1:三人,2:五人)
 * @param users: String, game_user	参与人数
 * @param cost: String, game_cost	游戏费用
 * **/
class GameConfigBean(val gameType: Int, val users: String,
                     val cost: String) {


}
