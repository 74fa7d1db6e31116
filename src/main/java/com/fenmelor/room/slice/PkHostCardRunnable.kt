/*
 * Posts an OpenUserCardEvent for the local room's owner, built from the shared room info's user
 * and dress bean, and posts nothing when there is no room info. Unlike the opponent cards, it
 * passes the user's level info and noble type instead of null and 0.
 */
package com.fenmelor.room.slice

import android.view.View

import com.fenmelor.room.bean.OpenUserCardEvent
import com.lee.module_base.base.manager.AudioRoomManager

import org.greenrobot.eventbus.EventBus

internal class PkHostCardRunnable(private val view: View) : Runnable {
    override fun run() {
        AudioRoomManager.getInstance().getRoomInfoBean()?.run {
            EventBus.getDefault().post(
                OpenUserCardEvent(
                    AudioRoomManager.getInstance().roomId,
                    userId,
                    user.nickName,
                    user.headPicUrl,
                    user.sex,
                    user.birthday,
                    user.userCountry,
                    user.surfing.toString(),
                    dressBean,
                    user.levelInfoBean,
                    user.nobleType
                )
            )
        }
    }
}
