package com.lee.module_base.api.bean.room

/**
 * 查询房间申请配置请求回应数据
 */
data class QueryApplyConfigBean(
    /**
     * 视频房间上麦申请模式
     */
    var videoApplyMicModel: Int,
    /**
     * 视频房间成员上麦申请模式
     */
    var videoMemberApplyMicModel: Int
)
