package com.lee.module_base.api.bean.room

/**
 * 游戏参与人员信息
 *
 * @param micNum (Integer) - 麦序号,
 * @param gameRoomId (Long) - 游戏房间Id,
 * @param userId (Long) - 用户id,
 * @param nickName (String) - 用户昵称,
 * @param sex (Integer) - 性别,
 * @param headPic (String) - 头像默认图像,
 * @param headPicUrl (String) - 头像,
 * @param createTime (Long) - 用户进入时间
 * **/
data class GamePlayerBean(var createTime: Long, val gameRoomId: Long,
                     val micNum: Int, val userId: Long,
                     val nickName: String, val headPic: String,
                     val headPicUrl: String, val sex: Int)
