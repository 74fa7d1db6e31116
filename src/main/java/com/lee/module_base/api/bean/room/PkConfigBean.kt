package com.lee.module_base.api.bean.room

/**
 * PK 配置 Bean
 */
data class PkConfigBean(

    /**
     * 房间ID
     */
    var roomId: Long,

    /**
     * 用户ID
     */
    var userId: Int,

    /**
     * PK 时间
     */
    var pkTime: Long,

    /**
     * 是否允许给对方送礼物
     */
    var sendGiftOtherSide: Int,

    /**
     * 是否允许接收PK的邀请
     */
    var receivePkInvite: Int,

    /**
     * 创建时间
     */
    var createTime: Long,

    /**
     * 更新时间
     */
    var updateTime: Long
)
