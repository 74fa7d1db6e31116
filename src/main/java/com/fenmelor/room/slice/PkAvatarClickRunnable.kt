/*
 * Handles a tap on the opposing PK avatar differently by role. The host gets the opponent's user
 * card through an OpenUserCardEvent on EventBus built from pkRoomInfo; anyone else is sent into
 * the opponent's room, with checkJoinRoom gating the move and ToOtherRoomCallback carrying it out.
 */
package com.fenmelor.room.slice

import android.view.View

import com.fenmelor.room.bean.OpenUserCardEvent
import com.lee.module_base.base.manager.AudioRoomManager

import org.greenrobot.eventbus.EventBus

internal class PkAvatarClickRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        if (AudioRoomManager.getInstance().isHost()) {
            AudioRoomManager.getInstance().getRoomInfoBean()?.videoPkStateBean?.pkRoomInfo?.let {
                // Fills the shared dress bean with avatar and sex before it travels in the event.
                it.dressBean.headPicImage = it.headPicUrl
                it.dressBean.sex = it.sex
                EventBus.getDefault().post(
                    OpenUserCardEvent(
                        AudioRoomManager.getInstance().roomId,
                        it.userId.toLong(),
                        it.nickName,
                        it.headPicUrl,
                        it.sex,
                        it.birthday,
                        it.userCountry,
                        it.pkRoom.surfing.toString(),
                        it.dressBean,
                        null,
                        0,
                    )
                )
            }
        } else {
            AudioRoomManager.getInstance().getRoomInfoBean()?.videoPkStateBean?.pkRoomInfo?.pkRoom?.let {
                // The PKRoom goes to the callback, which later switches to its roomId.
                AudioRoomManager.getInstance().checkJoinRoom(slice.activity, it.roomId, ToOtherRoomCallback(slice, it))
            }
        }
    }
}
