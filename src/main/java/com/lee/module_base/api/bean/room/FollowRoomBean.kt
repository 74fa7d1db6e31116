package com.lee.module_base.api.bean.room

/**
 * 我关注的房间列表数据
 * */
data class FollowRoomBean(
    val cipher: String,//	房间密码
    val coefficient: String,//	平均人气
    val followed: Boolean,//	是否已关注房间
    val friend: Boolean,//	好友关系
    val micCount: Int,//	座位数
    val pageShow: Int,//	颜值(0:否,1:是)
    val roomBackground: String,//	房间背景图片url
    val roomChatArea: String,//	房间聊天区域
    val roomCountryId: String,//	房间国家id
    val roomId: String,//	房间id
    val roomNotice: String,//	房间公告
    val roomPicUrl: String,//	房间头像
    val roomState: Int,//	房间状态(0:开启,1:关闭)
    val roomTagId: Long,//	标签id
    val roomTitle: String,//	房间标题
    val roomType: String,//	房间分类
    val roomUsage: String,//	房间用处
    val roomUserCount: String,//	访问人次
    val userId: String,//	所有者id
    val womanCount: String//	女性人数
)
