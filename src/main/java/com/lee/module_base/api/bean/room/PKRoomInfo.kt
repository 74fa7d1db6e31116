package com.lee.module_base.api.bean.room

import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.api.bean.user.MedalBean

/**
 * Same name, different meaning: surfing here is points (积分), while pkRoom.surfing is the
 * per-minute value. userId also appears twice, so the two copies can differ.
 */
data class PKRoomInfo (
    var pkRoom:PKRoom, //房间信息
    var userId:Int, //用户id
    var nickName:String, //昵称
    var headPicUrl:String, //头像
    var sex:Int, //性别
    var birthday:Long, //出生日期
    var userCountry:String, //国籍
    var surfing:Int, //积分
    var dressBean: DressUpBean, //用户装扮
    var medalBeans: List<MedalBean>, //勋章
    var nobleType:Int, //贵族信息
    var comSurfing:String, //贡献值信息
    var region:Int, //地区
    var pkRankInfo:Map<String, PKRankInfo>, //pk排行信息
    var videoPkConfigBean: PkConfigBean //pk设置信息
) {
    // String fields are quoted, unlike the generated data class form
    override fun toString(): String {
        // This replaces the generated toString, so a newly added property won't be printed unless
        // it is added here by hand.
        return "PKRoomInfo(pkRoom=$pkRoom, userId=$userId, nickName='$nickName', headPicUrl='$headPicUrl', " +
                "sex=$sex, birthday=$birthday, userCountry='$userCountry', surfing=$surfing, " +
                "dressBean=$dressBean, medalBeans=$medalBeans, nobleType=$nobleType, " +
                "comSurfing='$comSurfing', region=$region, pkRankInfo=$pkRankInfo, " +
                "videoPkConfigBean=$videoPkConfigBean)"
    }
}
