package com.lee.module_base.api.bean.room

/**
 * 游戏状态信息
 *
 * @param state Int, type	(1:等待开始,2:游戏进行中)
 * @param startTime Long, type	开始时间
 * @param endTime Long, type	结束时间
 * @param roomId Long, type	房间id
 * @param users Int, type	实际参与人数
 * @param cost Int, type	游戏消耗金额
 * @param readyTime: Long, type	现在时间
 * @param overTime: Long, type	游戏结束时间
 * @param duration: Int, type	游戏持续时间(秒)
 * @param gameType: Int, type	游戏类型(1:三人,2:五人)
 * @param roomType: Int, type	房间类型：(javaScoket:3)
 * val players	List<GamePlayerBean>	参与人员
 * **/
data class GameStateBean(var roomType: Int,var cost: Int,
                         val duration: Int,var gameType: Int,
                         val gameUrl: String,var players: List<GamePlayerBean>,
                         val overTime: Long,val readyTime: Long,
                         val roomId: Long,val startTime: Long,
                         var endTime: Long,val state: Int,
                         var users: Int, val wssUrl: String,
                         var isClick: Boolean)
