package com.lee.module_base.api.bean.room

import com.lee.module_base.api.bean.user.DressUpBean

/**
 * PK房间排行榜的用户信息
 */
data class PkRankUserBean(

    // 用户ID
    var userId: Int = 0,

    // 用户头像地址
    var headPicUrl: String = "",

    // 用户装扮信息
    var dressBean: DressUpBean? = null,

    // 得分
    var score: Int = 0,

    // 排行
    var rankNum: Int = 0

)
