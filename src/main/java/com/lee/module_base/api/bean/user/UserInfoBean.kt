package com.lee.module_base.api.bean.user

/**
 * userId is an Int here but a Long in UserBindBean, so convert before comparing them.
 */
data class UserInfoBean(
    var activeTime: String,//活跃时间
    var birthday: String,//生日
    var city: String,//城市
    var disturb: Boolean,//是否是请勿打扰状态
    var headPicUrl: String,//头像原图
    var nickName: String,//昵称
    var registerTime: String,//注册时间
    var sex: Int,//1 male 2 female
    var signature: String,//个性签名
    var userId: Int,//id
    var userType: Int,
    var userCountry: String,//国家
    var verifyCode: Int,//头像验证码
    var verifyPicUrl: String//头像原始验证图
)
