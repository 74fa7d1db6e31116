/*
 * A room content message reporting a change in the up-mic button state for a room tag.
 */
package com.lee.module_base.base.rongCloud.ws.message

data class UpMicButtonStateData(
    // 房间id
   val roomTagId: Long,
    // 触发时间
   val triggerTime: Long,
    // 是否满足申请麦位按钮开关改变
   val upMicButtonState: Boolean,
) : RoomContentMessage()
