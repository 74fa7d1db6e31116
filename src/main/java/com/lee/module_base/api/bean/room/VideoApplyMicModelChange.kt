package com.lee.module_base.api.bean.room

/**
 * 视频房间麦位申请模式改变消息
 */
data class VideoApplyMicModelChange(
    var videoApplyMicModel: Int
)
