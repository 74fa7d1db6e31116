package com.lee.module_base.base.rongCloud.ws.message

/**
 * 修改房间模式返回信息
 */
data class MasterChangeRoomTypeData(
    // 房间类型
    val roomType: Int,
    // 是否满足上麦申请按钮状态
    val upMicButtonState: Boolean,
)
