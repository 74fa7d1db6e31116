/*
 * Posts an OpenUserCardEvent for the opposing PK room's owner, built from the shared room info's
 * pkRoomInfo, with no role or visibility check; nothing is posted if any link in that chain is
 * null. The level info is passed as null and the last argument as 0, and the dress bean is filled
 * with avatar and sex first.
 */
package com.fenmelor.room.slice

import android.view.View

import com.fenmelor.room.bean.OpenUserCardEvent
import com.lee.module_base.base.manager.AudioRoomManager

import org.greenrobot.eventbus.EventBus

internal class PkGuestCardRunnable(private val view: View) : Runnable {
    override fun run() {
        AudioRoomManager.getInstance().getRoomInfoBean()?.videoPkStateBean?.pkRoomInfo?.let {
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
