package com.lee.module_base.api.bean.user

/**
 * 用户更换头像请求后返回的打招呼实体
 */
data class UpdateAvatarBean(
    val oldPicUrl: String,//原图1
    val verifyCode: String,//原始验证码
    val verifyPicUrl: String,//验证原图
    val limitNoble: Int, //0是贵族限定，1是普通
)
