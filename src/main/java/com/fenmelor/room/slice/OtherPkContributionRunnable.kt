/*
 * Opens the contribution list for the opposing PK room, picking whichever side of the PK the local
 * room is not: if the local room sent the PK, receiveRoomId is used, otherwise sendRoomId.
 */
package com.fenmelor.room.slice

import android.view.View

import com.fenmelor.room.dialog.PkContributionListDialog
import com.lee.module_base.base.manager.AudioRoomManager

internal class OtherPkContributionRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        AudioRoomManager.getInstance().getRoomInfoBean()?.videoPkStateBean?.let {
            // Nothing opens when the slice has no activity, since the dialog needs its
            // supportFragmentManager.
            slice.activity?.let { context ->
                PkContributionListDialog().showDialog(
                    context.supportFragmentManager,
                    "otherPkContributionListDialog",
                    false,
                    if (it.isSender) it.receiveRoomId else it.sendRoomId,
                    AudioRoomManager.getInstance().getRoomInfoBean().videoPkStateBean.round
                )
            }
        }
    }
}
