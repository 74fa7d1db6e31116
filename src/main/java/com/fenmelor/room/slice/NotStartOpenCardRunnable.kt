/*
 * Posts an OpenUserCardEvent on the default EventBus so that a subscriber can show the host's user
 * card. The event is built from the current room id, the host's profile fields with userId
 * converted to Long, the dress-up data and the room's level info.
 */
package com.fenmelor.room.slice

import android.view.View
import com.fenmelor.room.bean.OpenUserCardEvent
import com.lee.module_base.api.bean.room.RoomInfoBean
import com.lee.module_base.api.bean.user.DressUpBean
import com.lee.module_base.base.manager.AudioRoomManager
import org.greenrobot.eventbus.EventBus

class NotStartOpenCardRunnable(
    private val view: View,
    private val hostUser: RoomInfoBean.UserBean,
    private val dressBean: DressUpBean,
    private val roomInfoBean: RoomInfoBean
) : Runnable {

    override fun run() {
        // 弹用户信息
        val openUserCardEvent = OpenUserCardEvent(
            AudioRoomManager.getInstance().roomId,
            hostUser.userId.toLong(),
            hostUser.nickName,
            hostUser.headPicUrl,
            hostUser.sex,
            hostUser.birthday,
            hostUser.userCountry,
            hostUser.surfing,
            dressBean,
            roomInfoBean.levelInfoBean,
            0
        )
        EventBus.getDefault().post(openUserCardEvent)
    }

}
