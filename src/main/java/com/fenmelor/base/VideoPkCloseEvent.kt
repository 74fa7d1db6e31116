package com.fenmelor.base

/**
 * 直播间PK结束事件,未执行惩罚
 */
class VideoPkCloseEvent(
        var birthday: Long = 0,
        var winRoomId: Long = 0,
        var nickName: String = "",
        var surfing: Int = 0,
        var sex: Int = 0,
        var userId: Int = 0,
        var headPic: String = "",
        var roomId: Long = 0,
        var userCountry: String = "",
        var room_scores: String = "",
        var userType: Int = 0,
        var comSurfing: String = "",
        var sendRoomId: Long = 0,
        var sender: Long = 0,
        var receiveRoomId: Long = 0,
        var receiver: Long = 0,
        var pkTime: Long = 0,
        var round: String = "",
        var startTime: Long = 0,
        var endTime: Long = 0,
        var overTime: Long = 0,
        var triggerTime: Long = 0
)
