/*
 * Opens the user card of the opposing PK room's owner, but only while the slice's PK binding shows
 * relativeLayout2. The card data comes from the shared room info's pkRoomInfo and is posted on
 * EventBus as an OpenUserCardEvent, so the card is opened by whichever subscriber handles that
 * event, not here.
 */
package com.fenmelor.room.slice

import android.view.View

import com.fenmelor.room.bean.OpenUserCardEvent
import com.lee.module_base.base.manager.AudioRoomManager

import org.greenrobot.eventbus.EventBus

internal class OtherAvatarCardRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        if (slice.pkBinding?.relativeLayout2?.visibility == View.VISIBLE) {
            AudioRoomManager.getInstance().getRoomInfoBean()?.videoPkStateBean?.pkRoomInfo?.let {
                // Copies avatar and sex into the dress bean carried by the event; this changes the
                // bean held in the shared pkRoomInfo itself.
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
        }
    }
}
