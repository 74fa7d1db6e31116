/*
 * Opens the local room's own PK contribution list for the current round, passing the local roomId
 * and the flag true, where OtherPkContributionRunnable passes false and the opponent's id.
 */
package com.fenmelor.room.slice

import android.view.View

import com.fenmelor.room.dialog.PkContributionListDialog
import com.lee.module_base.base.manager.AudioRoomManager

internal class PkContributionRunnable(
    private val view: View,
    private val slice: RoomLiveSlice,
) : Runnable {
    override fun run() {
        AudioRoomManager.getInstance().getRoomInfoBean()?.videoPkStateBean?.let {
            // Skipped when the slice has no activity.
            slice.activity?.let { context ->
                PkContributionListDialog().showDialog(
                    context.supportFragmentManager,
                    "hostPkContributionListDialog",
                    true,
                    AudioRoomManager.getInstance().roomId,
                    AudioRoomManager.getInstance().getRoomInfoBean().videoPkStateBean.round
                )
            }
        }
    }
}
