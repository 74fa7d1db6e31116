/*
 * A room content message carrying the apply-mic model value and whether the user is an admin.
 */
package com.lee.module_base.base.rongCloud.ws.message

data class RoomApplyMicModelChangeData(
    val applyMicModel: Int,
    // 是否是管理员
    val isAdmin: Boolean,
) : RoomContentMessage()
