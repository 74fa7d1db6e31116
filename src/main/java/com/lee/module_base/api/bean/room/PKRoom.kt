package com.lee.module_base.api.bean.room

/**
 * Every property is mutable and feeds equals/hashCode, so changing one breaks lookups in hashed
 * collections.
 */
data class PKRoom (
    var roomId:Long, //所在房间号
    var roomType:Int, //房间类型
    var roomPicUrl:String, //封面
    var roomTitle:String, //房间标题
    var roomTagId:Int, //分区Id
    var roomCountryId:Int, //国家Id
    var userId:Int, //主播ID
    var roomUserCount:Int, //当前用户数
    var cipher:String, //PK口令
    var roomState:Int,//房间状态
    var surfing:Int, //每分钟音浪值
    var followed:Boolean //是否已关注
)
